package emmo.smiletodo.app

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.tencent.mm.opensdk.channel.a.a as WxChannel
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.tauth.IUiListener
import emmo.smiletodo.app.activity.MainActivity
import emmo.smiletodo.app.activity.WelcomeActivity
import emmo.smiletodo.app.util.ObjectBox
import emmo.smiletodo.app.wxapi.WXEntryActivity
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.net.ServerSocket
import java.time.Duration

/** Drives the app as a user and Android would, for the start command and the tests. */
object AppRun {

    /** Runs the main looper for the given time, so posted and delayed work happens. */
    fun idle(millis: Long = 500) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }

    /** Waits for work of background threads (store subscriptions, network) to reach the main looper. */
    fun settle(rounds: Int = 10) {
        repeat(rounds) {
            Thread.sleep(50)
            idle(100)
        }
    }

    /** Runs [check] until it passes or 20 s have gone, letting posted and background work reach the main looper meanwhile. */
    fun eventually(check: () -> Unit) {
        val end = System.currentTimeMillis() + 20000
        while (true) {
            try {
                return check()
            } catch (e: Throwable) {
                if (System.currentTimeMillis() > end) throw e
            }
            settle(1)
        }
    }

    /** The launcher activity, the privacy dialog accepted as a new user does, then the main screen. */
    fun launchMain(): MainActivity {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.privacy_btn_accept).performClick()
        idle(6000)
        return start(welcome, MainActivity::class.java).get()
    }

    /** The app started again over the same files: the Application anew, then the launcher to the main screen. */
    fun restart(): MainActivity {
        ObjectBox.boxStore.close()
        ApplicationProvider.getApplicationContext<STApplication>().onCreate()
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        idle(6000)
        return start(welcome, MainActivity::class.java).get()
    }

    /** Taps [v] and lets what it started settle. */
    fun click(v: View) {
        v.performClick()
        settle()
    }

    /** The More tab, tapped. */
    fun more(main: MainActivity): MainActivity {
        click(main.findViewById<RadioButton>(R.id.main_rb_more))
        return main
    }

    /** The text of the latest toast (the app's toasts carry their own view). */
    fun toast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tips_msg)?.text?.toString()

    /** Signs in by phone from the More tab's user row, with the code the stand-in server sent. */
    fun loginByPhone(main: MainActivity, phone: String) {
        more(main)
        click(main.findViewById(R.id.more_ll_user))
        click(ShadowDialog.getLatestDialog().findViewById(R.id.login_btn_phone))
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.login_by_phone_et_phone).setText(phone)
        click(dialog.findViewById(R.id.login_by_phone_btn_send_captcha))
        dialog.findViewById<EditText>(R.id.login_by_phone_et_captcha).setText(StubServer.start().codeFor(phone))
        click(dialog.findViewById(R.id.login_by_phone_btn_login))
    }

    /**
     * The QQ SDK's sign-in answer (openid and token) handed to [listener], whose user-info request
     * then fails, as HTTPS goes to a closed port. Returns what escaped uncaught meanwhile.
     */
    fun qqAnswersWithUserInfoFailing(listener: IUiListener): List<Throwable> {
        val crashes = mutableListOf<Throwable>()
        Thread.currentThread().uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> crashes.add(e) }
        System.setProperty("https.proxyHost", "localhost")
        System.setProperty("https.proxyPort", ServerSocket(0).use { it.localPort }.toString())
        try {
            listener.onComplete(JSONObject().put("openid", "qq-openid-0").put("access_token", "token-0"))
            settle()
        } finally {
            System.clearProperty("https.proxyHost")
            System.clearProperty("https.proxyPort")
            Thread.currentThread().uncaughtExceptionHandler = null
        }
        return crashes
    }

    /** What the WeChat app sends back to the app's WXEntryActivity after the user allowed sign-in. */
    fun wechatAnswers(code: String) {
        val bundle = Bundle()
        SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; this.code = code; state = "wx_cc" }.toBundle(bundle)
        val content = "weixin://sendresp?appid=YOUR_WX_APP_ID"
        val intent = Intent().putExtras(bundle)
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_sdkVersion", Build.VERSION.SDK_INT)
            .putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_content", content)
            .putExtra("_mmessage_checksum", WxChannel.a(content, Build.VERSION.SDK_INT, "com.tencent.mm"))
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java, intent).setup().get()
        settle()
        assertTrue(entry.isFinishing)
    }

    /** Starts the activity that [from] asked Android to start, as Android would. */
    fun <T : Activity> start(from: Activity, cls: Class<T>): ActivityController<T> {
        val intent: Intent = shadowOf(from).nextStartedActivity
            ?: throw AssertionError("${from.javaClass.simpleName} started nothing")
        if (intent.component?.className != cls.name) {
            throw AssertionError("started ${intent.component?.className}, expected ${cls.name}")
        }
        val controller = Robolectric.buildActivity(cls, intent).setup()
        settle()
        return controller
    }

    /** The texts of the shown text views under [v], in layout order. */
    fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        v is TextView && v.text.isNotBlank() -> listOf(v.text.toString())
        else -> emptyList()
    }

    /** The shown views under [v] that match. */
    fun shown(v: View, match: (View) -> Boolean): List<View> = when {
        !v.isShown -> emptyList()
        v is ViewGroup -> (if (match(v)) listOf(v) else emptyList()) +
            (0 until v.childCount).flatMap { shown(v.getChildAt(it), match) }
        match(v) -> listOf(v)
        else -> emptyList()
    }

    /** The views under [v] with [id], shown or not. */
    fun views(v: View, id: Int): List<View> =
        (if (v.id == id) listOf(v) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it), id) } else emptyList())
}
