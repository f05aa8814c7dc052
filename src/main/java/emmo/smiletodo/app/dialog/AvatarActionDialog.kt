/*
 * A fade-in dialog that offers three buttons: take a photo, pick from the gallery, or cancel.
 * setListener routes all three buttons to onClick. onClick passes the choice to the optional
 * listener, plays the feedback when it is enabled, and then closes the dialog. The background
 * colour comes from the current theme.
 */
package emmo.smiletodo.app.dialog

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import emmo.app.common.dialog.BaseDialog
import emmo.app.common.dialog.effects.EffectsType
import emmo.smiletodo.app.R
import emmo.smiletodo.app.constants.PrefSet
import emmo.smiletodo.app.util.SoundPoolUtil
import emmo.smiletodo.app.util.VibrateHelp

/**
 * 自定义对话框（BaseDialog）
 *
 */
class AvatarActionDialog(context: Context) : BaseDialog(context, R.style.DialogTheme), View.OnClickListener {
    private var mListener: OnAvatarActionListener? = null

    override fun initView() {
        // The background is later cast to GradientDrawable, so the layout's main view must use a
        // shape drawable or the cast throws.
        mainView = findViewById(R.id.main)

        //设置对话框颜色
        (mainView.background as GradientDrawable).setColor(PrefSet.mThemeOp.lighten(0.1f,0.9))
    }

    /**实现监听的点击事件  */
    override fun setListener() {
        super.setListener()
        val ids = intArrayOf(R.id.avatar_action_btn_take_photo, R.id.avatar_action_btn_select_from_gallery, R.id.avatar_action_btn_cancel)

        val len = ids.size
        for (i in 0 until len) {
            findViewById<View>(ids[i]).setOnClickListener(this)
        }
    }

    /**视图的点击事件  */
    override fun onClick(v: View?) {
        // If no listener is set, the photo and gallery buttons only close the dialog. Cancel maps
        // to an empty branch and relies on the shared steps below.
        when(v?.id) {
            //拍照
            R.id.avatar_action_btn_take_photo -> mListener?.onTakePhoto()
            //从相册选择
            R.id.avatar_action_btn_select_from_gallery -> mListener?.onSelectFromGallery()
            //取消
            R.id.avatar_action_btn_cancel ->

                {}
        }

        // These steps run for every click, including cancel, so the feedback and the dismiss
        // happen exactly once per tap.
        vibratorAndSound();
        dismiss()
    }

    //震动和声音
    private fun vibratorAndSound() {
        // The vibration and the sound are both gated on the single vibrate setting.
        if (PrefSet.mSetVibrate) {
            VibrateHelp.vSimple(mContext, 38)
            SoundPoolUtil.getInstance(mContext).play(2)
        }
    }

    override fun initEffectsType(): EffectsType {
        return EffectsType.Fadein
    }

    /**
     * 为提示对话框设置监听
     */
    fun setOnAvatarActionListener(listener: OnAvatarActionListener) {
        mListener = listener
    }

    override fun getLayoutResID(): Int {
        return R.layout.avatar_action_dialog
    }

    interface OnAvatarActionListener {
        fun onTakePhoto()
        fun onSelectFromGallery()
    }
}
