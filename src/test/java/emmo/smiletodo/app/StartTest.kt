package emmo.smiletodo.app

import android.graphics.Canvas
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import emmo.smiletodo.app.activity.MainActivity
import emmo.smiletodo.app.activity.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The app's start, the privacy gate, the splash routing and the main shell. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    private fun welcome() = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()

    @Test
    fun privacyGateHoldsUntilAccepted() {
        // A declining new user leaves without reaching the app, and is asked again next time.
        var activity = welcome()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.privacy_btn_decline).performClick()
        AppRun.idle(6000)
        assertTrue(activity.isFinishing)
        assertNull(shadowOf(activity).nextStartedActivity)

        ShadowDialog.reset()
        activity = welcome()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.privacy_btn_accept).performClick()
        AppRun.idle(6000)
        AppRun.start(activity, MainActivity::class.java)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun splashWaitsOnFirstOpenOnly() {
        // The first launch waits five seconds on the splash; later launches go straight on.
        val first = AppRun.launchMain()
        assertEquals(F.stApiDomain, first.getString(R.string.st_api_domain))
        ShadowDialog.reset()
        val second = welcome()
        assertNull(ShadowDialog.getLatestDialog())
        AppRun.start(second, MainActivity::class.java)

        val activity = Robolectric.buildActivity(WelcomeActivity::class.java).create().start().get()
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun mainShellSwitchesTabsAndExitsOnSecondBack() {
        // The start reads the version; the four tabs switch; back returns to
        // the tasks tab, and only a second back there leaves.
        val main = AppRun.launchMain()
        // The tab bar draws, though its tab buttons carry no top drawable.
        main.findViewById<View>(R.id.main_tab_rg).draw(Canvas())
        val frame = main.findViewById<View>(R.id.main_content_frame)
        val shown = mutableSetOf<List<String>>()
        for (tab in intArrayOf(R.id.main_rb_habits, R.id.main_rb_tracker, R.id.main_rb_more)) {
            main.findViewById<RadioButton>(tab).performClick()
            AppRun.settle()
            shown += AppRun.texts(frame)
        }
        assertEquals(3, shown.size)
        assertTrue(AppRun.texts(frame).contains("Version " + F.VERSION_NAME))

        main.onBackPressed()
        AppRun.idle()
        assertTrue(main.findViewById<RadioButton>(R.id.main_rb_tasks).isChecked)
        main.onBackPressed()
        assertFalse(main.isFinishing)
        assertEquals(main.getString(R.string.press_again_to_exit),
            AppRun.toast())
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }
}
