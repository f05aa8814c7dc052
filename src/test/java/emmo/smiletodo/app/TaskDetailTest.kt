/*
 * Robolectric tests of the habit detail screen, reached from MainActivity's habits tab as a user
 * would reach it. Each test stores Task and ClockIn records directly, opens the detail, then
 * checks its views and queries the store again to confirm what taps changed. Dates are built with
 * cal relative to the current month. monthCell and yearRows scroll the pagers' recycler views so a
 * cell or row is bound before it is read. Records are stored before openDetail is called.
 */
package emmo.smiletodo.app

import emmo.smiletodo.app.AppRun.click
import emmo.smiletodo.app.AppRun.eventually
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import emmo.smiletodo.app.AppRun.shown
import emmo.smiletodo.app.activity.AddTaskActivity
import emmo.smiletodo.app.activity.ClockInLogActivity
import emmo.smiletodo.app.activity.MainActivity
import emmo.smiletodo.app.activity.TaskDetailActivity
import emmo.smiletodo.app.activity.VipActivity
import emmo.smiletodo.app.fragment.VpMonthFragment
import emmo.smiletodo.app.fragment.VpYearFragment
import emmo.smiletodo.app.model.ClockIn
import emmo.smiletodo.app.model.Task
import emmo.smiletodo.app.util.DateUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

/** Habit detail and statistics, make-up clock-in and the full clock-in log. */
@RunWith(RobolectricTestRunner::class)
class TaskDetailTest {

    /**
     * One day in milliseconds, 86,400,000; createDate subtracts a multiple of it.
     */
    private val day = 24L * 3600 * 1000

