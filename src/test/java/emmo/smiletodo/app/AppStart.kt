package emmo.smiletodo.app

import android.widget.RadioButton
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/**
 * The program's start under Robolectric, its host here: the launcher activity as Android starts it, the
 * privacy dialog accepted as a new user does, then the four tabs of the main screen with what each shows.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        StubServer.start()
        val main = AppRun.launchMain()
        for (tab in intArrayOf(R.id.main_rb_tasks, R.id.main_rb_habits, R.id.main_rb_tracker, R.id.main_rb_more)) {
            main.findViewById<RadioButton>(tab).performClick()
            AppRun.settle()
            println("== " + main.findViewById<RadioButton>(tab).text + " ==")
            println(AppRun.texts(main.findViewById(R.id.main_content_frame)).joinToString(" | "))
        }
    }
}
