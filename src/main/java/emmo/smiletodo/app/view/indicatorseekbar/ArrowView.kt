/*
 * Fills its bounds with one dark grey triangle: the top edge spans the full width and the tip sits
 * at the bottom centre.
 */
package emmo.smiletodo.app.view.indicatorseekbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/**
 * The small downward triangle under a seek bar's value bubble, pointing at the thumb.
 */
class ArrowView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#333333") }
    private val mPath = Path()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The path is rebuilt on each draw from the current width and height, so it follows any
        // size change.
        mPath.reset()
        mPath.moveTo(0f, 0f)
        mPath.lineTo(width.toFloat(), 0f)
        mPath.lineTo(width / 2f, height.toFloat())
        mPath.close()
        canvas.drawPath(mPath, mPaint)
    }
}
