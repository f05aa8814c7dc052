/*
 * Drives the "more" screen: a profile header, pro badges, three preference toggles, a grid of
 * entries that open other activities or call back to the host, and zip export and import. Login
 * runs through LoginDialog and LoginByPhoneDialog. Their callbacks store the phone, code, auth
 * source and nickname in fields before calling loadData. initParams reads those fields for the
 * matching API, and disposeResult parses the reply for that same API. After any login succeeds, a
 * GET_USER request refreshes the user, and updateVipStatus and updateUsername then redraw the
 * header and badges. Features gated on F.mUser.isVip_2 send everyone else to VipActivity.
 */
package emmo.smiletodo.app.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import com.bumptech.glide.Glide

import emmo.app.common.util.L
import emmo.smiletodo.app.F
import emmo.smiletodo.app.R
import emmo.smiletodo.app.activity.ColorBarActivity
import emmo.smiletodo.app.activity.HabitLibActivity
import emmo.smiletodo.app.activity.HabitRemindActivity
import emmo.smiletodo.app.activity.HelpActivity
import emmo.smiletodo.app.activity.MyCardsActivity
import emmo.smiletodo.app.activity.ProfileActivity
import emmo.smiletodo.app.activity.SettingsActivity
import emmo.smiletodo.app.activity.SuspendedHabitsActivity
import emmo.smiletodo.app.activity.ThemeActivity
import emmo.smiletodo.app.activity.VipActivity
import emmo.smiletodo.app.constants.API
import emmo.smiletodo.app.constants.PrefSet
import emmo.smiletodo.app.dialog.ImportHintDialog
import emmo.smiletodo.app.dialog.LoginByPhoneDialog
import emmo.smiletodo.app.dialog.LoginDialog
import emmo.smiletodo.app.model.ClockIn
import emmo.smiletodo.app.model.ListTypeChangeEvent
import emmo.smiletodo.app.model.MParam
import emmo.smiletodo.app.model.ThemePrefChangeEvent
import emmo.smiletodo.app.result.Result
import emmo.smiletodo.app.result.ResultGetUser
import emmo.smiletodo.app.result.ResultLogin
import emmo.smiletodo.app.util.ExportHelper
import emmo.smiletodo.app.util.ImportHelper
import emmo.smiletodo.app.view.ThemeBgView

import java.io.File

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper

/**
 * Handles every tap through onClick and every toggle through onCheckedChanged, telling views apart
 * by id or by reference instead of using per-view lambdas.
 */
