/*
 * Draws a track, a row of ticks for small ranges, a thumb and, during a drag, the value above the
 * thumb. xOf maps a value to x along trackStart..trackEnd for drawing, and seekTo maps a touch x
 * back to a rounded value. Both divide by the range, so they rely on mMax being above mMin. A drag
 * calls onStartTrackingTouch, then onSeeking for each new value, then onStopTrackingTouch.
 */
package emmo.smiletodo.app.view.indicatorseekbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import emmo.smiletodo.app.R
import kotlin.math.roundToInt

/**
 * Seek bar over the whole numbers from isb_min to isb_max, with a tick on each value when there
 * are at most 20. While it is dragged, the value shows above the thumb and the listener hears of
 * every change.
 */
class IndicatorSeekBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val mDensity = resources.displayMetrics.density
    private val mMin: Int
    private val mMax: Int
    private var mProgress: Int
    private val mThumbRadius = 10 * mDensity
    private val mIndicatorHeight = 24 * mDensity
    private val mTrackPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mProgressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mThumbPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mTextPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var mTracking = false
    private var mListener: OnSeekChangeListener? = null

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.IndicatorSeekBar)
        mMin = array.getInt(R.styleable.IndicatorSeekBar_isb_min, 0)
        // Forces mMax above mMin, so the divisor in xOf and seekTo is never 0; min 5 with max 3
        // gives a max of 6.
        mMax = maxOf(mMin + 1, array.getInt(R.styleable.IndicatorSeekBar_isb_max, 100))
        mProgress = array.getInt(R.styleable.IndicatorSeekBar_isb_progress, mMin).coerceIn(mMin, mMax)
        mTrackPaint.color = array.getColor(R.styleable.IndicatorSeekBar_isb_track_color, Color.parseColor("#D7D7D7"))
        mProgressPaint.color = array.getColor(R.styleable.IndicatorSeekBar_isb_track_progress_color, Color.parseColor("#555555"))
        mThumbPaint.color = array.getColor(R.styleable.IndicatorSeekBar_isb_thumb_color, Color.parseColor("#333333"))
        array.recycle()
        mTrackPaint.strokeWidth = 3 * mDensity
        mTrackPaint.strokeCap = Paint.Cap.ROUND
        mProgressPaint.strokeWidth = 3 * mDensity
        mProgressPaint.strokeCap = Paint.Cap.ROUND
        mTextPaint.color = mThumbPaint.color
        mTextPaint.textAlign = Paint.Align.CENTER
        // scaledDensity makes the label follow the user's font size setting.
        mTextPaint.textSize = 14 * resources.displayMetrics.scaledDensity
    }

    /**
     * Moves the thumb without telling the listener; values outside min..max are pinned.
     */
    fun setProgress(progress: Int) {
        mProgress = progress.coerceIn(mMin, mMax)
        invalidate()
    }

    fun setOnSeekChangeListener(listener: OnSeekChangeListener) {
        mListener = listener
    }

    /**
     * The track is inset by the thumb radius, so the thumb stays inside the view at either end.
     * The track sits below a band reserved for the value label.
     */
    private val trackStart: Float
        get() = paddingLeft + mThumbRadius
    private val trackEnd: Float
        get() = width - paddingRight - mThumbRadius
    private val trackY: Float
        get() = paddingTop + mIndicatorHeight + mThumbRadius

    /**
     * Example with width 300, no padding and density 1: the track runs 10..290, so value 25 of
     * 0..100 lands at 10 + 280 * 25 / 100 = 80.
     */
    private fun xOf(value: Int): Float = trackStart + (trackEnd - trackStart) * (value - mMin) / (mMax - mMin)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height is the label band plus the thumb's diameter plus padding; resolveSize lets an
        // exact or smaller limit from the parent win.
        val h = (mIndicatorHeight + mThumbRadius * 2).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(h, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val y = trackY
        val x = xOf(mProgress)
        canvas.drawLine(trackStart, y, trackEnd, y, mTrackPaint)
        canvas.drawLine(trackStart, y, x, y, mProgressPaint)
        // A range of at most 20 steps gives up to 21 ticks; wider ranges get none.
        if (mMax - mMin <= 20) {
            for (value in mMin..mMax) {
                // Ticks at or below the progress use the progress colour.
                canvas.drawCircle(xOf(value), y, 3 * mDensity, if (value <= mProgress) mProgressPaint else mTrackPaint)
            }
        }
        canvas.drawCircle(x, y, mThumbRadius, mThumbPaint)
        if (mTracking) {
            canvas.drawText(mProgress.toString(), x, y - mThumbRadius - 6 * mDensity, mTextPaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A disabled bar returns false and takes no part in the gesture.
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Stops a scrolling parent from taking over the drag.
                parent?.requestDisallowInterceptTouchEvent(true)
                mTracking = true
                mListener?.onStartTrackingTouch(this)
                seekTo(event.x)
            }
            MotionEvent.ACTION_MOVE -> seekTo(event.x)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // On CANCEL, the value stays where the last MOVE left it.
                if (event.actionMasked == MotionEvent.ACTION_UP) seekTo(event.x)
                mTracking = false
                // Redraws with mTracking false, so the value label disappears.
                invalidate()
                mListener?.onStopTrackingTouch(this)
            }
        }
        // Returning true claims the gesture, so MOVE and UP events keep coming.
        return true
    }

    private fun seekTo(x: Float) {
        // Touches beyond the track ends are clamped. In the example above, x = 150 gives (150 −
        // 10) / 280 = 0.5 and value 50, and x = 0 gives the minimum.
        val fraction = ((x - trackStart) / (trackEnd - trackStart)).coerceIn(0f, 1f)
        val value = mMin + (fraction * (mMax - mMin)).roundToInt()
        // Positions that round to the current value do not call onSeeking again.
        if (value != mProgress) {
            mProgress = value
            mListener?.onSeeking(SeekParams(value))
        }
        invalidate()
    }
}
