package emmo.smiletodo.app.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.DecelerateInterpolator
import android.widget.OverScroller
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.roundToInt

/**
 * Vertical wheel of items. The middle row is the selection; dragging, flinging or tapping a row
 * moves the wheel, and once it settles on a new row the listener gets valueAt(row). setSelected
 * moves the wheel without calling the listener, so callers keep their own copy of the value.
 */
abstract class WheelPicker<T, V> @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    protected val mData: MutableList<T> = ArrayList()
    private var mSelected = 0
    // Wheel position in rows: 2.5 is halfway between the third and the fourth item.
    private var mOffset = 0f
    private var mListener: OnSelectListener<V>? = null
    private val mVisibleCount = 5
    private val mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18f, resources.displayMetrics)
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val mLinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#DDDDDD")
        strokeWidth = resources.displayMetrics.density
    }
    // Only computes where a fling ends; the turning itself is mAnimator's.
    private val mScroller = OverScroller(context)
    private var mAnimator: ValueAnimator? = null
    private var mVelocityTracker: VelocityTracker? = null
    private val mTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val mMinFling = ViewConfiguration.get(context).scaledMinimumFlingVelocity
    private var mDownY = 0f
    private var mLastY = 0f
    private var mDragged = false

    private val itemHeight: Float
        get() = height.toFloat() / mVisibleCount

    /** The value the listener receives for the row at position. */
    protected abstract fun valueAt(position: Int): V

    protected open fun itemText(item: T): String = item.toString()

    fun setData(data: List<T>) {
        mData.clear()
        mData.addAll(data)
        setSelected(mSelected.coerceIn(0, maxOf(0, mData.size - 1)))
        requestLayout()
    }

    fun setSelected(position: Int) {
        if (position !in mData.indices) return
        mAnimator?.cancel()
        mSelected = position
        mOffset = position.toFloat()
        invalidate()
    }

    fun setOnSelectListener(listener: OnSelectListener<V>) {
        mListener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        mPaint.textSize = mTextSize
        val textWidth = mData.maxOfOrNull { mPaint.measureText(itemText(it)) } ?: 0f
        val w = (textWidth + mTextSize * 2).toInt() + paddingLeft + paddingRight
        val h = (mTextSize * 2.2f * mVisibleCount).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val h = itemHeight
        if (h <= 0f || mData.isEmpty()) return
        val cy = height / 2f
        val half = mVisibleCount / 2f
        val first = maxOf(0, floor(mOffset - half).toInt())
        val last = minOf(mData.size - 1, ceil(mOffset + half).toInt())
        for (i in first..last) {
            val dist = i - mOffset
            // 1 on the middle row, falling to 0 at the edges of the wheel.
            val ratio = 1f - minOf(1f, abs(dist) / (half + 0.5f))
            mPaint.textSize = mTextSize * (0.75f + 0.25f * ratio)
            mPaint.color = if (abs(dist) < 0.5f) Color.parseColor("#333333") else Color.parseColor("#999999")
            mPaint.alpha = (255 * (0.3f + 0.7f * ratio)).toInt()
            val baseline = cy + dist * h - (mPaint.descent() + mPaint.ascent()) / 2
            canvas.drawText(itemText(mData[i]), width / 2f, baseline, mPaint)
        }
        canvas.drawLine(0f, cy - h / 2, width.toFloat(), cy - h / 2, mLinePaint)
        canvas.drawLine(0f, cy + h / 2, width.toFloat(), cy + h / 2, mLinePaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled || mData.isEmpty() || itemHeight <= 0f) return false
        val tracker = mVelocityTracker ?: VelocityTracker.obtain().also { mVelocityTracker = it }
        tracker.addMovement(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                mAnimator?.cancel()
                mDownY = event.y
                mLastY = event.y
                mDragged = false
                // The wheel keeps the gesture from a scrolling parent.
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                if (abs(event.y - mDownY) > mTouchSlop) mDragged = true
                if (mDragged) {
                    mOffset = (mOffset - (event.y - mLastY) / itemHeight).coerceIn(0f, (mData.size - 1).toFloat())
                    invalidate()
                }
                mLastY = event.y
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                tracker.computeCurrentVelocity(1000)
                val velocity = tracker.yVelocity.toInt()
                tracker.recycle()
                mVelocityTracker = null
                if (!mDragged && event.actionMasked == MotionEvent.ACTION_UP) {
                    // A tap on a row above or below the middle turns the wheel to it.
                    scrollTo((mOffset + (event.y - height / 2f) / itemHeight).roundToInt()
                        .coerceIn(0, mData.size - 1).toFloat())
                    performClick()
                } else if (abs(velocity) > mMinFling) {
                    mScroller.fling(0, (mOffset * itemHeight).toInt(), 0, -velocity, 0, 0,
                        0, ((mData.size - 1) * itemHeight).toInt())
                    val duration = mScroller.duration.toLong().coerceIn(200, 1000)
                    mScroller.forceFinished(true)
                    scrollTo((mScroller.finalY / itemHeight).roundToInt().coerceIn(0, mData.size - 1).toFloat(), duration)
                } else {
                    settle()
                }
            }
        }
        return true
    }

    /** Turns the wheel to the nearest row, then selects it. */
    private fun settle() {
        scrollTo(mOffset.roundToInt().coerceIn(0, mData.size - 1).toFloat())
    }

    private fun scrollTo(target: Float, duration: Long = 200) {
        mAnimator?.cancel()
        mAnimator = ValueAnimator.ofFloat(mOffset, target).apply {
            this.duration = duration
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                mOffset = it.animatedValue as Float
                invalidate()
            }
            addListener(object : AnimatorListenerAdapter() {
                private var mCancelled = false

                override fun onAnimationCancel(animation: Animator) {
                    mCancelled = true
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (mCancelled) return
                    mOffset = target
                    val position = target.toInt()
                    if (position != mSelected) {
                        mSelected = position
                        mListener?.onSelect(valueAt(position))
                    }
                }
            })
            start()
        }
    }

    fun interface OnSelectListener<V> {
        fun onSelect(value: V)
    }
}
