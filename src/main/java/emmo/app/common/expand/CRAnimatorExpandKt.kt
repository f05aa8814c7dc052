/*
 * View extensions that each build and start a one-off ObjectAnimator on alpha, background colour,
 * translation or scale. They use BEAUTY_DIALOG_ANIM_DURATION unless a duration is passed;
 * colorBgFade and shake keep the animator's default duration. No animator reference is kept, so
 * nothing here cancels an animation already running on the same property. The JvmName sets the
 * generated Java class name to CRAnimatorExpandKt, so Java callers reach these functions as static
 * methods of that class.
 */
@file:JvmName("CRAnimatorExpandKt")

package emmo.app.common.expand

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.content.res.Resources
import android.util.TypedValue
import android.view.View

import emmo.app.common.expand.CRAnimatorExpand.Companion.BEAUTY_DIALOG_ANIM_DURATION

fun View.dimShow() {
    val animator = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f)
    animator.duration = BEAUTY_DIALOG_ANIM_DURATION
    animator.start()
}

/**
 * The caller's listener sees the fade finish. The view stays at alpha 0 afterwards because nothing
 * here restores it.
 */
fun View.dimHide(listener: Animator.AnimatorListener) {
    val animator = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f)
    animator.duration = BEAUTY_DIALOG_ANIM_DURATION
    animator.addListener(listener)
    animator.start()
}

fun View.colorBgFade(start: Int, end: Int) {
    val bgColorAnim = ObjectAnimator.ofInt(
        this,
        "backgroundColor",
        start, end
    )
    // Without ArgbEvaluator the packed colour ints would be interpolated as plain integers, giving
    // wrong in-between colours. The evaluator blends each channel separately.
    bgColorAnim.setEvaluator(ArgbEvaluator())
    bgColorAnim.start()
}

fun View.fadeOutReset() {
    val animator = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f);
    animator.duration = BEAUTY_DIALOG_ANIM_DURATION
    // Alpha is reset to 1 on both end and cancel, so the view fades out and then reappears at full
    // opacity.
    animator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
        }

        override fun onAnimationCancel(animation: Animator) {
            alpha = 1f
        }

        override fun onAnimationEnd(animation: Animator) {
            alpha = 1f
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    })
    animator.start()
}

fun View.fadeOut(duration: Long = BEAUTY_DIALOG_ANIM_DURATION) {
    val animator = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f);
    animator.duration = duration
    animator.start()
}

fun View.fadeIn(duration: Long = BEAUTY_DIALOG_ANIM_DURATION) {
    val animator = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f);
    animator.duration = duration
    animator.start()
}

fun View.topIn(duration: Long = BEAUTY_DIALOG_ANIM_DURATION) {
    // The animation is posted so height is measured first; an unlaid-out view has height 0 and
    // would not move. For a 120 px view the slide runs from translationY -120 to 0.
    post {
        val animator =
            ObjectAnimator.ofFloat(this, "translationY", -this.height.toFloat(), 0f);
        animator.duration = duration
        animator.start()
    }
}

fun View.scaleIn() {
    // Two animators started in the same message shrink X and Y together from 110% to normal size.
    post {
        val animatorX =
            ObjectAnimator.ofFloat(this, "scaleX", 1.1f, 1f);
        animatorX.duration = BEAUTY_DIALOG_ANIM_DURATION
        animatorX.start()
        val animatorY =
            ObjectAnimator.ofFloat(this, "scaleY", 1.1f, 1f);
        animatorY.duration = BEAUTY_DIALOG_ANIM_DURATION
        animatorY.start()
    }
}

fun View.topOut(duration: Long = BEAUTY_DIALOG_ANIM_DURATION) {
    post {
        val animator =
            ObjectAnimator.ofFloat(this, "translationY", 0f, -this.height.toFloat());
        animator.duration = duration
        animator.start()
    }
}

fun View.shake() {
    // The keyframes 0, +10, -10, +10, -10, +10, -10 and 0 dp are converted to px with the system
    // display metrics and spread evenly over the default duration. At density 2 each swing is 20
    // px.
    val animator =
        ObjectAnimator.ofFloat(
            this,
            "translationX",
            0f,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                10f,
                Resources.getSystem().displayMetrics
            ),
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                -10f,
                Resources.getSystem().displayMetrics
            ),
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                10f,
                Resources.getSystem().displayMetrics
            ),
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                -10f,
                Resources.getSystem().displayMetrics
            ),
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                10f,
                Resources.getSystem().displayMetrics
            ),
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                -10f,
                Resources.getSystem().displayMetrics
            ),
            0f
        );
    animator.start()
}
