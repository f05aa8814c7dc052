package emmo.app.common.dialog.effects

import android.animation.ObjectAnimator
import android.view.View

import emmo.app.common.expand.CRAnimatorExpand.Companion.BEAUTY_DIALOG_ANIM_DURATION
import emmo.app.common.expand.fadeIn

/**
 * Entry effect a BaseDialog plays on its main view when it is shown.
 */
enum class EffectsType {
    /** The view fades in. */
    Fadein,

    /** The view rises from one view-height lower while fading in. */
    SlideBottom;

    fun start(view: View) {
        when (this) {
            Fadein -> view.fadeIn()
            SlideBottom -> {
                // Posted so the height is measured; before layout it is 0.
                view.post {
                    val animator = ObjectAnimator.ofFloat(view, "translationY", view.height.toFloat(), 0f)
                    animator.duration = BEAUTY_DIALOG_ANIM_DURATION
                    animator.start()
                }
                view.fadeIn()
            }
        }
    }
}
