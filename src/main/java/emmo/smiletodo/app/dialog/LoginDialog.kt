/*
 * Shows a login-choice dialog with close, QQ, WeChat and phone buttons, and tints its background
 * from the current theme colour. Each click first gives optional vibration and sound feedback,
 * then forwards the choice to the listener registered through setOnLoginActionListener. Close
 * dismisses the dialog, phone notifies and then dismisses, and QQ and WeChat leave it open. With
 * no listener set, clicks still give feedback and close or phone still dismiss.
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

class LoginDialog(context: Context) : BaseDialog(context), View.OnClickListener {

    override fun getLayoutResID(): Int {
        return R.layout.login_dialog
    }

    override fun initView() {
        mainView = findViewById(R.id.main)
        // The cast assumes the main view's background is a GradientDrawable; setColor replaces
        // only its fill colour with the theme colour lightened by 0.2.
        val main = mainView.background as GradientDrawable
        main.setColor(PrefSet.mThemeOp.lighten(0.2f))
    }

    override fun setListener() {
        super.setListener()
        intArrayOf(R.id.login_btn_close, R.id.login_btn_qq, R.id.login_btn_wechat, R.id.login_btn_phone).forEach {
            findViewById<View>(it).setOnClickListener(this)
        }
    }

    override fun onClick(v: View?) {
        // Feedback runs before dispatch on every click, close included.
        vibratorAndSound()
        when (v?.id) {
            R.id.login_btn_close -> dismiss()
            R.id.login_btn_qq -> mListener?.onLoginByQQ()
            R.id.login_btn_wechat -> mListener?.onLoginByWechat()
            R.id.login_btn_phone -> {
                mListener?.onLoginByPhone()
                dismiss()
            }
        }
    }

    private fun vibratorAndSound() {
        // One preference gates both vibration and sound, so turning it off also silences the click
        // sound.
        if (PrefSet.mSetVibrate) {
            VibrateHelp.vSimple(mContext, 38)
            SoundPoolUtil.getInstance(mContext).play(2)
        }
    }

    private var mListener: OnLoginActionListener? = null


    fun setOnLoginActionListener(listener: OnLoginActionListener) {
        mListener = listener
    }

    interface OnLoginActionListener {
        fun onLoginByQQ()
        fun onLoginByWechat()
        fun onLoginByPhone()
    }

    override fun initEffectsType(): EffectsType? {
        return null
    }
}
