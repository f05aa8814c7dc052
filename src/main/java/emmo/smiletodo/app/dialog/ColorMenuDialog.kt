/*
 * Shows a speech-bubble popup with a single delete action for the color at a given position. The
 * constructor builds the bubble frame from the current theme, inflates the menu layout and wires
 * its delete button. Pressing the button reports the position to the listener and then closes the
 * popup.
 */
package emmo.smiletodo.app.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import emmo.smiletodo.app.R
import emmo.smiletodo.app.constants.PrefSet
import emmo.smiletodo.app.view.happybubble.Auto
import emmo.smiletodo.app.view.happybubble.BubbleDialog
import emmo.smiletodo.app.view.happybubble.BubbleLayout
import emmo.smiletodo.app.view.happybubble.Util

class ColorMenuDialog(context: Context?, position: Int, listener: OnColorMenuListener): BubbleDialog(context) {
    init {
        autoPosition(Auto.UP_AND_DOWN)
        setTransParentBackground() // 背景を透明にする

        val bubbleLayout = BubbleLayout(context).apply {
            // バルーンのコーナーアールと矢印のアールの設定
            setBubbleRadius(Util.dpToPx(context, 16f))
            setLookWidth(Util.dpToPx(context, 16f))
            setArrowDownLeftRadius(Util.dpToPx(context, 8f))
            setArrowDownRightRadius(Util.dpToPx(context, 8f))
            setArrowTopLeftRadius(Util.dpToPx(context, 5f))
            setArrowTopRightRadius(Util.dpToPx(context, 5f))
            // The fill is the theme color lightened by 0.1f, read once when the dialog is built.
            setBubbleColor(PrefSet.mThemeOp.lighten(0.1f))
        }
        setBubbleLayout(bubbleLayout)

        val view: View = LayoutInflater.from(context).inflate(R.layout.color_menu, null)
        view.findViewById<TextView>(R.id.del_menu_btn_delete).setOnClickListener {
            // The position is the value passed to the constructor, and the listener runs before
            // dismiss().
            listener.onColorDelete(position)
            dismiss()
        }

        setOffsetX(0)
        setBubbleContentView(view)
    }

    /**
     * Callers implement this to receive the position chosen for deletion.
     */
    interface OnColorMenuListener {
        fun onColorDelete(position: Int)
    }

}
