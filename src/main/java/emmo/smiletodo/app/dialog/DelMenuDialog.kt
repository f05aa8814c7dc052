/*
 * Shows a one-button delete popup in a bubble with a pointer, built entirely in the constructor.
 * The click handler captures the position passed in and hands it back unchanged to
 * OnDelMenuListener.onItemDelete, then the dialog dismisses itself.
 */
package emmo.smiletodo.app.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import emmo.smiletodo.app.R
import emmo.smiletodo.app.constants.PrefSet
import emmo.smiletodo.app.view.happybubble.Auto
import emmo.smiletodo.app.view.happybubble.BubbleDialog
import emmo.smiletodo.app.view.happybubble.BubbleLayout
import emmo.smiletodo.app.view.happybubble.Util

class DelMenuDialog(context: Context, position: Int, listener: OnDelMenuListener) :
    BubbleDialog(context) {
    /**
     * Callers implement this to remove the item at the position they supplied. The dialog never
     * touches any list itself.
     */
    interface OnDelMenuListener {
        fun onItemDelete(position: Int)
    }

    init {
        autoPosition(Auto.UP_AND_DOWN)
        setTransParentBackground()
        val bubbleLayout = BubbleLayout(context)
        bubbleLayout.setBubbleRadius(Util.dpToPx(context, 16f))
        bubbleLayout.setLookWidth(Util.dpToPx(context, 16f))
        bubbleLayout.arrowDownLeftRadius = Util.dpToPx(context, 8f)
        bubbleLayout.arrowDownRightRadius = Util.dpToPx(context, 8f)
        bubbleLayout.arrowTopLeftRadius = Util.dpToPx(context, 5f)
        bubbleLayout.arrowTopRightRadius = Util.dpToPx(context, 5f)
        bubbleLayout.bubbleColor = PrefSet.mThemeOp.lighten(0.1f)
        setBubbleLayout(bubbleLayout)

        // The layout is inflated with a null parent, so layout_* attributes on the layout's root
        // view are not applied.
        val menuView =
            LayoutInflater.from(context).inflate(R.layout.color_menu, null)
        // The position is the value given at construction and is not re-read at click time. The
        // listener fires first, then the dialog closes.
        menuView.findViewById<TextView>(R.id.del_menu_btn_delete).setOnClickListener {
            listener.onItemDelete(position)
            dismiss()
        }
        setOffsetX(0)
        setBubbleContentView(menuView)
    }
}