class MoreFragment : WxLoginFragment(), View.OnClickListener,
    CompoundButton.OnCheckedChangeListener {
    private lateinit var mThemeBg: ThemeBgView
    private lateinit var mTvMotto: TextView
    private lateinit var mTvUsername: TextView
    private lateinit var mTvPro: TextView
    private lateinit var mImgAvatar: ImageView
    private lateinit var mCbVibrate: CheckBox
    private lateinit var mCbClickEffect: CheckBox
    private lateinit var mCbSync: CheckBox
    private lateinit var mImgListType: ImageView
    private lateinit var mBtnChooseSoundEffect: TextView

    private lateinit var mLlAb: LinearLayout
    private lateinit var mLlBlock1: LinearLayout
    private lateinit var mLlBlock2: LinearLayout
    private lateinit var mLlBlock3: LinearLayout

    private lateinit var mLlJoinQQ: View

    private lateinit var mLlVersion: LinearLayout
    private lateinit var mTvVersion: TextView

    private lateinit var mProFlagSoundEffect: View
    private lateinit var mProFlagNotifyEffect: View
    private lateinit var mSvContent: ScrollView

    private lateinit var mProFlagExport: View
    private lateinit var mProFlagImport: View

    /**
     * Host-supplied receiver for actions this fragment does not handle itself; each call uses ?.,
     * so the taps are ignored until setOnMoreActionListener runs.
     */
    private var mListener: OnMoreActionListener? = null
    private var mLoginDialog: LoginDialog? = null
    private var mLoginByPhoneDialog: LoginByPhoneDialog? = null
    /**
     * These five fields hold input from the login dialogs and login callbacks until initParams
     * copies them into the next request; each stays "" until its callback first runs.
     */
    private var mPhone = ""
    private var mCode = ""
    private var mAuthCode = ""
    private var mAuthSource = ""
    private var mNickname = ""

    /**
     * Found in the layout like any other view, not built on demand like the login dialogs.
     */
    private lateinit var mDvImportHintDialog: ImportHintDialog

    override fun getLayoutResID(): Int {
        return R.layout.fragment_more
    }

    /**
     * initView must come first: it sets each checkbox's saved state before setListener attaches
     * onCheckedChanged, so that initial state is not written back to preferences or answered with
     * feedback.
     */
    override fun init() {
        initView()
        setListener()
    }

    @SuppressLint("NonConstantResourceId")
    private fun initView() {
        mThemeBg = findViewById(R.id.theme_bg_view) as ThemeBgView
        mLlAb = findViewById(R.id.more_ll_ab) as LinearLayout
        // The action bar grows by the status bar height and is padded by the same amount, so its
        // content sits below the status bar; with a 72 px status bar and y100 at 100 px it is 172
        // px tall with 72 px top padding.
        val layoutParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            getStatusBarHeight() + resources.getDimensionPixelSize(R.dimen.y100)
        )
        mLlAb.layoutParams = layoutParams
        val statusBarHeight = getStatusBarHeight()
        mLlAb.setPadding(0, statusBarHeight, 0, 0)
        mSvContent = findViewById(R.id.more_sv_content) as ScrollView
        OverScrollDecoratorHelper.setUpOverScroll(mSvContent)
        mTvPro = findViewById(R.id.more_tv_pro) as TextView
        mTvUsername = findViewById(R.id.more_tv_username) as TextView
        mTvMotto = findViewById(R.id.more_tv_motto) as TextView
        mImgAvatar = findViewById(R.id.more_img_avatar) as ImageView
        mLlBlock1 = findViewById(R.id.more_ll_block_1) as LinearLayout
        mLlBlock2 = findViewById(R.id.more_ll_block_2) as LinearLayout
        mLlBlock3 = findViewById(R.id.more_ll_block_3) as LinearLayout
        mImgListType = findViewById(R.id.more_img_list_type) as ImageView
        mDvImportHintDialog = findViewById(R.id.dv_import_hint) as ImportHintDialog
        // Runs here because it needs mImgListType, which was assigned just above.
        setImgListType()
        mCbVibrate = findViewById(R.id.more_cb_vibrate) as CheckBox
        // Each checkbox mirrors the in-memory PrefSet value, not a fresh preference read.
        mCbVibrate.isChecked = PrefSet.mSetVibrate
        mBtnChooseSoundEffect = findViewById(R.id.more_btn_choose_sound_effect) as TextView
        mCbClickEffect = findViewById(R.id.more_cb_click_effect) as CheckBox
        mCbClickEffect.isChecked = PrefSet.mSetClickEffect
        mProFlagSoundEffect = findViewById(R.id.more_sound_effect_pro_flag) as View
        mProFlagNotifyEffect = findViewById(R.id.more_notify_effect_pro_flag) as View
        mProFlagExport = findViewById(R.id.more_export_pro_flag) as View
        mProFlagImport = findViewById(R.id.more_import_pro_flag) as View
        mCbSync = findViewById(R.id.more_cb_sync) as CheckBox
        mCbSync.isChecked = PrefSet.mSetAutoSync
        mLlVersion = findViewById(R.id.more_ll_version) as LinearLayout
        mTvVersion = findViewById(R.id.more_tv_version) as TextView
        val string = getString(R.string.version_txt)
        // The version_txt resource is a format string, and F.VERSION_NAME fills its placeholder.
        val text = String.format(string, F.VERSION_NAME)
        mTvVersion.text = text
        mLlJoinQQ = findViewById(R.id.more_ll_join_qq) as LinearLayout
        val language = resources.configuration.locale.language
        // INVISIBLE rather than GONE keeps the row's space in the layout, so the rows around it do
        // not shift for non-Chinese locales.
        mLlJoinQQ.visibility = if (language.endsWith("zh")) View.VISIBLE else View.INVISIBLE
        // Must run after the three block layouts and mLlVersion are assigned, because it recolors
        // their backgrounds.
        updateThemeBg()
    }

    private fun setListener() {
        val cbIds = intArrayOf(
            R.id.more_cb_vibrate,
            R.id.more_cb_click_effect, R.id.more_cb_sync,
        )
        for (cbId in cbIds) {
            (findViewById(cbId) as CheckBox).setOnCheckedChangeListener(this)
        }
        // Every id here routes to onClick; the ?. below skips any id that the inflated layout does
        // not contain.
        val clickIds = intArrayOf(
            R.id.more_btn_other, R.id.fl_pro,
            R.id.more_ll_user, R.id.more_ll_list_type,
            R.id.more_btn_choose_sound_effect, R.id.more_ll_notify_effect,
            R.id.more_ll_theme, R.id.more_ll_color_bar,
            R.id.more_ll_habit_remind, R.id.more_ll_my_cards,
            R.id.more_ll_habit_lib, R.id.more_ll_suspended_habit,
            R.id.more_ll_feedback, R.id.more_ll_help,
            R.id.more_ll_contact_at_red, R.id.more_ll_rate,
            R.id.more_ll_share, R.id.more_ll_version, R.id.more_ll_join_qq,
            R.id.more_ll_export, R.id.more_ll_import
        )
        for (clickId in clickIds) {
            findViewById(clickId)?.setOnClickListener(this)
        }
    }

    @SuppressLint("NonConstantResourceId")
    override fun onClick(view: View?) {
        // Feedback plays before dispatch, so it also plays for ids that match no branch.
        vibratorAndSound()
        when (view?.id) {
            R.id.more_btn_other -> {
                switchActivity(SettingsActivity::class.java, null)
            }

            R.id.fl_pro -> {
                switchActivity(VipActivity::class.java, null)
            }

            R.id.more_ll_user -> {
                // A logged-in user goes to the profile; otherwise the login dialog opens.
                if (F.isLogin()) {
                    switchActivity(ProfileActivity::class.java, null)
                } else {
                    showLoginDialog()
                }
            }

            R.id.more_ll_list_type -> {
                mListener?.onListTypeShow()
            }

            R.id.more_btn_choose_sound_effect -> {
                // Sound choice, notify sound, export and import all share this gate: only isVip_2
                // users reach the feature, and the rest land on VipActivity.
                if (F.mUser.isVip_2) {
                    mListener?.onClockSound()
                } else {
                    switch2Vip()
                }
            }

            R.id.more_ll_notify_effect -> {
                if (F.mUser.isVip_2) {
                    mListener?.onNotifySound()
                } else {
                    switch2Vip()
                }
            }

            R.id.more_ll_theme -> {
                switchActivity(ThemeActivity::class.java, null)
            }

            R.id.more_ll_color_bar -> {
                switchActivity(ColorBarActivity::class.java, null)
            }

            R.id.more_ll_habit_remind -> {
                switchActivity(HabitRemindActivity::class.java, null)
            }

            R.id.more_ll_my_cards -> {
                switchActivity(MyCardsActivity::class.java, null)
            }

            R.id.more_ll_habit_lib -> {
                switchActivity(HabitLibActivity::class.java, null)
            }

            R.id.more_ll_suspended_habit -> {
                switchActivity(SuspendedHabitsActivity::class.java, null)
            }

            R.id.more_ll_export -> {
                if (F.mUser.isVip_2) {
                    // Both callbacks dismiss the loading dialog. On success the callback receives
                    // a path, which is wrapped in a File and shared as a zip; on failure a toast
                    // is shown.
                    showLoadingDialog()
                    ExportHelper.export({
                        dismissLoadingDialog()
                        shareFile(File(it), "application/zip")
                    }, {
                        dismissLoadingDialog()
                        showToast(R.string.export_fail)
                    })
                } else {
                    switch2Vip()
                }
            }

            R.id.more_ll_import -> {
                if (F.mUser.isVip_2) {
                    mDvImportHintDialog.show()
                    // The confirm handler is reassigned on every tap, after show; request code 100
                    // must match the check in onActivityResult.
                    mDvImportHintDialog.onConfirm = {
                        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                        intent.type = "application/zip"
                        startActivityForResult(intent, 100)
                    }
                } else {
                    switch2Vip()
                }
            }

            R.id.more_ll_feedback -> {
                mListener?.onFeedbackShow()
            }

            R.id.more_ll_help -> {
                switchActivity(HelpActivity::class.java, null)
            }

            R.id.more_ll_contact_at_red -> {
                mListener?.onOpenRed()
            }

            R.id.more_ll_rate -> {
                switch2Market()
            }

            R.id.more_ll_join_qq -> {
                // The fixed group key from the companion object becomes the k parameter of the
                // join link.
                val key = QQ_KEY
                joinQQGroup(key)
            }

        }
    }

    /**
     * The name falls back from nickname to mobile to "No." plus the id; with both empty and userId
     * 42 it shows "No.42". The motto line formats the total from ClockIn.queryTotalDay into
     * record_day_num.
     */
    private fun updateUsername() {
        if (F.isLogin()) {
            if (!TextUtils.isEmpty(F.mUser.nickname)) {
                mTvUsername.text = F.mUser.nickname
            } else if (!TextUtils.isEmpty(F.mUser.mobile)) {
                mTvUsername.text = F.mUser.mobile
            } else {
                mTvUsername.text = "No." + F.mUser.userId
            }
            // A null or empty avatar URL shows the bundled logo instead of loading nothing.
            if (F.mUser.avatarUrl.isNullOrEmpty()) {
                Glide.with(mImgAvatar).load(R.mipmap.logo).into(mImgAvatar)
            } else {
                Glide.with(mImgAvatar).load(F.mUser.avatarUrl).into(mImgAvatar)
            }
            val string = getString(R.string.record_day_num)
            val text = String.format(string, ClockIn.queryTotalDay().toString())
            mTvMotto.text = text
        } else {
            Glide.with(mImgAvatar).load(R.mipmap.logo).into(mImgAvatar)
            mTvUsername.setText(R.string.default_user_name)
            mTvMotto.setText(R.string.default_motto)
        }
    }

    /**
     * Appends the key to a percent-encoded QQ web URL inside the mqqopensdkapi link; when no app
     * can handle the intent, startActivity throws, and the catch shows a "QQ not installed" toast.
     */
    private fun joinQQGroup(key: String) {
        try {
            val intent = Intent()
            intent.data =
                Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D$key")
            startActivity(intent)
        } catch (e: Exception) {
            showToast(R.string.not_install_qq_app)
        }
    }

    /**
     * The dialog is built and wired once and then reused. Each social button records its auth
     * source before starting the flow, because loginWxSuccess and loginQQSuccess send no request
     * while mAuthSource is empty.
     */
    private fun showLoginDialog() {
        if (null == mLoginDialog) {
            mLoginDialog = LoginDialog(requireContext())
            mLoginDialog!!.setOnLoginActionListener(object : LoginDialog.OnLoginActionListener {
                override fun onLoginByQQ() {
                    mAuthSource = "qq"
                    qqLogin()
                }

                override fun onLoginByWechat() {
                    mAuthSource = "wechat_open"
                    wxLogin()
                }

                override fun onLoginByPhone() {
                    showLoginByPhone()
                }

            })
            // Widens the dialog window to the full screen width; it is applied once, at creation.
            val attributes = mLoginDialog!!.window?.attributes
            attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
            mLoginDialog!!.window?.attributes = attributes
        }
        mLoginDialog!!.show()
    }

    /**
     * Built once like the login dialog; its two callbacks store the phone and code for initParams
     * and then fire SEND_SMS or LOGIN.
     */
    private fun showLoginByPhone() {
        if (null == mLoginByPhoneDialog) {
            mLoginByPhoneDialog = LoginByPhoneDialog(requireContext())
            mLoginByPhoneDialog!!.setOnLoginByPhoneActionListener(object :
                LoginByPhoneDialog.OnLoginByPhoneActionListener {
                override fun onLoginByPhoneSendCaptcha(phone: String) {
                    mPhone = phone
                    //发送短信验证码
                    loadData(API.SEND_SMS, true)
                }

                override fun onLoginByPhoneLogin(phone: String, code: String) {
                    mPhone = phone
                    mCode = code
                    //登录
                    loadData(API.LOGIN, true)
                }

            })
            val attributes = mLoginByPhoneDialog!!.window?.attributes
            attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
            mLoginByPhoneDialog!!.window?.attributes = attributes
        }
        mLoginByPhoneDialog!!.show()
    }

    /**
     * Each toggle updates both the in-memory PrefSet field, which the rest of the app reads, and
     * the persisted boolean under its own key; a button that is none of the three still gets
     * feedback.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (buttonView == mCbVibrate) {
            PrefSet.mSetVibrate = isChecked
            putBoolean("set_vibrate", isChecked)
        } else if (buttonView == mCbClickEffect) {
            PrefSet.mSetClickEffect = isChecked
            putBoolean("set_click_effect", isChecked)
        } else if (buttonView == mCbSync) {
            PrefSet.mSetAutoSync = isChecked
            putBoolean("set_auto_sync", isChecked)
        }
        vibratorAndSound()
    }

    /**
     * Actions that need the host activity; the host implements them and registers through
     * setOnMoreActionListener.
     */
    interface OnMoreActionListener {
        fun onListTypeShow()
        fun onClockSound()
        fun onNotifySound()
        fun onOpenRed()
        fun onFeedbackShow()
    }

    fun setOnMoreActionListener(listener: OnMoreActionListener) {
        mListener = listener
    }

    private fun switch2Vip() {
        switchActivity(VipActivity::class.java, null)
    }

    /**
     * Both the pro state and the header are refreshed on every resume, since either may have
     * changed in another activity.
     */
    override fun onResume() {
        super.onResume()
        updateVipStatus()
        updateUsername()
    }

    /**
     * Only the header is refreshed when the fragment is shown again; pro badges update on resume
     * or after GET_USER.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            updateUsername()
        }
    }

    /**
     * For isVip_2 users the label gets the pro background and the four pro flags are hidden;
     * otherwise every flag is shown, marking the gated entries.
     */
    private fun updateVipStatus() {
        mTvPro.setBackgroundResource(if (F.mUser.isVip_2) R.drawable.pro_txt_bg else R.drawable.no_pro_txt_bg)
        mProFlagSoundEffect.visibility = if (F.mUser.isVip_2) View.INVISIBLE else View.VISIBLE
        mProFlagNotifyEffect.visibility = if (F.mUser.isVip_2) View.INVISIBLE else View.VISIBLE
        mProFlagExport.visibility = if (F.mUser.isVip_2) View.INVISIBLE else View.VISIBLE
        mProFlagImport.visibility = if (F.mUser.isVip_2) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Stores the WeChat code; the request goes out only if the WeChat button in LoginDialog set
     * mAuthSource first.
     */
    override fun loginWxSuccess(code: String) {
        mAuthCode = code
        if (!TextUtils.isEmpty(mAuthSource)) {
            loadData(API.AUTH_LOGIN_WX, true)
        }
    }

    /**
     * The QQ code is sent later as openid, together with the nickname.
     */
    override fun loginQQSuccess(code: String, nickname: String) {
        mAuthCode = code
        mNickname = nickname
        if (!TextUtils.isEmpty(mAuthSource)) {
            loadData(API.AUTH_LOGIN_QQ, true)
        }
    }

    fun onEventMainThread(event: ThemePrefChangeEvent) {
        updateThemeBg()
    }

    fun onEventMainThread(event: ListTypeChangeEvent) {
        setImgListType()
    }

    /**
     * PrefSet.mListType 2 and 3 have their own icons; any other value, 1 included, shows list_1.
     */
    private fun setImgListType() {
        val listType = PrefSet.mListType
        when (listType) {
            2 -> mImgListType.setImageResource(R.mipmap.list_2)
            3 -> mImgListType.setImageResource(R.mipmap.list_3)
            else -> mImgListType.setImageResource(R.mipmap.list_1)
        }
    }

    /**
     * Adds request parameters by API from the stored fields. WeChat sends the code nested as
     * {"code": mAuthCode} under callback, QQ sends it flat as openid, GET_USER sends the id as a
     * string, and any other API gets no extra parameters.
     */
    override fun initParams(mParam: MParam) {
        when (mParam.api) {
            API.SEND_SMS -> {
                mParam.addParam("phoneNumber", mPhone)
            }

            API.LOGIN -> {
                mParam.addParam("phoneNumber", mPhone)
                mParam.addParam("verificationCode", mCode)
            }

            API.AUTH_LOGIN_WX -> {
                mParam.addParam("authSource", mAuthSource)
                mParam.addParam("callback", mutableMapOf("code" to mAuthCode))
            }

            API.AUTH_LOGIN_QQ -> {
                mParam.addParam("authSource", mAuthSource)
                mParam.addParam("nickname", mNickname)
                mParam.addParam("openid", mAuthCode)
            }

            API.GET_USER -> {
                mParam.addParam("userId", F.mUser.userId.toString())
            }

            else -> {

            }
        }
    }

    /**
     * A null response is dropped without any message.
     */
    override fun disposeResult(mAPI: API, response: String?) {
        if (response == null) return
        when (mAPI) {
            // On success the phone dialog starts its resend countdown and reopens the keyboard; on
            // failure the server message is shown.
            API.SEND_SMS -> {
                val result = fromJson(response, Result::class.java)
                if (result.isSuccess) {
                    mLoginByPhoneDialog?.startCountDownForNextSend()
                    mLoginByPhoneDialog?.showSoftInputFromWindowNow()
                } else {
                    showToast(result.msg)
                }
            }

            // All three login routes share one reply shape. On success isNew and token are copied
            // from the data onto the user before F.login stores it, both dialogs close, a phone
            // login saves the number, and GET_USER fetches the full profile. A success with null
            // data only calls onLoginSuccess on the phone dialog.
            API.LOGIN, API.AUTH_LOGIN_WX, API.AUTH_LOGIN_QQ -> {
                val result = fromJson(response, ResultLogin::class.java)
                if (result.isSuccess) {
                    mLoginByPhoneDialog?.onLoginSuccess()
                    result.data?.let {
                        it.user?.isNew = it.isNew
                        it.user?.token = it.token
                        it.user?.let { u ->
                            F.login(mContext!!, u)
                        }
                        mLoginDialog?.dismiss()
                        mLoginByPhoneDialog?.dismiss()
                        // A phone login saves its number as the last login account.
                        if (mAPI == API.LOGIN) putString("last_login_account", mPhone)

                        //查询用户信息
                        loadData(API.GET_USER, true)
                    }
                } else {
                    showToast(result.msg)
                }
            }

            // Merges the fetched user into F.mUser, then redraws the badges and header; a failed
            // reply is ignored.
            API.GET_USER -> {
                val result = fromJson(response, ResultGetUser::class.java)
                if (result.isSuccess) {
                    result.data?.let {
                        it.user?.let { u ->
                            F.mUser.updateUserInfo(u)
                            F.updateUserInfo()
                            updateVipStatus()
                            updateUsername()
                        }
                    }
                }
            }

            else -> {

            }
        }
    }

    /**
     * Each of the four backgrounds must be a GradientDrawable, or the cast throws. They are tinted
     * with the theme color lightened by 0.2, so the blocks follow theme changes.
     */
    private fun updateThemeBg() {
        mThemeBg.setBgSource()
        val color = PrefSet.mThemeOp.lighten(0.2f)
        (mLlBlock1.background as GradientDrawable).setColor(color)
        (mLlBlock2.background as GradientDrawable).setColor(color)
        (mLlBlock3.background as GradientDrawable).setColor(color)
        (mLlVersion.background as GradientDrawable).setColor(color)
    }

    /**
     * Only replies to request 100, the zip picker opened from the import entry, that carry a
     * document URI start an import. Both outcomes show a toast and close the loading dialog.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, resultData: Intent?) {
        super.onActivityResult(requestCode, resultCode, resultData)
        if (requestCode == 100 && resultData != null) {
            val uri = resultData.data
            if (uri != null) {
                L.d("选择了文件$uri")
                showLoadingDialog()
                ImportHelper.import(requireContext(), uri, {
                    showToast(R.string.import_success)
                    dismissLoadingDialog()
                }, {
                    showToast(R.string.import_fail)
                    dismissLoadingDialog()
                })
            }
        }
    }

    companion object {
        /**
         * Sent as-is as the group key in joinQQGroup.
         */
        const val QQ_KEY = "h4fjxsZMxkFa7rTg46O7H34N3DD_hBRa"
    }
}
