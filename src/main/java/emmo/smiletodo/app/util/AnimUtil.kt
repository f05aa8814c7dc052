/*
 * expand measures the view at its parent's width to find its natural height, then grows it from 0
 * to that height over 200 ms. collapse shrinks the view from its last measured height to 0 and
 * then hides it. Both set layoutParams.height on each frame from the interpolated time and call
 * requestLayout so the parent lays out again.
 */
package emmo.smiletodo.app.util

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * Opens and closes a view by animating its height.
 */
object AnimUtil {
    private const val DURATION = 200L

    fun expand(view: View) {
        // With no View parent the width is 0, and the measure then uses a zero width.
        val parentWidth = (view.parent as? View)?.width ?: 0
        view.measure(
            View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val targetHeight = view.measuredHeight
        // Set to 0 before making the view VISIBLE so the first frame does not show it at full
        // height.
        view.layoutParams.height = 0
        view.visibility = View.VISIBLE
        view.startAnimation(object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                // Ends on WRAP_CONTENT, so content added later still shows.
                view.layoutParams.height = if (interpolatedTime == 1f) ViewGroup.LayoutParams.WRAP_CONTENT
                else (targetHeight * interpolatedTime).toInt()
                view.requestLayout()
            }

            // Tells the animation system that the view's bounds change during the animation.
            override fun willChangeBounds(): Boolean = true
        }.apply { duration = DURATION })
    }

    fun collapse(view: View) {
        // Height from the last layout; e.g. 300 px at interpolated time 0.5 gives 300 - 150 = 150
        // px.
        val initialHeight = view.measuredHeight
        view.startAnimation(object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                if (interpolatedTime == 1f) {
                    view.visibility = View.GONE
                    // Reset to WRAP_CONTENT once GONE so a later expand measures the natural
                    // height again.
                    view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                } else {
                    view.layoutParams.height = initialHeight - (initialHeight * interpolatedTime).toInt()
                    view.requestLayout()
                }
            }

            override fun willChangeBounds(): Boolean = true
        }.apply { duration = DURATION })
    }
}
