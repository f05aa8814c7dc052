package emmo.smiletodo.app

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.RadioButton
import androidx.test.core.app.ApplicationProvider
import emmo.smiletodo.app.AppRun.views
import emmo.smiletodo.app.activity.AddTaskActivity
import emmo.smiletodo.app.activity.HabitRemindActivity
import emmo.smiletodo.app.activity.WelcomeActivity
import emmo.smiletodo.app.constants.PrefSet
import emmo.smiletodo.app.model.DtNotice
import emmo.smiletodo.app.model.Task
import emmo.smiletodo.app.util.AlarmManagerUtil
import emmo.smiletodo.app.AppRun.click
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm
import java.util.Calendar

/** Reminders through AlarmManager -> MyReceiver -> notification, armed from the app's screens and at start. */
@RunWith(RobolectricTestRunner::class)
class ReminderTest {

    private val ctx: Context get() = ApplicationProvider.getApplicationContext()
    private val am get() = shadowOf(ctx.getSystemService(Context.ALARM_SERVICE) as AlarmManager)

    private fun alarmsFor(id: Long): List<ScheduledAlarm> = am.scheduledAlarms.filter {
        shadowOf(it.operation).savedIntent.getLongExtra("id", -1) == id
    }

    private fun hourOf(a: ScheduledAlarm) = Calendar.getInstance().apply { timeInMillis = a.triggerAtTime }

    /** A habit with its reminders, saved through the model's own functions. */
    private fun habit(name: String, state: Int, vararg notices: DtNotice): Task {
        val task = Task(name = name, rateType = 0, state = state)
        Task.addOrUpdate(task)
        notices.forEach { it.task.target = task; DtNotice.addOrUpdate(it) }
        return task
    }

    /** The row (found by [rowId]) under [root] that shows [text]. */
    private fun row(root: View, rowId: Int, text: String): View =
        views(root, rowId).first { AppRun.texts(it).any { t -> t.contains(text) } }

    /** The days of the week the alarms go off on, in Calendar numbering, sorted. */
    private fun daysOf(alarms: List<ScheduledAlarm>) = alarms.map { hourOf(it).get(Calendar.DAY_OF_WEEK) }.sorted()

    /** The reminder row of the habit-remind list that shows [text] (the row the user taps). */
    private fun item(list: View, text: String) = row(list, R.id.habit_notice_ll_container, text).parent as View

