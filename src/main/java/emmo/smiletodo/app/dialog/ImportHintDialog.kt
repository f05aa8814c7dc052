/*
 * A confirm/cancel hint dialog built on BeautyDialogView with a view binding. Confirm runs the
 * onConfirm callback before closing, while cancel only closes.
 */
package emmo.smiletodo.app.dialog

import android.content.Context
import android.util.AttributeSet
import emmo.smiletodo.app.databinding.DialogImportHintBinding

class ImportHintDialog(context: Context, attributeSet: AttributeSet) :
    BeautyDialogView<DialogImportHintBinding>(context, attributeSet) {

    /**
     * Defaults to doing nothing. If it is never assigned, confirm just gives feedback and closes,
     * like cancel.
     */
    var onConfirm: () -> Unit = {}

    override fun initView() {
        // The order is feedback, then the callback, then dismiss(), so onConfirm runs while the
        // dialog is still open.
        binding.imvConfirm.setOnClickListener {
            vibratorAndSound()
            onConfirm.invoke()
            dismiss()
        }
        binding.imvCancel.setOnClickListener {
            vibratorAndSound()
            dismiss()
        }
    }

}
