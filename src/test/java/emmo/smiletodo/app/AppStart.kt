package emmo.smiletodo.app

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import emmo.smiletodo.app.activity.MainActivity
import emmo.smiletodo.app.activity.WelcomeActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.time.Duration

/**
 * The program's start under Robolectric, its host here: the launcher activity as Android starts it, the
 * privacy dialog accepted as a new user does, then the four tabs of the main screen with what each shows.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        StubServer.start()
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.privacy_btn_accept).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(welcome).nextStartedActivity).setup().get()
        for (tab in intArrayOf(R.id.main_rb_tasks, R.id.main_rb_habits, R.id.main_rb_tracker, R.id.main_rb_more)) {
            main.findViewById<RadioButton>(tab).performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            println("== " + main.findViewById<RadioButton>(tab).text + " ==")
            println(texts(main.findViewById(R.id.main_content_frame)).joinToString(" | "))
        }
    }

    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        v is TextView && v.text.isNotBlank() -> listOf(v.text.toString())
        else -> emptyList()
    }
}
