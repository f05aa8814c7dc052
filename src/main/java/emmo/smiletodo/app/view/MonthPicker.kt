package emmo.smiletodo.app.view

import android.content.Context
import android.util.AttributeSet

/**
 * Wheel of String items; it reports the index of the row.
 */
class MonthPicker @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : WheelPicker<String, Int>(context, attrs, defStyleAttr) {

    override fun valueAt(position: Int) = position
}
