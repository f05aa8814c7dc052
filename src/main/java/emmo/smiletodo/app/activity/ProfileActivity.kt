/*
 * Shows and edits the signed-in user's profile, and binds a phone number, changes the avatar,
 * signs out or deletes the account through server requests. Each action writes its inputs into
 * mAvatarUrl, mPhone or mCode and then calls loadData with an API value. initParams turns those
 * fields into request parameters for that API, and disposeResult applies the reply to F.mUser and
 * redraws through updateUserInfo. The sign-out and delete confirmations are overlay views in the
 * layout, faded in and out with alpha animations rather than shown as separate dialogs.
 */
package emmo.smiletodo.app.activity

import android.graphics.Bitmap
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.nostra13.universalimageloader.core.DisplayImageOptions

import emmo.app.common.util.ImageLoaderUtil
import emmo.app.common.util.statusbar.StatusBarCompat
import emmo.smiletodo.app.F
import emmo.smiletodo.app.R
import emmo.smiletodo.app.constants.API
import emmo.smiletodo.app.constants.PrefSet
import emmo.smiletodo.app.dialog.AvatarUploadMenuDialog
import emmo.smiletodo.app.dialog.LoginByPhoneDialog
import emmo.smiletodo.app.model.MParam
import emmo.smiletodo.app.result.Result
import emmo.smiletodo.app.result.ResultGetUser

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper

/**
 * 功能：我的信息页面
 */
