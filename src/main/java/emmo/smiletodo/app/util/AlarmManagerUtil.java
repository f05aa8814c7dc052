/*
 * Schedules task reminders as AlarmManager broadcasts to MyReceiver and cancels them. setAlarm
 * puts the requested hour and minute on today's date and packs the task details into Intent
 * extras. It then asks calMethod for the next trigger instant: the next daily occurrence when week
 * is 0, otherwise the next occurrence on that weekday. cancelAlarm rebuilds an Intent with the
 * same receiver and action and cancels request codes id*8 through id*8+7, which covers every code
 * setAlarm can create for that id. setAlarmTime schedules an intent the caller has already built,
 * and requestWhiteList opens the battery-optimisation exemption prompt.
 */
package emmo.smiletodo.app.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

import emmo.app.common.util.L;
import emmo.smiletodo.app.receiver.MyReceiver;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/**
 * Schedules and cancels reminder broadcasts to MyReceiver. The PendingIntent request code is the
 * alarm id times eight plus its weekday, so each id holds one pending alarm per weekday and ids
 * one apart do not share a request code.
 */
public class AlarmManagerUtil {

    /**
     * Shared by setAlarm and cancelAlarm, because a PendingIntent is matched by action and
     * component, not by extras, so cancelling needs the same action.
     */
    public static final String  ALARM_ACTION = "android.intent.action.TASK_NOTIFY";

    /**
     * Schedules a prepared intent as an inexact RTC_WAKEUP alarm. The request code is the intent's
     * int "id" extra (0 when absent), and the window starts at triggerAtTime and lasts the long
     * "intervalMillis" extra cast to int. FLAG_CANCEL_CURRENT replaces any earlier PendingIntent
     * that has the same request code.
     */
    public static void setAlarmTime(Context context, long triggerAtTime, Intent intent) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        //这里用请求码requestCode生成不同的pi,使广播能在多个周期任务时重复触发;用广播的休眠间隔作为定时器循环的间隔；
        PendingIntent sender = PendingIntent.getBroadcast(context, intent.getIntExtra("id", 0), intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        am.setWindow(AlarmManager.RTC_WAKEUP, triggerAtTime,(int) intent.getLongExtra("intervalMillis", 0), sender);
    }


