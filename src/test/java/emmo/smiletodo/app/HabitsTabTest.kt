/*
 * Exercises the Habits tab through its views: it adds habits with one reminder each, then
 * suspends, resumes, drag-reorders in sort mode, edits and deletes them. After each step it checks
 * the Task store and counts the alarms held by Robolectric's AlarmManager shadow. The helpers
 * share the work: row and rowTexts read bound rows by adapter position, menu drives the long-press
 * bubble dialog, drag feeds a synthetic touch sequence, and alarmsOf matches alarms to a task's
 * notice ids. UI actions are followed by AppRun.settle or idle so that posted work runs before the
 * next check.
 */
package emmo.smiletodo.app

import android.app.AlarmManager
import android.content.Context
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import emmo.smiletodo.app.activity.AddTaskActivity
import emmo.smiletodo.app.activity.MainActivity
import emmo.smiletodo.app.activity.SuspendedHabitsActivity
import emmo.smiletodo.app.activity.TaskDetailActivity
import emmo.smiletodo.app.model.ClockIn
import emmo.smiletodo.app.model.Task
import emmo.smiletodo.app.util.DateUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Date

/** Habits tab, its sort mode and the suspended habits screen, driven as a user. */
@RunWith(RobolectricTestRunner::class)
class HabitsTabTest {

    @Test
    fun habitListCountsSuspendResumeAndMenu() {
        val main = AppRun.launchMain()
        val read = addHabit(main, "Read")
        // The clock-in is stored straight through the model with today's date string. After the
        // tab settles, the row's first two texts are the count and then the name.
        ClockIn.addClockIn(read, ClockIn(count = 1, done = true, dateYMD = DateUtil.dateToString(Date(), "yyyy-MM-dd")))
        AppRun.settle()
        val rv = main.findViewById<RecyclerView>(R.id.habits_header_rv_habit)
        assertEquals(listOf("1", "Read"), rowTexts(rv, 0).take(2))
        // addHabit confirms exactly one reminder, so exactly one scheduled alarm should carry one
        // of Read's notice ids.
        assertEquals(1, alarmsOf(read))

        // the state switch suspends the habit (its reminder cancelled), a second tap resumes it
        row(rv, 0).findViewById<View>(R.id.item_habit_img_state).performClick()
        AppRun.settle()
        // Across the two taps the stored state goes 0 to 1 and back to 0, and the alarm count
        // follows it from 1 to 0 and back to 1. So resuming has to schedule the reminder again,
        // not only unhide the row.
        assertEquals(1, Task.queryTaskById(read.id)!!.state)
        assertTrue(row(rv, 0).findViewById<View>(R.id.item_habit_tv_suspended).isShown)
        assertEquals(0, alarmsOf(read))
        row(rv, 0).findViewById<View>(R.id.item_habit_img_state).performClick()
        AppRun.settle()
        assertEquals(0, Task.queryTaskById(read.id)!!.state)
        assertEquals(1, alarmsOf(read))

        // long-press menu: detail, edit, delete (with its confirm block)
        menu(rv, 0, R.id.habit_menu_detail)
        // Each menu entry starts an activity; the "task" Parcelable extra of the started intent
        // must carry the long-pressed row's id.
        assertEquals(read.id, AppRun.start(main, TaskDetailActivity::class.java).intent.getParcelableExtra<Task>("task")!!.id)
        menu(rv, 0, R.id.habit_menu_btn_edit)
        assertEquals(read.id, AppRun.start(main, AddTaskActivity::class.java).intent.getParcelableExtra<Task>("task")!!.id)
        menu(rv, 0, R.id.habit_menu_btn_delete)
        // The menu's delete only opens main's confirm block; the habit and its alarm go only after
        // the confirm button.
        main.findViewById<View>(R.id.main_btn_habit_delete_confirm).performClick()
        AppRun.settle()
        assertEquals(emptyList<Task>(), Task.queryHabits().find())
        assertEquals(0, alarmsOf(read))
        assertTrue(main.findViewById<View>(R.id.habits_ll_empty).isShown)
    }

