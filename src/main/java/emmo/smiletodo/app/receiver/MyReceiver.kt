package emmo.smiletodo.app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import emmo.smiletodo.app.util.AlarmManagerUtil
import emmo.smiletodo.app.util.NotifyManagerUtils
import java.util.Calendar

/**
 * Receives the reminders AlarmManagerUtil sets and shows them as a notification. Each alarm fires
 * once, so a repeating one ("flag" 1) is set again for its next time here.
 */
class MyReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != AlarmManagerUtil.ALARM_ACTION) return
        val taskType = intent.getIntExtra("task_type", 0)
        val cycle = intent.getIntExtra("flag", 0)
        val taskName = intent.getStringExtra("task_name") ?: ""
        if (cycle == 1) {
            val calendar = intent.getSerializableExtra("calendar") as? Calendar ?: Calendar.getInstance()
            AlarmManagerUtil.setAlarm(
                context, taskType, cycle, calendar,
                intent.getLongExtra("id", 0L),
                intent.getIntExtra("week", 0),
                taskName,
                intent.getIntExtra("soundOrVibrator", 2)
            )
        }
        NotifyManagerUtils.showNotification(context, taskName, taskType)
    }
}
