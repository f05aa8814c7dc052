/*
 * Shows the VIP purchase screen. It loads two goods entries, lets the user pick one of them and a
 * payment channel, and starts a WeChat or Alipay payment once the user is logged in. Each network
 * step goes through loadData with an API value: initParams fills that request from fields set just
 * before the call, and disposeResult handles the reply for the same value. Login can happen in
 * place through a third-party or phone-code dialog. A successful login, a successful payment and a
 * resume with a logged-in user each lead to a GET_USER request, whose reply redraws the VIP state
 * through updateVipStatus.
 */
package emmo.smiletodo.app.activity

import android.os.Bundle
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import emmo.app.common.util.statusbar.StatusBarCompat
import emmo.smiletodo.app.F
import emmo.smiletodo.app.R
import emmo.smiletodo.app.constants.API
import emmo.smiletodo.app.constants.PrefSet
import emmo.smiletodo.app.dialog.LoginByPhoneDialog
import emmo.smiletodo.app.dialog.LoginDialog
import emmo.smiletodo.app.model.Goods
import emmo.smiletodo.app.model.MParam
import emmo.smiletodo.app.result.Result
import emmo.smiletodo.app.result.ResultAlipay
import emmo.smiletodo.app.result.ResultGetUser
import emmo.smiletodo.app.result.ResultGoodsList
import emmo.smiletodo.app.result.ResultLogin
import emmo.smiletodo.app.result.ResultRestoreVip
import emmo.smiletodo.app.result.ResultWxPay

/**
 * 购买vip页面
 */
class VipActivity : PayBaseActivity(), View.OnClickListener {

    private lateinit var mSvContent: View
    private lateinit var mBtnBuy: TextView
    private lateinit var mLlVipType: View
    private lateinit var mRgPayment: RadioGroup
    private lateinit var mLlPayment: View
    /**
     * Written only by the payment RadioGroup listener and read when the buy button is tapped; the
     * same 1/2 choice picks between API.ALI_PAY and API.WX_PAY.
     */
    private var mPayMethod = 2//2: 微信，1：支付宝，默认微信支付
    private lateinit var tvRestore: TextView

    private lateinit var mTvVipNow: TextView
    private lateinit var mTvVipNowTxt: TextView
    private lateinit var mLlVipNow: View
    private lateinit var mLlJoinVip: View

    private lateinit var mTvVipOneYear: TextView
    private lateinit var mTvVipOneYearPrice: TextView
    private lateinit var mLlVipOneYear: View
    private lateinit var mLlVipPermanent: View
    private lateinit var mTvVipPermanent: TextView
    private lateinit var mTvVipPermanentPrice: TextView
    private lateinit var mLlAb: LinearLayout

    private var mLoginDialog: LoginDialog? = null
    private var mLoginByPhoneDialog: LoginByPhoneDialog? = null

    /**
     * Filled from the first item of the GOODS_LIST_2 reply, which is the request sent with
     * goodsType 2.
     */
    private var mGoodsOneYear: Goods? = null
    /**
     * Filled from the first item of the GOODS_LIST_1 reply, which is the request sent with
     * goodsType 1.
     */
    private var mGoodsPermanent: Goods? = null
    /**
     * Stays null until the matching goods list reply arrives, or when the user picks a tile whose
     * goods has not loaded yet; tapping buy while it is null only shows a loading toast.
     */
    private var mSelectedGoods: Goods? = null // 要购买的商品
    /**
     * mPhone, mCode, mAuthCode, mAuthSource and mNickname carry user input into initParams, so
     * each is assigned before the loadData call that sends it.
     */
    private var mPhone = ""
    private var mCode = ""
    private var mAuthCode = ""
    private var mAuthSource = ""
    private var mNickname = ""
    /**
     * Kept apart from mSelectedGoods so that a tile picked before its goods loads still becomes
     * the purchase target when the reply arrives; the default 0 makes the one-year goods
     * preselected.
     */
    private var mSelectedGoodsType = 0 // 选中的商品:0:一年会员，1：永久会员

    override fun getLayoutResID(): Int = R.layout.activity_vip

    override fun init() {
        initView()
        setListener()
        // The two goods requests are sent back to back and their replies may arrive in either
        // order; each reply fills only its own tile.
        loadData(API.GOODS_LIST_1, true)
        loadData(API.GOODS_LIST_2, true)
    }