class ProfileActivity : UploadFileBaseActivity(), View.OnClickListener,
    AvatarUploadMenuDialog.OnAvatarUploadMenuListener {
    override fun getLayoutResID(): Int {
        return R.layout.activity_profile
    }

    private lateinit var mLlAb: LinearLayout
    private lateinit var mSvContent: View
    private lateinit var mLlBlock: LinearLayout
    private lateinit var mImgAvatar: ImageView
    private lateinit var mTvNickname: TextView
    private lateinit var mTvMotto: TextView
    private lateinit var mTvId: TextView
    private lateinit var mTvPhone: TextView
    private lateinit var mBtnSignOut: TextView
    /**
     * Full-screen overlays that are hidden until needed; the show and hide methods below toggle
     * their visibility around a 300 ms fade.
     */
    private lateinit var mLlConfirmSignOut: View
    private lateinit var mLlConfirmDeleteAccount: View

    /**
     * Created on the first tap on the phone row and reused afterwards, so the SEND_SMS and
     * REBIND_PHONE handlers in disposeResult reach the same open dialog.
     */
    private var mLoginByPhoneDialog: LoginByPhoneDialog? = null

    /**
     * 显示手机绑定
     */
    private fun showBindByPhone() {
        // Built only once; later taps reopen the same instance with its bind mode and listener
        // already set.
        if (mLoginByPhoneDialog == null) {
            mLoginByPhoneDialog = LoginByPhoneDialog(this).apply {
                setBindMode()
                setOnLoginByPhoneActionListener(object : LoginByPhoneDialog.OnLoginByPhoneActionListener {
                    override fun onLoginByPhoneSendCaptcha(phone: String) {
                        // Kept in a field because initParams reads it as phoneNumber when building
                        // the SEND_SMS request.
                        mPhone = phone
                        loadData(API.SEND_SMS, true)
                    }

                    override fun onLoginByPhoneLogin(phone: String, code: String) {
                        mPhone = phone
                        mCode = code
                        // REBIND_PHONE sends userId, phoneNumber and verificationCode; mPhone is
                        // saved to the user only if the server accepts it.
                        loadData(API.REBIND_PHONE, true)
                    }
                })
                // The attributes are read, widened to MATCH_PARENT and assigned back, because the
                // window applies the new width only when the attributes are set again.
                val lp = window?.attributes
                lp?.width = WindowManager.LayoutParams.MATCH_PARENT
                window?.attributes = lp
            }
        }
        mLoginByPhoneDialog?.show()
    }

    /**
     * Views must be bound before listeners are attached; the GET_USER reply later refreshes
     * F.mUser, while onResume draws the cached user straight away.
     */
    override fun init() {
        initView()
        setListener()
        loadData(API.GET_USER, false)
    }

    private fun initView() {
        StatusBarCompat.translucentStatusBar(this, true)
        StatusBarCompat.changeToLightStatusBar(this)
        mLlAb = findViewById(R.id.profile_ll_ab)
        // The bar's height is the status bar height plus the y100 dimension, and its top padding
        // equals the status bar height. For example, a 72 px status bar and a 100 px dimension
        // give a 172 px bar whose content starts 72 px down, below the translucent status bar.
        mLlAb.layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            statusBarHeight + resources.getDimensionPixelSize(R.dimen.y100)
        )
        mLlAb.setPadding(0, statusBarHeight, 0, 0)
        mSvContent = findViewById(R.id.profile_sv_content)
        // Adds a vertical bounce when the content is pulled past its ends.
        OverScrollDecoratorHelper.setUpStaticOverScroll(mSvContent, OverScrollDecoratorHelper.ORIENTATION_VERTICAL)
        mLlBlock = findViewById(R.id.profile_ll_block)
        mImgAvatar = findViewById(R.id.profile_img_avatar)
        mTvNickname = findViewById(R.id.profile_tv_nickname)
        mTvMotto = findViewById(R.id.profile_tv_motto)
        mTvId = findViewById(R.id.profile_tv_id)
        mTvPhone = findViewById(R.id.profile_tv_phone)
        mBtnSignOut = findViewById(R.id.profile_btn_sign_out)
        initConfirmSignOutDialog()
        initConfirmDeleteAccountDialog()
        updateThemeBg()
    }

    private fun initConfirmSignOutDialog() {
        // The overlay and its inner block take colors derived from the theme color; the cast
        // requires the block's background to be a GradientDrawable, otherwise it throws
        // ClassCastException.
        mLlConfirmSignOut = findViewById<View>(R.id.profile_ll_confirm_sign_out).apply {
            setBackgroundColor(PrefSet.mThemeOp.lighten(0.1f, 0.8))
        }
        (findViewById<View>(R.id.profile_ll_confirm_sign_out_block).background as GradientDrawable)
            .setColor(PrefSet.mThemeOp.lighten(0.3f))
    }

    private fun initConfirmDeleteAccountDialog() {
        mLlConfirmDeleteAccount = findViewById<View>(R.id.profile_ll_confirm_delete_account).apply {
            setBackgroundColor(PrefSet.mThemeOp.lighten(0.1f, 0.8))
        }
        (findViewById<View>(R.id.profile_ll_confirm_delete_account_block).background as GradientDrawable)
            .setColor(PrefSet.mThemeOp.lighten(0.3f))
    }

    private fun setListener() {
        // Every id must exist in this layout, because a null result from findViewById would throw
        // when the listener is set.
        var ids = intArrayOf(
            R.id.btn_back,
            R.id.profile_ll_avatar,
            R.id.profile_ll_nickname,
            R.id.profile_ll_motto,
            R.id.profile_ll_id,
            R.id.profile_ll_phone,
            R.id.profile_btn_sign_out,
            R.id.profile_ll_confirm_sign_out,
            R.id.profile_btn_sign_out_cancel,
            R.id.profile_btn_confirm_sign_out,
            R.id.profile_btn_delete_account,
            R.id.profile_ll_confirm_delete_account,
            R.id.profile_btn_delete_account_cancel,
            R.id.profile_btn_confirm_delete_account
        )
        for (id in ids) findViewById<View>(id).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // The feedback plays for every click, including back, before the branch is chosen.
        vibratorAndSound()
        when (v?.id) {
            R.id.btn_back -> finish()
            R.id.profile_ll_avatar -> {// 头像
                // This activity is the menu listener, so the two menu choices arrive in
                // onAvatarTakePhoto and onAvatarPhotoAlbum.
                AvatarUploadMenuDialog(this, this).setClickedView(mImgAvatar).show()
            }

            R.id.profile_ll_nickname -> {// 昵称
                switchActivity(EditNicknameActivity::class.java, null)
            }

            R.id.profile_ll_motto -> {// 座右铭
                switchActivity(EditMottoActivity::class.java, null)
            }

            R.id.profile_ll_id -> {// 复制用户ID
                copyText(F.mUser.userId.toString())
            }

            R.id.profile_ll_phone -> {// 绑定手机号
                showBindByPhone()
            }

            R.id.profile_btn_sign_out -> {// 退出登录
                showConfirmSignOutBlock()
            }

            // Tapping the dimmed overlay itself works the same as pressing cancel.
            R.id.profile_ll_confirm_sign_out, R.id.profile_btn_sign_out_cancel -> {
                hideConfirmSignOutBlock()
            }

            R.id.profile_btn_confirm_sign_out -> {
                // The overlay is hidden first; the page itself closes only in disposeResult once
                // the LOGOUT reply arrives.
                hideConfirmSignOutBlock()
                loadData(API.LOGOUT, true)
            }

            R.id.profile_btn_delete_account -> {// 注销
                showConfirmDeleteAccountBlock()
            }

            R.id.profile_ll_confirm_delete_account, R.id.profile_btn_delete_account_cancel -> {
                hideConfirmDeleteAccountBlock()
            }

            R.id.profile_btn_confirm_delete_account -> {
                // The overlay stays visible here; a success reply closes the page, and a failure
                // shows a toast over it.
                loadData(API.CANCEL_USER, true)
            }
        }
    }

    /**
     * Redraws from F.mUser each time the page comes back into view, so changes made to F.mUser
     * while another page was on top appear here.
     */
    override fun onResume() {
        super.onResume()
        updateUserInfo()
    }

    private fun updateUserInfo() {
        // Does nothing if F.mUser is null. An empty nickname or motto shows a placeholder string,
        // while an empty mobile leaves the previous text in place.
        F.mUser?.run {
            ImageLoaderUtil.display(avatarUrl30p(), mImgAvatar, options)
            // Only the nickname goes through F.decodeText; the motto is shown as stored.
            if (!TextUtils.isEmpty(nickname)) mTvNickname.text = F.decodeText(nickname)
            else mTvNickname.setText(R.string.nick_not_set)
            if (!TextUtils.isEmpty(personalSignature)) mTvMotto.text = personalSignature
            else mTvMotto.setText(R.string.nick_not_set)
            if (!TextUtils.isEmpty(mobile)) mTvPhone.text = mobile
            mTvId.text = userId
        }
    }

    /**
     * The logo appears while loading, for an empty URL and on failure. Images are cached in memory
     * and on disk, and RGB_565 uses 2 bytes per pixel instead of 4 for ARGB_8888.
     */
    private val options = DisplayImageOptions.Builder()
        .showImageOnLoading(R.mipmap.logo)
        .showImageForEmptyUri(R.mipmap.logo)
        .showImageOnFail(R.mipmap.logo)
        .cacheInMemory(true)
        .cacheOnDisc(true)
        .bitmapConfig(Bitmap.Config.RGB_565)
        .build()

    /**
     * Both menu choices hand off to the upload base class, and the uploaded URL comes back through
     * onFinishUpload.
     */
    override fun onAvatarTakePhoto() {
        vibratorAndSound()
        onTakePhoto()
    }

    override fun onAvatarPhotoAlbum() {
        vibratorAndSound()
        onSelectFromGallery()
    }

    /**
     * Request inputs that are set just before loadData and read by initParams for the matching
     * API.
     */
    private var mAvatarUrl = ""
    private var mPhone = ""
    private var mCode = ""
    /**
     * The new image is shown at once, but F.mUser.avatarUrl changes only after EDIT_USER succeeds,
     * so a failed save leaves the stored avatar unchanged until the next updateUserInfo.
     */
    override fun onFinishUpload(avatarUrl: String) {
        mAvatarUrl = avatarUrl
        ImageLoaderUtil.display(mAvatarUrl, mImgAvatar, options)
        loadData(API.EDIT_USER, true)
    }

    override fun initParams(param: MParam) {
        // Each API adds only the parameters it needs, and any API not listed gets none from this
        // page.
        when (param.api) {
            API.EDIT_USER -> {
                param.apply {
                    addParam("userId", F.mUser.userId.toString())
                    addParam("avatarUrl", mAvatarUrl)
                }
            }

            API.SEND_SMS -> {
                param.addParam("phoneNumber", mPhone)
            }

            API.REBIND_PHONE -> {
                param.apply {
                    addParam("userId", F.mUser.userId.toString())
                    addParam("phoneNumber", mPhone)
                    addParam("verificationCode", mCode)
                }
            }

            API.LOGOUT -> {
                param.addParam("userId", F.mUser.userId.toString())
            }

            API.GET_USER, API.CANCEL_USER -> {
                param.addParam("userId", F.mUser.userId.toString())
            }

            else -> {}
        }
    }

    override fun disposeResult(api: API, response: String?) {
        // A null response ends handling silently, with no toast.
        response ?: return
        when (api) {
            API.EDIT_USER -> {
                val result = fromJson(response, Result::class.java)
                if (!result.isSuccess) {
                    showToast(result.msg)
                    return
                }
                // The cached user is changed only after the server accepts the change, and then
                // persisted through F.updateUserInfo.
                F.mUser.avatarUrl = mAvatarUrl
                F.updateUserInfo()
            }

            API.SEND_SMS -> {
                val result = fromJson(response, Result::class.java)
                if (!result.isSuccess) {
                    showToast(result.msg)
                    return
                }
                // Starts the resend countdown and focuses the code input, so the user can type the
                // code as soon as the SMS is sent.
                mLoginByPhoneDialog?.startCountDownForNextSend()
                mLoginByPhoneDialog?.showSoftInputFromWindowNow()
            }

            API.REBIND_PHONE -> {
                val result = fromJson(response, Result::class.java)
                // On success the new number is stored on the user, saved, drawn and kept as
                // last_login_account before the dialog closes. On failure the dialog stays open so
                // the user can retry.
                if (result.isSuccess) {
                    F.mUser.mobile = mPhone
                    F.updateUserInfo()
                    updateUserInfo()
                    putString("last_login_account", mPhone)
                    mLoginByPhoneDialog?.dismiss()
                } else {
                    showToast(result.msg)
                }
            }

            // Both end the session locally through F.logout and close this page. Account deletion
            // does so only after the server accepted it.
            API.LOGOUT, API.CANCEL_USER -> {
                if (api == API.CANCEL_USER) {
                    val result = fromJson(response, Result::class.java)
                    if (!result.isSuccess) {
                        showToast(result.msg)
                        return
                    }
                }
                logout()
            }

            API.GET_USER -> {
                val result = fromJson(response, ResultGetUser::class.java)
                // A failed refresh is ignored, and the cached user stays on screen.
                if (!result.isSuccess) return
                val user = result.data?.user
                // The reply is applied only if its userId matches the current user, so data for
                // another account never overwrites F.mUser.
                if (user != null && user.userId == F.mUser.userId) {
                    F.mUser.updateUserInfo(user)
                    F.updateUserInfo()
                    updateUserInfo()
                }
            }

            else -> {}
        }
    }

    /**
     * F.logout runs before finish, while this activity is still valid to pass in.
     */
    private fun logout() {
        F.logout(this)
        finish()
    }

    /**
     * The overlay is made visible before the fade so that the animation can be seen. fillAfter
     * holds the opaque final frame and is cleared at the end.
     */
    private fun showConfirmSignOutBlock() {
        mLlConfirmSignOut.visibility = View.VISIBLE
        val animation = AlphaAnimation(0.0f, 1.0f).apply {
            duration = 300
            setFillAfter(true)
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    animation?.fillAfter = false
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })
        }
        mLlConfirmSignOut.startAnimation(animation)
    }

    /**
     * The overlay stays visible during the fade and becomes GONE only when it ends; fillAfter
     * holds the transparent last frame so it does not flash opaque before disappearing.
     */
    private fun hideConfirmSignOutBlock() {
        val animation = AlphaAnimation(1.0f, 0.0f).apply {
            duration = 300
            setFillAfter(true)
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    animation?.fillAfter = false
                    mLlConfirmSignOut.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })
        }
        mLlConfirmSignOut.startAnimation(animation)
    }

    /**
     * Same fade-in as the sign-out overlay, applied to the delete-account overlay.
     */
    private fun showConfirmDeleteAccountBlock() {
        mLlConfirmDeleteAccount.visibility = View.VISIBLE
        val animation = AlphaAnimation(0.0f, 1.0f).apply {
            duration = 300
            setFillAfter(true)
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    animation?.fillAfter = false
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })
        }
        mLlConfirmDeleteAccount.startAnimation(animation)
    }

    /**
     * Same fade-out as the sign-out overlay; the delete overlay becomes GONE only after the 300 ms
     * fade.
     */
    private fun hideConfirmDeleteAccountBlock() {
        val animation = AlphaAnimation(1.0f, 0.0f).apply {
            duration = 300
            setFillAfter(true)
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    animation?.fillAfter = false
                    mLlConfirmDeleteAccount.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })
        }
        mLlConfirmDeleteAccount.startAnimation(animation)
    }

    private fun updateThemeBg() {
        // The profile block and the sign-out button share one theme-derived color, and both
        // backgrounds must be GradientDrawable for the casts to succeed.
        val bg = PrefSet.mThemeOp.lighten(0.2f)
        (mLlBlock.background as GradientDrawable).setColor(bg)
        (mBtnSignOut.background as GradientDrawable).setColor(bg)
    }
}
