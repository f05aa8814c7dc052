/*
 * Checks settings under Robolectric through the screens a user taps, with a stub server for the
 * VIP grant. Each test opens the main activity, changes choices in the settings screen or the More
 * tab, checks that the open tabs follow, then calls AppRun.restart and checks that PrefSet and the
 * views read the choices back. The language test also replaces the JVM security manager for the
 * duration of one click, so the app's exit after a language change becomes a catchable exception
 * and the restart intent and process kill can be inspected.
 */
package emmo.smiletodo.app

import android.content.Intent
import android.os.Process
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.TextView
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import emmo.smiletodo.app.AppRun.click
import emmo.smiletodo.app.activity.MainActivity
import emmo.smiletodo.app.activity.PrivacyActivity
import emmo.smiletodo.app.activity.SettingsActivity
import emmo.smiletodo.app.activity.VipActivity
import emmo.smiletodo.app.activity.WelcomeActivity
import emmo.smiletodo.app.constants.PrefSet
import emmo.smiletodo.app.fragment.TaskListFragment
import emmo.smiletodo.app.model.Task
import emmo.smiletodo.app.util.MultiLanguageUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowProcess
import stubserver.StubServer
import java.security.Permission
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters

/** Settings, language and sounds and toggles, all reached from the More tab. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    /**
     * JUnit makes a new instance per test method, so each test starts its own stub server.
     */
    private val server = StubServer.start()

    private fun frame(main: MainActivity): View = main.findViewById(R.id.main_content_frame)

    private fun tab(main: MainActivity, id: Int): List<String> {
        // The tab's texts are read right after the click, so the content frame shows the chosen
        // tab.
        click(main.findViewById<RadioButton>(id))
        return AppRun.texts(frame(main))
    }

    private fun openSettings(main: MainActivity): SettingsActivity {
        tab(main, R.id.main_rb_more)
        // Settings are reached from the More tab's other button, so the More tab is opened first.
        click(main.findViewById(R.id.more_btn_other))
        return AppRun.start(main, SettingsActivity::class.java).get()
    }

    /** The shown row of the adapter position [pos] of a list. */
    private fun row(rv: RecyclerView, pos: Int): View = rv.findViewHolderForAdapterPosition(pos)!!.itemView

    /** The day page of the tasks tab the user sees. */
    private fun dayPage(main: MainActivity): View =
        main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .first { it is TaskListFragment && it.isResumed }.requireView()

    /** The minutes of the reset countdown the day page shows ("Resets in HH:MM"). */
    private fun leftMinutes(main: MainActivity): Int =
        dayPage(main).findViewById<TextView>(R.id.task_list_tv_left_time).text.split(" ").last().split(":")
            .let { it[0].toInt() * 60 + it[1].toInt() }

    /** Signs in by phone from the More tab; only this test's server call makes the user VIP. */
    private fun loginAndMakeVip(main: MainActivity, phone: String) {
        // Signing in must fill F.mUser.userId; the !! below fails the test otherwise.
        AppRun.loginByPhone(main, phone)
        // The server marks this user VIP; the app learns it only when it reads the user again.
        server.makeVip(F.mUser.userId!!)
    }

    private fun weekPeriod(start: DayOfWeek): String {
        // previousOrSame gives the first day of the current week: on a Wednesday with start SUNDAY
        // it is the Sunday three days back, and plusDays(6) reaches Saturday.
        val first = LocalDate.now().with(TemporalAdjusters.previousOrSame(start))
        val f = DateTimeFormatter.ofPattern("MM.dd")
        return first.format(f) + "-" + first.plusDays(6).format(f)
    }

    @Test
    fun settingsReachTheScreensThatListenAndAreKept() {
        val everyDay = "1,2,3,4,5,6,7"
        // Read has state 1, the suspended habit that hiding should remove from the habits tab.
        Task.addOrUpdate(Task(name = "Run", frequency = everyDay, createDate = 3))
        Task.addOrUpdate(Task(name = "Read", frequency = everyDay, createDate = 1, state = 1))
        val main = AppRun.launchMain()
        // Minutes left before the reset under the default hour, the base for the two-hour shift
        // checked later.
        val before = leftMinutes(main)
        assertTrue(tab(main, R.id.main_rb_habits).containsAll(listOf("Run", "Read")))
        tab(main, R.id.main_rb_tracker)
        click(main.findViewById(R.id.tracker_rb_week_report))
        // By default the week report starts on Sunday.
        assertTrue(AppRun.texts(frame(main)).contains(weekPeriod(DayOfWeek.SUNDAY)))

        val settings = openSettings(main)
        click(settings.findViewById<CheckBox>(R.id.settings_cb_hide_suspended_habit))
        click(settings.findViewById<CheckBox>(R.id.settings_cb_start_monday))
        click(settings.findViewById<CheckBox>(R.id.settings_cb_complete_anim))
        // Reset hour: the wheel opens on 24; a tap two rows lower turns it to 2.
        click(settings.findViewById(R.id.settings_ll_reset_time))
        val wheel = settings.findViewById<View>(R.id.settings_every_reset_time_pick).findViewById<View>(R.id.cnt_pick)
        // Both events share one down time and the up follows 50 ms later, so the wheel reads a
        // tap, not a fling.
        val t = SystemClock.uptimeMillis()
        // Middle plus two fifths of the height, i.e. 0.9 of the wheel's height from its top.
        val y = wheel.height / 2f + 2 * wheel.height / 5f
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, wheel.width / 2f, y, 0))
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, wheel.width / 2f, y, 0))
        // Gives the wheel 400 ms to finish turning before the choice is confirmed.
        AppRun.idle(400)
        click(settings.findViewById(R.id.settings_btn_every_reset_time_confirm))
        assertEquals("02:00", settings.findViewById<TextView>(R.id.settings_tv_reset_time).text.toString())
        click(settings.findViewById(R.id.settings_ll_privacy))
        // In English the privacy page loads the English asset.
        val privacy = AppRun.start(settings, PrivacyActivity::class.java).get()
        assertEquals("file:///android_asset/html/privacy_en.html",
            shadowOf(privacy.findViewById<WebView>(R.id.privacy_webview)).lastLoadedUrl)

        // The open screens follow at once: the week starts on Monday, the suspended habit is hidden,
        // and the countdown runs to 2 o'clock next morning.
        assertTrue(tab(main, R.id.main_rb_tracker).contains(weekPeriod(DayOfWeek.MONDAY)))
        val habits = tab(main, R.id.main_rb_habits)
        assertTrue(habits.contains("Run") && !habits.contains("Read"))
        tab(main, R.id.main_rb_tasks)
        // Moving the reset from 24 to 2 lengthens the countdown by 120 minutes, e.g. 300 before
        // becomes 420; the 1.0 tolerance covers a minute ticking between the two reads.
        assertEquals(120.0, (leftMinutes(main) - before).toDouble(), 1.0)

        // Kept: the app started again reads every choice back.
        val again = AppRun.restart()
        // mCompleteAnim is false after one click, so it starts true; the other two start false.
        assertEquals(listOf(true, true, false, 2), with(PrefSet) { listOf(mHideSuspendedHabit, mStartFromMonday, mCompleteAnim, mEverydayResetTime) })
        assertFalse(tab(again, R.id.main_rb_habits).contains("Read"))
        val settings2 = openSettings(again)
        assertEquals(listOf(true, true, false), listOf(R.id.settings_cb_hide_suspended_habit, R.id.settings_cb_start_monday,
            R.id.settings_cb_complete_anim).map { settings2.findViewById<CheckBox>(it).isChecked })
        assertEquals("02:00", settings2.findViewById<TextView>(R.id.settings_tv_reset_time).text.toString())
    }

    @Test
    fun languageIsKeptAndTheAppRestartsInIt() {
        // The util holds the Application it was first started with; a new process starts it anew.
        MultiLanguageUtil::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        MultiLanguageUtil.init(ApplicationProvider.getApplicationContext())
        val main = AppRun.launchMain()
        val settings = openSettings(main)
        assertEquals("Follow system", settings.findViewById<TextView>(R.id.settings_tv_language).text.toString())
        // The join row is hidden while the app is in English.
        assertFalse(main.findViewById<View>(R.id.more_ll_join_qq).isShown)
        // Position 1 is the Chinese entry, as the checks after the restart show.
        choose(settings, 1)

        val again = AppRun.restart()
        // Only the text before the first space is compared, since the rest holds the date or time.
        assertEquals(listOf("今天", "距重置"), listOf(R.id.task_list_tv_date, R.id.task_list_tv_left_time)
            .map { dayPage(again).findViewById<TextView>(it).text.toString().substringBefore(" ") })
        assertEquals("zh", again.resources.configuration.locales[0].language)
        val settings2 = openSettings(again)
        assertEquals("未登录", again.findViewById<TextView>(R.id.more_tv_username).text.toString())
        assertTrue(again.findViewById<View>(R.id.more_ll_join_qq).isShown)
        assertEquals("简体中文", settings2.findViewById<TextView>(R.id.settings_tv_language).text.toString())
        click(settings2.findViewById(R.id.settings_ll_privacy))
        val privacy = AppRun.start(settings2, PrivacyActivity::class.java).get()
        assertEquals("file:///android_asset/html/privacy_cn.html",
            shadowOf(privacy.findViewById<WebView>(R.id.privacy_webview)).lastLoadedUrl)

        // English again brings the English strings back.
        choose(settings2, 2)
        // Position 2 brings back English, seen on a freshly restarted app.
        assertEquals("Today", dayPage(AppRun.restart()).findViewById<TextView>(R.id.task_list_tv_date).text.toString())
    }

    /** Picks the language at [pos] and confirms, which restarts the app. */
    private fun choose(settings: SettingsActivity, pos: Int) {
        click(settings.findViewById(R.id.settings_ll_change_language))
        // row needs the list already laid out; it does not scroll.
        click(row(settings.findViewById(R.id.settings_rv_language), pos))

        // Confirm starts the launcher in a new task and ends the process; the JVM's exit is refused here.
        val previous = System.getSecurityManager()
        // checkExit throws so System.exit cannot end the JVM; the empty checkPermission allows
        // everything else, including restoring the previous manager.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
            override fun checkPermission(perm: Permission) {}
        })
        // exit stays null if the click returns without trying to exit, and the assertion below
        // then fails.
        val exit = try {
            settings.findViewById<View>(R.id.settings_btn_language_confirm).performClick()
            null
        } catch (e: SecurityException) {
            e.message
        } finally {
            // Restored in finally so later tests run with the usual manager, even if the click
            // fails.
            System.setSecurityManager(previous)
        }
        assertEquals("exit 0", exit)
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
        val launch = shadowOf(settings).nextStartedActivity
        assertEquals(WelcomeActivity::class.java.name, launch.component!!.className)
        // The flags must equal exactly these two, so the new task clears the old activities.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, launch.flags)
    }

    @Test
    fun soundsAreForVipOnlyAndChoicesAndTogglesAreKept() {
        val main = AppRun.launchMain()
        tab(main, R.id.main_rb_more)
        // Not VIP: both sound rows lead to the VIP screen, and no list opens.
        for (id in intArrayOf(R.id.more_btn_choose_sound_effect, R.id.more_ll_notify_effect)) {
            click(main.findViewById(id))
            // Finishing the VIP screen returns to the More tab, where neither list may have
            // opened.
            AppRun.start(main, VipActivity::class.java).get().finish()
            assertFalse(main.findViewById<View>(R.id.main_ll_more_clock_sound).isShown)
            assertFalse(main.findViewById<View>(R.id.main_ll_more_notify_sound).isShown)
        }
        // Signed in, made VIP by the server; the VIP screen reads the user again.
        loginAndMakeVip(main, "13800000025")
        click(main.findViewById(R.id.more_btn_choose_sound_effect))
        // Opening the VIP screen makes the app read the user again, which picks up the server's
        // VIP mark.
        AppRun.start(main, VipActivity::class.java).get().finish()
        assertTrue(F.mUser.isVip_2)

        click(main.findViewById(R.id.more_btn_choose_sound_effect))
        assertTrue(main.findViewById<View>(R.id.main_ll_more_clock_sound).isShown)
        // Clock sound row 2 and notify sound row 1 are chosen, giving 2 and 1 in PrefSet.
        click(row(main.findViewById(R.id.main_rv_more_clock_sound), 2))
        click(main.findViewById(R.id.main_btn_more_clock_sound_confirm))
        click(main.findViewById(R.id.more_ll_notify_effect))
        click(row(main.findViewById(R.id.main_rv_more_notify_sound), 1))
        click(main.findViewById(R.id.main_btn_more_notify_sound_confirm))
        // Each checkbox is clicked once, flipping its default.
        for (id in intArrayOf(R.id.more_cb_vibrate, R.id.more_cb_click_effect, R.id.more_cb_sync)) {
            click(main.findViewById(id))
        }
        assertEquals(listOf(2, 1), listOf(PrefSet.mClockSound, PrefSet.mNotifySound))

        val again = AppRun.restart()
        assertEquals(listOf(2, 1), listOf(PrefSet.mClockSound, PrefSet.mNotifySound))
        tab(again, R.id.main_rb_more)
        // Vibrate and click effect start on, sync starts off, as the flipped values after the
        // restart show.
        assertEquals(listOf(false, false, true), listOf(R.id.more_cb_vibrate, R.id.more_cb_click_effect, R.id.more_cb_sync)
            .map { again.findViewById<CheckBox>(it).isChecked })
        click(again.findViewById(R.id.more_btn_choose_sound_effect))
        val rv = again.findViewById<RecyclerView>(R.id.main_rv_more_clock_sound)
        // Only the saved row 2 shows its selected mark among the first four rows.
        assertEquals(listOf(false, false, true, false), (0..3).map {
            row(rv, it).findViewById<View>(R.id.item_clock_sound_img_selected).visibility == View.VISIBLE
        })
    }
}
