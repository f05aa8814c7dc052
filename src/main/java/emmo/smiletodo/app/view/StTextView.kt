package emmo.smiletodo.app.view

import android.content.Context
import android.util.AttributeSet

/**
 * Card text that follows the font size setting.
 */
class StTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ScalableTextView(context, attrs, defStyleAttr)