    private fun initView() {
        StatusBarCompat.translucentStatusBar(this, true)
        StatusBarCompat.changeToLightStatusBar(this)
        mLlAb = findViewById(R.id.vip_ll_ab)
        // The action bar is stretched by the status bar height and then padded by the same amount,
        // so its content sits below the translucent status bar. For example, a 60 px status bar
        // and a 100 px y100 dimension give a 160 px bar with a 60 px top padding.
        mLlAb.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                statusBarHeight + resources.getDimensionPixelSize(R.dimen.y100))
        mLlAb.setPadding(0, statusBarHeight, 0, 0)

        tvRestore = findViewById(R.id.tv_restore)
        mSvContent = findViewById(R.id.vip_sv_content)
        mLlJoinVip = findViewById(R.id.vip_ll_join_vip)
        mLlVipNow = findViewById(R.id.vip_ll_vip_now)
        mTvVipNow = findViewById(R.id.vip_tv_vip_now)
        mTvVipNowTxt = findViewById(R.id.vip_tv_vip_now_txt)
        mLlVipType = findViewById(R.id.vip_ll_vip_type)
        mLlVipOneYear = findViewById(R.id.vip_ll_one_year)
        mTvVipOneYear = findViewById(R.id.vip_tv_one_year)
        mTvVipOneYearPrice = findViewById(R.id.vip_tv_one_year_price)
        mLlVipPermanent = findViewById(R.id.vip_ll_permanent)
        mTvVipPermanent = findViewById(R.id.vip_tv_permanent)
        mTvVipPermanentPrice = findViewById(R.id.vip_tv_permanent_price)
        mLlPayment = findViewById(R.id.vip_ll_payment)
        // The payment panel background is derived from the current theme colour, lightened by 0.2.
        mLlPayment.setBackgroundColor(PrefSet.mThemeOp.lighten(0.2f))
        mRgPayment = findViewById(R.id.vip_rg_payment)
        mBtnBuy = findViewById(R.id.vip_btn_buy)
    }

    private fun setListener() {
        // One listener handles all six clickable views; onClick tells them apart by view id.
        arrayOf(R.id.btn_back,
                R.id.vip_ll_one_year,
                R.id.vip_ll_permanent,
                R.id.vip_btn_buy,
                R.id.tv_pro_protocol,
                R.id.tv_restore)
                .forEach {
                    findViewById<View>(it).setOnClickListener(this)
                }
        mRgPayment.setOnCheckedChangeListener { _, i ->
            vibratorAndSound()
            // Any checked id other than the Alipay button counts as WeChat (2).
            mPayMethod = if (i == R.id.vip_rb_alipay) 1 else 2
        }
    }

    override fun onClick(v: View?) {
        vibratorAndSound()
        when (v?.id) {
            R.id.tv_restore -> {
                // Restoring a purchase needs a logged-in user, because the request sends the
                // current userId.
                if (F.isLogin()) {
                    loadData(API.RESTORE_PURCHASE, true)
                } else {
                    this.showLoginDialog()
                }
            }
            R.id.vip_ll_one_year -> {
                // Only the chosen tile gets the highlighted background and the other is reset, so
                // exactly one tile looks selected after either tap.
                mLlVipOneYear.setBackgroundResource(R.drawable.vip_one_year_bg_h)
                mLlVipPermanent.setBackgroundResource(R.drawable.vip_permanent_bg_n)
                mBtnBuy.setText(R.string.buy_now)
                mSelectedGoods = mGoodsOneYear
                mSelectedGoodsType = 0
            }
            R.id.vip_ll_permanent -> {
                mLlVipOneYear.setBackgroundResource(R.drawable.vip_one_year_bg_n)
                mLlVipPermanent.setBackgroundResource(R.drawable.vip_permanent_bg_h)
                // The permanent tile switches the button label to the discount text; picking the
                // one-year tile switches it back.
                mBtnBuy.setText(R.string.buy_with_discount)
                mSelectedGoods = mGoodsPermanent
                mSelectedGoodsType = 1
            }
            R.id.vip_btn_buy -> {
                // A buy tap while logged out only opens the login dialog; after logging in, the
                // user has to tap buy again.
                if (!F.isLogin()) {
                    this.showLoginDialog()
                } else {
                    if (mSelectedGoods == null) {
                        R.string.vip_goods_is_loading.showToast()
                        return
                    }
                    // initParams adds the selected goodsId and the current userId, and
                    // disposeResult passes the returned orderInfo to the matching payment SDK
                    // call.
                    loadData(if (mPayMethod == 1) API.ALI_PAY else API.WX_PAY, true)
                }
            }
            R.id.tv_pro_protocol -> {
                val title = getString(R.string.pro_protocol)
                val bundle = Bundle()
                // The protocol page opens in WebViewActivity, which receives the page address and
                // its title as extras.
                bundle.putString("url", "http://www.vendor.example/todo/vip.html")
                bundle.putString("title", title)
                val intent = Intent(this, WebViewActivity::class.java).apply {
                    putExtras(bundle)
                }
                startActivity(intent)
            }
            R.id.btn_back -> finish()
        }
    }

    /**
     * 显示第三方登录选择弹框：包括：手机验证码登录、QQ、微信
     */
    private fun showLoginDialog() {
        // The dialog and its listener are created only once and then reused, so the field values
        // from earlier login attempts stay in place.
        if (mLoginDialog == null) {
            mLoginDialog = LoginDialog(this)
            mLoginDialog?.setOnLoginActionListener(object : LoginDialog.OnLoginActionListener {
                override fun onLoginByQQ() {
                    // mAuthSource has to be set before the third-party login starts, because the
                    // later AUTH_LOGIN_* request reads it in initParams.
                    mAuthSource = "qq"
                    qqLogin()
                }

                override fun onLoginByWechat() {
                    mAuthSource = "wechat_open"
                    wxLogin()
                }

                override fun onLoginByPhone() {
                    this@VipActivity.showLoginByPhone()
                }
            })
            // The width is changed on the attributes object and then assigned back to the window
            // so that the dialog is laid out at full screen width.
            mLoginDialog?.window?.attributes?.apply {
                this.width = ViewGroup.LayoutParams.MATCH_PARENT
                mLoginDialog?.window?.attributes = this
            }
        }
        mLoginDialog?.show()
    }

    /**
     * 展示手机号验证码登录界面
     */
    private fun showLoginByPhone() {
        if (mLoginByPhoneDialog == null) {
            mLoginByPhoneDialog = LoginByPhoneDialog(this)
            mLoginByPhoneDialog?.setOnLoginByPhoneActionListener(object : LoginByPhoneDialog.OnLoginByPhoneActionListener {

                // Sending a code and logging in both copy the phone number into mPhone first; a
                // successful LOGIN also stores it as last_login_account.
                override fun onLoginByPhoneSendCaptcha(phone: String) {
                    mPhone = phone
                    loadData(API.SEND_SMS, true)
                }

                override fun onLoginByPhoneLogin(phone: String, code: String) {
                    mPhone = phone
                    mCode = code
                    loadData(API.LOGIN, true)
                }

            })
            mLoginByPhoneDialog?.window?.attributes?.apply {
                this.width = ViewGroup.LayoutParams.MATCH_PARENT
                mLoginByPhoneDialog?.window?.attributes = this
            }
        }
        mLoginByPhoneDialog?.show()
    }

    override fun onResume() {
        super.onResume()
        // The VIP view is drawn at once from the cached F.mUser, and it is redrawn when the
        // GET_USER reply arrives.
        updateVipStatus()
        if (F.isLogin()) {
            // This is the only GET_USER request sent with false as the second argument.
            loadData(API.GET_USER, false)
        }
    }

    private fun updateVipStatus() {
        // isVip_2 switches between the purchase layout (restore link, goods tiles, payment panel,
        // join area) and the already-VIP panel.
        tvRestore.visibility = if (F.mUser.isVip_2) View.GONE else View.VISIBLE
        mLlVipType.visibility = if (F.mUser.isVip_2) View.GONE else View.VISIBLE
        mLlPayment.visibility = if (F.mUser.isVip_2) View.GONE else View.VISIBLE
        mLlJoinVip.visibility = if (F.mUser.isVip_2) View.GONE else View.VISIBLE
        mLlVipNow.visibility = if (F.mUser.isVip_2) View.VISIBLE else View.GONE
        // vipType "1" shows the permanent texts, and any other value shows the one-year texts.
        mTvVipNow.setText(if (F.mUser.vipType == "1") R.string.permanent_vip else R.string.one_year_vip)
        mTvVipNowTxt.setText(if (F.mUser.vipType == "1") R.string.you_have_vip_privilege else R.string.you_have_vip_privilege_one_year)
    }

    override fun loginWxSuccess(code: String) {
        mAuthCode = code
        // The WeChat code goes into a nested "callback" map, while the QQ result is sent as flat
        // "openid" and "nickname" fields.
        loadData(API.AUTH_LOGIN_WX, true)
    }

    override fun loginQQSuccess(code: String, nickname: String) {
        mAuthCode = code
        mNickname = nickname
        loadData(API.AUTH_LOGIN_QQ, true)
    }

    override fun paySucceed() {
        // Payment success is not treated as VIP by itself; the screen waits for the GET_USER reply
        // to update F.mUser and redraw.
        loadData(API.GET_USER, true) // 刷新账号信息
    }

    override fun initParams(param: MParam) {
        // Reads only fields and F.mUser as they are at request time, so each value has to be set
        // before the loadData call for that API.
        param.let {
            when (it.api) {
                API.ALI_PAY -> {
                    mSelectedGoods?.let { goods ->
                        it.addParam("goodsId", goods.goodsId.toString())
                    }
                    it.addParam("userId", F.mUser.userId.toString())
                }
                API.WX_PAY -> {
                    mSelectedGoods?.let { goods ->
                        it.addParam("goodsId", goods.goodsId.toString())
                    }
                    it.addParam("userId", F.mUser.userId.toString())
                }
                API.GET_USER -> {
                    it.addParam("userId", F.mUser.userId.toString())
                }
                API.GOODS_LIST_1 -> {
                    // The two goods requests differ only in goodsType: 1 feeds the permanent tile
                    // and 2 feeds the one-year tile.
                    it.addParam("appType", 1)
                    it.addParam("goodsType", 1)
                    it.addParam("systemType", 2)
                }
                API.GOODS_LIST_2 -> {
                    it.addParam("appType", 1)
                    it.addParam("goodsType", 2)
                    it.addParam("systemType", 2)
                }
                API.SEND_SMS -> {
                    it.addParam("phoneNumber", mPhone)
                }
                API.LOGIN -> {
                    it.addParam("phoneNumber", mPhone)
                    it.addParam("verificationCode", mCode)
                }
                API.AUTH_LOGIN_WX -> {
                    it.addParam("authSource", mAuthSource)
                    // The QQ request below sends mAuthCode under the key "openid".
                    it.addParam("callback", mutableMapOf("code" to mAuthCode))
                }
                API.AUTH_LOGIN_QQ -> {
                    it.addParam("authSource", mAuthSource)
                    it.addParam("nickname", mNickname)
                    it.addParam("openid", mAuthCode)
                }
                API.RESTORE_PURCHASE -> {
                    it.addParam("userId", F.mUser.userId.toString())
                }
                else -> {
                }
            }
        }
    }

    override fun disposeResult(api: API, response: String?) {
        // A null response is ignored for every API.
        response?.let { s ->
            when (api) {
                API.GET_USER -> {
                    fromJson(s, ResultGetUser::class.java).apply {
                        // A failed GET_USER reply is dropped without a toast, and the screen keeps
                        // the state it already shows.
                        if (!isSuccess) {
                            return@apply
                        }
                        data?.user?.let { user ->
                            F.mUser.updateUserInfo(user)
                            // F.mUser is updated in memory first, and F.updateUserInfo is then
                            // called before the screen is redrawn from it.
                            F.updateUserInfo()
                            updateVipStatus()
                        }
                    }
                }
                API.WX_PAY -> {
                    // When the reply has no orderInfo, no payment is started and no message is
                    // shown.
                    fromJson(s, ResultWxPay::class.java)?.let { result ->
                        result.orderInfo?.let {
                            payByWechat(it)
                        }
                    }
                }
                API.ALI_PAY -> {
                    fromJson(s, ResultAlipay::class.java)?.let { result ->
                        result.orderInfo?.let {
                            payByAlipay(it)
                        }
                    }
                }
                API.GOODS_LIST_2 -> {
                    fromJson(s, ResultGoodsList::class.java).apply {
                        if (!isSuccess) {
                            return@apply
                        }
                        // Only the first goods in the list is used, and an empty list leaves the
                        // tile text and mGoodsOneYear unchanged.
                        if (data != null && data!!.goodsList.isNotEmpty()) {
                            data!!.goodsList[0]?.let {
                                mGoodsOneYear = it
                                mTvVipOneYear.text = it.goodsName
                                mTvVipOneYearPrice.text = "¥${it.price}"
                                // The one-year goods becomes the purchase target only if the
                                // one-year tile is still the selected one.
                                if (mSelectedGoodsType == 0) {
                                    mSelectedGoods = it
                                }
                            }
                            // Only this reply reapplies the goods-tile visibility; the
                            // GOODS_LIST_1 branch does not.
                            mLlVipType.visibility = if (F.mUser.isVip_2) View.GONE else View.VISIBLE
                        }
                    }
                }
                API.GOODS_LIST_1 -> {
                    fromJson(s, ResultGoodsList::class.java).apply {
                        if (!isSuccess) {
                            return@apply
                        }
                        if (data != null && data!!.goodsList.isNotEmpty()) {
                            data!!.goodsList[0]?.let {
                                mGoodsPermanent = it
                                mTvVipPermanent.text = it.goodsName
                                mTvVipPermanentPrice.text = "¥${it.price}"
                                // If the user picked the permanent tile before this reply, the
                                // selection is completed here.
                                if (mSelectedGoodsType == 1) {
                                    mSelectedGoods = it
                                }
                            }
                        }
                    }
                }
                API.LOGIN -> {
                    fromJson(s, ResultLogin::class.java).apply {
                        if (!isSuccess) {
                            // Login, SMS and third-party login failures show the server's msg,
                            // while goods, user and restore failures are silent.
                            msg.showToast()
                            return@apply
                        }
                        mLoginByPhoneDialog?.onLoginSuccess()
                        data?.let { d ->
                            d.user?.apply {
                                // isNew and token come from the login response envelope and are
                                // copied onto the user before F.login receives it.
                                isNew = d.isNew
                                token = d.token
                                F.login(this@VipActivity, this)
                            }
                            mLoginDialog?.dismiss()
                            mLoginByPhoneDialog?.dismiss()
                            this@VipActivity.putString("last_login_account", mPhone)
                            // After login the full user record is requested so that the VIP layout
                            // reflects the new account.
                            loadData(API.GET_USER, true)
                        }
                    }
                }
                API.SEND_SMS -> {
                    fromJson(s, Result::class.java).apply {
                        if (!isSuccess) {
                            msg.showToast()
                            return@apply
                        }
                        // The resend countdown starts only after the server accepts the SMS
                        // request.
                        mLoginByPhoneDialog?.startCountDownForNextSend()
                        mLoginByPhoneDialog?.showSoftInputFromWindowNow()
                    }
                }
                API.AUTH_LOGIN_WX, API.AUTH_LOGIN_QQ -> {
                    fromJson(s, ResultLogin::class.java).apply {
                        if (!isSuccess) {
                            msg.showToast()
                            return@apply
                        }
                        // The phone dialog's success callback also runs for QQ and WeChat logins,
                        // if that dialog has been created.
                        mLoginByPhoneDialog?.onLoginSuccess()
                        data?.let { d ->
                            d.user?.apply {
                                isNew = d.isNew
                                token = d.token
                                F.login(this@VipActivity, this)
                            }
                            mLoginDialog?.dismiss()
                            mLoginByPhoneDialog?.dismiss()
                            loadData(API.GET_USER, true)
                        }
                    }
                }
                API.RESTORE_PURCHASE -> {
                    fromJson(s, ResultRestoreVip::class.java).apply {
                        if (!isSuccess) {
                            return@apply
                        }
                        data?.apply {
                            (if (userIsVip == "1") R.string.restore_success else R.string.restore_fail).showToast()
                            if (userIsVip == "1"){
                                // Only the vip field is set locally, without a new GET_USER
                                // request.
                                F.mUser.vip = "1"
                                F.updateUserInfo()
                                updateVipStatus()
                            }
                        }
                    }
                }
                else -> {
                }
            }
        }
    }
}
