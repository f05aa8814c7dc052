package emmo.smiletodo.app.view

import android.animation.ArgbEvaluator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.MotionEvent
import android.view.View
import emmo.app.common.view.magicindicator.abs.IPagerNavigator
import kotlin.math.abs

/**
 * A row of circleCount dots, one per page. The dot of the current page is larger and in
 * selectedCircleColor; while the pager scrolls, size and colour pass over to the next dot. A tap
 * on a dot tells the circle click listener its index.
 */
class ScaleCircleNavigator(context: Context) : View(context), IPagerNavigator {

    var circleCount = 0
        set(value) {
            field = value
            requestLayout()
        }
    var normalCircleColor = Color.LTGRAY
        set(value) {
            field = value
            invalidate()
        }
    var selectedCircleColor = Color.GRAY
        set(value) {
            field = value
            invalidate()
        }

    private val mDensity = context.resources.displayMetrics.density
    private val mMinRadius = 3 * mDensity
    private val mMaxRadius = 4 * mDensity
    private val mSpacing = 8 * mDensity
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mArgbEvaluator = ArgbEvaluator()
    private var mPosition = 0
    private var mPositionOffset = 0f
    private var mCircleClickListener: OnCircleClickListener? = null

    fun setCircleClickListener(listener: OnCircleClickListener) {
        mCircleClickListener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = circleCount * mMaxRadius * 2 + maxOf(0, circleCount - 1) * mSpacing + paddingLeft + paddingRight
        val h = mMaxRadius * 2 + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(w.toInt(), widthMeasureSpec), resolveSize(h.toInt(), heightMeasureSpec))
    }

    private fun circleX(index: Int): Float {
        val total = circleCount * mMaxRadius * 2 + maxOf(0, circleCount - 1) * mSpacing
        return (width - total) / 2 + mMaxRadius + index * (mMaxRadius * 2 + mSpacing)
    }

    /** How selected the dot at index is: 1 on the current page, shared by two dots mid-scroll. */
    private fun selection(index: Int): Float = when (index) {
        mPosition -> 1 - mPositionOffset
        mPosition + 1 -> mPositionOffset
        else -> 0f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cy = height / 2f
        for (i in 0 until circleCount) {
            val fraction = selection(i)
            mPaint.color = mArgbEvaluator.evaluate(fraction, normalCircleColor, selectedCircleColor) as Int
            canvas.drawCircle(circleX(i), cy, mMinRadius + (mMaxRadius - mMinRadius) * fraction, mPaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val listener = mCircleClickListener ?: return super.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> return true
            MotionEvent.ACTION_UP -> {
                val index = (0 until circleCount).minByOrNull { abs(circleX(it) - event.x) }
                if (index != null && abs(circleX(index) - event.x) <= mMaxRadius + mSpacing / 2) {
                    listener.onClick(index)
                }
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        mPosition = position
        mPositionOffset = positionOffset
        invalidate()
    }

    override fun onPageSelected(position: Int) {
        mPosition = position
        mPositionOffset = 0f
        invalidate()
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    fun interface OnCircleClickListener {
        fun onClick(index: Int)
    }
}
