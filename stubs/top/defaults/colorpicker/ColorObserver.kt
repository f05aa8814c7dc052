// Stand-in for ColorPicker's ColorObserver (top.defaults:colorpicker, not served): told of each colour
// the ColorPickerView takes.
package top.defaults.colorpicker

fun interface ColorObserver {
    fun onColor(color: Int, fromUser: Boolean, shouldPropagate: Boolean)
}
