/*
 * Converts between epoch millis, Date and formatted strings, builds short relative timestamps for
 * display, and computes week and month bounds. Each formatter is a new SimpleDateFormat with
 * Locale.ENGLISH and the default time zone, so names come out in English whatever the device
 * language. The long/Date/String helpers chain through each other; longToDate formats and then
 * reparses, which truncates a value to the pattern's precision. getTimeString picks a pattern by
 * comparing year, month and day with now. getStartEndOfWeek and getStartEndOfMonth return new
 * Calendar objects and leave their argument unchanged.
 */
package emmo.smiletodo.app.util;

import android.content.Context;
import android.text.format.DateUtils;

import emmo.smiletodo.app.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    public static String dateToString(Date date, String strFormat) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(strFormat, Locale.ENGLISH);
        return simpleDateFormat.format(date);
    }

    /**
     * Passes through longToDate first, but formatting the truncated Date with the same pattern
     * gives the same text as formatting the raw value.
     */
    public static String longToString(long currentTime, String strFormat) throws ParseException {
        String strTime;
        Date date = longToDate(currentTime, strFormat); // long转Date
        strTime = dateToString(date, strFormat); // date转String
        return strTime;
    }

    public static Date stringToDate(String strTime, String strFormat) throws ParseException {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(strFormat, Locale.ENGLISH);
        Date date;
        date = simpleDateFormat.parse(strTime);
        return date;
    }

    /**
     * Example: with pattern "yyyy-MM-dd", an instant at 13:45 becomes local midnight of that same
     * day.
     */
    public static Date longToDate(long currentTime, String strFormat) throws ParseException {
        Date dateOld = new Date(currentTime); // 根据long类型的毫秒数生命一个date类型的时间
        String sDateTime = dateToString(dateOld, strFormat); // 把date类型的时间转换为string
        Date date = stringToDate(sDateTime, strFormat); // 把String类型转换为Date类型
        return date;
    }

    public static long stringToLong(String strTime, String strFormat) throws ParseException {
        Date date = stringToDate(strTime, strFormat); // String类型转成date类型
        if (date == null) {
            return 0;
        } else {
            // Returns epoch seconds, unlike dateToLong, which returns milliseconds.
            long currentTime = dateToLong(date) / 1000; // date类型转成long类型
            return currentTime;
        }
    }

    public static long dateToLong(Date date) {
        return date.getTime();
    }

    public static String getDayOfWeek(Long mCurrentTime) {
        String[] weekDays = {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};
        int w;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(mCurrentTime);
        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so subtracting 1 indexes weekDays starting
        // from Sunday.
        w = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        return weekDays[w];
    }

    //根据时间戳返回,今天、昨天、周几、日期
    public static String getTimeString(Context context, Long mCurrentTime) {
        // Any exception leaves shm empty, so the method returns "" rather than throwing.
        String shm = "";
        try {
            String[] weekDays = {"Sun.", "Mon.", "Tue.", "Wed.", "Thu.", "Fri.", "Sat."};
            Calendar mCalendarNow = Calendar.getInstance();
            Calendar mCalendar = Calendar.getInstance();
            mCalendar.setTimeInMillis(mCurrentTime);
            if (mCalendarNow.get(Calendar.YEAR) != mCalendar.get(Calendar.YEAR)) {
                shm = getTime(mCurrentTime, "yyyy.M.d HH:mm");
            } else {
                // A different month always uses month.day, even when the timestamp is only one day
                // earlier across a month boundary.
                if (mCalendarNow.get(Calendar.MONTH) != mCalendar.get(Calendar.MONTH)) {
                    shm = getTime(mCurrentTime, "M.d HH:mm");
                } else {
                    // 0 shows only the time, 1 prefixes the yesterday string, and 2-6 prefix an
                    // English weekday abbreviation such as "Thu. 09:30". Anything else, including
                    // a future day (negative difference), falls to month.day. Example: now the
                    // 20th, timestamp the 16th, gives days = 4.
                    int days = mCalendarNow.get(Calendar.DAY_OF_MONTH) - mCalendar.get(Calendar.DAY_OF_MONTH);
                    switch (days) {
                        case 0:
                            shm = getTime(mCurrentTime, "HH:mm");
                            break;
                        case 1:
                            String sT = getTime(mCurrentTime, "HH:mm");
                            shm = context.getString(R.string.yesterday) + " " + sT;
                            break;
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            sT = getTime(mCurrentTime, "HH:mm");
                            shm = weekDays[mCalendar.get(Calendar.DAY_OF_WEEK) - 1] + " " + sT;
                            break;
                        default:
                            shm = getTime(mCurrentTime, "M.d HH:mm");
                            break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (null == shm ? "" : shm);
    }

    public static String getTime(long mCurrentTime, String strFormat) {
        Date date = new Date(mCurrentTime);
        return dateFormat(date, strFormat);
    }

    public static String dateFormat(Date date, String strFormat) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(strFormat, Locale.ENGLISH);
        return simpleDateFormat.format(date);
    }

    /**
     * Whole days from 1970-01-01 to the date of cal, both taken in local time: zone and summer-time
     * offsets are added to each instant, so a local midnight in summer still counts as its own day.
     * Division drops any partial day, so 1970-01-03 10:00 gives 2.
     */
    public static int getLocalDaysSince1970(Calendar cal) {
        Calendar start = Calendar.getInstance();
        start.set(1970, Calendar.JANUARY, 1, 0, 0, 0);
        // set() keeps the current milliseconds, which would shift start by up to a second, so they
        // are cleared.
        start.set(Calendar.MILLISECOND, 0);
        return (int) ((localMillis(cal) - localMillis(start)) / DateUtils.DAY_IN_MILLIS);
    }

    private static long localMillis(Calendar cal) {
        // The zone and summer-time offsets come from cal's own zone at that instant.
        return cal.getTimeInMillis() + cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET);
    }

    //获取这周的首尾时间（周一到周日）
    public static Calendar[] getStartEndOfWeek(Calendar myCal) {
        // The copy takes only the instant; its zone comes from the device default, not from myCal.
        Calendar mStartDate = Calendar.getInstance();
        mStartDate.setTimeInMillis(myCal.getTimeInMillis());
        //获取设置日期是这周的星期几
        int currentday = mStartDate.get(Calendar.DAY_OF_WEEK);
        //判断是否是周日，周日特殊处理
        if (1 == currentday) {
            currentday += 7;
        }
        //设置开始时间
        mStartDate.add(Calendar.DAY_OF_MONTH, 2 - currentday);
        mStartDate.set(Calendar.HOUR_OF_DAY, mStartDate.getActualMinimum(Calendar.HOUR_OF_DAY));
        mStartDate.set(Calendar.MINUTE, mStartDate.getActualMinimum(Calendar.MINUTE));
        mStartDate.set(Calendar.SECOND, mStartDate.getActualMinimum(Calendar.SECOND));
        mStartDate.set(Calendar.MILLISECOND, mStartDate.getActualMinimum(Calendar.MILLISECOND));

        //设置结束时间
        Calendar mEndDate = Calendar.getInstance();
        mEndDate.setTimeInMillis(mStartDate.getTimeInMillis());
        // End is the Sunday six days later at 23:59:59.999; add() carries into the next month or
        // year when needed.
        mEndDate.add(Calendar.DAY_OF_WEEK, 6);  //增加6天
        mEndDate.set(Calendar.HOUR_OF_DAY, mEndDate.getActualMaximum(Calendar.HOUR_OF_DAY));
        mEndDate.set(Calendar.MINUTE, mEndDate.getActualMaximum(Calendar.MINUTE));
        mEndDate.set(Calendar.SECOND, mEndDate.getActualMaximum(Calendar.SECOND));
        mEndDate.set(Calendar.MILLISECOND, mEndDate.getActualMaximum(Calendar.MILLISECOND));

        return new Calendar[]{mStartDate, mEndDate};
    }

    //获取这个月的首尾时间
    public static Calendar[] getStartEndOfMonth(Calendar myCal) {
        Calendar mStartDate = Calendar.getInstance();
        mStartDate.setTimeInMillis(myCal.getTimeInMillis());

        mStartDate.set(Calendar.DAY_OF_MONTH, mStartDate.getActualMinimum(Calendar.DAY_OF_MONTH));
        mStartDate.set(Calendar.HOUR_OF_DAY, mStartDate.getActualMinimum(Calendar.HOUR_OF_DAY));
        mStartDate.set(Calendar.MINUTE, mStartDate.getActualMinimum(Calendar.MINUTE));
        mStartDate.set(Calendar.SECOND, mStartDate.getActualMinimum(Calendar.SECOND));
        mStartDate.set(Calendar.MILLISECOND, mStartDate.getActualMinimum(Calendar.MILLISECOND));

        //设置结束时间
        Calendar mEndDate = Calendar.getInstance();
        mEndDate.setTimeInMillis(mStartDate.getTimeInMillis());

        // getActualMaximum follows the month's real length, 28 to 31 including leap years. The end
        // is copied from start, so both fall in the same month.
        mEndDate.set(Calendar.DAY_OF_MONTH, mEndDate.getActualMaximum(Calendar.DAY_OF_MONTH));
        mEndDate.set(Calendar.HOUR_OF_DAY, mEndDate.getActualMaximum(Calendar.HOUR_OF_DAY));
        mEndDate.set(Calendar.MINUTE, mEndDate.getActualMaximum(Calendar.MINUTE));
        mEndDate.set(Calendar.SECOND, mEndDate.getActualMaximum(Calendar.SECOND));
        mEndDate.set(Calendar.MILLISECOND, mEndDate.getActualMaximum(Calendar.MILLISECOND));

        return new Calendar[]{mStartDate, mEndDate};
    }
}
