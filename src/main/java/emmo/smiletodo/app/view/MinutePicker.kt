package emmo.smiletodo.app.view

import android.content.Context
import android.util.AttributeSet
import java.util.Locale

/**
 * Wheel of Int items; it reports the value of the row, shown with two digits.
 */
class MinutePicker @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : WheelPicker<Int, Int>(context, attrs, defStyleAttr) {

    override fun valueAt(position: Int) = mData[position]

    override fun itemText(item: Int) = String.format(Locale.US, "%02d", item)
}
