/*
 * Holds string keys used across the app. TASK, VP_YEAR_POS and WEEK_POS serve as Bundle argument
 * keys, and the rest name settings and other saved values. The string value, not the constant
 * name, is what gets written, so changing a value leaves anything stored under the old one
 * unreachable.
 */
package emmo.smiletodo.app.constants

object Key {
    /**
     * The stored key is "page_index", not "day_pos".
     */
    const val DAY_POS = "page_index"
    const val MONTH_POS = "month_pos"
    /**
     * Carries the zero-or-negative week offset set by WeekReportPageAdapter.
     */
    const val WEEK_POS = "week_pos"
    /**
     * Carries the signed year-page offset set by VpYearPageAdapter.
     */
    const val VP_YEAR_POS = "vp_year_pos"
    const val VP_MONTH_POS = "vp_month_pos"
    const val TASK = "task"
    const val PAGE_DATE = "page_date"
    const val CLOCK_IN_DATA = "clock_in_data"
    const val SP_USER_INFO = "sp_user_info"
    const val OPEN_NOTIFICATION_PERMISSION = "open_notification_permission"
    const val SET_VIBRATE = "set_vibrate"
    const val SET_CLICK_EFFECT = "set_click_effect"
    const val ADD_TASK_SELECT_HABIT = "add_task_select_habit"
    const val COMPLETE_ANIM = "complete_anim"
    const val EVERYDAY_REMIND = "everyday_remind"
    const val EVERYDAY_RESET_TIME = "everyday_reset_time"
    const val REMIND_TIME_HOUR = "remind_time_hour"
    const val REMIND_TIME_MIN = "remind_time_min"
    const val LIST_TYPE = "list_type"
    const val CLOCK_SOUND = "clock_sound"
    const val NOTIFY_SOUND = "notification_sound"
    const val SET_AUTO_SYNC = "set_auto_sync"
    const val TASK_NAME = "task_name"
    const val TASK_TYPE = "task_type"
    const val FIRST_OPEN = "first_open"
    const val SELECTED_THEME_OP = "selected_theme_op"
    const val THEME_OPTIONS_PHOTO = "theme_options_photo" // 自定义照片
    const val MEDIA_CUR_POS = "media_cur_pos"
    const val NOTE_MEDIA = "note_media"
    const val RATE_TYPE = "rate_type"
    const val FONT_SIZE = "font_size"
    const val WECHAT_PAY_ERR_CODE = "wechat_pay_err_code"
    const val COLOR_LIST = "color_list"
    const val PRIVACY_ACCEPT = "privacy_accept"
    const val LAST_LOGIN_ACCOUNT = "last_login_account"
    const val COMMON_HABIT = "common_habit"
    /**
     * Unlike the other keys, the value is upper-case.
     */
    const val QA = "QA"
    const val HIDE_SUSPENDED_HABIT = "hide_suspended_habit"
    const val START_FROM_MONDAY = "start_from_monday"
    const val HABIT_LIB = "habit_lib"
}
