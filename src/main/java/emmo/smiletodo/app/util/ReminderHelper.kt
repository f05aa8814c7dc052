/*
 * Re-arms the app's reminders. If the daily reminder preference is on, it schedules that alarm
 * through AlarmManagerUtil using the stored hour and minute. It then loads the available notices
 * in the background and starts the alarm of each notice that is switched on.
 */
package emmo.smiletodo.app.util

import android.content.Context
import emmo.app.common.util.L
import emmo.smiletodo.app.R
import emmo.smiletodo.app.constants.PrefSet
import emmo.smiletodo.app.model.DtNotice
import java.util.Calendar
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object ReminderHelper {

    fun updateAllReminder(context: Context) {
        if (PrefSet.mEverydayRemind) { //闹铃是否开启
            // Only the hour and minute are replaced, so the date stays today and the seconds come
            // from the current time, even when the chosen time has already passed.
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.HOUR_OF_DAY, PrefSet.mEverydayRemindHour)
            calendar.set(Calendar.MINUTE, PrefSet.mEverydayRemindMin)
            AlarmManagerUtil.setAlarm(
                context, 0, 1, calendar,
                10088L, 0,
                context.getString(R.string.notice_day_alarm), 2
            )
        }

        // The notice query runs in a GlobalScope coroutine, so this method returns before any
        // notice alarm is started.
        GlobalScope.launch {
            val noticeList = DtNotice.CREATOR.queryAllAvailableNotice().find()
            L.d("noticeList size-->${noticeList.size}")
            noticeList.forEach {
                if (it.isOn) {
                    it.startAlarm(context)
                }
            }
        }
    }
}
