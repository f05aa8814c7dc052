package emmo.smiletodo.app.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import emmo.smiletodo.app.model.ClockIn

/**
 * The small home-screen widget. It also receives the taps on the slots of all three widgets
 * (ACTION_UPDATE_DB with the tapped "clock_in_data") and clocks that entry in or out.
 */
class AppWidget1 : AppWidgetProvider() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == AppWidgetHelper.ACTION_UPDATE_DB) {
            intent.setExtrasClassLoader(ClockIn::class.java.classLoader)
            intent.getParcelableExtra<ClockIn>("clock_in_data")?.let {
                AppWidgetHelper.switchClockInState(context, it)
            }
            return
        }
        super.onReceive(context, intent)
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        AppWidgetHelper.updateWidget1(context)
    }
}
