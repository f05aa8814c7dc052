/*
 * Sets fillAfter to false on the animation once it ends, doing nothing for null; it ignores start
 * and repeat events entirely.
 */
package emmo.smiletodo.app.activity

import android.view.animation.Animation

/**
 * 习惯删除区块的动画结束后，不再保持末帧状态
 */
internal class HabitDeleteAnimationListener : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {

    }

    override fun onAnimationEnd(animation: Animation?) {
        animation?.fillAfter = false
    }

    override fun onAnimationRepeat(animation: Animation?) {

    }
}
