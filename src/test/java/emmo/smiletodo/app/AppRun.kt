package emmo.smiletodo.app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import emmo.smiletodo.app.activity.MainActivity
import emmo.smiletodo.app.activity.WelcomeActivity
import emmo.smiletodo.app.util.ObjectBox
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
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

    /** Signs in by phone from the More tab's user row, with the code the stand-in server sent. */
    fun loginByPhone(main: MainActivity, phone: String) {
        click(main.findViewById<RadioButton>(R.id.main_rb_more))
        click(main.findViewById(R.id.more_ll_user))
        click(ShadowDialog.getLatestDialog().findViewById(R.id.login_btn_phone))
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.login_by_phone_et_phone).setText(phone)
        click(dialog.findViewById(R.id.login_by_phone_btn_send_captcha))
        dialog.findViewById<EditText>(R.id.login_by_phone_et_captcha).setText(StubServer.start().codeFor(phone))
        click(dialog.findViewById(R.id.login_by_phone_btn_login))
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
}
