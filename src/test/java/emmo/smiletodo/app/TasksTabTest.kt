package emmo.smiletodo.app

import android.app.AlarmManager
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import de.greenrobot.event.EventBus
import emmo.smiletodo.app.AppRun.click
import emmo.smiletodo.app.AppRun.eventually
import emmo.smiletodo.app.AppRun.shown
import emmo.smiletodo.app.activity.AddTaskActivity
import emmo.smiletodo.app.activity.MainActivity
import emmo.smiletodo.app.activity.SettingsActivity
import emmo.smiletodo.app.activity.VipActivity
import emmo.smiletodo.app.constants.PrefSet
import emmo.smiletodo.app.fragment.TaskListFragment
import emmo.smiletodo.app.fragment.TasksFragment
import emmo.smiletodo.app.model.ClockIn
import emmo.smiletodo.app.model.ResetTimeEvent
import emmo.smiletodo.app.model.Task
import emmo.smiletodo.app.util.ClockSoundUtil
import emmo.smiletodo.app.util.SoundPoolUtil
import nl.dionsegijn.konfetti.xml.KonfettiView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowSoundPool
import java.util.Calendar
import java.util.SimpleTimeZone
import java.util.TimeZone

/** The tasks tab's day pages, clock-in, task menu, date jump, clock-in note and list style. */
@RunWith(RobolectricTestRunner::class)
class TasksTabTest {

    private lateinit var main: MainActivity

    private fun pager() = main.findViewById<ViewPager2>(R.id.tasks_vp_day_task)

    private fun tasksFragment() = main.supportFragmentManager.fragments.first { it is TasksFragment }

    /** The day page shown now (ViewPager2 tags its page fragments "f" + position). */
    private fun page(): TaskListFragment {
        AppRun.settle(4)
        return tasksFragment().childFragmentManager.findFragmentByTag("f" + pager().currentItem) as TaskListFragment
    }

    private fun pageText(id: Int) = page().requireView().findViewById<TextView>(id).text.toString()

    /** The task names the shown page lists, in order. */
    private fun names() = shown(page().requireView()) { it.id == R.id.item_task_tv_name }.map { (it as TextView).text.toString() }

    /** The shown row of the task named [name]. */
    private fun row(name: String): View {
        eventually { assertTrue(names().any { it.startsWith(name) }) }
        var v: View = shown(page().requireView()) { it.id == R.id.item_task_tv_name }.first { (it as TextView).text.startsWith(name) }
        while ((v.parent as View) !is RecyclerView) v = v.parent as View
        return v
    }

    private fun emoji() = shadowOf((page().requireView().findViewById<ImageView>(R.id.task_list_img_emj)).drawable).createdFromResId

    private fun today() = Calendar.getInstance()

    private fun clockIn(name: String, cal: Calendar = today()) =
        ClockIn.queryClockInByTask(Task.queryHabits().find().plus(todos(cal)).first { it.name == name }, cal)!!

    private fun todos(cal: Calendar) = Task.queryDayTodo(cal).find()

    /** Adds a task on the shown page as the user does: the add button, the name, the kind, a reminder, OK. */
    private fun addTask(name: String, kind: Int = R.id.add_task_rb_fixed, remind: Boolean = false) {
        val view = page().requireView()
        val empty = view.findViewById<View>(R.id.task_list_ll_empty)
        view.findViewById<View>(if (empty.isShown) R.id.task_list_btn_empty_add else R.id.task_list_btn_add).performClick()
        val add = AppRun.start(main, AddTaskActivity::class.java).get()
        add.findViewById<RadioButton>(kind).performClick()
        add.findViewById<EditText>(R.id.add_task_et_content).setText(name)
        if (remind) {
            add.findViewById<View>(R.id.add_task_btn_add_reminder_time).performClick()
            add.findViewById<View>(R.id.add_task_btn_dt_notice_confirm).performClick()
        }
        add.findViewById<View>(R.id.add_task_btn_ok).performClick()
        assertTrue(add.isFinishing)
        AppRun.settle()
    }

