/*
 * Drives the habit library from the More tab the way a user would. The list starts out as the
 * habit_lib_array resource, a name typed into the add block goes to the top, and a long-press
 * delete removes one row; after a restart the library reads back the same list. The second half
 * opens AddTask from the Habits tab and builds the library from the exact intent AddTask asked
 * for. It then hands the library's result back, so the picked name fills AddTask's content field.
 */
package emmo.smiletodo.app

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import emmo.smiletodo.app.activity.AddTaskActivity
import emmo.smiletodo.app.activity.HabitLibActivity
import emmo.smiletodo.app.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The habit library of the More tab, and its pick into AddTask. */
@RunWith(RobolectricTestRunner::class)
class HabitLibTest {

    /**
     * Measures the list and lays it out 1080 by 20000 px before collecting its texts, so the
     * RecyclerView has bound rows to read. The returned names are in screen order, which the
     * asserts compare with the resource order.
     */
    private fun names(lib: Activity): List<String> =
        AppRun.texts(lib.findViewById<RecyclerView>(R.id.habit_lib_rv_habit).also { it.measure(0, 0); it.layout(0, 0, 1080, 20000) })

    /**
     * Settling after the tab switch lets the More tab's views exist before its library entry is
     * clicked; AppRun.start then builds the activity that click asked for.
     */
    private fun openLib(main: MainActivity): HabitLibActivity {
        main.findViewById<RadioButton>(R.id.main_rb_more).performClick()
        AppRun.settle()
        main.findViewById<View>(R.id.more_ll_habit_lib).performClick()
        return AppRun.start(main, HabitLibActivity::class.java).get()
    }

    @Test
    fun addDeleteAndPickIntoAddTask() {
        val main = AppRun.launchMain()
        var lib = openLib(main)
        // The expected lists below are all derived from this array, so they follow any change to
        // the resource.
        val defaults = main.resources.getStringArray(R.array.habit_lib_array).toList()
        assertEquals(defaults, names(lib))

        // Add: the + button opens the name block; confirm is off until a name is typed.
        lib.findViewById<View>(R.id.habit_lib_btn_add).performClick()
        val confirm = lib.findViewById<View>(R.id.habit_lib_btn_add_habit_confirm)
        // Confirm stays disabled while the name field is empty, turns on once text is set, and is
        // off again after the click.
        assertFalse(confirm.isEnabled)
        lib.findViewById<EditText>(R.id.habit_lib_et_add_habit_name).setText("Stretch 5 min")
        assertTrue(confirm.isEnabled)
        confirm.performClick()
        AppRun.idle()
        assertFalse(confirm.isEnabled)
        assertEquals(listOf("Stretch 5 min") + defaults, names(lib))

        // Delete: long press an item, then the bubble menu's delete.
        val rv = lib.findViewById<RecyclerView>(R.id.habit_lib_rv_habit)
        // Position 1 is the first default name, because the added habit now sits at position 0; so
        // the kept list is the added name followed by the defaults without their first.
        rv.findViewHolderForAdapterPosition(1)!!.itemView.performLongClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.del_menu_btn_delete).performClick()
        AppRun.idle()
        val kept = listOf("Stretch 5 min") + defaults.drop(1)
        assertEquals(kept, names(lib))
        lib.finish()

        // Started again, the library reads back what was kept; AddTask picks a name from it.
        val main2 = AppRun.restart()
        assertEquals(kept, names(openLib(main2).also { it.finish() }))
        main2.findViewById<RadioButton>(R.id.main_rb_habits).performClick()
        AppRun.settle()
        main2.findViewById<View>(R.id.habits_btn_add).performClick()
        val add = AppRun.start(main2, AddTaskActivity::class.java).get()
        add.findViewById<View>(R.id.add_task_btn_commonly_used).performClick()
        // The pick runs for a result, and Robolectric does not carry results between activities by
        // itself. So the library is built from AddTask's request intent, a tap on row 0 finishes
        // it, and its result code and intent are passed back by hand.
        val request = shadowOf(add).nextStartedActivityForResult
        lib = Robolectric.buildActivity(HabitLibActivity::class.java, request.intent).setup().get()
        lib.findViewById<RecyclerView>(R.id.habit_lib_rv_habit).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(lib.isFinishing)
        shadowOf(add).receiveResult(request.intent, shadowOf(lib).resultCode, shadowOf(lib).resultIntent)
        assertEquals("Stretch 5 min", add.findViewById<EditText>(R.id.add_task_et_content).text.toString())
    }
}