    private fun text(a: android.app.Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /**
     * The day is set to 1 before the month moves, and the time of day is kept. For example, in
     * March, cal(-1, 15) gives 15 February at the current clock time.
     */
    private fun cal(monthsFromNow: Int, date: Int): Calendar = Calendar.getInstance().apply {
        set(Calendar.DATE, 1)
        add(Calendar.MONTH, monthsFromNow)
        set(Calendar.DATE, date)
    }

    /**
     * The task is stored before it is returned. createdDaysAgo = 9 puts createDate 9 × 86,400,000
     * ms before now.
     */
    private fun habit(name: String, type: Int, target: Int, createdDaysAgo: Int = 0): Task =
        Task(name = name, type = type, targetCount = target,
            createDate = System.currentTimeMillis() - createdDaysAgo * day).also { Task.addOrUpdate(it) }

    /**
     * dateYMD is formatted from the same millis as date, so both name one day. The record is tied
     * to the task through its task relation before it is stored.
     */
    private fun clockIn(task: Task, c: Calendar, count: Int, done: Boolean, note: String = "") =
        ClockIn(date = c.timeInMillis, dateYMD = DateUtil.longToString(c.timeInMillis, "yyyy-MM-dd"),
            count = count, done = done, note = note).apply { this.task.target = task; ClockIn.addOrUpdate(this) }

    /** Opens a habit's detail from the habits tab, as the user does. */
    private fun openDetail(main: MainActivity, name: String): TaskDetailActivity {
        // After the tab is settled, exactly one habit row must contain the name; single() fails on
        // zero matches or on duplicates.
        click(main.findViewById(R.id.main_rb_habits))
        AppRun.settle()
        val row = shown(main.findViewById(R.id.main_content_frame)) {
            it.id == R.id.item_habit_ll_container && AppRun.texts(it).contains(name)
        }.single()
        click(row)
        return AppRun.start(main, TaskDetailActivity::class.java).get()
    }

    /** The cell of [c] in the month grid the detail shows (page the pager to [c]'s month first). */
    private fun monthCell(detail: TaskDetailActivity, c: Calendar): View {
        // Only the resumed month fragment is the page the pager shows; the other month fragments
        // are skipped.
        val page = detail.supportFragmentManager.fragments.first { it is VpMonthFragment && it.isResumed }
        val rv = page.requireView().findViewById<RecyclerView>(R.id.vp_month_rv_date)
        val first = (c.clone() as Calendar).apply { set(Calendar.DATE, 1) }
        // The grid is taken to start on Sunday (DAY_OF_WEEK 1), with blank cells before day 1. For
        // a month starting on Wednesday (4), the 15th is at 3 + 14 = 17.
        val pos = first.get(Calendar.DAY_OF_WEEK) - 1 + c.get(Calendar.DATE) - 1
        // Scrolling and idling bind the holder first; without them
        // findViewHolderForAdapterPosition can return null and the !! throws.
        rv.scrollToPosition(pos)
        AppRun.idle(200)
        return rv.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    /** The year page the detail shows: each month row's label and the number of days it marks done. */
    private fun yearRows(detail: TaskDetailActivity): List<Pair<String, Int>> {
        val page = detail.supportFragmentManager.fragments.first { it is VpYearFragment && it.isResumed }
        val rv = page.requireView().findViewById<RecyclerView>(R.id.vp_year_rv_date)
        return (0 until rv.adapter!!.itemCount).map { pos ->
            rv.scrollToPosition(pos)
            AppRun.idle(200)
            val row = rv.findViewHolderForAdapterPosition(pos)!!.itemView
            // A day counts as done only when its emoji was created from emj_4. Other emoji on the
            // row are counted in days but not in the result.
            val days = shown(row) { it.id == R.id.item_vp_date_clock_in_img_emj }
            row.findViewById<TextView>(R.id.item_vp_year_clock_in_tv_month).text.toString() to
                days.count { shadowOf((it as ImageView).drawable).createdFromResId == R.mipmap.emj_4 }
        }
    }

    private fun pageMonth(detail: TaskDetailActivity, by: Int) {
        val vp = detail.findViewById<ViewPager2>(R.id.task_detail_vp_month)
        // The jump is made without smooth scrolling, so the target page is current straight after
        // settle.
        vp.setCurrentItem(vp.currentItem + by, false)
        AppRun.settle()
    }

    @Test
    fun habitDetailShowsTotalsStreaksLogsAndSuspendState() {
        val main = AppRun.launchMain()
        // Target 2, created 9 days ago, so the joined-days figure spans 10 days including today.
        val read = habit("read", 1, 2, createdDaysAgo = 9)
        val now = Calendar.getInstance()
        // Done today and yesterday, a missed day, then three days in a row last month; one day
        // last month has a count short of the target.
        clockIn(read, cal(-1, 10), 2, true)
        clockIn(read, cal(-1, 11), 2, true)
        clockIn(read, cal(-1, 12), 2, true)
        // The only undone record: its count 1 is below the target 2, so it is logged but not
        // counted as a done day.
        clockIn(read, cal(-1, 14), 1, false, "half")
        val yesterday = Calendar.getInstance().apply { add(Calendar.DATE, -1) }
        clockIn(read, yesterday, 2, true)
        clockIn(read, now, 2, true, "today's note")
        val done = listOf(cal(-1, 10), cal(-1, 11), cal(-1, 12), yesterday, now)
        fun doneIn(year: Int, month: Int) = done.count { it.get(Calendar.YEAR) == year && it.get(Calendar.MONTH) == month }

        val detail = openDetail(main, "read")
        assertEquals("read", text(detail, R.id.task_detail_tv_title))
        // Five records are done: the 10th, 11th and 12th of last month, yesterday and today. The
        // current streak is 2 (yesterday and today) and the longest is 3 (the 10th to the 12th).
        assertEquals("5", text(detail, R.id.task_detail_tv_day_cnt))
        assertEquals("5", text(detail, R.id.task_detail_tv_total_day_cnt))
        assertEquals("2", text(detail, R.id.task_detail_tv_continuity_day_cnt))
        assertEquals("3", text(detail, R.id.task_detail_tv_longest_day_cnt))
        assertEquals("10", text(detail, R.id.task_detail_tv_total_join_day_cnt))
        assertEquals("2", text(detail, R.id.task_detail_tv_target_cnt))
        // The last three logs, newest first.
        val logs = shown(detail.findViewById(R.id.task_detail_rv_record)) { it.id == R.id.item_clock_in_log_tv_task_date }
        // The 14th of last month is the newest record before yesterday, so the undone record is
        // among the three logs.
        assertEquals(listOf(now, yesterday, cal(-1, 14))
            .map { DateUtil.longToString(it.timeInMillis, "yyyy.MM.dd") }, logs.map { (it as TextView).text.toString() })
        assertTrue(AppRun.texts(detail.findViewById(R.id.task_detail_rv_record)).contains("today's note"))
        // The month report counts this month's done days and their clock-ins.
        val thisMonth = doneIn(now.get(Calendar.YEAR), now.get(Calendar.MONTH))
        // Each done record has count 2, so the clock-in count is twice the number of done days
        // this month.
        assertEquals(listOf("$thisMonth", "${2 * thisMonth}"), listOf(text(detail, R.id.task_detail_tv_clock_in_day_cnt),
            text(detail, R.id.task_detail_tv_clock_in_cnt)))

        // The year report replaces it: this year's months up to the current one, each marking only
        // its done days; the year before lists all twelve.
        val pagersShown = { listOf(R.id.task_detail_vp_month, R.id.task_detail_vp_year).map { detail.findViewById<View>(it).isShown } }
        // Only the month pager is shown at first; the annual report button swaps it for the year
        // pager.
        assertEquals(listOf(true, false), pagersShown())
        click(detail.findViewById(R.id.task_detail_rb_annual_report))
        assertEquals(listOf(false, true), pagersShown())
        for (year in listOf(now.get(Calendar.YEAR), now.get(Calendar.YEAR) - 1)) {
            // This year lists the months up to the current one: in May, MONTH is 4, giving 5 rows.
            // The year before lists 12. eventually retries the checks while the page loads.
            val months = if (year == now.get(Calendar.YEAR)) now.get(Calendar.MONTH) + 1 else 12
            eventually {
                assertEquals(year.toString(), text(detail, R.id.task_detail_tv_year))
                assertEquals((0 until months).map { "Month ${it + 1}" to doneIn(year, it) }, yearRows(detail))
            }
            // After each year is checked, the previous-year button moves the pager back one year
            // for the next loop pass.
            click(detail.findViewById(R.id.task_detail_btn_cal_pre))
        }

        // Suspending greys the habit and is stored; resuming clears it.
        click(detail.findViewById(R.id.task_detail_img_state))
        AppRun.settle()
        assertEquals(1, Task.queryTaskById(read.id)!!.state)
        assertTrue(detail.findViewById<View>(R.id.task_detail_tv_suspended).isShown)
        click(detail.findViewById(R.id.task_detail_img_state))
        AppRun.settle()
        assertEquals(0, Task.queryTaskById(read.id)!!.state)
        assertFalse(detail.findViewById<View>(R.id.task_detail_tv_suspended).isShown)
    }

    @Test
    fun detailKeepsTheEditedHabitForItsSwitchAndNextEdit() {
        val main = AppRun.launchMain()
        val run = habit("run", 0, 0)
        val detail = openDetail(main, "run")
        click(detail.findViewById(R.id.task_detail_btn_edit))
        var edit = AppRun.start(detail, AddTaskActivity::class.java).get()
        edit.findViewById<EditText>(R.id.add_task_et_content).setText("jog")
        click(edit.findViewById(R.id.add_task_btn_ok))
        AppRun.settle()
        // Suspending after the edit keeps the new name, and the next edit starts from it.
        click(detail.findViewById(R.id.task_detail_img_state))
        AppRun.settle()
        // Name and state are checked together. The stored task has both the edited name and the
        // suspended state.
        assertEquals(listOf("jog", 1), Task.queryTaskById(run.id)!!.let { listOf(it.name, it.state) })
        click(detail.findViewById(R.id.task_detail_btn_edit))
        edit = AppRun.start(detail, AddTaskActivity::class.java).get()
        assertEquals("jog", edit.findViewById<EditText>(R.id.add_task_et_content).text.toString())
    }

    @Test
    fun makeUpClockInOnPastDayWithNoteRefusedOnFutureDay() {
        val main = AppRun.launchMain()
        // Target 3 is the count a make-up is expected to store.
        val walk = habit("walk", 1, 3)
        val detail = openDetail(main, "walk")
        // The 15th of last month: a record is made, done with the full target, and the note saved.
        pageMonth(detail, -1)
        click(monthCell(detail, cal(-1, 15)))
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<EditText>(R.id.make_up_note_et_content).setText("forgot to log")
        click(dialog.findViewById(R.id.make_up_note_btn_ok))
        assertFalse(dialog.isShowing)
        AppRun.settle()
        val made = ClockIn.queryClockInByTask(walk, cal(-1, 15))!!
        assertEquals(listOf(3, true, "forgot to log"), listOf(made.count, made.done, made.note))
        // The day's pie is visible once the make-up is stored.
        assertEquals(View.VISIBLE, monthCell(detail, cal(-1, 15)).findViewById<View>(R.id.item_vp_month_clock_in_pie).visibility)
        assertEquals("1", text(detail, R.id.task_detail_tv_day_cnt))

        // Photos for the note are for VIP users: a non-VIP user is sent to VipActivity.
        click(monthCell(detail, cal(-1, 15)))
        click(dialog.findViewById(R.id.make_up_note_btn_photo))
        click(ShadowDialog.getLatestDialog().findViewById(R.id.photo_menu_ll_from_gallery))
        // Choosing the gallery on the photo menu starts VipActivity for a user who is not VIP,
        // instead of the gallery.
        assertEquals(VipActivity::class.java.name, shadowOf(detail).nextStartedActivity.component?.className)
        // Revoking the make-up clears it.
        click(dialog.findViewById(R.id.make_up_note_btn_revoke))
        AppRun.settle()
        // Revoking keeps the record but sets count 0 and done false, so the query still returns it
        // and the done-day count falls back to 0.
        assertEquals(listOf(0, false), ClockIn.queryClockInByTask(walk, cal(-1, 15))!!.let { listOf(it.count, it.done) })
        assertEquals("0", text(detail, R.id.task_detail_tv_day_cnt))

        // A day in the future is refused with a notice and stores nothing.
        pageMonth(detail, 2)
        click(monthCell(detail, cal(1, 15)))
        assertTrue(detail.findViewById<View>(R.id.task_detail_ll_future_can_not_clock).isShown)
        assertNull(ClockIn.queryClockInByTask(walk, cal(1, 15)))
        click(detail.findViewById(R.id.task_detail_btn_future_can_not_clock_confirm))
        assertFalse(detail.findViewById<View>(R.id.task_detail_ll_future_can_not_clock).isShown)
    }

    @Test
    fun fullClockInLogListsEveryRecordAndMakesUpAnUndoneOne() {
        val main = AppRun.launchMain()
        val swim = habit("swim", 1, 2)
        (1..5).forEach { clockIn(swim, cal(-1, it), 2, true, "lap $it") }
        clockIn(swim, cal(-1, 6), 1, false)
        clockIn(swim, cal(-1, 7), 0, false)
        habit("yoga", 0, 0)

        // A habit without records shows the empty log.
        var detail = openDetail(main, "yoga")
        click(detail.findViewById(R.id.task_detail_btn_show_all_record))
        var log = AppRun.start(detail, ClockInLogActivity::class.java).get()
        assertTrue(log.findViewById<View>(R.id.clock_in_log_ll_empty).isShown)

        detail = openDetail(main, "swim")
        // The detail lists only the three newest records; the full log is opened from the show-all
        // button.
        assertEquals(3, detail.findViewById<RecyclerView>(R.id.task_detail_rv_record).adapter!!.itemCount)
        click(detail.findViewById(R.id.task_detail_btn_show_all_record))
        log = AppRun.start(detail, ClockInLogActivity::class.java).get()
        assertFalse(log.findViewById<View>(R.id.clock_in_log_ll_empty).isShown)
        // Every record with a count, newest first; the one with no count is left out.
        val rv = log.findViewById<RecyclerView>(R.id.clock_in_log_rv_log)
        val dates = shown(rv) { it.id == R.id.item_clock_in_log_tv_task_date }.map { (it as TextView).text.toString() }
        // Days 6 down to 1: the 7th, with count 0, is not listed, while the undone 6th is.
        assertEquals((6 downTo 1).map { DateUtil.longToString(cal(-1, it).timeInMillis, "yyyy.MM.dd") }, dates)
        assertTrue(AppRun.texts(rv).containsAll((1..5).map { "lap $it" }))
        // Tapping the short record makes it up to the target.
        click(rv.findViewHolderForAdapterPosition(0)!!.itemView)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        AppRun.settle()
        assertEquals(listOf(2, true), ClockIn.queryClockInByTask(swim, cal(-1, 6))!!.let { listOf(it.count, it.done) })
    }
}
