package emmo.smiletodo.app

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.RemoteViews
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import emmo.smiletodo.app.activity.WelcomeActivity
import emmo.smiletodo.app.model.ClockIn
import emmo.smiletodo.app.model.Task
import emmo.smiletodo.app.widget.AppWidget1
import emmo.smiletodo.app.widget.AppWidget2
import emmo.smiletodo.app.widget.AppWidget3
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAppWidgetManager
import java.util.Calendar

/** The three home-screen widgets show today's tasks, clock in from a slot tap and open the app. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [WidgetTest.WidgetService::class])
class WidgetTest {

    /**
     * The launcher's widget service: an update by provider reaches every placed widget of it, which
     * Robolectric's own shadow leaves out.
     */
    @Implements(AppWidgetManager::class)
    class WidgetService : ShadowAppWidgetManager() {
        @Implementation
        protected fun updateAppWidget(provider: ComponentName, views: RemoteViews) {
            updateAppWidget(getAppWidgetIds(provider), views)
        }
    }

    private val ctx: Context get() = ApplicationProvider.getApplicationContext()
    private val widgets get() = shadowOf(AppWidgetManager.getInstance(ctx))

    /** Texts of the visible text views under [v] (a widget's view is never attached to a window). */
    private fun names(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is ViewGroup -> (0 until v.childCount).flatMap { names(v.getChildAt(it)) }
        v is TextView && v.text.isNotBlank() -> listOf(v.text.toString())
        else -> emptyList()
    }

    private fun today(task: Task) = ClockIn.queryClockInByTask(task, Calendar.getInstance())!!

    @Test
    fun widgetsShowTodayAndClockInFromSlot() {
        val habit = Task(name = "Stretch", rateType = 0, frequency = "1,2,3,4,5,6,7", type = 0)
        Task.addOrUpdate(habit)
        Task.addOrUpdate(Task(name = "Buy milk", rateType = 3))
        val ids = listOf(
            widgets.createWidget(AppWidget1::class.java, R.layout.app_widget_layout_1),
            widgets.createWidget(AppWidget2::class.java, R.layout.app_widget_layout_2),
            widgets.createWidget(AppWidget3::class.java, R.layout.app_widget_layout_3))
        ids.forEach { assertEquals(listOf("Buy milk", "Stretch"), names(widgets.getViewFor(it))) }

        // Slot 2 of the small widget is the habit; its check box clocks it in through the widget's broadcast.
        widgets.getViewFor(ids[0]).findViewById<View>(R.id.app_widget_1_img_done_2).performClick()
        AppRun.settle()
        assertTrue(today(habit).done)
        assertEquals(1, today(habit).count)
        // Every size is redrawn: the done background shows in place of the lump.
        assertEquals(View.VISIBLE, widgets.getViewFor(ids[2]).findViewById<View>(R.id.app_widget_3_bg_2).visibility)
        assertEquals(View.GONE, widgets.getViewFor(ids[1]).findViewById<View>(R.id.app_widget_2_lump_2).visibility)

        // Tapping the body opens the app.
        widgets.getViewFor(ids[0]).findViewById<View>(R.id.app_widget_1_ll_content).performClick()
        assertEquals(WelcomeActivity::class.java.name, shadowOf(ctx as android.app.Application).nextStartedActivity.component?.className)
    }

    @Test
    fun slotsFollowStoreChangesCountsAndUndo() {
        val id1 = widgets.createWidget(AppWidget1::class.java, R.layout.app_widget_layout_1)
        assertEquals(emptyList<String>(), names(widgets.getViewFor(id1)))

        // A task saved anywhere in the app shows at once.
        val water = Task(name = "Water", rateType = 0, frequency = "1,2,3,4,5,6,7", type = 1, targetCount = 2, sortIndex = 0)
        Task.addOrUpdate(water)
        AppRun.settle()
        assertEquals(listOf("Water", "+0"), names(widgets.getViewFor(id1)))

        // A counting habit goes up one a tap and is done at its target.
        widgets.getViewFor(id1).findViewById<View>(R.id.app_widget_1_tv_cnt_1).performClick()
        AppRun.settle()
        assertEquals(listOf("Water", "+1"), names(widgets.getViewFor(id1)))
        assertEquals(false, today(water).done)
        widgets.getViewFor(id1).findViewById<View>(R.id.app_widget_1_tv_cnt_1).performClick()
        AppRun.settle()
        assertTrue(today(water).done)

        // A yes/no habit is undone by a second tap; the small widget keeps to three slots.
        val walk = Task(name = "Walk", rateType = 0, frequency = "1,2,3,4,5,6,7", sortIndex = 1)
        Task.addOrUpdate(walk)
        (1..3).forEach { Task.addOrUpdate(Task(name = "More $it", rateType = 0, frequency = "1,2,3,4,5,6,7", sortIndex = 1 + it)) }
        AppRun.settle()
        assertEquals(listOf("Water", "+2", "Walk", "More 1"), names(widgets.getViewFor(id1)))
        repeat(2) {
            widgets.getViewFor(id1).findViewById<View>(R.id.app_widget_1_img_done_2).performClick()
            AppRun.settle()
            assertEquals(it == 0, today(walk).done)
        }
        assertEquals(0, today(walk).count)
    }
}
