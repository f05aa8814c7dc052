/*
 * A phone-and-captcha login dialog that reports user actions to a listener and keeps its buttons
 * in step with the two input fields. initView looks up the views and prefills the phone from the
 * account saved by onLoginSuccess. setListener wires clicks and text watchers so sending needs a
 * phone and logging in needs both fields. The host registers an OnLoginByPhoneActionListener and
 * may call startCountDownForNextSend to lock resending for 60 seconds. setBindMode, onLoginSuccess
 * and showSoftInputFromWindowNow use the looked-up views, so they must run after initView.
 */
package emmo.smiletodo.app.dialog

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import emmo.app.common.dialog.BaseDialog
import emmo.app.common.dialog.effects.EffectsType
import emmo.smiletodo.app.F
import emmo.smiletodo.app.R
import emmo.smiletodo.app.constants.PrefSet
import emmo.smiletodo.app.util.SoundPoolUtil
import emmo.smiletodo.app.util.VibrateHelp

/**
 * @description 手机登录窗
 */
class LoginByPhoneDialog(context: Context) : BaseDialog(context), View.OnClickListener {
    private lateinit var mBtnClearPhone: ImageView
    private lateinit var mBtnClearCaptcha: ImageView
    private lateinit var mBtnSendCaptcha: TextView
    private lateinit var mBtnLogin: TextView
    private lateinit var mEtPhone: EditText
    private lateinit var mEtCaptcha: EditText
    private var mListener: OnLoginByPhoneActionListener? = null

    override fun getLayoutResID(): Int = R.layout.login_by_phone_dialog

    override fun initView() {
        mainView = findViewById(R.id.main)
        // The cast assumes the main view's background is a GradientDrawable; it is recoloured with
        // the theme colour lightened by 0.2f.
        val gd = mainView.background as GradientDrawable
        gd.setColor(PrefSet.mThemeOp.lighten(0.2f))
        
        mEtPhone = findViewById(R.id.login_by_phone_et_phone)
        val lastAccount = F.getString("last_login_account", "")
        mEtPhone.setText(lastAccount)
        mBtnClearPhone = findViewById(R.id.login_by_phone_btn_clear_phone)
        // The watchers are attached later in setListener, so the setText above triggers none of
        // them; initial visibility and enabled state are therefore set by hand here.
        mBtnClearPhone.setVisibility(if (mEtPhone.text.length > 0) View.VISIBLE else View.INVISIBLE)

        mEtCaptcha = findViewById(R.id.login_by_phone_et_captcha)
        mBtnClearCaptcha = findViewById(R.id.login_by_phone_btn_clear_captcha)
        mBtnSendCaptcha = findViewById(R.id.login_by_phone_btn_send_captcha)
        mBtnSendCaptcha.isEnabled = mEtPhone.text.length > 0
        mBtnLogin = findViewById(R.id.login_by_phone_btn_login)
        // Assigning flags replaces every paint flag with underline alone, which is why
        // anti-aliasing is switched back on on the next line.
        mBtnLogin.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        mBtnLogin.paint.isAntiAlias = true
    }

    fun setBindMode() {
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        tvTitle.setText(R.string.bind_phone)
        val tvSubTitle = findViewById<TextView>(R.id.tv_sub_title)
        tvSubTitle.visibility = View.GONE
        val tvHint = findViewById<TextView>(R.id.tv_hint)
        tvHint.visibility = View.GONE
        // Clears the prefilled account so another number can be bound; once the watchers are
        // attached this also disables sending and login.
        mEtPhone.setText("")
        mBtnLogin.setText(R.string.bind)
    }

