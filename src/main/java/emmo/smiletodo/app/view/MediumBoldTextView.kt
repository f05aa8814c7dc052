package emmo.smiletodo.app.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet

/**
 * Text drawn a little heavier than normal and lighter than bold: the glyphs are stroked as well
 * as filled, with a stroke of boldStroke px. Being a ScalableTextView, it follows the font size
 * setting.
 */
open class MediumBoldTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ScalableTextView(context, attrs, defStyleAttr) {

    open val boldStroke = 1.0f

    override fun onDraw(canvas: Canvas) {
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.strokeWidth = boldStroke
        super.onDraw(canvas)
    }
}
