package emmo.smiletodo.app

import emmo.smiletodo.app.AppRun.click
import emmo.smiletodo.app.AppRun.eventually
import android.app.Activity
import android.app.AlarmManager
import android.content.Context
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import emmo.smiletodo.app.AppRun.shown
import emmo.smiletodo.app.activity.AddTaskActivity
import emmo.smiletodo.app.activity.HabitLibActivity
import emmo.smiletodo.app.activity.MainActivity
import emmo.smiletodo.app.activity.VipActivity
import emmo.smiletodo.app.constants.ColorBar
import emmo.smiletodo.app.constants.PrefSet
import emmo.smiletodo.app.fragment.TaskListFragment
import emmo.smiletodo.app.model.Task
import emmo.smiletodo.app.util.DateUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

/** Adding and editing habits and to-dos through AddTaskActivity, and the rules it rests on. */
@RunWith(RobolectricTestRunner::class)
class AddTaskTest {

    /** The day page of the tasks tab the user sees (the resumed page of the day pager). */
    private fun dayPage(main: MainActivity): View =
        main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .first { it is TaskListFragment && it.isResumed }.requireView()

    private fun click(a: Activity, id: Int) = click(a.findViewById(id))

    /** Taps a wheel picker [rows] rows below (or above, if negative) its middle row, as a finger does. */
    private fun turn(picker: View, rows: Int) {
        val row = picker.height / 5f
        var left = rows
        while (left != 0) {
            val step = left.coerceIn(-2, 2)
            val y = picker.height / 2f + step * row
            val t = SystemClock.uptimeMillis()
            picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, picker.width / 2f, y, 0))
            picker.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, picker.width / 2f, y, 0))
            AppRun.idle(400)
            left -= step
        }
    }

    /** Taps day [day] of the month shown by the date picker [pickerId]. */
    private fun pickDay(a: Activity, pickerId: Int, day: Int) {
        click(shown(a.findViewById(pickerId)) { it.id == R.id.item_vp_day_tv_day && (it as TextView).text == "$day" }.single())
    }

    /** Weekday key of a calendar as the frequency field stores it: 1 Monday .. 7 Sunday. */
    private fun weekKey(c: Calendar) = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1

    private fun openAdd(main: MainActivity): AddTaskActivity {
        click(dayPage(main).findViewById(R.id.task_list_btn_add))
        return AppRun.start(main, AddTaskActivity::class.java).get()
    }

    @Test
    fun addHabitWithEveryField() {
        val main = AppRun.launchMain()
        val add = openAdd(main)

        // Name from the habit library, picked as the user does; the screen returns it as a result.
        add.findViewById<EditText>(R.id.add_task_et_content).setText("typed")
        click(add, R.id.add_task_btn_commonly_used)
        val request = shadowOf(add).peekNextStartedActivityForResult()
        val lib = AppRun.start(add, HabitLibActivity::class.java).get()
        click(lib.findViewById<RecyclerView>(R.id.habit_lib_rv_habit).getChildAt(1))
        assertTrue(lib.isFinishing)
        shadowOf(add).receiveResult(request.intent, shadowOf(lib).resultCode, shadowOf(lib).resultIntent)
        val name = PrefSet.mHabitLib[1]
        assertEquals(name, add.findViewById<EditText>(R.id.add_task_et_content).text.toString())

        // Colour: the top cell of the second colour pair.
        click(add.findViewById<RecyclerView>(R.id.add_task_rv_color).getChildAt(1).findViewById(R.id.item_task_color_rl_top))
        // Count type with a target of 3 from the wheel.
        click(add, R.id.add_task_rb_count_times)
        click(add, R.id.add_task_ll_target_time)
        turn(add.findViewById(R.id.add_task_target_cnt_pick), 3)
        click(add, R.id.add_task_btn_clock_in_confirm)
        assertEquals("3", add.findViewById<TextView>(R.id.add_task_tv_target_count_time).text.toString())
        // Fixed weekdays: every day but tomorrow's weekday.
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DATE, 1) }
        click(add.findViewById<RecyclerView>(R.id.add_task_rv_fixed_day).getChildAt(weekKey(tomorrow) - 1))
        // Start date: the 1st of this month.
        click(add, R.id.add_task_tv_start_date)
        pickDay(add, R.id.add_task_start_day_pick, 1)
        click(add, R.id.add_task_btn_start_day_confirm)
        // A reminder at 09:30 on the start day; the notification prompt that follows is dismissed.
        click(add, R.id.add_task_btn_add_reminder_time)
        turn(add.findViewById(R.id.dt_notice_hour_pick), 1)
        click(add, R.id.add_task_btn_dt_notice_confirm)
        assertEquals("Specific day 09:30", AppRun.texts(add.findViewById(R.id.add_task_rv_dt_notice)).single())
        assertTrue(add.findViewById<View>(R.id.add_task_ll_notification).isShown)
        click(add, R.id.add_task_btn_notification_cancel)
        // Auto-note and words.
        click(add, R.id.add_task_cb_pop_add_note)
        add.findViewById<EditText>(R.id.add_task_et_note).setText("keep going")
        click(add, R.id.add_task_btn_ok)
        assertTrue(add.isFinishing)

        val task = Task.queryHabits().find().single()
        assertEquals(name, task.name)
        assertEquals(ColorBar.mColorHexList[2], task.colorString)
        assertEquals(1, task.type)
        assertEquals(3, task.targetCount)
        assertEquals(0, task.rateType)
        assertEquals((1..7).filter { it != weekKey(tomorrow) }.joinToString("") { "$it｜" }, task.frequency)
        assertEquals(DateUtil.longToString(System.currentTimeMillis(), "yyyy-MM") + "-01",
            DateUtil.longToString(task.startDate, "yyyy-MM-dd"))
        assertTrue(task.autoNote)
        assertEquals("keep going", task.words)
        val notice = task.notices.single()
        assertEquals(listOf(0, 9, 30), listOf(notice.dayType, notice.hour, notice.min))
        // The reminder is armed for the task.
        val am = RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val alarm = shadowOf(am).scheduledAlarms.map { shadowOf(it.operation).savedIntent }.single()
        assertEquals(name, alarm.getStringExtra("task_name"))
    }

    @Test
    fun reminderAddedAfterACancelledEditIsAppended() {
        val main = AppRun.launchMain()
        val add = openAdd(main)
        click(add, R.id.add_task_btn_add_reminder_time)
        click(add, R.id.add_task_btn_dt_notice_confirm)
        click(add, R.id.add_task_btn_notification_cancel)
        // The user opens the reminder, cancels, then adds a second one at another time.
        click(shown(add.findViewById(R.id.add_task_rv_dt_notice)) { it.id == R.id.item_dt_notice_tv_date }.single())
        click(add, R.id.add_task_btn_dt_notice_cancel)
        click(add, R.id.add_task_btn_add_reminder_time)
        turn(add.findViewById(R.id.dt_notice_hour_pick), 1)
        click(add, R.id.add_task_btn_dt_notice_confirm)
        assertEquals(2, AppRun.texts(add.findViewById(R.id.add_task_rv_dt_notice)).distinct().size)
    }

    @Test
    fun addAndEditTodo() {
        val main = AppRun.launchMain()
        val add = openAdd(main)
        add.findViewById<EditText>(R.id.add_task_et_content).setText("pay rent")
        click(add, R.id.add_task_rb_todo)
        click(add, R.id.add_task_rb_todo_urgent)
        // Due date today at a time from the wheel (one row below its default, the next hour), with a reminder.
        val hour = ((Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 1) % 24 + 1).coerceAtMost(23)
        click(add, R.id.add_task_tv_todo_date)
        pickDay(add, R.id.add_task_remind_day_pick, Calendar.getInstance().get(Calendar.DATE))
        click(add, R.id.add_task_tv_remind_day_time)
        turn(add.findViewById<View>(R.id.add_task_remind_time_pick).findViewById(R.id.hour_pick), 1)
        click(add, R.id.add_task_btn_remind_time_confirm)
        click(add, R.id.add_task_btn_todo_date_confirm)
        click(add, R.id.add_task_btn_notification_cancel)
        click(add, R.id.add_task_btn_ok)

        val todo = Task.queryDayTodo(Calendar.getInstance()).find().single()
        assertEquals(listOf("pay rent", 3, 3), listOf(todo.name, todo.rateType, todo.level))
        assertTrue(todo.todoTimeEnable && todo.todoNoticeEnable)
        assertEquals(String.format("%02d:00", hour), DateUtil.longToString(todo.todoTime, "HH:mm"))

        // Edit from the long-press menu on today's page: the stored fields come back, the level changes.
        eventually { assertTrue(AppRun.texts(dayPage(main)).contains("pay rent")) }
        val item = shown(dayPage(main)) { it.id == R.id.item_task_tv_name && (it as TextView).text.toString() == "pay rent" }.single()
        var row = item
        while ((row.parent as View).id != R.id.task_list_header_rv_todo) row = row.parent as View
        row.performLongClick()
        click(ShadowDialog.getLatestDialog().findViewById(R.id.task_menu_btn_edit))
        val edit = AppRun.start(main, AddTaskActivity::class.java).get()
        assertEquals("pay rent", edit.findViewById<EditText>(R.id.add_task_et_content).text.toString())
        assertFalse(edit.findViewById<View>(R.id.add_task_rb_fixed).isEnabled)
        click(edit, R.id.add_task_rb_todo_mid)
        click(edit, R.id.add_task_btn_ok)
        val edited = Task.queryTaskById(todo.id)!!
        assertEquals(2, edited.level)
        assertEquals(todo.todoTime, edited.todoTime)
        assertTrue(edited.todoTimeEnable && edited.todoNoticeEnable)
        assertEquals(1L, Task.queryTaskCnt())
    }

    @Test
    fun emptyNameIsRefusedAndTheSixthTaskNeedsVip() {
        val main = AppRun.launchMain()
        val add = openAdd(main)
        click(add, R.id.add_task_btn_ok)
        assertFalse(add.isFinishing)
        assertEquals(0L, Task.queryTaskCnt())

        // Five tasks are free; the add buttons of the tasks and habits tabs then lead to VipActivity.
        for (i in 1..5) {
            val a = if (i == 1) add else openAdd(main)
            a.findViewById<EditText>(R.id.add_task_et_content).setText("habit $i")
            click(a, R.id.add_task_btn_ok)
        }
        assertEquals(5L, Task.queryTaskCnt())
        click(dayPage(main).findViewById(R.id.task_list_btn_add))
        assertEquals(VipActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        click(main, R.id.main_rb_habits)
        AppRun.settle()
        click(main, R.id.habits_btn_add)
        assertEquals(VipActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun frequencyRules() {
        // Weekly and monthly targets keep their day counts, are listed every day, and the last
        // frequency chosen opens the next new task.
        val main = AppRun.launchMain()
        var add = openAdd(main)
        add.findViewById<EditText>(R.id.add_task_et_content).setText("gym")
        click(add, R.id.add_task_rb_by_week)
        click(add, R.id.add_task_ll_frequency_by_week)
        turn(add.findViewById(R.id.add_task_week_day_cnt_pick), 2)
        click(add, R.id.add_task_btn_week_day_confirm)
        click(add, R.id.add_task_btn_ok)
        add = openAdd(main)
        assertTrue(add.findViewById<View>(R.id.add_task_ll_frequency_by_week).isShown)
        add.findViewById<EditText>(R.id.add_task_et_content).setText("books")
        click(add, R.id.add_task_rb_by_month)
        click(add, R.id.add_task_ll_frequency_by_month)
        turn(add.findViewById(R.id.add_task_month_day_cnt_pick), 4)
        click(add, R.id.add_task_btn_month_day_confirm)
        click(add, R.id.add_task_btn_ok)
        // A fixed-day habit on tomorrow's weekday only.
        add = openAdd(main)
        add.findViewById<EditText>(R.id.add_task_et_content).setText("swim")
        click(add, R.id.add_task_rb_fixed)
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DATE, 1) }
        val days = add.findViewById<RecyclerView>(R.id.add_task_rv_fixed_day)
        (1..7).filter { it != weekKey(tomorrow) }.forEach { click(days.getChildAt(it - 1)) }
        click(add, R.id.add_task_btn_ok)

        val byName = Task.queryHabits().find().associateBy { it.name }
        assertEquals(listOf(1, 3), byName.getValue("gym").let { listOf(it.rateType, it.daysOfTarget) })
        assertEquals(listOf(2, 5), byName.getValue("books").let { listOf(it.rateType, it.daysOfTarget) })
        assertEquals("${weekKey(tomorrow)}｜", byName.getValue("swim").frequency)
        val today = Task.queryDayHabit(Calendar.getInstance()).find().map { it.name }.toSet()
        assertEquals(setOf("gym", "books"), today)
        assertEquals(setOf("gym", "books", "swim"), Task.queryDayHabit(tomorrow).find().map { it.name }.toSet())
    }
}
