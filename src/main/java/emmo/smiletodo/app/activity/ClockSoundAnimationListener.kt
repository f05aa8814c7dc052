/*
 * Clears the fillAfter flag on the animation it listens to once that animation ends, ignoring a
 * null animation; start and repeat events do nothing.
 */
package emmo.smiletodo.app.activity

import android.view.animation.Animation

/**
 * 时钟声音区块的动画结束后，不再保持末帧状态
 */
internal class ClockSoundAnimationListener : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {

    }

    override fun onAnimationEnd(animation: Animation?) {
        animation?.fillAfter = false
    }

    override fun onAnimationRepeat(animation: Animation?) {

    }
}
