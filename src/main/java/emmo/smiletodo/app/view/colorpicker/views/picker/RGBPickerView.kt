package emmo.smiletodo.app.view.colorpicker.views.picker

import android.content.Context
import android.graphics.Color

/**
 * Red, green and blue, each 0 to 255.
 */
class RGBPickerView(context: Context) : PickerView(context) {

    override val channels = listOf("R" to 255, "G" to 255, "B" to 255)

    override fun toChannels(color: Int) = intArrayOf(Color.red(color), Color.green(color), Color.blue(color))

    override fun fromChannels(values: IntArray) = Color.rgb(values[0], values[1], values[2])
}