    @Test
    fun sortModeDragReordersAndDeletes() {
        val main = AppRun.launchMain()
        addHabit(main, "Read")
        val run = addHabit(main, "Run")
        val rv = main.findViewById<RecyclerView>(R.id.habits_header_rv_habit)
        // Row texts begin with the count, so index 1 is the name. The name at the top before the
        // drag should end up second.
        val first = rowTexts(rv, 0)[1]
        main.findViewById<View>(R.id.habits_btn_sort).performClick()
        AppRun.settle()
        assertTrue(main.findViewById<View>(R.id.habits_btn_sort_ok).isShown)

        // After the drag and sort_ok, the order read back from queryHabits must match both the
        // moved name and the rows as the screen shows them.
        drag(rv, 0, 1)
        main.findViewById<View>(R.id.habits_btn_sort_ok).performClick()
        AppRun.settle()
        val order = Task.queryHabits().find().map { it.name }
        assertEquals(first, order[1])
        assertEquals(order, (0..1).map { rowTexts(rv, it)[1] })

        // delete in sort mode asks first: cancel keeps the habit, confirm removes it and its reminder
        main.findViewById<View>(R.id.habits_btn_sort).performClick()
        AppRun.settle()
        // The row is found by name, so nothing depends on which position Run landed in.
        val runRow = (0..1).first { rowTexts(rv, it)[1] == "Run" }
        row(rv, runRow).findViewById<View>(R.id.item_habit_btn_delete).performClick()
        // Cancel hides the block and keeps both habits; the same row's delete button then opens
        // the block again for the confirm.
        main.findViewById<View>(R.id.main_btn_habit_delete_cancel).performClick()
        AppRun.settle()
        assertEquals(2, Task.queryHabits().count())
        row(rv, runRow).findViewById<View>(R.id.item_habit_btn_delete).performClick()
        main.findViewById<View>(R.id.main_btn_habit_delete_confirm).performClick()
        AppRun.settle()
        assertEquals(listOf("Read"), Task.queryHabits().find().map { it.name })
        assertEquals(0, alarmsOf(run))
    }

    @Test
    fun editKeepsCreationDateStateAndSortPlace() {
        val main = AppRun.launchMain()
        addHabit(main, "Read")
        addHabit(main, "Run")
        val rv = main.findViewById<RecyclerView>(R.id.habits_header_rv_habit)
        main.findViewById<View>(R.id.habits_btn_sort).performClick()
        AppRun.settle()
        drag(rv, 0, 1)
        main.findViewById<View>(R.id.habits_btn_sort_ok).performClick()
        AppRun.settle()
        // The ids in stored order after the drag; the edit below must leave this order unchanged.
        val order = Task.queryHabits().find().map { it.id }

        // the second habit suspended, then renamed from the long-press menu's edit
        row(rv, 1).findViewById<View>(R.id.item_habit_img_state).performClick()
        AppRun.settle()
        menu(rv, 1, R.id.habit_menu_btn_edit)
        val edit = AppRun.start(main, AddTaskActivity::class.java).get()
        edit.findViewById<EditText>(R.id.add_task_et_content).setText("Walk 5k")
        AppRun.click(edit.findViewById(R.id.add_task_btn_ok))
        // The rename keeps state 1, so editing a suspended habit does not resume it.
        assertEquals(listOf("Walk 5k", 1), Task.queryTaskById(order[1])!!.let { listOf(it.name, it.state) })
        assertEquals(order, Task.queryHabits().find().map { it.id })

        // its detail: created today, joined for 1 day
        menu(rv, 1, R.id.habit_menu_detail)
        val detail = AppRun.start(main, TaskDetailActivity::class.java).get()
        // The detail screen shows today's date as the creation date and "1" as the joined-day
        // count for a habit made in this test.
        assertEquals(listOf(DateUtil.longToString(System.currentTimeMillis(), "yyyy-MM-dd"), "1"),
            listOf(R.id.task_detail_tv_create_date, R.id.task_detail_tv_total_join_day_cnt).map { detail.findViewById<TextView>(it).text.toString() })
    }

