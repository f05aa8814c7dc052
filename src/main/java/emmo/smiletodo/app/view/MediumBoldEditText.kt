package emmo.smiletodo.app.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet

/**
 * Edit text drawn with a stroke of boldStroke px over the fill, like MediumBoldTextView; being a
 * ScalableEditText, it follows the font size setting.
 */
open class MediumBoldEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.editTextStyle
) : ScalableEditText(context, attrs, defStyleAttr) {

    open val boldStroke = 1.0f

    override fun onDraw(canvas: Canvas) {
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.strokeWidth = boldStroke
        super.onDraw(canvas)
    }
}
