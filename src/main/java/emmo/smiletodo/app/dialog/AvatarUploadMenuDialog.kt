/*
 * A bubble menu that drops below its anchor and offers taking a photo or choosing from the album.
 * The init block styles a BubbleLayout with 8dp corners and zero look width and look radii, then
 * tints it with the theme. It shifts the bubble by fixed offsets and inflates the menu layout.
 * Each menu item calls the matching listener method and then dismisses.
 */
package emmo.smiletodo.app.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import emmo.smiletodo.app.R
import emmo.smiletodo.app.constants.PrefSet
import emmo.smiletodo.app.view.happybubble.BubbleDialog
import emmo.smiletodo.app.view.happybubble.BubbleLayout
import emmo.smiletodo.app.view.happybubble.Util

class AvatarUploadMenuDialog(context: Context?, listener: OnAvatarUploadMenuListener):BubbleDialog(context)  {


    init {
        setPosition(Position.BOTTOM)
        setTransParentBackground()

        val bubbleLayout = BubbleLayout(context)
        bubbleLayout.bubbleRadius = Util.dpToPx(context, 8f)
        // The look width and the four look corner radii are all zero, so only the rounded body is
        // styled.
        bubbleLayout.lookWidth = Util.dpToPx(context, 0F)
        bubbleLayout.arrowTopLeftRadius = Util.dpToPx(context, 0F)
        bubbleLayout.arrowTopRightRadius = Util.dpToPx(context, 0F)
        bubbleLayout.arrowDownLeftRadius = Util.dpToPx(context, 0F)
        bubbleLayout.arrowDownRightRadius = Util.dpToPx(context, 0F)

        //设置对话框颜色
        bubbleLayout.setBubbleColor(PrefSet.mThemeOp.lighten(0.1f));
        // These are fixed offsets that move the bubble left and up relative to its computed
        // position.
        setOffsetX(-58)
        setOffsetY(-10)
        setBubbleLayout(bubbleLayout)

        val view = LayoutInflater.from(context).inflate(R.layout.avatar_upload_menu, null);
        setBubbleContentView(view)

        // 拍照
        view.findViewById<TextView>(R.id.avatar_upload_menu_btn_take_photo).setOnClickListener {
            // The listener is called before dismiss, so it runs while the dialog is still showing.
            listener.onAvatarTakePhoto()
            dismiss()
        }

        // 相册
        view.findViewById<TextView>(R.id.avatar_upload_menu_btn_photo_album).setOnClickListener {
            listener.onAvatarPhotoAlbum()
            dismiss()
        }
    }

    interface OnAvatarUploadMenuListener {
        fun onAvatarTakePhoto()
        fun onAvatarPhotoAlbum()
    }
}
