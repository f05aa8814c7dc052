/*
 * Robolectric tests of the Tracker tab that build tasks and clock-in records straight through the
 * model (Task.addOrUpdate, ClockIn.addOrUpdate), launch MainActivity, switch tabs with their radio
 * buttons and then read the views back. The habit, ymd and clockIn helpers place data relative to
 * now in whole days of 86400000 ms. The page, weekRows and cells helpers read only the children a
 * RecyclerView has laid out, which is why the class asks for a very tall screen. Every UI step is
 * followed by AppRun.settle so queued work has run before anything is read.
 */
package emmo.smiletodo.app

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import emmo.smiletodo.app.AppRun.toast
import emmo.smiletodo.app.activity.DayLineActivity
import emmo.smiletodo.app.activity.MainActivity
import emmo.smiletodo.app.activity.SettingsActivity
import emmo.smiletodo.app.model.Card
import emmo.smiletodo.app.model.ClockIn
import emmo.smiletodo.app.model.Task
import emmo.smiletodo.app.util.DateUtil
import emmo.smiletodo.app.view.PieProgressBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.awt.image.BufferedImage
import java.io.File
import java.time.LocalDate
import java.util.Calendar
import javax.imageio.ImageIO

/** Tracker tab: the day's card, weekly and monthly reports, the day line. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class TrackerTest {

    /** FileProvider keeps its roots per process; each test's Application has folders of its own. */
    @Before
    fun forgetFileProviderRoots() {
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
            .get(null) as HashMap<*, *>).clear()
    }

    @Test
    fun dayCardShowsAfterHalfDoneIsSavedWithThoughtsAndShared() {
        // The day card takes its image from the stub server, so the server must be up before the
        // main screen is launched.
        StubServer.start()
        val main = AppRun.launchMain()
        Task.addOrUpdate(habit("Read"))
        Task.addOrUpdate(habit("Run"))
        AppRun.settle()
        tab(main, R.id.main_rb_tracker)
        val overlay = main.findViewById<View>(R.id.day_img_txt_fl_overlay)
        // The expected sentence depends on the day of the year; on day 100, for example, 100 % 3 =
        // 1 gives the second sentence.
        val sentence = listOf("Every day is a new beginning.", "Well begun is half done.", "Practice makes perfect.")[LocalDate.now().dayOfYear % 3]
        AppRun.eventually { assertEquals(sentence, text(main.window.decorView, R.id.day_img_txt_tv_txt)) }
        assertEquals(View.VISIBLE, overlay.visibility)
        // Sharing before half of today's tasks are done shows the "not complete" block instead.
        click(main, R.id.day_img_txt_btn_share)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.main_ll_day_img_txt_not_complete).visibility)
        click(main, R.id.main_btn_day_img_txt_not_complete_confirm)
        // Confirming the "not complete" block must not create today's card.
        assertNull(Card.queryTodayCard())

        tab(main, R.id.main_rb_tasks)
        AppRun.click(rowOf(main, "Read"))
        tab(main, R.id.main_rb_tracker)
        // With Read done, one of the two habits is done, which meets the half-done threshold, so
        // the overlay goes away and the card is written.
        AppRun.eventually { assertEquals(View.GONE, overlay.visibility) }
        AppRun.eventually { assertNotNull(Card.queryTodayCard()) }
        val card = Card.queryTodayCard()!!
        // The URL is passed as the assertion message, so a failure shows what was actually stored.
        assertTrue(card.imageUrl!!, card.imageUrl!!.matches(Regex("http://127.0.0.1:18080/img/day[123].png")))

        click(main, R.id.day_img_txt_sl_front)
        main.findViewById<EditText>(R.id.day_img_txt_et_thoughts).setText("Good day")
        click(main, R.id.day_img_txt_btn_complete)
        // The thoughts are written only when the complete button is pressed on the card's front.
        assertEquals("Good day", Card.queryTodayCard()!!.myFeel)

        click(main, R.id.day_img_txt_btn_share)
        AppRun.click(ShadowDialog.getLatestDialog().findViewById(R.id.day_img_txt_menu_ll_share))
        AppRun.eventually { assertSharedPngOf(main, main.findViewById(R.id.day_img_txt_sl_front)) }
        click(main, R.id.day_img_txt_btn_share)
        AppRun.click(ShadowDialog.getLatestDialog().findViewById(R.id.day_img_txt_menu_ll_save))
        assertEquals(main.getString(R.string.card_has_saved), toast())
        // Saving must not create a second card, so exactly one card holds the thoughts.
        assertEquals(listOf("Good day"), Card.queryAllCard().find().map { it.myFeel })
    }

    /**
     * Today's share counts daily habits and to-dos, a weekly-target habit only once done, a suspended
     * one never, and a task's second row for the day (the widgets and the tasks page may both make one) once.
     */
    @Test
    fun dayCardOverlayFollowsTheCountedShareOfTodaysTasks() {
        StubServer.start()
        val main = AppRun.launchMain()
        val old = habit("Old")
        Task.addOrUpdate(old)
        // Old first gets a clock-in row with count 0 and then has its state set to 1, which makes
        // it the suspended task the share must ignore.
        clockIn(old, count = 0)
        old.state = 1
        Task.addOrUpdate(old)
        Task.addOrUpdate(habit("Read"))
        // Gym has a weekly target and is never clocked in here, so it must stay out of today's
        // share.
        Task.addOrUpdate(habit("Gym").apply { rateType = 1; daysOfTarget = 3 })
        val call = Task(name = "Call", rateType = 3)
        Task.addOrUpdate(call)
        AppRun.settle()
        // This adds a second row for Call today, next to any row the tasks page or widgets made
        // during settle; the share must count Call once.
        ClockIn.addOrUpdate(ClockIn(date = System.currentTimeMillis(), dateYMD = ymd(0)).also { it.task.target = call })
        AppRun.click(rowOf(main, "Read"))
        tab(main, R.id.main_rb_tracker)
        val emoji = main.findViewById<ImageView>(R.id.day_img_txt_img_emj)
        AppRun.eventually { assertTrue(resIdOf(emoji) != 0) }
        // The test expects Read done among the counted tasks to give this emoji.
        assertEquals(R.mipmap.emj_2, resIdOf(emoji))
        assertEquals(View.GONE, main.findViewById<View>(R.id.day_img_txt_fl_overlay).visibility)
        AppRun.eventually { assertNotNull(Card.queryTodayCard()) }
    }

    @Test
    fun weeklyReportShowsHabitsByWeekdayPagesBackAndShares() {
        // Read starts 30 days back, so it already exists in the week before this one.
        val read = habit("Read", daysAgo = 30)
        Task.addOrUpdate(read)
        clockIn(read)
        // A clock-in exactly seven days back lands in the same weekday column on the previous
        // page.
        clockIn(read, daysAgo = 7)
        val water = habit("Water").apply { type = 1; targetCount = 4 }
        Task.addOrUpdate(water)
        // Water needs 4 and has 3, so its pie reads 3/4 = 75.
        clockIn(water, count = 3)
        val main = AppRun.launchMain()
        tab(main, R.id.main_rb_tracker)
        tab(main, R.id.tracker_rb_week_report)
        val vp = main.findViewById<ViewPager2>(R.id.week_report_vp_tracker)
        var page = page(vp)
        // set(DAY_OF_WEEK, SUNDAY) stays inside the Calendar's current week, which gives the start
        // of this week as the report shows it.
        val sunday = Calendar.getInstance().apply { set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY) }
        assertEquals(period(sunday), text(page, R.id.weekly_tracker_tv_period))
        assertEquals(main.getString(R.string.sunday), AppRun.texts(page.findViewById(R.id.weekly_tracker_rv_week))[0])
        // DAY_OF_WEEK runs from Sunday = 1, so subtracting 1 gives the column in a Sunday-first
        // week.
        val today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1
        assertEquals(mapOf("Water" to pies(today to 75), "Read" to pies(today to 100)), weekRows(page))

        vp.currentItem = vp.currentItem - 1
        AppRun.settle()
        page = page(vp)
        // apply changes sunday itself, moving it back seven days to the start of the previous
        // page's week.
        assertEquals(period(sunday.apply { add(Calendar.DATE, -7) }), text(page, R.id.weekly_tracker_tv_period))
        assertEquals(mapOf("Read" to pies(today to 100)), weekRows(page))

        click(main, R.id.week_report_btn_share)
        assertSharedPngOf(main, page.findViewById(R.id.weekly_tracker_ll_content))
    }

    @Test
    fun weekStartSettingReordersTheWeeklyAndMonthlyReports() {
        val read = habit("Read", daysAgo = 30)
        Task.addOrUpdate(read)
        clockIn(read)
        val main = AppRun.launchMain()
        tab(main, R.id.main_rb_more)
        click(main, R.id.more_btn_other)
        val settings = AppRun.start(main, SettingsActivity::class.java).get()
        // performClick toggles the box, so this relies on "start on Monday" being off before the
        // click.
        settings.findViewById<CheckBox>(R.id.settings_cb_start_monday).performClick()
        settings.finish()
        AppRun.settle()
        tab(main, R.id.main_rb_tracker)
        tab(main, R.id.tracker_rb_week_report)
        val page = page(main.findViewById(R.id.week_report_vp_tracker))
        // firstDayOfWeek is set before DAY_OF_WEEK so that on a Sunday, for example, the result is
        // the Monday six days earlier.
        val monday = Calendar.getInstance().apply { firstDayOfWeek = Calendar.MONDAY; set(Calendar.DAY_OF_WEEK, Calendar.MONDAY) }
        assertEquals(period(monday), text(page, R.id.weekly_tracker_tv_period))
        assertEquals(main.getString(R.string.monday), AppRun.texts(page.findViewById(R.id.weekly_tracker_rv_week))[0])
        // This is the column in a Monday-first week: Monday (2) gives (2 + 5) % 7 = 0 and Sunday
        // (1) gives 6.
        val today = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7
        assertEquals(mapOf("Read" to pies(today to 100)), weekRows(page))

        tab(main, R.id.tracker_rb_month_report)
        val month = page(main.findViewById(R.id.month_report_vp_tracker))
        val first = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1) }
        // These are the empty cells before day 1 in a Monday-first grid; if the 1st is a Wednesday
        // (4), (4 + 5) % 7 = 2.
        val blanks = (first.get(Calendar.DAY_OF_WEEK) + 5) % 7
        assertEquals("1", cells(month)[blanks].second)
        assertEquals(main.getString(R.string.monday), AppRun.texts(month.findViewById(R.id.month_tracker_rv_week))[0])
    }

    @Test
    fun monthlyReportShowsEachDaysEmojiPagesBackSharesAndOpensTheDayLine() {
        val read = habit("Read", daysAgo = 70)
        Task.addOrUpdate(read)
        val run = habit("Run", daysAgo = 70)
        Task.addOrUpdate(run)
        // The widgets' refresh after a task change makes today's clock-in rows; let it run first.
        AppRun.settle()
        clockIn(read)
        clockIn(run, count = 0)
        val lastMonth = Calendar.getInstance().apply { add(Calendar.MONTH, -1); set(Calendar.DAY_OF_MONTH, 10) }
        // Integer division by a day's milliseconds turns the gap back to the 10th of last month
        // into whole days for clockIn.
        val ago = ((Calendar.getInstance().timeInMillis - lastMonth.timeInMillis) / 86400000L).toInt()
        clockIn(read, daysAgo = ago)
        val main = AppRun.launchMain()
        tab(main, R.id.main_rb_tracker)
        tab(main, R.id.tracker_rb_month_report)
        val vp = main.findViewById<ViewPager2>(R.id.month_report_vp_tracker)
        var page = page(vp)
        assertEquals(DateUtil.getTime(System.currentTimeMillis(), "MMM yyyy"), text(page, R.id.month_tracker_tv_month))
        val day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH).toString()
        // Only today's cell shows an emoji; the test expects Read done and Run not done to give
        // emj_2.
        assertEquals(listOf(day to R.mipmap.emj_2), cells(page).filter { it.third != 0 }.map { it.second to it.third })

        click(main, R.id.month_report_btn_share)
        assertSharedPngOf(main, page.findViewById(R.id.month_tracker_ll_content))

        // Tapping today's cell opens the day line, which titles today's page "today".
        cellOf(page, day).performClick()
        val dayLine = AppRun.start(main, DayLineActivity::class.java).get()
        assertEquals(main.getString(R.string.today), dayLine.findViewById<TextView>(R.id.day_line_tv_title).text.toString())

        vp.currentItem = vp.currentItem - 1
        AppRun.settle()
        page = page(vp)
        assertEquals(DateUtil.getTime(lastMonth.timeInMillis, "MMM yyyy"), text(page, R.id.month_tracker_tv_month))
        // Last month only Read has a row on the 10th, and the test expects emj_4 for that day.
        assertEquals(listOf("10" to R.mipmap.emj_4), cells(page).filter { it.third != 0 }.map { it.second to it.third })
    }

    @Test
    fun dayLineShowsTheDaysCardAndClockInsPagesByDayAndShares() {
        val read = habit("Read")
        Task.addOrUpdate(read)
        val run = habit("Run")
        Task.addOrUpdate(run)
        // Only the file's path is listed as media; the row below must show one media item for it.
        val media = File(F.imgFolder, "note.png").apply { writeBytes(ByteArray(8)) }.path
        // 08:05 today, which is the time the day line row must show.
        val eight = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 8); set(Calendar.MINUTE, 5) }.timeInMillis
        // The helper has already saved the record; this changes its time, note and media and saves
        // it again.
        clockIn(read).apply { clockDate = eight; note = "Felt good"; setMediaList(arrayListOf(media)); ClockIn.addOrUpdate(this) }
        clockIn(run, count = 0)
        Card.addOrUpdate(Card(imageUrl = "", content = "Well begun is half done.", myFeel = "Nice"))
        val main = AppRun.launchMain()
        tab(main, R.id.main_rb_tracker)
        tab(main, R.id.tracker_rb_month_report)
        cellOf(page(main.findViewById(R.id.month_report_vp_tracker)), Calendar.getInstance().get(Calendar.DAY_OF_MONTH).toString()).performClick()
        val dayLine = AppRun.start(main, DayLineActivity::class.java).get()
        val vp = dayLine.findViewById<ViewPager2>(R.id.day_line_vp_data)
        var page = page(vp)
        assertEquals("Well begun is half done.", text(page, R.id.day_line_header_view_tv_txt))
        assertEquals("Nice", text(page, R.id.day_line_header_view_tv_note))
        // The header count is expected to be 1, with Read done and Run clocked in with count 0.
        assertEquals("1", text(page, R.id.day_line_header_view_tv_cnt))
        assertEquals(listOf("Read", "08:05", "Felt good"), listOf(R.id.item_day_line_tv_task_name, R.id.item_day_line_tv_time, R.id.item_day_line_tv_note).map { text(page, it) })
        assertEquals(1, page.findViewById<RecyclerView>(R.id.item_day_line_rv_media).childCount)

        click(dayLine, R.id.day_line_btn_share)
        val png = assertSharedPng(dayLine)
        // The shared day line image is as wide as the screen.
        assertEquals(dayLine.resources.displayMetrics.widthPixels, png.width)

        vp.currentItem = vp.currentItem - 1
        AppRun.settle()
        page = page(vp)
        val yesterday = Calendar.getInstance().apply { add(Calendar.DATE, -1) }
        // The title reads "yesterday" only inside the current month; otherwise it is the date
        // formatted with date_format.
        val title = if (yesterday.get(Calendar.MONTH) == Calendar.getInstance().get(Calendar.MONTH)) dayLine.getString(R.string.yesterday)
            else DateUtil.getTime(yesterday.timeInMillis, dayLine.getString(R.string.date_format))
        assertEquals(title, dayLine.findViewById<TextView>(R.id.day_line_tv_title).text.toString())
        // Nothing was recorded yesterday, so that page shows its empty view.
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.day_line_ll_empty).visibility)
    }

    // ------------------------------------------------------------------------------- helpers

    /** A daily habit, due every weekday, started [daysAgo] days ago. */
    private fun habit(name: String, daysAgo: Int = 0) =
        Task(name = name, frequency = "1234567", startDate = System.currentTimeMillis() - daysAgo * 86400000L)

    /**
     * This is the date key stored in a clock-in's dateYMD, for example "2024-03-05" in yyyy-MM-dd
     * form.
     */
    private fun ymd(daysAgo: Int) = DateUtil.longToString(System.currentTimeMillis() - daysAgo * 86400000L, "yyyy-MM-dd")

    /**
     * Clocks [task] in [count] times on the day [daysAgo] days back, on that day's record where one exists
     * (the tasks page and widgets make today's), else on a new one as a make-up clock-in does.
     */
    private fun clockIn(task: Task, daysAgo: Int = 0, count: Int = 1): ClockIn {
        val time = System.currentTimeMillis() - daysAgo * 86400000L
        // An existing record for that task and day is reused so that no duplicate row is made for
        // the day.
        val c = ClockIn.queryClockInByTask(task, Calendar.getInstance().apply { timeInMillis = time })
            ?: ClockIn(date = time, dateYMD = ymd(daysAgo)).also { it.task.target = task }
        c.count = count
        c.clockDate = time
        // A task with targetCount 0 or 1 is done at count 1, and count 0 is never done; Water with
        // target 4 is done only at 4.
        c.done = count >= maxOf(task.targetCount, 1)
        ClockIn.addOrUpdate(c)
        return c
    }

    private fun tab(main: MainActivity, id: Int) {
        main.findViewById<RadioButton>(id).performClick()
        AppRun.settle()
    }

    private fun click(a: Activity, id: Int) {
        a.findViewById<View>(id).performClick()
        AppRun.settle()
    }

    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    /** The page a view pager shows now. */
    private fun page(vp: ViewPager2): View =
        (vp.getChildAt(0) as RecyclerView).layoutManager!!.findViewByPosition(vp.currentItem) ?: throw AssertionError("no page shown")

    /**
     * The period runs from the start day to six days later, for example "03.03-03.09".
     */
    private fun period(start: Calendar) =
        DateUtil.longToString(start.timeInMillis, "MM.dd") + "-" + DateUtil.longToString(start.timeInMillis + 6 * 86400000L, "MM.dd")

    /** Seven weekday cells: the pie's progress where one shows, else null. */
    private fun pies(vararg shown: Pair<Int, Int>): List<Int?> = (0..6).map { i -> shown.firstOrNull { it.first == i }?.second }

    /** Each row of a weekly page: the habit's name and its seven pie cells. */
    private fun weekRows(page: View): Map<String, List<Int?>> {
        val rows = page.findViewById<RecyclerView>(R.id.weekly_tracker_rv_data)
        // Only laid-out rows are read, so a row off screen would be missing from the map.
        return (0 until rows.childCount).map { rows.getChildAt(it) }.associate { row ->
            val cells = row.findViewById<RecyclerView>(R.id.item_tracker_week_data_rv_clock_in)
            text(row, R.id.item_tracker_week_data_tv_task_name) to (0 until cells.childCount).map {
                val pie = cells.getChildAt(it).findViewById<PieProgressBar>(R.id.item_tracker_pp_progress)
                // A hidden pie is recorded as null, which is different from a pie at 0.
                if (pie.visibility == View.VISIBLE) progressOf(pie) else null
            }
        }
    }

    /** The progress a pie draws (the view keeps it to itself). */
    private fun progressOf(pie: PieProgressBar): Int =
        PieProgressBar::class.java.getDeclaredField("mProgress").apply { isAccessible = true }.getInt(pie)

    /** The month grid's cells: each one's date text and the emoji it shows (0 for none). */
    private fun cells(page: View): List<Triple<View, String, Int>> {
        val grid = page.findViewById<RecyclerView>(R.id.month_tracker_rv_data)
        return (0 until grid.childCount).map { grid.getChildAt(it) }.map {
            Triple(it, text(it, R.id.item_tracker_month_clock_in_tv_date), resIdOf(it.findViewById(R.id.item_tracker_month_clock_img_emj)))
        }
    }

    private fun cellOf(page: View, day: String) = cells(page).first { it.second == day }.first

    /**
     * Robolectric's drawable shadow gives the resource the image came from; an ImageView with no
     * drawable gives 0.
     */
    private fun resIdOf(img: ImageView): Int = img.drawable?.let { shadowOf(it).createdFromResId } ?: 0

    /** The list row (the recycler view's child) that shows [text]. */
    private fun rowOf(a: Activity, text: String): View {
        // The failure message lists every text on screen to show what was there instead.
        var v: View = find(a.window.decorView, text) ?: throw AssertionError("no row shows $text " + AppRun.texts(a.window.decorView))
        // The loop climbs until the parent is the RecyclerView, so the row itself is returned.
        while (v.parent !is RecyclerView) v = v.parent as View
        return v
    }

    /**
     * The search is depth-first, returns the first match, and never enters a hidden subtree.
     */
    private fun find(v: View, text: String): View? = when {
        !v.isShown -> null
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).asSequence().mapNotNull { find(v.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    /** The chooser [from] started shares one image: a PNG file in the app's temp folder, read back. */
    private fun assertSharedPng(from: Activity): BufferedImage {
        // nextStartedActivity takes the intent off the queue, so each share is checked once and a
        // later call sees the next one.
        val chooser = shadowOf(from).nextStartedActivity ?: throw AssertionError("nothing shared")
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/*", send.type)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The file is found by the URI's last path segment inside the app's temp folder.
        val file = File(F.tempFolder, uri.lastPathSegment!!)
        assertTrue(file.path, file.isFile)
        // Bytes 1 to 3 of a PNG signature read "PNG".
        assertEquals("PNG", String(file.readBytes(), 1, 3))
        return ImageIO.read(file)
    }

    /** As [assertSharedPng], the image being [view] at its size. */
    private fun assertSharedPngOf(from: Activity, view: View) {
        val image = assertSharedPng(from)
        // A view with zero size would make the size comparison meaningless, so the view must
        // already be laid out.
        assertTrue(view.width > 0 && view.height > 0)
        assertEquals(view.width to view.height, image.width to image.height)
    }
}

