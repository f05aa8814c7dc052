/*
 * A colour picker view that previews the current colour as the user drags. On OK it reports the
 * picker's colour through onColorSelected; cancel only closes it.
 */
package emmo.smiletodo.app.dialog

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorInt
import emmo.smiletodo.app.databinding.DialogPickerColorBinding

class ColorPickerDialog(context: Context, attributeSet: AttributeSet) : BeautyDialogView<DialogPickerColorBinding>(context, attributeSet) {
	/**
	 * The default is a no-op, so OK still works when no handler is assigned.
	 */
	var onColorSelected: (Int) -> Unit = {}

	override fun initView() {
		// The subscription only updates the preview swatch. The selected colour is read from the
		// picker when OK is pressed.
		with(binding) {
			//选择颜色
			colorPickerView.subscribe { color, fromUser, fromP ->
				displayView.setBackgroundColor(color)
			}

			//取消时震动和声音
			imvCancel.setOnClickListener {
				vibratorAndSound()
				dismiss()
			}

			//选择时震动和声音
			imvOk.setOnClickListener {
				vibratorAndSound()
				onColorSelected(colorPickerView.color)
				dismiss()
			}
		}
	}

	fun setInitColor(@ColorInt color:Int){
		binding.colorPickerView.setInitialColor(color)
	}
}
