package emmo.smiletodo.app.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context

/**
 * Home-screen widget size 3; its slot taps go to AppWidget1.
 */
class AppWidget3 : AppWidgetProvider() {

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        AppWidgetHelper.updateWidget3(context)
    }
}
