/*
 * Builds a bubble popup offering two photo sources, taking a photo or choosing from the gallery,
 * with all setup done at construction. The bubble is placed above or below its anchor
 * automatically, uses a 26 dp corner radius, sets its look width and arrow corner radii to 0 dp,
 * and takes the theme colour lightened by 0.1. Each choice calls the listener first and then
 * dismisses the popup.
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

class PhotoMenuDialog(context: Context?, listener: OnPhotoMenuListener) : BubbleDialog(context) {

    interface OnPhotoMenuListener {
        fun onTakePhoto()
        fun onFromGallery()
    }

    init {
        autoPosition(Auto.UP_AND_DOWN)
        setTransParentBackground()
        val bubbleLayout = BubbleLayout(context)
        bubbleLayout.setBubbleRadius(Util.dpToPx(context, 26f))
        bubbleLayout.setLookWidth(Util.dpToPx(context, 0f))
        bubbleLayout.setArrowDownLeftRadius(Util.dpToPx(context, 0f))
        bubbleLayout.setArrowDownRightRadius(Util.dpToPx(context, 0f))
        bubbleLayout.setArrowTopLeftRadius(Util.dpToPx(context, 0f))
        bubbleLayout.setArrowTopRightRadius(Util.dpToPx(context, 0f))
        bubbleLayout.setBubbleColor(PrefSet.mThemeOp.lighten(0.1f))
        setBubbleLayout(bubbleLayout)
        // Inflating with a null parent means the layout root's own layout parameters are not
        // applied.
        val contentView = LayoutInflater.from(context).inflate(R.layout.photo_menu, null)
        contentView.findViewById<View>(R.id.photo_menu_ll_from_gallery).setOnClickListener {
            listener.onFromGallery()
            dismiss()
        }
        contentView.findViewById<View>(R.id.photo_menu_ll_take_photo).setOnClickListener {
            listener.onTakePhoto()
            dismiss()
        }
        // No horizontal offset is added to the automatic position.
        setOffsetX(0)
        setBubbleContentView(contentView)
    }
}