    override fun setListener() {
        super.setListener()
        val arrId = intArrayOf(
            R.id.login_by_phone_btn_close,
            R.id.login_by_phone_btn_clear_phone,
            R.id.login_by_phone_btn_clear_captcha,
            R.id.login_by_phone_btn_send_captcha,
            R.id.login_by_phone_btn_login
        )
        // Every listed view shares this dialog as its click listener, and onClick dispatches on
        // the view id.
        for (id in arrId) {
            findViewById<View>(id).setOnClickListener(this)
        }

        mEtPhone.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mBtnSendCaptcha.isEnabled = mEtPhone.text.length > 0
                // Login is enabled only when both fields are non-empty; the captcha watcher
                // repeats this check so edits to either field update it.
                mBtnLogin.isEnabled = mEtPhone.text.length > 0 && mEtCaptcha.text.length > 0
                mBtnClearPhone.visibility = if (mEtPhone.text.length > 0) View.VISIBLE else View.INVISIBLE
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // Only the focused field shows its clear icon; on regaining focus it reappears only if the
        // field has text.
        mEtPhone.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus.not()) {
                mBtnClearPhone.visibility = View.INVISIBLE
            } else {
                mBtnClearPhone.visibility = if (mEtPhone.text.length > 0) View.VISIBLE else View.INVISIBLE
            }
        }

        mEtCaptcha.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mBtnLogin.isEnabled = mEtPhone.text.length > 0 && mEtCaptcha.text.length > 0
                mBtnClearCaptcha.visibility = if (mEtCaptcha.text.length > 0) View.VISIBLE else View.INVISIBLE
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        mEtCaptcha.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus.not()) {
                mBtnClearCaptcha.visibility = View.INVISIBLE
            } else {
                mBtnClearCaptcha.visibility = if (mEtCaptcha.text.length > 0) View.VISIBLE else View.INVISIBLE
            }
        }
    }

    override fun onClick(v: View?) {
        // Feedback runs before dispatch, for every click including close.
        vibratorAndSound()
        when (v?.id) {
            R.id.login_by_phone_btn_close -> {
                dismiss()
            }
            R.id.login_by_phone_btn_clear_phone -> {
                // Clearing through setText fires the watcher, which hides the clear icon and
                // disables send and login.
                mEtPhone.setText("")
            }
            R.id.login_by_phone_btn_clear_captcha -> {
                mEtCaptcha.setText("")
            }
            R.id.login_by_phone_btn_send_captcha -> {
                val phone = mEtPhone.text.toString()
                // The raw field text is passed on unchanged, and nothing happens if no listener is
                // set.
                mListener?.onLoginByPhoneSendCaptcha(phone)
            }
            R.id.login_by_phone_btn_login -> {
                val phone = mEtPhone.text.toString()
                val captcha = mEtCaptcha.text.toString()
                mListener?.onLoginByPhoneLogin(phone, captcha)
            }
            else -> {
            }
        }
    }

    /**
     * Only the captcha is cleared. The phone number stays, and is saved to prefill the next login.
     */
    fun onLoginSuccess() {
        F.putString("last_login_account", mEtPhone.text.toString())
        // Clearing the captcha fires its watcher, so login is disabled until a new code is typed.
        mEtCaptcha.setText("")
    }

    private fun vibratorAndSound() {
        // A single vibrate preference gates both the vibration and the sound.
        if (PrefSet.mSetVibrate) {
            VibrateHelp.vSimple(mContext, 38)
            SoundPoolUtil.getInstance(mContext).play(2)
        }
    }

    fun setOnLoginByPhoneActionListener(listener: OnLoginByPhoneActionListener) {
        this.mListener = listener
    }

    /**
     * Both callbacks receive the field text as typed, with no trimming or validation.
     */
    interface OnLoginByPhoneActionListener {
        fun onLoginByPhoneSendCaptcha(phone: String)
        fun onLoginByPhoneLogin(phone: String, code: String)
    }

    //开始倒计时
    fun startCountDownForNextSend() {
        // Counts down 60000 ms with a tick every 1000 ms, and no reference to the timer is kept.
        val timer = TimeCount(60000L, 1000L)
        timer.start()
    }

    inner class TimeCount(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            // Disabling on each tick overrides the phone watcher, which would otherwise re-enable
            // sending while the countdown runs.
            mBtnSendCaptcha.isEnabled = false
            // Integer division truncates, so 59500 ms left shows as "59s" inside the resend_after
            // text.
            mBtnSendCaptcha.text = String.format(
                mContext.getString(R.string.resend_after),
                "${millisUntilFinished / 1000}s"
            )
        }

        override fun onFinish() {
            // When the countdown ends, sending is enabled again and the default label is restored.
            mBtnSendCaptcha.isEnabled = true
            mBtnSendCaptcha.setText(R.string.send_captcha)
        }
    }

    override fun initEffectsType(): EffectsType? {
        return null
    }

    fun showSoftInputFromWindowNow() {
        // Focus moves to the captcha field, so its focus listener decides whether the clear icon
        // shows; resize mode makes the window shrink when the soft keyboard appears.
        mEtCaptcha.setFocusable(true)
        mEtCaptcha.setFocusableInTouchMode(true)
        mEtCaptcha.requestFocus()

        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }
}
