/*
 * Disables `fillAfter` on the finished animation in its end callback. The start and repeat hooks
 * do nothing.
 */
package emmo.smiletodo.app.activity

import android.view.animation.Animation

class WeekDayCntBlockAnimationListener : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}
    override fun onAnimationEnd(animation: Animation?) {
        animation?.fillAfter = false
    }
    override fun onAnimationRepeat(animation: Animation?) {}
}
