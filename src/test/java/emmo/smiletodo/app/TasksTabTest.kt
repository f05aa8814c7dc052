package emmo.smiletodo.app

import emmo.smiletodo.app.AppRun.eventually
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import emmo.smiletodo.app.activity.AddTaskActivity
import emmo.smiletodo.app.activity.MainActivity
import emmo.smiletodo.app.activity.VipActivity
import emmo.smiletodo.app.constants.PrefSet
import emmo.smiletodo.app.fragment.TaskListFragment
import emmo.smiletodo.app.fragment.TasksFragment
import emmo.smiletodo.app.model.ClockIn
import emmo.smiletodo.app.model.Task
import emmo.smiletodo.app.util.ClockSoundUtil
import emmo.smiletodo.app.util.SoundPoolUtil
import nl.dionsegijn.konfetti.xml.KonfettiView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

/** J5–J10: the tasks tab's day pages, clock-in, task menu, date jump, clock-in note and list style. */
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

    private fun views(v: View, id: Int): List<View> = when {
        !v.isShown -> emptyList()
        v.id == id -> listOf(v)
        v is ViewGroup -> (0 until v.childCount).flatMap { views(v.getChildAt(it), id) }
        else -> emptyList()
    }

    /** The task names the shown page lists, in order. */
    private fun names() = views(page().requireView(), R.id.item_task_tv_name).map { (it as TextView).text.toString() }

    /** The shown row of the task named [name]. */
    private fun row(name: String): View {
        eventually { assertTrue(names().any { it.startsWith(name) }) }
        var v: View = views(page().requireView(), R.id.item_task_tv_name).first { (it as TextView).text.startsWith(name) }
        while ((v.parent as View) !is RecyclerView) v = v.parent as View
        return v
    }

    private fun emoji() = shadowOf((page().requireView().findViewById<ImageView>(R.id.task_list_img_emj)).drawable).createdFromResId

    private fun dump(v: View, ind: String) {
        val id = if (v.id > 0) try { v.resources.getResourceEntryName(v.id) } catch (e: Exception) { "?" } else ""
        println("DBG $ind${v.javaClass.simpleName} $id vis=${v.visibility} ${v.width}x${v.height} " + ((v as? TextView)?.text ?: ""))
        if (v is ViewGroup) (0 until v.childCount).forEach { dump(v.getChildAt(it), "$ind  ") }
    }

    private fun today() = Calendar.getInstance()

    private fun clockIn(name: String, cal: Calendar = today()) =
        ClockIn.queryClockInByTask(Task.queryHabits().find().plus(todos(cal)).first { it.name == name }, cal)!!

    private fun todos(cal: Calendar) = Task.queryDayTodo(cal).find()

    /** Adds a task on the shown page as the user does: the add button, the name, the kind, OK. */
    private fun addTask(name: String, kind: Int = R.id.add_task_rb_fixed) {
        val view = page().requireView()
        val empty = view.findViewById<View>(R.id.task_list_ll_empty)
        view.findViewById<View>(if (empty.isShown) R.id.task_list_btn_empty_add else R.id.task_list_btn_add).performClick()
        val add = AppRun.start(main, AddTaskActivity::class.java).get()
        add.findViewById<RadioButton>(kind).performClick()
        add.findViewById<EditText>(R.id.add_task_et_content).setText(name)
        add.findViewById<View>(R.id.add_task_btn_ok).performClick()
        assertTrue(add.isFinishing)
        AppRun.settle()
    }

    /** A horizontal drag of [dx] pixels across a row, as a finger makes it. */
    private fun swipe(row: View, dx: Float) {
        val t = SystemClock.uptimeMillis()
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200f, 10f, 0))
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 200f + dx / 2, 10f, 0))
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 200f + dx, 10f, 0))
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 200f + dx, 10f, 0))
        AppRun.settle(4)
    }

    private fun sounds(util: Any): ShadowSoundPool =
        shadowOf(util.javaClass.getDeclaredField("soundPool").apply { isAccessible = true }.get(util) as android.media.SoundPool)

    private fun clockSounds() = sounds(ClockSoundUtil.getInstance(main))

    private fun clickSounds() = sounds(SoundPoolUtil.getInstance(main))

    private fun dayOffset(days: Int) = Calendar.getInstance().apply { add(Calendar.DATE, days) }

    @Test
    fun dayPagesListTheDaysTasks() {
        // J5: the tab opens on today with the countdown to the reset hour; paging moves a day;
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
        AppRun.settle()
        println("DBG q=" + Task.queryDayHabit(page().mPageCal).find().map { it.name } + " cal=" + page().mPageCal.time + " pos=" + pager().currentItem)
        dump(page().requireView(), "")
        eventually { assertEquals(listOf("Read"), names()) }
        pager().currentItem = pager().currentItem - 2
        assertEquals("Yesterday", pageText(R.id.task_list_tv_date))
        eventually { assertEquals(emptyList<String>(), names()) }
    }

    @Test
    fun jumpToADateWithThePicker() {
        // J8: the date label opens the picker; a picked day and confirm show that day's page,
        // cancel keeps the page; days after today cannot be picked.
        main = AppRun.launchMain()
        val block = main.findViewById<View>(R.id.main_ll_select_date)
        val picker = main.findViewById<View>(R.id.main_select_date_pick)
        val day = { d: Int -> views(picker, R.id.item_vp_day_tv_day).first { (it as TextView).text == d.toString() } }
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
        // J9: a note written from the task menu is kept with its clock-in and shown again; the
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
    fun listStyleCyclesByShakeAndIsChosenInMoreTab() {
        // J10: a shake moves the list style to the next of three and keeps it; shakes closer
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
