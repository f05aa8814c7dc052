package emmo.smiletodo.app.view.colorpicker.views.picker

import android.content.Context
import android.graphics.Color
import kotlin.math.roundToInt

/**
 * Hue 0 to 360 degrees, saturation and value 0 to 100 percent.
 */
class HSVPickerView(context: Context) : PickerView(context) {

    override val channels = listOf("H" to 360, "S" to 100, "V" to 100)

    override fun toChannels(color: Int): IntArray {
        val hsv = FloatArray(3)
        Color.colorToHSV(color, hsv)
        return intArrayOf(hsv[0].roundToInt(), (hsv[1] * 100).roundToInt(), (hsv[2] * 100).roundToInt())
    }

    override fun fromChannels(values: IntArray) =
        Color.HSVToColor(floatArrayOf(values[0].toFloat(), values[1] / 100f, values[2] / 100f))
}