    /** Taps a picker wheel one row below its middle, as a user picks the next entry, and lets it turn. */
    private fun tapNext(wheel: View) {
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val e = MotionEvent.obtain(0, 0, action, wheel.width / 2f, wheel.height * 0.7f, 0)
            wheel.dispatchTouchEvent(e)
            e.recycle()
        }
        AppRun.idle()
    }

    private fun openRemind(): HabitRemindActivity {
        val main = AppRun.launchMain()
        main.findViewById<RadioButton>(R.id.main_rb_more).performClick()
        AppRun.settle()
        main.findViewById<View>(R.id.more_ll_habit_remind).performClick()
        return AppRun.start(main, HabitRemindActivity::class.java).get()
    }

    @Test
    fun dailyReminderFiresNotificationThatOpensApp() {
        val remind = openRemind()
        remind.findViewById<View>(R.id.habit_remind_header_cb_everyday_remind).performClick()
        AppRun.idle()

        val alarm = alarmsFor(10088L).single()
        val extras = shadowOf(alarm.operation).savedIntent
        assertEquals(AlarmManagerUtil.ALARM_ACTION, extras.action)
        assertEquals(0, extras.getIntExtra("task_type", -1))
        assertEquals(1, extras.getIntExtra("flag", -1))
        assertEquals(ctx.getString(R.string.notice_day_alarm), extras.getStringExtra("task_name"))
        // The first enable picks the next full hour, saved for the next start.
        assertEquals(PrefSet.mEverydayRemindHour, hourOf(alarm).get(Calendar.HOUR_OF_DAY))
        assertEquals(0, hourOf(alarm).get(Calendar.MINUTE))
        assertEquals(PrefSet.mEverydayRemindHour, F.getInt("remind_time_hour", -1))
        assertTrue(alarm.triggerAtTime > System.currentTimeMillis())

        PrefSet.mNotifySound = 3
        am.fireAlarm(alarm)
        AppRun.idle()

        val nm = ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val n = shadowOf(nm).allNotifications.single()
        assertEquals(ctx.getString(R.string.everyday_remind), n.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(ctx.getString(R.string.notice_day_alarm), n.extras.getString(Notification.EXTRA_TEXT))
        assertEquals("android.resource://${ctx.packageName}/raw/${R.raw.notify_sound_3}",
            nm.getNotificationChannel(ctx.packageName).sound.toString())
        assertEquals(WelcomeActivity::class.java.name, shadowOf(n.contentIntent).savedIntent.component?.className)
        // The repeating reminder is armed again for its next time (the clock has not reached this one yet,
        // and milliseconds follow the clock, so only its hour and being ahead are fixed).
        val again = alarmsFor(10088L).single()
        assertEquals(PrefSet.mEverydayRemindHour, hourOf(again).get(Calendar.HOUR_OF_DAY))
        assertTrue(again.triggerAtTime > System.currentTimeMillis())

        // Switching it off takes the alarm away.
        remind.findViewById<View>(R.id.habit_remind_header_cb_everyday_remind).performClick()
        assertTrue(alarmsFor(10088L).isEmpty())
    }

    @Test
    fun habitRemindersArmAtStartAndFollowToggleEditDelete() {
        val days = ctx.resources.getStringArray(R.array.dt_notice_array)
        val on = DtNotice(dayType = 10, hour = 7, min = 15, isOn = true)
        val off = DtNotice(dayType = 2, hour = 20, min = 0, isOn = false)
        val paused = DtNotice(dayType = 3, hour = 9, min = 0, isOn = true)
        habit("Read", 0, on, off)
        habit("Paused", 1, paused)
        val remind = openRemind()
        // At start the switched-on reminders of running habits are armed again, on the day their row names.
        AppRun.eventually { assertEquals(listOf(Calendar.SUNDAY), daysOf(alarmsFor(on.id))) }
        assertEquals(7, hourOf(alarmsFor(on.id).single()).get(Calendar.HOUR_OF_DAY))
        assertEquals(2, shadowOf(alarmsFor(on.id).single().operation).savedIntent.getIntExtra("task_type", -1))
        assertTrue(alarmsFor(off.id).isEmpty() && alarmsFor(paused.id).isEmpty())

        val list = remind.findViewById<View>(R.id.habit_remind_rv_remind)
        assertTrue(AppRun.texts(item(list, "07:15")).contains(days[10]))
        assertTrue(AppRun.texts(item(list, "20:00")).contains(days[2]))
        click(views(item(list, "20:00"), R.id.item_notice_img_state).single())
        click(views(item(list, "07:15"), R.id.item_notice_img_state).single())
        assertTrue(alarmsFor(on.id).isEmpty())
        assertEquals(listOf(Calendar.SUNDAY, Calendar.SATURDAY), daysOf(alarmsFor(off.id)))

        // Edit: the row opens the pickers; one row on in the day and hour wheels gives the next entries.
        click(item(list, "20:00"))
        tapNext(remind.findViewById(R.id.dt_notice_date_pick))
        tapNext(remind.findViewById(R.id.dt_notice_hour_pick))
        click(remind.findViewById(R.id.habit_remind_btn_dt_notice_confirm))
        assertTrue(AppRun.texts(item(list, "21:00")).contains(days[3]))
        assertEquals(21, DtNotice.getBoxFor().get(off.id).hour)
        val edited = alarmsFor(off.id).single()
        assertEquals(21, hourOf(edited).get(Calendar.HOUR_OF_DAY))
        assertEquals(0, hourOf(edited).get(Calendar.MINUTE))
        assertTrue(edited.triggerAtTime - System.currentTimeMillis() in 1..24L * 3600 * 1000)

        // Delete: the reminder leaves the store and its alarm goes with it.
        click(item(list, "21:00"))
        click(remind.findViewById(R.id.habit_remind_btn_delete))
        assertEquals(null, DtNotice.getBoxFor().get(off.id))
        assertTrue(alarmsFor(off.id).isEmpty())
    }

    @Test
    fun resumingHabitArmsOnlyItsSwitchedOnReminders() {
        val on = DtNotice(dayType = 0, hour = 6, min = 0, isOn = true)
        val off = DtNotice(dayType = 0, hour = 22, min = 0, isOn = false)
        val run = habit("Run", 1, on, off)
        val main = AppRun.launchMain()
        main.findViewById<RadioButton>(R.id.main_rb_habits).performClick()
        AppRun.settle()
        val content = main.findViewById<View>(R.id.main_content_frame)
        assertTrue(am.scheduledAlarms.isEmpty())

        views(row(content, R.id.item_habit_ll_container, "Run"), R.id.item_habit_img_state).single().performClick()
        AppRun.settle()
        assertEquals(0, Task.queryTaskById(run.id)!!.state)
        assertEquals(1, alarmsFor(on.id).size)
        assertTrue(alarmsFor(off.id).isEmpty())

        views(row(content, R.id.item_habit_ll_container, "Run"), R.id.item_habit_img_state).single().performClick()
        AppRun.settle()
        assertEquals(1, Task.queryTaskById(run.id)!!.state)
        assertTrue(am.scheduledAlarms.isEmpty())
    }

    @Test
    fun todoAlarmOnlyWhenItsReminderIsChosen() {
        AppRun.launchMain()
        val at = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1); set(Calendar.HOUR_OF_DAY, 18); set(Calendar.MINUTE, 30) }
        for (remindOn in listOf(false, true)) {
            val todo = Task(name = "Call $remindOn", rateType = 3, todoDate = at.timeInMillis, todoTime = at.timeInMillis,
                todoTimeEnable = true, todoNoticeEnable = remindOn)
            Task.addOrUpdate(todo)
            // The task menu's edit opens this screen with the task; OK saves it.
            val intent = Intent(ctx, AddTaskActivity::class.java).putExtras(Bundle().apply { putParcelable("task", todo) })
            val add = Robolectric.buildActivity(AddTaskActivity::class.java, intent).setup().get()
            add.findViewById<View>(R.id.add_task_btn_ok).performClick()
            AppRun.settle()
            val alarms = alarmsFor(todo.id)
            if (!remindOn) {
                assertTrue(alarms.isEmpty())
            } else {
                val saved = shadowOf(alarms.single().operation).savedIntent
                assertEquals(1, saved.getIntExtra("task_type", -1))
                assertEquals(0, saved.getIntExtra("flag", -1))
                assertEquals("Call true", saved.getStringExtra("task_name"))
                assertEquals(18, hourOf(alarms.single()).get(Calendar.HOUR_OF_DAY))
            }
        }
    }
}
