/*
 * The shared base for the app's beauty dialog views. It supplies the theme-derived content and dim
 * colours, and plays vibration and sound when the dim area is tapped. Subclasses call
 * vibratorAndSound from their own button handlers.
 */
package emmo.smiletodo.app.dialog

import android.content.Context
import android.util.AttributeSet
import androidx.viewbinding.ViewBinding
import emmo.app.common.dialog.BaseBeautyDialogView
import emmo.smiletodo.app.constants.PrefSet
import emmo.smiletodo.app.util.SoundPoolUtil
import emmo.smiletodo.app.util.VibrateHelp

abstract class BeautyDialogView<VB : ViewBinding>(context: Context, attributeSet: AttributeSet) :
	BaseBeautyDialogView<VB>(context, attributeSet) {

	override fun initContentBg(): Int = PrefSet.mThemeOp.lighten(0.3f)

	override fun initDimColor(): Int {
		return PrefSet.mThemeOp.lighten(0.1f, 0.8)
	}

	/**
	 * Tapping the dim area plays the same feedback as the buttons, gated on the vibrate setting.
	 */
	override fun onDimClick() {
		if (PrefSet.mSetVibrate) {
			VibrateHelp.vSimple(context, 38)
			SoundPoolUtil.getInstance(context).play(2)
		}
	}

	protected fun vibratorAndSound() {
		if (PrefSet.mSetVibrate) {
			VibrateHelp.vSimple(context, 38)
			SoundPoolUtil.getInstance(context).play(2)
		}
	}
}
