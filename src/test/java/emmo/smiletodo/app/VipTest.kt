package emmo.smiletodo.app

import android.app.Dialog
import emmo.smiletodo.app.AppRun.toast
import emmo.smiletodo.app.dialog.LoadingDialog
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import emmo.smiletodo.app.AppRun.click
import emmo.smiletodo.app.AppRun.wechatAnswers
import emmo.smiletodo.app.activity.MainActivity
import emmo.smiletodo.app.activity.VipActivity
import emmo.smiletodo.app.activity.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/** The VIP screen (goods, purchase ending unpaid, restore, terms, a VIP user) and login from it. */
@RunWith(RobolectricTestRunner::class)
class VipTest {

    private val server = StubServer.start()

    /** The latest shown dialog that is no loading dialog. */
    private fun dialog(): Dialog = ShadowDialog.getShownDialogs().last { it !is LoadingDialog && it.isShowing }

    /** The VIP screen, opened from the More tab's PRO badge. */
    private fun openVip(main: MainActivity): ActivityController<VipActivity> {
        click(main.findViewById<RadioButton>(R.id.main_rb_more))
        click(main.findViewById(R.id.fl_pro))
        return AppRun.start(main, VipActivity::class.java)
    }

    private fun text(v: android.app.Activity, id: Int) = v.findViewById<TextView>(id).text.toString()

    private fun shown(v: android.app.Activity, id: Int) = v.findViewById<View>(id).visibility == View.VISIBLE

    /** In the open login dialog: phone login with the code the server sent (or [code]). */
    private fun phoneLogin(phone: String, code: String? = null) {
        click(dialog().findViewById(R.id.login_btn_phone))
        dialog().findViewById<EditText>(R.id.login_by_phone_et_phone).setText(phone)
        click(dialog().findViewById(R.id.login_by_phone_btn_send_captcha))
        dialog().findViewById<EditText>(R.id.login_by_phone_et_captcha).setText(code ?: server.codeFor(phone))
        click(dialog().findViewById(R.id.login_by_phone_btn_login))
    }

    @Test
    fun goodsListedAndPurchaseEndsUnpaid() {
        val main = AppRun.launchMain()
        val controller = openVip(main)
        val vip = controller.get()
        assertEquals("VIP one year", text(vip, R.id.vip_tv_one_year))
        assertEquals("¥38.00", text(vip, R.id.vip_tv_one_year_price))
        assertEquals("VIP forever", text(vip, R.id.vip_tv_permanent))
        assertEquals("¥68.00", text(vip, R.id.vip_tv_permanent_price))

        // Buying asks a signed-out user to sign in first.
        click(vip.findViewById(R.id.vip_btn_buy))
        phoneLogin("13700000001")
        assertTrue(F.isLogin())
        val id = F.mUser.userId!!

        // Alipay for the one-year tier: the stand-in answers unpaid.
        click(vip.findViewById(R.id.vip_rb_alipay))
        click(vip.findViewById(R.id.vip_btn_buy))
        // WeChat Pay for the permanent tier: the order goes to WeChat, which never answers.
        click(vip.findViewById(R.id.vip_ll_permanent))
        click(vip.findViewById(R.id.vip_rb_wechat_pay))
        click(vip.findViewById(R.id.vip_btn_buy))
        assertEquals("Sign=WXPay", vip.req.packageValue)
        controller.pause().resume()
        AppRun.settle()

        assertEquals(listOf("ali:2", "wx:1"), server.ordersOf(id))
        assertEquals("0", server.userField(id, "vip"))
        assertFalse(F.mUser.isVip_2)
        assertTrue(shown(vip, R.id.vip_ll_vip_type))
        assertFalse(shown(vip, R.id.vip_ll_vip_now))
    }

