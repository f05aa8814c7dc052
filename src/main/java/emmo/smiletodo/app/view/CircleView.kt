/*
 * Reads circle_color once at construction into the paint, with light grey as the default. onDraw
 * centres the circle in the area inside the padding. setCircleColor changes the paint and
 * invalidates so the next draw uses the new colour.
 */
package emmo.smiletodo.app.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import emmo.smiletodo.app.R

/**
 * A filled circle, as large as the view's smaller side, in the colour set by setCircleColor (or
 * app:circle_color).
 */
class CircleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.CircleView)
        mPaint.color = array.getColor(R.styleable.CircleView_circle_color, Color.LTGRAY)
        array.recycle()
    }

    fun setCircleColor(color: Int) {
        mPaint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val w = width - paddingLeft - paddingRight
        val h = height - paddingTop - paddingBottom
        // For example, a 100 x 60 view with 10 px padding on each side leaves an 80 x 40 area, so
        // the circle has centre (50, 30) and radius 20.
        canvas.drawCircle(paddingLeft + w / 2f, paddingTop + h / 2f, minOf(w, h) / 2f, mPaint)
    }
}
