/*
 * A background picker view that shows a chosen image file and a colour dot. setImage loads the
 * photo and extracts its dominant colour with Palette to set the dot. Tapping the dot reports the
 * current colour, and OK reports the file and colour together.
 */
package emmo.smiletodo.app.dialog

import android.content.Context
import android.graphics.BitmapFactory
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.palette.graphics.Palette
import emmo.smiletodo.app.databinding.DialogCustomBgBinding
import emmo.smiletodo.app.util.GlideEngine
import java.io.File

class CustomBgDialog(context: Context, attributeSet: AttributeSet) : BeautyDialogView<DialogCustomBgBinding>(context, attributeSet) {
	/**
	 * The colour stays 0 until setPointColor runs, either from the palette result or from a direct
	 * call.
	 */
	private var mColor = 0
	private var mFile: File? = null
	var onSelectColor: (Int) -> Unit = {}
	var onChoose: ((File, Int) -> Unit)? = null

	override fun initView() {
		with(binding) {
			llPoint.setOnClickListener {
				vibratorAndSound()
				onSelectColor(mColor)
			}

			imvCancel.setOnClickListener {
				vibratorAndSound()
				dismiss()
			}

			imvOk.setOnClickListener {
				vibratorAndSound()
				// setImage must be called before OK is pressed, otherwise the non-null assertion
				// on the file throws.
				onChoose?.invoke(mFile!!, mColor)
				dismiss()
			}
		}
	}

	fun setImage(file: File) {
		with(binding) {
			mFile = file
			GlideEngine.getInstance().loadPhoto(context, file, imvBg)

			// The bitmap is decoded here, and Palette then computes up to 10 colours
			// asynchronously. If there is no dominant swatch, the colour set before is kept.
			Palette.from(BitmapFactory.decodeFile(file.path)).maximumColorCount(10).generate { palette ->
				if (palette != null) {
					val swatch = palette.dominantSwatch
					if (swatch != null) setPointColor(swatch.rgb)
				}
			}
		}

	}

	fun setPointColor(@ColorInt color: Int) {
		with(binding) {
			mColor = color
			slPoint.isClickable = true
			slPoint.setLayoutBackground(color)
			slPoint.isClickable = false
		}
	}
}
