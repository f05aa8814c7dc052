/*
 * Shows a two-item popup menu in a rounded bubble, built entirely in the constructor. It styles a
 * BubbleLayout, inflates the menu layout as the bubble's content, and routes each tap to the
 * listener before the dialog closes itself. The bubble color is computed once, from the current
 * theme, when the dialog is built.
 */
package emmo.smiletodo.app.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import emmo.smiletodo.app.R
import emmo.smiletodo.app.constants.PrefSet
import emmo.smiletodo.app.view.happybubble.Auto
import emmo.smiletodo.app.view.happybubble.BubbleDialog
import emmo.smiletodo.app.view.happybubble.BubbleLayout
import emmo.smiletodo.app.view.happybubble.Util

class DayImgTxtMenuDialog(context: Context, listener: OnDayImgTxtMenuListener) :
    BubbleDialog(context) {

    interface OnDayImgTxtMenuListener {
        fun onShareAndDownload()
        fun onSave2Pack()
    }

    init {
        autoPosition(Auto.UP_AND_DOWN)
        setTransParentBackground()
        val bubbleLayout = BubbleLayout(context)
        bubbleLayout.setBubbleRadius(Util.dpToPx(context, 26f))
        // The look width and all four arrow corner radii are set to zero. Unlike the other menu
        // dialogs, this bubble is configured with no pointer size.
        bubbleLayout.setLookWidth(Util.dpToPx(context, 0f))
        bubbleLayout.arrowDownLeftRadius = Util.dpToPx(context, 0f)
        bubbleLayout.arrowDownRightRadius = Util.dpToPx(context, 0f)
        bubbleLayout.arrowTopLeftRadius = Util.dpToPx(context, 0f)
        bubbleLayout.arrowTopRightRadius = Util.dpToPx(context, 0f)
        // The color is read from PrefSet when the dialog is constructed. A theme change while the
        // dialog is showing does not recolor it.
        bubbleLayout.bubbleColor = PrefSet.mThemeOp.lighten(0.1f)
        setBubbleLayout(bubbleLayout)

        val menuView =
            LayoutInflater.from(context).inflate(R.layout.day_img_txt_menu, null)
        // The listener is called before dismiss(), so the callback runs while the dialog is still
        // showing. Each tap triggers exactly one listener method.
        menuView.findViewById<View>(R.id.day_img_txt_menu_ll_share).setOnClickListener {
            listener.onShareAndDownload()
            dismiss()
        }
        menuView.findViewById<View>(R.id.day_img_txt_menu_ll_save).setOnClickListener {
            listener.onSave2Pack()
            dismiss()
        }
        setOffsetX(0)
        setBubbleContentView(menuView)
    }

}