    @Test
    fun restoreAnswersNotVipAndTermsOpen() {
        val main = AppRun.launchMain()
        val vip = openVip(main).get()
        click(vip.findViewById(R.id.tv_restore))
        phoneLogin("13700000002")
        click(vip.findViewById(R.id.tv_restore))
        assertEquals(vip.getString(R.string.restore_fail), toast())
        assertFalse(F.mUser.isVip_2)
        assertTrue(shown(vip, R.id.tv_restore))

        // Restore for a user the server holds as VIP: the VIP parts stay open after a restart.
        server.makeVip(F.mUser.userId)
        click(vip.findViewById(R.id.tv_restore))
        assertEquals(vip.getString(R.string.restore_success), toast())
        assertTrue(shown(vip, R.id.vip_ll_vip_now))
        val again = AppRun.more(AppRun.restart())
        assertTrue(F.mUser.isVip_2)
        click(again.findViewById(R.id.more_btn_choose_sound_effect))
        assertNull(shadowOf(again).nextStartedActivity)

        click(vip.findViewById(R.id.tv_pro_protocol))
        val terms = AppRun.start(vip, WebViewActivity::class.java).get()
        assertEquals(vip.getString(R.string.pro_protocol), text(terms, R.id.tv_title))
        assertEquals("http://www.vendor.example/todo/vip.html", shadowOf(terms.findViewById<android.webkit.WebView>(R.id.privacy_webview)).lastLoadedUrl)
    }

    @Test
    fun wrongCodeOnVipScreenIsRefused() {
        val main = AppRun.launchMain()
        val vip = openVip(main).get()
        click(vip.findViewById(R.id.vip_btn_buy))
        phoneLogin("13700000003", "abc")
        assertEquals("wrong verification code", toast())
        assertFalse(F.isLogin())
    }

    @Test
    fun loginByWechatOnVipScreen() {
        val main = AppRun.launchMain()
        val vip = openVip(main).get()
        click(vip.findViewById(R.id.tv_restore))
        click(dialog().findViewById(R.id.login_btn_wechat))
        wechatAnswers("wx-code-9")
        assertTrue(F.isLogin())
        assertEquals(F.mUser.token, F.headers["token"])
    }

    @Test
    fun loginByQqOnVipScreen() {
        val main = AppRun.launchMain()
        val vip = openVip(main).get()
        click(vip.findViewById(R.id.tv_restore))
        click(dialog().findViewById(R.id.login_btn_qq))
        // The QQ stand-in opens no session; what the QQ SDK would hand on is its openid and nickname.
        assertFalse(F.isLogin())
        // A sign-in answer whose user-info request then fails: no crash, and still signed out.
        assertEquals(emptyList<Throwable>(), AppRun.qqAnswersWithUserInfoFailing(vip))
        assertFalse(F.isLogin())
        vip.loginQQSuccess("qq-openid-9", "Moon")
        AppRun.settle()
        assertEquals("qq:qq-openid-9", server.userField(F.mUser.userId, "authId"))
        assertEquals("Moon", F.mUser.nickname)
        assertEquals(F.mUser.token, F.headers["token"])
    }

    @Test
    fun vipUserSeesPanelAndPassesGate() {
        val main = AppRun.launchMain()
        click(main.findViewById<RadioButton>(R.id.main_rb_more))
        // The gate sends a non-VIP user to the VIP screen.
        click(main.findViewById(R.id.more_btn_choose_sound_effect))
        val gate = AppRun.start(main, VipActivity::class.java)
        click(gate.get().findViewById(R.id.vip_btn_buy))
        phoneLogin("13700000004")
        gate.pause().stop().destroy()

        server.makeVip(F.mUser.userId)
        val vip = openVip(main).get()
        assertTrue(F.mUser.isVip_2)
        assertTrue(shown(vip, R.id.vip_ll_vip_now))
        assertFalse(shown(vip, R.id.vip_ll_vip_type))
        assertFalse(shown(vip, R.id.tv_restore))
        assertEquals(vip.getString(R.string.one_year_vip), text(vip, R.id.vip_tv_vip_now))
        vip.finish()

        click(main.findViewById(R.id.more_btn_choose_sound_effect))
        assertNull(shadowOf(main).nextStartedActivity)
        assertTrue(shown(main, R.id.main_ll_more_clock_sound))
    }
}