    @Test
    fun backClosesDeleteBlockThenLeavesSortModeKeepingTheHabit() {
        val main = AppRun.launchMain()
        addHabit(main, "Read")
        val rv = main.findViewById<RecyclerView>(R.id.habits_header_rv_habit)
        main.findViewById<View>(R.id.habits_btn_sort).performClick()
        AppRun.settle()
        row(rv, 0).findViewById<View>(R.id.item_habit_btn_delete).performClick()
        assertTrue(main.findViewById<View>(R.id.main_ll_habit_delete).isShown)

        // The first back closes only the delete block and leaves sort mode on, which the row's
        // still-visible delete button shows. The second back leaves sort mode without finishing
        // the activity, and the habit remains.
        main.onBackPressed()
        AppRun.settle()
        assertFalse(main.findViewById<View>(R.id.main_ll_habit_delete).isShown)
        assertTrue(row(rv, 0).findViewById<View>(R.id.item_habit_btn_delete).isShown)
        main.onBackPressed()
        AppRun.settle()
        assertFalse(row(rv, 0).findViewById<View>(R.id.item_habit_btn_delete).isShown)
        assertFalse(main.isFinishing)
        assertEquals(listOf("Read"), Task.queryHabits().find().map { it.name })
    }

    @Test
    fun suspendedHabitsScreenListsResumesOpensAndDeletes() {
        val main = AppRun.launchMain()
        val read = addHabit(main, "Read")
        val run = addHabit(main, "Run")
        val rv = main.findViewById<RecyclerView>(R.id.habits_header_rv_habit)
        // Both rows are suspended from the Habits tab before the More tab's suspended-habits entry
        // is opened.
        for (i in 0..1) row(rv, i).findViewById<View>(R.id.item_habit_img_state).performClick()
        AppRun.settle()

        main.findViewById<RadioButton>(R.id.main_rb_more).performClick()
        AppRun.settle()
        main.findViewById<View>(R.id.more_ll_suspended_habit).performClick()
        val screen = AppRun.start(main, SuspendedHabitsActivity::class.java).get()
        val srv = screen.findViewById<RecyclerView>(R.id.suspended_habits_rv_habit)
        // Compared as a set, because the screen's order is not asserted.
        assertEquals(setOf("Read", "Run"), (0..1).map { rowTexts(srv, it)[1] }.toSet())

        // resume "Read": it leaves the list and its reminder is set again
        val readRow = (0..1).first { rowTexts(srv, it)[1] == "Read" }
        // Resuming from this screen drops Read from the adapter and from querySuspendedHabits, and
        // schedules its reminder again.
        row(srv, readRow).findViewById<View>(R.id.item_habit_img_state).performClick()
        AppRun.settle()
        assertEquals(listOf("Run"), Task.querySuspendedHabits().find().map { it.name })
        assertEquals(1, alarmsOf(read))
        assertEquals(1, srv.adapter!!.itemCount)

        // a row opens the detail; delete asks first, then removes the habit
        row(srv, 0).findViewById<View>(R.id.item_habit_ll_container).performClick()
        assertEquals(run.id, AppRun.start(screen, TaskDetailActivity::class.java).intent.getParcelableExtra<Task>("task")!!.id)
        menu(srv, 0, R.id.habit_menu_btn_delete)
        // This screen has its own confirm button, separate from main's. Deleting here empties the
        // adapter and shows the empty view, while Read stays an active habit.
        screen.findViewById<View>(R.id.suspended_habits_btn_habit_delete_confirm).performClick()
        AppRun.settle()
        assertEquals(0, srv.adapter!!.itemCount)
        assertTrue(screen.findViewById<View>(R.id.suspended_habits_ll_empty).isShown)
        assertEquals(listOf("Read"), Task.queryHabits().find().map { it.name })
    }

