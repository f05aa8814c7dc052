/*
 * Before each draw, sets the label paint to fill and stroke, then lets AppCompatRadioButton draw
 * with it; the paint keeps these settings between draws.
 */
package emmo.smiletodo.app.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton

/**
 * Radio button whose label is stroked as well as filled, like MediumBoldTextView.
 */
class MediumBoldRadioButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.radioButtonStyle
) : AppCompatRadioButton(context, attrs, defStyleAttr) {

    override fun onDraw(canvas: Canvas) {
        paint.style = Paint.Style.FILL_AND_STROKE
        // The width is a fixed 1 px; there is no boldStroke to override here.
        paint.strokeWidth = 1.0f
        super.onDraw(canvas)
    }
}