    /** A quick horizontal drag of [dx] pixels across the middle of a row, the finger staying on the row. */
    private fun swipe(row: View, dx: Float) {
        val x = (row.width - dx) / 2
        val t = SystemClock.uptimeMillis()
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10f, 0))
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x + dx / 2, 10f, 0))
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x + dx, 10f, 0))
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x + dx, 10f, 0))
        AppRun.settle(4)
    }

    private fun konfetti() = page().requireView().findViewById<KonfettiView>(R.id.task_list_konfetti)

    private fun sounds(util: Any): ShadowSoundPool =
        shadowOf(util.javaClass.getDeclaredField("soundPool").apply { isAccessible = true }.get(util) as android.media.SoundPool)

    private fun clockSounds() = sounds(ClockSoundUtil.getInstance(main))

    private fun clickSounds() = sounds(SoundPoolUtil.getInstance(main))

    private fun dayOffset(days: Int) = Calendar.getInstance().apply { add(Calendar.DATE, days) }

    @Test
    fun dayPagesListTheDaysTasks() {
        // The tab opens on today with the countdown to the reset hour; paging moves a day;
        // a to-do is listed on its day only, a weekday habit on every day.
        main = AppRun.launchMain()
        assertEquals("Today", pageText(R.id.task_list_tv_date))
        assertTrue(pageText(R.id.task_list_tv_left_time).matches(Regex("Resets in \\d\\d:\\d\\d")))
        addTask("Read")
        addTask("Post the letter", R.id.add_task_rb_todo)
        eventually { assertEquals(listOf("Post the letter", "Read"), names()) }

        pager().currentItem = pager().currentItem + 1
        assertEquals("Tomorrow", pageText(R.id.task_list_tv_date))
        assertFalse(page().requireView().findViewById<View>(R.id.task_list_ll_left_time).isShown)
        eventually { assertEquals(listOf("Read"), names()) }
        pager().currentItem = pager().currentItem - 2
        assertEquals("Yesterday", pageText(R.id.task_list_tv_date))
        eventually { assertEquals(emptyList<String>(), names()) }
    }

    @Test
    fun resetCountdownWestOfUtc() {
        // West of UTC the countdown still runs to today's reset (23:59:59 by default).
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        try {
            main = AppRun.launchMain()
            val shown = pageText(R.id.task_list_tv_left_time)
            val end = today().apply { set(Calendar.HOUR_OF_DAY, 23); set(Calendar.MINUTE, 59); set(Calendar.SECOND, 59) }
            val left = (end.timeInMillis - System.currentTimeMillis()) / 60000
            val (h, m) = Regex("Resets in (\\d\\d):(\\d\\d)").matchEntire(shown)?.destructured ?: throw AssertionError(shown)
            assertEquals(left.toDouble(), h.toInt() * 60.0 + m.toInt(), 2.0)
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun resetCountdownInItsLastMinuteAndPastTheResetHour() {
        // A zone where it is now 23:59:05: the countdown shows 00:00 and keeps its one timer;
        // with the reset hour moved to 23, already past, it stays at 00:00.
        val zone = TimeZone.getDefault()
        val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        val seconds = (23 * 3600 + 59 * 60 + 5) - (utc[Calendar.HOUR_OF_DAY] * 3600 + utc[Calendar.MINUTE] * 60 + utc[Calendar.SECOND])
        TimeZone.setDefault(SimpleTimeZone(((seconds + 12 * 3600).mod(24 * 3600) - 12 * 3600) * 1000, "LastMinute"))
        try {
            main = AppRun.launchMain()
            assertEquals("Resets in 00:00", pageText(R.id.task_list_tv_left_time))
            val timer = TaskListFragment::class.java.getDeclaredField("mTimer").apply { isAccessible = true }
            val first = timer.get(page())
            Thread.sleep(200)
            AppRun.idle()
            assertSame(first, timer.get(page()))
            PrefSet.mEverydayResetTime = 23
            EventBus.getDefault().post(ResetTimeEvent())
            AppRun.idle()
            assertEquals("Resets in 00:00", pageText(R.id.task_list_tv_left_time))
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun jumpToADateWithThePicker() {
        // The date label opens the picker; a picked day and confirm show that day's page,
        // cancel keeps the page; days after today cannot be picked.
        main = AppRun.launchMain()
        val block = main.findViewById<View>(R.id.main_ll_select_date)
        val picker = main.findViewById<View>(R.id.main_select_date_pick)
        val day = { d: Int -> shown(picker) { it.id == R.id.item_vp_day_tv_day }.first { (it as TextView).text == d.toString() } }
        val todayItem = pager().currentItem

        page().requireView().findViewById<View>(R.id.task_list_tv_date).performClick()
        AppRun.settle(4)
        assertTrue(block.isShown)
        day(1).performClick()
        main.findViewById<View>(R.id.main_btn_select_date_cancel).performClick()
        AppRun.settle(4)
        assertFalse(block.isShown)
        assertEquals(todayItem, pager().currentItem)

        page().requireView().findViewById<View>(R.id.task_list_tv_date).performClick()
        AppRun.settle(4)
        val now = today()
        if (now[Calendar.DATE] < now.getActualMaximum(Calendar.DATE)) assertFalse(day(now[Calendar.DATE] + 1).isEnabled)
        day(1).performClick()
        main.findViewById<View>(R.id.main_btn_select_date_confirm).performClick()
        AppRun.settle(4)
        assertEquals(todayItem - (now[Calendar.DATE] - 1), pager().currentItem)
        val shown = page().mPageCal
        assertEquals(listOf(now[Calendar.YEAR], now[Calendar.MONTH], 1),
            listOf(shown[Calendar.YEAR], shown[Calendar.MONTH], shown[Calendar.DATE]))
    }

    @Test
    fun clockInNoteKeepsTextAndGatesPhotos() {
        // A note written from the task menu is kept with its clock-in and shown again; the
        // photo buttons send a user who is not VIP to VipActivity.
        main = AppRun.launchMain()
        addTask("Journal")
        val openNote = {
            row("Journal").performLongClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.task_menu_btn_write_not).performClick()
            AppRun.settle(4)
            ShadowDialog.getLatestDialog()
        }
        var note = openNote()
        assertEquals("Journal", note.findViewById<TextView>(R.id.write_note_tv_title).text.toString())
        assertTrue(note.findViewById<View>(R.id.write_note_pro_flag).isShown)
        note.findViewById<EditText>(R.id.write_note_et_content).setText("Felt good")
        note.findViewById<View>(R.id.write_note_btn_ok).performClick()
        AppRun.settle(4)
        assertFalse(note.isShowing)
        assertEquals("Felt good", clockIn("Journal").note)

        note = openNote()
        assertEquals("Felt good", note.findViewById<EditText>(R.id.write_note_et_content).text.toString())
        for (item in intArrayOf(R.id.photo_menu_ll_from_gallery, R.id.photo_menu_ll_take_photo)) {
            note.findViewById<View>(R.id.write_note_btn_photo).performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(item).performClick()
            assertEquals(VipActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun clockInByTapAndSwipeAndUndoBySwipe() {
        // A tap clocks in with the clock sound and confetti, a swipe right clocks in, a swipe
        // left undoes with the click sound, and no swipe counts as a tap too; the emoji follows
        // the share of tasks done.
        main = AppRun.launchMain()
        addTask("Run")
        addTask("Stretch")
        eventually { assertEquals(R.mipmap.emj_0, emoji()) }
        row("Run").performClick()
        AppRun.settle(4)
        assertTrue(clockIn("Run").done)
        assertTrue(clockSounds().wasResourcePlayed(R.raw.clock_in_1))
        assertTrue(konfetti().isActive())
        assertTrue(row("Run").findViewById<View>(R.id.item_task_img_done).isShown)
        eventually { assertEquals(R.mipmap.emj_2, emoji()) }

        swipe(row("Stretch"), 150f)
        assertTrue(clockIn("Stretch").done)
        eventually { assertEquals(R.mipmap.emj_4, emoji()) }

        swipe(row("Run"), -150f)
        assertFalse(clockIn("Run").done)
        assertEquals(0, clockIn("Run").count)
        assertTrue(clickSounds().wasResourcePlayed(R.raw.click_sound_1))
        eventually { assertEquals(R.mipmap.emj_2, emoji()) }
    }

    @Test
    fun countHabitReachesItsTargetAndConfettiFollowsTheSetting() {
        // A count habit is done only at its target and shows its count and progress, a
        // swipe left takes one count back, a target of zero is done at the first count; with the
        // completion animation switched off in Settings no confetti flies.
        val everyDay = "1｜2｜3｜4｜5｜6｜7｜"
        main = AppRun.launchMain()
        Task.addOrUpdate(Task(name = "Push-ups", type = 1, targetCount = 3, frequency = everyDay))
        Task.addOrUpdate(Task(name = "Squats", type = 1, targetCount = 0, frequency = everyDay))
        click(main.findViewById(R.id.main_rb_more))
        click(main.findViewById(R.id.more_btn_other))
        click(AppRun.start(main, SettingsActivity::class.java).get().findViewById(R.id.settings_cb_complete_anim))
        click(main.findViewById(R.id.main_rb_tasks))

        row("Push-ups").performClick()
        row("Push-ups").performClick()
        AppRun.settle(4)
        assertEquals(2, clockIn("Push-ups").count)
        assertFalse(clockIn("Push-ups").done)
        assertEquals("Push-ups 2/3", row("Push-ups").findViewById<TextView>(R.id.item_task_tv_name).text.toString())
        assertEquals(66, row("Push-ups").findViewById<ProgressBar>(R.id.item_task_pb_progress).progress)
        swipe(row("Push-ups"), 150f)
        assertTrue(clockIn("Push-ups").done)
        assertEquals(100, row("Push-ups").findViewById<ProgressBar>(R.id.item_task_pb_progress).progress)
        assertFalse(konfetti().isActive())
        swipe(row("Push-ups"), -150f)
        assertEquals(2, clockIn("Push-ups").count)
        assertFalse(clockIn("Push-ups").done)

        row("Squats").performClick()
        AppRun.settle(4)
        assertTrue(clockIn("Squats").done)
    }

    @Test
    fun habitsFollowTheirWeekdaysAndPeriodTargets() {
        // A weekday habit shows on its weekdays only; a weekly or monthly habit shows
        // until its target is met in that period and does not lower the day's rate while undone;
        // a clock-in on a page of another week counts for that week, not this one.
        main = AppRun.launchMain()
        val weekday = { c: Calendar -> ((c[Calendar.DAY_OF_WEEK] + 5) % 7 + 1).toString() }
        val longAgo = dayOffset(-30).timeInMillis
        Task.addOrUpdate(Task(name = "Swim", frequency = weekday(today()) + "｜", startDate = longAgo))
        Task.addOrUpdate(Task(name = "Call home", rateType = 1, daysOfTarget = 1, startDate = longAgo))
        Task.addOrUpdate(Task(name = "Clean up", rateType = 2, daysOfTarget = 2, startDate = longAgo))
        val all = listOf("Call home", "Clean up", "Swim")
        eventually { assertEquals(all, names().sorted()) }
        row("Swim").performClick()
        eventually { assertEquals(R.mipmap.emj_4, emoji()) }

        // a week back: clock the weekly habit there; this week still asks for it
        pager().currentItem = pager().currentItem - 7
        eventually { assertEquals(all, names().sorted()) }
        row("Call home").performClick()
        pager().currentItem = pager().currentItem + 7
        eventually { assertTrue(names().contains("Call home")) }
        row("Call home").performClick()
        row("Clean up").performClick()
        AppRun.settle(4)

        // another day of this week drops the weekly habit and Swim; the monthly one (1 of 2) stays
        val other = if (dayOffset(1)[Calendar.DAY_OF_WEEK] == Calendar.MONDAY) -1 else 1
        pager().currentItem = pager().currentItem + other
        eventually { assertEquals(listOf("Clean up"), names()) }
    }

    @Test
    fun taskMenuResetsAndDeletesAfterConfirm() {
        // The long-press menu resets the day's clock-in, and deletes only after the block is
        // confirmed: a soft delete that cancels the habit's reminder. (Its note and edit entries
        // are taken in clockInNoteKeepsTextAndGatesPhotos and AddTaskTest.addAndEditTodo.)
        main = AppRun.launchMain()
        addTask("Call mum", remind = true)
        val task = Task.queryHabits().find().single()
        val alarms = shadowOf(main.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        assertEquals(1, alarms.scheduledAlarms.size)
        row("Call mum").performClick()
        AppRun.settle(4)
        assertTrue(clockIn("Call mum").done)

        val menu = { item: Int ->
            row("Call mum").performLongClick()
            click(ShadowDialog.getLatestDialog().findViewById(item))
        }
        menu(R.id.task_menu_btn_reset)
        assertFalse(clockIn("Call mum").done)
        assertEquals(0, clockIn("Call mum").count)
        assertFalse(row("Call mum").findViewById<View>(R.id.item_task_img_done).isShown)

        val block = main.findViewById<View>(R.id.main_ll_habit_delete)
        menu(R.id.task_menu_btn_delete)
        assertTrue(block.isShown)
        click(main.findViewById(R.id.main_btn_habit_delete_cancel))
        assertFalse(block.isShown)
        assertNotNull(Task.queryTaskById(task.id))

        menu(R.id.task_menu_btn_delete)
        click(main.findViewById(R.id.main_btn_habit_delete_confirm))
        assertNull(Task.queryTaskById(task.id))
        assertTrue(Task.getBoxFor().get(task.id).isDelete)
        assertEquals(0, alarms.scheduledAlarms.size)
        eventually { assertTrue(page().requireView().findViewById<View>(R.id.task_list_ll_empty).isShown) }
    }

    @Test
    fun listStyleCyclesByShakeAndIsChosenInMoreTab() {
        // A shake moves the list style to the next of three and keeps it; shakes closer
        // than 600 ms count once, and none count while the tab is hidden; the More tab's block
        // sets the style on confirm only.
        val accel = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        val sensors = RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        shadowOf(sensors).addSensor(accel)
        main = AppRun.launchMain()
        addTask("Walk")
        val span = { (page().requireView().findViewById<RecyclerView>(R.id.task_list_header_rv_habit).layoutManager as GridLayoutManager).spanCount }
        val shake = {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accel, floatArrayOf(20f, 0f, 9.8f)).build())
            AppRun.settle(2)
        }
        Thread.sleep(650)
        shake()
        shake()
        assertEquals(2, PrefSet.mListType)
        assertEquals(2, F.getInt("list_type", 0))
        assertEquals(2, span())
        Thread.sleep(650)
        shake()
        assertEquals(3, span())
        Thread.sleep(650)
        shake()
        assertEquals(1, span())

        main.findViewById<RadioButton>(R.id.main_rb_more).performClick()
        AppRun.settle(4)
        Thread.sleep(650)
        shake()
        assertEquals(1, PrefSet.mListType)
        val more = main.findViewById<View>(R.id.more_ll_list_type)
        more.performClick()
        AppRun.settle(4)
        assertTrue(main.findViewById<RadioButton>(R.id.main_rb_more_list_type_1).isChecked)
        main.findViewById<RadioButton>(R.id.main_rb_more_list_type_2).performClick()
        main.findViewById<View>(R.id.main_btn_more_list_type_cancel).performClick()
        AppRun.settle(4)
        assertEquals(1, PrefSet.mListType)
        more.performClick()
        main.findViewById<RadioButton>(R.id.main_rb_more_list_type_3).performClick()
        main.findViewById<View>(R.id.main_btn_more_list_type_confirm).performClick()
        AppRun.settle(4)
        assertEquals(3, F.getInt("list_type", 0))
        main.findViewById<RadioButton>(R.id.main_rb_tasks).performClick()
        assertEquals(3, span())
    }
}