    /** Adds a habit with one reminder through the Habits tab's add button, as a user does. */
    private fun addHabit(main: MainActivity, name: String): Task {
        main.findViewById<RadioButton>(R.id.main_rb_habits).performClick()
        AppRun.settle()
        main.findViewById<View>(R.id.habits_btn_add).performClick()
        val add = AppRun.start(main, AddTaskActivity::class.java).get()
        add.findViewById<EditText>(R.id.add_task_et_content).setText(name)
        // The reminder button opens the time block, and its confirm accepts whatever time the
        // block starts on, which gives the habit its single reminder.
        add.findViewById<View>(R.id.add_task_btn_add_reminder_time).performClick()
        add.findViewById<View>(R.id.add_task_btn_dt_notice_confirm).performClick()
        add.findViewById<View>(R.id.add_task_btn_ok).performClick()
        assertTrue(add.isFinishing)
        AppRun.settle()
        // The habit is looked up by name, so with two same-named habits in one test the first in
        // query order would be returned.
        return Task.queryHabits().find().first { it.name == name }
    }

    /**
     * findViewHolderForAdapterPosition gives null for a position with no bound row, and !! turns
     * that into a test failure.
     */
    private fun row(rv: RecyclerView, pos: Int): View = rv.findViewHolderForAdapterPosition(pos)!!.itemView

    private fun rowTexts(rv: RecyclerView, pos: Int) = AppRun.texts(row(rv, pos))

    /** Long-presses a row and taps an entry of the bubble menu it opens. */
    private fun menu(rv: RecyclerView, pos: Int, item: Int) {
        row(rv, pos).findViewById<View>(R.id.item_habit_ll_container).performLongClick()
        // getLatestDialog is taken to be the bubble that the long press just opened; idle then
        // runs the work the entry's click posted.
        ShadowDialog.getLatestDialog().findViewById<View>(item).performClick()
        AppRun.idle()
    }

    /**
     * Holds a row's sort handle and moves the finger down past the row [to], then lifts it at once (the
     * helper's edge auto-scroll would otherwise keep posting frames).
     */
    private fun drag(rv: RecyclerView, from: Int, to: Int) {
        val handle = row(rv, from).findViewById<View>(R.id.item_habit_btn_sort)
        // The touch lands 1 px inside the handle's top-left corner. Because handle.left and
        // handle.top are relative to the handle's parent, this adds up only while that parent is
        // the row itself.
        val x = (row(rv, from).left + handle.left + 1).toFloat()
        val y = (row(rv, from).top + handle.top + 1).toFloat()
        // The finger ends 10 px below where the target row's bottom was. For example, rows 100 px
        // tall at tops 0 and 100 give dy = 200 - 100 + 10 = 110.
        val dy = (row(rv, to).bottom - row(rv, from).bottom + 10).toFloat()
        val t = SystemClock.uptimeMillis()
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        // The long click on the handle starts the drag; the small 5 px move and idle(20) then let
        // the drag take hold before the long move.
        handle.performLongClick()
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y + 5, 0))
        AppRun.idle(20)
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y + dy, 0))
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, y + dy, 0))
        AppRun.idle()
    }

    /** Alarms set for the reminders of [task]. */
    private fun alarmsOf(task: Task): Int {
        // Reads the task back from its box to collect its notice ids. Only alarms whose
        // PendingIntent carries a long "id" extra in that set are counted; an alarm without the
        // extra reads as 0.
        val ids = Task.getBoxFor().get(task.id).notices.map { it.id }.toSet()
        val am = ApplicationProvider.getApplicationContext<Context>().getSystemService(AlarmManager::class.java)
        return shadowOf(am).scheduledAlarms.count {
            shadowOf(it.operation).savedIntent.getLongExtra("id", 0) in ids
        }
    }
}