    /**
     * 取消闹钟
     *
     * @param context
     * @param id      闹钟ID
     */
    public static void cancelAlarm(Context context, long id) {
        L.INSTANCE.d("取消闹钟，id:" + id);
        Intent itRe = new Intent(context, MyReceiver.class);
        itRe.setAction(ALARM_ACTION);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Week 0 is the daily slot and 1-7 are the weekday slots, so all eight are cancelled; for
        // id 3 this cancels request codes 24 through 31. The intent needs no extras because
        // matching ignores them.
        for (int week = 0; week <= 7; week++) {
            am.cancel(PendingIntent.getBroadcast(context, (int) id * 8 + week, itRe, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
    }


    /**
     * @param context      上下文
     * @param taskType     任务类型
     * @param cycle        是否循环
     * @param calendar     闹钟时间
     * @param id           闹钟ID
     * @param week         设置周几循环,0为每天循环，1-7 （周一到周日）
     * @param taskName     任务名称或闹钟备注
     * @param soundVibrate 0 铃声提醒，1 振动提醒
     */
    public static void setAlarm(final Context context, int taskType, int cycle, Calendar calendar, long id,
                                int week, String taskName, int soundVibrate) {
        L.INSTANCE.d("添加闹钟，id:" + id);
        // Only hour, minute and second are copied onto the current date, so the date in the passed
        // calendar is ignored; calMethod then moves the instant forward to a future day.
        Calendar calendarNow = Calendar.getInstance();
        //把日期设置为当前时间
        calendarNow.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY));
        calendarNow.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE));
        calendarNow.set(Calendar.SECOND, 0);         //秒全部置"0"
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, MyReceiver.class);
        intent.setAction(ALARM_ACTION);
        intent.putExtra("task_type", taskType);       //任务类型
        intent.putExtra("flag", cycle);               //循环还是不循环
        intent.putExtra("calendar", calendarNow);     //闹钟时间
        intent.putExtra("id", id);                    //闹钟ID
        intent.putExtra("week", week);                //周几循环
        intent.putExtra("task_name", taskName);       //任务名称或闹钟备注
        intent.putExtra("soundOrVibrator", soundVibrate);  //铃声还是振动提醒

        // FLAG_UPDATE_CURRENT keeps one PendingIntent per id and weekday and refreshes its extras
        // when the same pair is scheduled again.
        PendingIntent sender = PendingIntent.getBroadcast(context, (int) id * 8 + week, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        //根据不同版本设置不同闹钟调度方式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23+ an exact alarm that also fires in Doze is tried first. If the system
            // refuses exact alarms with SecurityException, the same trigger time falls back to an
            // inexact alarm that may still fire while idle.
            try {
                am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calMethod(week, calendarNow.getTimeInMillis()), sender);
                L.INSTANCE.d("有权限，没走try catch");
            } catch (SecurityException e) {
                L.INSTANCE.d("没有权限，走到了try catch没法使用精确闹钟");
                am.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calMethod(week, calendarNow.getTimeInMillis()), sender);
                e.printStackTrace();
            }
        } else {
            // Below API 23 the alarm gets a 60-second delivery window that opens at the computed
            // time.
            am.setWindow(AlarmManager.RTC_WAKEUP, calMethod(week, calendarNow.getTimeInMillis()), TimeUnit.SECONDS.toMillis(60), sender);
        }
    }

    /**
     * 闹钟循环处理时间
     *
     * @param week
     * @param time
     */
    private static long calMethod(int week, long time) {
        // Receives today's date at the alarm's clock time and returns the next trigger in epoch
        // millis.
        int nowWeek;
        if (week != 0) {
            // Converts Calendar's Sunday=1..Saturday=7 to the Monday=1..Sunday=7 scale that week
            // uses.
            switch (Calendar.getInstance().get(Calendar.DAY_OF_WEEK)) {
                case Calendar.SUNDAY:
                    nowWeek = 7;
                    break;
                case Calendar.MONDAY:
                    nowWeek = 1;
                    break;
                case Calendar.TUESDAY:
                    nowWeek = 2;
                    break;
                case Calendar.WEDNESDAY:
                    nowWeek = 3;
                    break;
                case Calendar.THURSDAY:
                    nowWeek = 4;
                    break;
                case Calendar.FRIDAY:
                    nowWeek = 5;
                    break;
                case Calendar.SATURDAY:
                    nowWeek = 6;
                    break;
                default:
                    nowWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
                    break;
            }

            // Same weekday: today's time is kept if it is still ahead, otherwise the alarm moves
            // to the same time next week; 7L keeps that sum in long arithmetic.
            if (week == nowWeek) {
                long time1 = System.currentTimeMillis();
                if (time <= time1) {
                    time += 7L * 24 * 3600 * 1000;
                }
            } else {
                // Example: today is Wednesday (3). week 5 adds 2 days, and week 1 adds (1-3)+7 = 5
                // days, which lands on next Monday.
                if (week > nowWeek) {
                    time = time + (week - nowWeek) * 24 * 3600 * 1000;
                } else if (week < nowWeek) {
                    time = time + ((week - nowWeek) + 7) * 24 * 3600 * 1000;
                } else {
                    time = 0;
                }
            }
        } else {
            // Daily case: a past time moves forward by the whole days elapsed plus one. Example:
            // 30 hours ago gives 30/24 = 1, plus 1 = 2 days, which is tomorrow at the same clock
            // time.
            long time1 = System.currentTimeMillis();
            if (time <= time1) {
                time += (((int) ((time1 - time) / (24 * 3600 * 1000))) + 1) * 24L * 3600 * 1000;
            }
        }
        L.INSTANCE.d("设置闹钟时间戳:" + time);
        return time;
    }

    //请求白名单
    public static void requestWhiteList(Context context){
        // Only on API 23+, and only when the package is not already exempt, this opens the system
        // prompt that asks to exclude this package from battery optimisation; the data URI names
        // the package.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Intent intent = new Intent();
            String packageName = context.getPackageName();
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            if (!pm.isIgnoringBatteryOptimizations(packageName)) {
                intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                intent.setData(Uri.parse("package:" + packageName));
                context.startActivity(intent);
            }
        }
    }

}
