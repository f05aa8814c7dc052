package emmo.smiletodo.app.view.easyflipview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import emmo.smiletodo.app.R

/**
 * A card with two sides: its first child is the back, its second (drawn on top) the front. It
 * starts front up; flipTheView turns it over around the vertical axis in flipDuration ms.
 */
class EasyFlipView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val mDuration: Int
    private var mFrontShown = true
    private var mFlipping = false

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.EasyFlipView)
        mDuration = array.getInt(R.styleable.EasyFlipView_flipDuration, 400)
        array.recycle()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (childCount >= 2) {
            getChildAt(0).visibility = View.INVISIBLE
        }
    }

    fun flipTheView() {
        if (childCount < 2 || mFlipping) return
        val out = getChildAt(if (mFrontShown) 1 else 0)
        val into = getChildAt(if (mFrontShown) 0 else 1)
        mFrontShown = !mFrontShown
        mFlipping = true
        // A far camera keeps the turning side from bulging out of the screen.
        val distance = 8000 * resources.displayMetrics.density
        out.cameraDistance = distance
        into.cameraDistance = distance
        out.animate().rotationY(90f).setDuration(mDuration / 2L).withEndAction {
            out.visibility = View.INVISIBLE
            out.rotationY = 0f
            into.rotationY = -90f
            into.visibility = View.VISIBLE
            into.animate().rotationY(0f).setDuration(mDuration / 2L).withEndAction {
                mFlipping = false
            }.start()
        }.start()
    }
}
