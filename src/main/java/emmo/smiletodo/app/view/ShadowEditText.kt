package emmo.smiletodo.app.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet

/**
 * Edit text over a coloured background: the text gets a soft dark shadow, unless the layout sets
 * one of its own, so it stays readable on any task colour.
 */
class ShadowEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.editTextStyle
) : ScalableEditText(context, attrs, defStyleAttr) {

    init {
        if (shadowRadius == 0f) {
            setShadowLayer(3f, 0f, 1f, Color.argb(0x40, 0, 0, 0))
        }
    }
}
