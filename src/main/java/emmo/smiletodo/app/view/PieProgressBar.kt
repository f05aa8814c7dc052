/*
 * Draws a progress pie. setPieColor and setProgress store the colour and a 0 to 100 value and
 * redraw, and onDraw paints a circle centred in the padded area, then the wedge on top.
 */
package emmo.smiletodo.app.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import emmo.smiletodo.app.R

/**
 * A pie that fills clockwise from 12 o'clock as progress goes from 0 to 100, over a faint disc of
 * the same colour.
 */
class PieProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val mPiePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mBgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mRect = RectF()
    private var mProgress = 0

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.PieProgressBar)
        setPieColor(array.getColor(R.styleable.PieProgressBar_pie_color, Color.GRAY))
        array.recycle()
    }

    fun setPieColor(color: Int) {
        mPiePaint.color = color
        mBgPaint.color = color
        // The disc keeps a fifth of the colour's alpha, so an opaque 255 gives 51.
        mBgPaint.alpha = Color.alpha(color) / 5
        invalidate()
    }

    fun setProgress(progress: Int) {
        // Values outside 0 to 100 are clamped, so 150 draws a full circle and -5 draws nothing.
        mProgress = progress.coerceIn(0, 100)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val w = width - paddingLeft - paddingRight
        val h = height - paddingTop - paddingBottom
        // The smaller padded side sets the size, so the pie stays round: a 200 x 120 area gives a
        // radius of 60.
        val r = minOf(w, h) / 2f
        val cx = paddingLeft + w / 2f
        val cy = paddingTop + h / 2f
        mRect.set(cx - r, cy - r, cx + r, cy + r)
        canvas.drawOval(mRect, mBgPaint)
        // Progress 25 sweeps 90 degrees.
        canvas.drawArc(mRect, -90f, 360f * mProgress / 100, true, mPiePaint)
    }
}
