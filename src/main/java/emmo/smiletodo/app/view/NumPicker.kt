package emmo.smiletodo.app.view

import android.content.Context
import android.util.AttributeSet

/**
 * Wheel of Int items; it reports the value of the row.
 */
class NumPicker @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : WheelPicker<Int, Int>(context, attrs, defStyleAttr) {

    override fun valueAt(position: Int) = mData[position]
}
