/*
 * A bubble menu attached to one card, with delete and share actions. It positions itself above or
 * below its anchor automatically and uses a 16dp look with rounded corners. Each action hands the
 * captured card to the listener and then dismisses.
 */
package emmo.smiletodo.app.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import emmo.smiletodo.app.R
import emmo.smiletodo.app.constants.PrefSet
import emmo.smiletodo.app.model.Card
import emmo.smiletodo.app.view.happybubble.Auto
import emmo.smiletodo.app.view.happybubble.BubbleDialog
import emmo.smiletodo.app.view.happybubble.BubbleLayout
import emmo.smiletodo.app.view.happybubble.Util

class CardMenuDialog(context: Context?, card: Card, listener: OnCardMenuListener) : BubbleDialog(context) {

    init {
        // The bubble may open above or below the anchor, which is why the up and down look corners
        // get separate radii.
        autoPosition(Auto.UP_AND_DOWN)
        setTransParentBackground()

        val bubbleLayout = BubbleLayout(context)
        bubbleLayout.bubbleRadius = Util.dpToPx(context, 26f)
        bubbleLayout.lookWidth = Util.dpToPx(context, 16F)
        bubbleLayout.arrowTopLeftRadius = Util.dpToPx(context, 5F)
        bubbleLayout.arrowTopRightRadius = Util.dpToPx(context, 5F)
        bubbleLayout.arrowDownLeftRadius = Util.dpToPx(context, 8F)
        bubbleLayout.arrowDownRightRadius = Util.dpToPx(context, 8F)

        //设置对话框颜色
        bubbleLayout.setBubbleColor(PrefSet.mThemeOp.lighten(0.1f));
        setBubbleLayout(bubbleLayout)

        val view = LayoutInflater.from(context).inflate(R.layout.card_menu, null);

        setOffsetX(0)
        setBubbleContentView(view)

        // 删除卡片
        view.findViewById<TextView>(R.id.card_menu_btn_delete).setOnClickListener {
            // The card is the one captured when the dialog was built, so one instance always acts
            // on that same card.
            listener.onCardDelete(card)
            dismiss()
        }

        // 分享卡片
        view.findViewById<TextView>(R.id.card_menu_btn_share).setOnClickListener {
            listener.onCardShare(card)
            dismiss()
        }
    }

    interface OnCardMenuListener {
        fun onCardDelete(card: Card)
        fun onCardShare(card: Card)
    }
}
