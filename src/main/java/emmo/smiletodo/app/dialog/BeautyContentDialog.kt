/*
 * A confirm or cancel content view with a theme-tinted background and a settable title and body.
 * Each button plays feedback, invokes its optional callback and then dismisses.
 */
package emmo.smiletodo.app.dialog

import android.content.Context
import android.util.AttributeSet
import emmo.smiletodo.app.constants.PrefSet
import emmo.smiletodo.app.databinding.DialogContentBinding

class BeautyContentDialog(context: Context, attributeSet: AttributeSet) : BeautyDialogView<DialogContentBinding>(context, attributeSet) {
	/**
	 * Both callbacks are optional. When one is null, its button still plays feedback and closes
	 * the view.
	 */
	var mOnCheck: (() -> Unit)? = null
	var mOnCancel: (() -> Unit)? = null

	override fun initView() {
		binding.llDialogContent.setBackgroundColor(PrefSet.mThemeOp.lighten(0.3f))
		binding.imvOk.setOnClickListener {
			vibratorAndSound()
			mOnCheck?.invoke()
			dismiss()
		}

		binding.imvCancel.setOnClickListener {
			vibratorAndSound()
			mOnCancel?.invoke()
			dismiss()
		}
	}

	fun setTitle(title: String) {
		binding.tvTitle.text = title
	}

	fun setContent(content: String) {
		binding.tvContent.text = content
	}

}
