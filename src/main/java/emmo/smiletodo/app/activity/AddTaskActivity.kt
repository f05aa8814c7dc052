/*
 * Screen for creating a new task or editing an existing one. init runs loadExtraData, initView,
 * setListener and setUp in that order, because each step uses the fields or views the one before
 * it set. User choices are held in the m-prefixed fields and updated by the click and
 * checked-change callbacks. Full-screen overlay panels with pickers fade in and out in 300 ms, and
 * confirming a panel copies its picker value into those fields. saveTask builds a Task from the
 * fields, stores it together with mDtNoticeList, then re-reads it and restarts its alarms.
 * mHasSetUp stays false until the form has been filled, so the programmatic checks made during
 * setup give no vibration or sound.
 */
package emmo.smiletodo.app.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import emmo.app.common.util.statusbar.StatusBarCompat
import emmo.smiletodo.app.R
import emmo.smiletodo.app.adapter.DtNoticeAdapter
import emmo.smiletodo.app.adapter.FixedDayAdapter
import emmo.smiletodo.app.adapter.TaskColorAdapter
import emmo.smiletodo.app.constants.ColorBar
import emmo.smiletodo.app.constants.PrefSet
import emmo.smiletodo.app.constants.RequestCode
import emmo.smiletodo.app.model.DtNotice
import emmo.smiletodo.app.model.Task
import emmo.smiletodo.app.model.ThemeOption
import emmo.smiletodo.app.util.DateUtil
import emmo.smiletodo.app.util.UuidUtils
import emmo.smiletodo.app.view.CntPickerView
import emmo.smiletodo.app.view.DatePickerView
import emmo.smiletodo.app.view.DtNoticePickerView
import emmo.smiletodo.app.view.MonthCntPickerView
import emmo.smiletodo.app.view.RemindTimePickerView
import emmo.smiletodo.app.view.WeekCntPickerView
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper

/**
 * The activity is its own listener for clicks, radio groups, check boxes, color picks and
 * reminder-row taps. Each callback below therefore branches on the view or group that fired it.
 */
class AddTaskActivity : EMMOActivity(), View.OnClickListener, TaskColorAdapter.OnTaskColorSelectListener,
    RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener, DtNoticeAdapter.OnDtNoticeActionListener {

    /**
     * Color swatch strip. Its selection callback lands in onTaskColorSelect, which stores the hex
     * and recolors the form.
     */
    private lateinit var mTaskColorAdapter: TaskColorAdapter
    /**
     * Weekday chips for the fixed-days frequency. saveTask reads its mSelectedMap directly to
     * build mFrequency.
     */
    private lateinit var mFixedDayAdapter: FixedDayAdapter
    /**
     * Built over mDtNoticeList itself, so any add or edit to that list needs a notify call before
     * the rows change.
     */
    private lateinit var mDtNoticeAdapter: DtNoticeAdapter

    /**
     * Task handed in for editing; null means a new task is being created. After a successful save
     * it is replaced by the stored copy read back from storage.
     */
    private var mTask: Task? = null

    private lateinit var mTvTitle: TextView
    private lateinit var mEtContent: EditText
    private lateinit var mRgTarget: RadioGroup
    private lateinit var mRbSinglePunch: RadioButton
    private lateinit var mRbCountTimes: RadioButton
    /**
     * Row showing the target count; it is visible only while count-times is checked.
     */
    private lateinit var mLlTargetTime: View
    private lateinit var mTvTargetCountTime: TextView
    private lateinit var mRgFrequency: RadioGroup
    private lateinit var mRbFixed: RadioButton
    private lateinit var mRvFixedDay: RecyclerView
    private lateinit var mRbByWeek: RadioButton
    /**
     * Each frequency section below is shown only while its own radio button is checked, and it
     * holds the tappable hint that opens its picker panel.
     */
    private lateinit var mLlFrequencyByWeek: View
    private lateinit var mTvByWeekHint: TextView
    private lateinit var mTvByWeekHintCnt: TextView
    private lateinit var mRbByMonth: RadioButton
    private lateinit var mLlFrequencyByMonth: View
    private lateinit var mTvByMonthHint: TextView
    private lateinit var mTvByMonthHintCnt: TextView
    private lateinit var mRbTodo: RadioButton
    private lateinit var mLlFrequencyTodo: View
    private lateinit var mRgTodoLevel: RadioGroup
    private lateinit var mRbNormal: RadioButton
    private lateinit var mRbMid: RadioButton
    private lateinit var mRbUrgent: RadioButton
    private lateinit var mLlStartDate: View
    private lateinit var mTvStartDate: TextView
    private lateinit var mLlTodoDateAndReminder: View
    private lateinit var mTvTodoDateAndReminder: TextView
    private lateinit var mLlSetReminderOuter: View
    private lateinit var mLlSetReminder: View
    private lateinit var mCbAutoNote: CheckBox
    private lateinit var mEtNote: EditText
    /**
     * Each mLl panel from here on is a full-screen overlay holding one picker. A show/hide pair
     * fades it, and tapping the panel itself closes it the same way as its cancel button.
     */
    private lateinit var mLlTargetCnt: View
    private lateinit var mTargetCntPicker: CntPickerView
    private lateinit var mLlWeekDayCnt: View
    private lateinit var mWeekDayCntPicker: WeekCntPickerView
    private lateinit var mLlMonthDayCnt: View
    private lateinit var mMonthDayCntPicker: MonthCntPickerView
    private lateinit var mLlStartDay: View
    private lateinit var mStartDayPicker: DatePickerView
    private lateinit var mLlTodoDate: View
    private lateinit var mTodoDatePicker: DatePickerView
    private lateinit var mTvTodoTime: TextView
    private lateinit var mCbTodoTime: CheckBox
    private lateinit var mCbRemind: CheckBox
    private lateinit var mLlRemindTime: View
    private lateinit var mRemindTimePicker: RemindTimePickerView
    private lateinit var mLlDtNotice: View
    private lateinit var mDtNoticePicker: DtNoticePickerView
    private lateinit var mLlNotifyPermission: View

    /**
     * 0 for a single punch per day and 1 for counting times, set by the target radio group.
     */
    private var mType = 0
    private var mTargetCnt = 0
    private var mRateType = 0
    /**
     * Starts at 1 so the by-week hint has a number before a value is picked; the by-month count
     * below does the same.
     */
    private var mByWeekDayCnt = 1
    private var mByMonthDayCnt = 1
    /**
     * Written by saveTask only for rate types 1 and 2; for the other types it keeps its previous
     * value, 0 unless set earlier.
     */
    private var mDaysOfTarget = 0
    /**
     * Reminder entries shown by mDtNoticeAdapter and saved with the task. The list object is
     * shared, so it is changed in place and never reassigned.
     */
    private val mDtNoticeList = mutableListOf<DtNotice>()
    private var mTaskName = ""
    /**
     * Defaults to the first palette entry, matching the colors setViewsBackground applies in
     * initView.
     */
    private var mColorHex: String = ColorBar.mColorHexList[0]
    /**
     * Rebuilt from the weekday chips on every save, whatever the rate type.
     */
    private var mFrequency = ""
    /**
     * Epoch milliseconds. It defaults to now until setUp replaces it with the page date or the
     * stored start date.
     */
    private var mStartDate: Long = Date().time
    private var mLevel = 1
    private var mTodoDate: Long = Date().time
    private var mTodoTime: Long = Date().time
    private var mTodoTimeEnable = false
    private var mHour = -1
    private var mMinute = -1
    private var mTodoRemindEnable = false
    private var mAutoNote = false
    private var mWords = ""
    private var mPageDate: Calendar = Calendar.getInstance()
    /**
     * False while the form is being filled programmatically, which keeps feedback from firing for
     * checks that were not user taps.
     */
    private var mHasSetUp = false

    override fun getLayoutResID(): Int {
        return R.layout.activity_add_task
    }

    /**
     * The order matters: extras must be read before initView sets the name text, views must exist
     * before listeners are attached, and setUp's check calls need those listeners to update fields
     * and visibility.
     */
    override fun init() {
        loadExtraData()
        initView()
        setListener()
        setUp()
    }

    /**
     * With no extras at all, the name, task and page date keep their defaults.
     */
    private fun loadExtraData() {
        intent.extras?.run {
            // Preset name, for example when opened from a list of common habits; empty when
            // absent.
            mTaskName = getString("common_habit", "")
            // Present only when editing; setUp uses it to decide between default values and
            // loading the stored task.
            mTask = getParcelable("task")
            (getSerializable("page_date") as Calendar?)?.let { mPageDate = it }
        }
    }

    /**
     * Finds every view, tints backgrounds from the theme and the default task color, then prepares
     * each overlay panel.
     */
    private fun initView() {
        // The status bar is made translucent, so the action bar is pushed down by the status bar
        // height to keep it out from under it.
        StatusBarCompat.translucentStatusBar(this, true)
        StatusBarCompat.changeToLightStatusBar(this)
        findViewById<RelativeLayout>(R.id.add_task_rl_ab).run {
            val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = getStatusBarHeight()
            this.layoutParams = layoutParams
        }

        mTvTitle = findViewById(R.id.add_task_tv_title)
        mEtContent = findViewById(R.id.add_task_et_content)
        // Shows a preset name passed through the extras, or stays empty for a plain new task.
        mEtContent.setText(mTaskName)

        mTaskColorAdapter = TaskColorAdapter(this)
        mTaskColorAdapter.setOnTaskColorSelectListener(this)

        // Horizontal color strip with an over-scroll bounce.
        findViewById<RecyclerView>(R.id.add_task_rv_color).run {
            val layoutManager = LinearLayoutManager(this@AddTaskActivity)
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            setLayoutManager(layoutManager)
            adapter = mTaskColorAdapter
            OverScrollDecoratorHelper.setUpOverScroll(this, OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL)
        }

        mRgTarget = findViewById(R.id.add_task_rg_target)
        mRbSinglePunch = findViewById(R.id.add_task_rb_single_punch)
        mRbCountTimes = findViewById(R.id.add_task_rb_count_times)
        mLlTargetTime = findViewById(R.id.add_task_ll_target_time)
        mTvTargetCountTime = findViewById(R.id.add_task_tv_target_count_time)
        (mLlTargetTime.background as GradientDrawable).setColor(ThemeOption.gridThemes[0].lighten(0.2F, 0.75))

        mRgFrequency = findViewById(R.id.add_task_rg_frequency)
        mRbFixed = findViewById(R.id.add_task_rb_fixed)
        mRbByWeek = findViewById(R.id.add_task_rb_by_week)
        mRbByMonth = findViewById(R.id.add_task_rb_by_month)
        mRbTodo = findViewById(R.id.add_task_rb_todo)

        val weekdayNames = resources.getStringArray(R.array.weekday_array)
        // Chip labels come from the weekday string array; the adapter keys its selection map by
        // these days.
        mFixedDayAdapter = FixedDayAdapter(this@AddTaskActivity, weekdayNames)
        // run returns the RecyclerView itself, which is why the block ends with this; the result
        // is kept in mRvFixedDay so its visibility can be toggled.
        mRvFixedDay = findViewById<RecyclerView>(R.id.add_task_rv_fixed_day).run {
            val layoutManager = LinearLayoutManager(this@AddTaskActivity)
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            setLayoutManager(layoutManager)
            adapter = mFixedDayAdapter
            OverScrollDecoratorHelper.setUpOverScroll(this, OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL)
            this
        }

        mLlFrequencyByWeek = findViewById(R.id.add_task_ll_frequency_by_week)
        (mLlFrequencyByWeek.background as GradientDrawable).setColor(ThemeOption.gridThemes[0].lighten(0.2F, 0.75))
        mTvByWeekHint = findViewById(R.id.add_task_tv_by_week_hint)
        // Fills the hint with the starting count of 1 before any picker value exists.
        mTvByWeekHint.text = String.format(getString(R.string.by_week_hint), mByWeekDayCnt.toString())
        mTvByWeekHintCnt = findViewById(R.id.add_task_tv_by_week_hint_cnt)

        mLlFrequencyByMonth = findViewById(R.id.add_task_ll_frequency_by_month)
        (mLlFrequencyByMonth.background as GradientDrawable).setColor(ThemeOption.gridThemes[0].lighten(0.2F, 0.75))
        mTvByMonthHint = findViewById(R.id.add_task_tv_by_month_hint)
        // Same as the weekly hint, using the monthly count.
        mTvByMonthHint.text = String.format(getString(R.string.by_month_hint), mByMonthDayCnt.toString())
        mTvByMonthHintCnt = findViewById(R.id.add_task_tv_by_month_hint_cnt)

        mLlFrequencyTodo = findViewById(R.id.add_task_ll_frequency_todo)
        (mLlFrequencyTodo.background as GradientDrawable).setColor(ThemeOption.gridThemes[0].lighten(0.2F, 0.75))
        mRgTodoLevel = findViewById(R.id.add_task_rg_todo_level)
        mRbNormal = findViewById(R.id.add_task_rb_todo_normal)
        mRbMid = findViewById(R.id.add_task_rb_todo_mid)
        mRbUrgent = findViewById(R.id.add_task_rb_todo_urgent)

        mLlStartDate = findViewById(R.id.add_task_ll_start_date)
        mTvStartDate = findViewById(R.id.add_task_tv_start_date)
        (mTvStartDate.background as GradientDrawable).setColor(ThemeOption.gridThemes[0].lighten(0.2F, 0.75))

        mLlTodoDateAndReminder = findViewById(R.id.add_task_ll_todo_date_and_reminder)
        mTvTodoDateAndReminder = findViewById(R.id.add_task_tv_todo_date)
        (mTvTodoDateAndReminder.background as GradientDrawable).setColor(ThemeOption.gridThemes[0].lighten(0.2F, 0.75))

        mLlSetReminderOuter = findViewById(R.id.add_task_ll_set_reminder_outer)
        mLlSetReminder = findViewById(R.id.add_task_ll_set_reminder)
        (mLlSetReminder.background as GradientDrawable).setColor(ThemeOption.gridThemes[0].lighten(0.2F, 0.75))

        // Shares mDtNoticeList rather than a copy, so the notify calls elsewhere are what refresh
        // the rows.
        mDtNoticeAdapter = DtNoticeAdapter(this, mDtNoticeList)
        findViewById<RecyclerView>(R.id.add_task_rv_dt_notice).run {
            val layoutManager = LinearLayoutManager(this@AddTaskActivity)
            setLayoutManager(layoutManager)
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            adapter = mDtNoticeAdapter
        }

        mCbAutoNote = findViewById(R.id.add_task_cb_pop_add_note)
        mEtNote = findViewById(R.id.add_task_et_note)
        (mEtNote.background as GradientDrawable).setColor(ThemeOption.gridThemes[0].lighten(0.2F, 0.75))

        // Colors the form with the default swatch until a task color is selected.
        setViewsBackground(Color.parseColor(ColorBar.mColorHexList[0]))

        // Each init below binds one overlay panel and tints it from the current theme option.
        initTargetCntDialog()
        initWeekDayCntDialog()
        initMonthDayCntDialog()
        initStartDayDialog()
        initRemindDayDialog()
        initRemindTimeDialog()
        initDtNoticeDialog()
        initNotificationDialog()
    }

    /**
     * Panel for the target count. The backdrop gets a light theme tint and the inner block a
     * slightly stronger one; the following init methods repeat this pattern.
     */
    private fun initTargetCntDialog() {
        mLlTargetCnt = findViewById(R.id.add_task_ll_clock_in_cnt)
        mLlTargetCnt.setBackgroundColor(PrefSet.mThemeOp.lighten(0.1F, 0.8))
        findViewById<View>(R.id.add_task_ll_clock_in_cnt_block).run {
            val color = PrefSet.mThemeOp.lighten(0.3F)
            (background as GradientDrawable).setColor(color)
        }
        mTargetCntPicker = findViewById(R.id.add_task_target_cnt_pick)
    }

    /**
     * Panel for the number of days per week.
     */
    private fun initWeekDayCntDialog() {
        mLlWeekDayCnt = findViewById(R.id.add_task_ll_week_day_cnt)
        mLlWeekDayCnt.setBackgroundColor(PrefSet.mThemeOp.lighten(0.1F, 0.8))
        findViewById<View>(R.id.add_task_ll_week_day_cnt_block).run {
            val color = PrefSet.mThemeOp.lighten(0.3F)
            (background as GradientDrawable).setColor(color)
        }
        mWeekDayCntPicker = findViewById(R.id.add_task_week_day_cnt_pick)
    }

    /**
     * Panel for the number of days per month.
     */
    private fun initMonthDayCntDialog() {
        mLlMonthDayCnt = findViewById(R.id.add_task_ll_month_day_cnt)
        mLlMonthDayCnt.setBackgroundColor(PrefSet.mThemeOp.lighten(0.1F, 0.8))
        findViewById<View>(R.id.add_task_ll_month_day_cnt_block).run {
            val color = PrefSet.mThemeOp.lighten(0.3F)
            (background as GradientDrawable).setColor(color)
        }
        mMonthDayCntPicker = findViewById(R.id.add_task_month_day_cnt_pick)
    }

    /**
     * Panel for the start date picker.
     */
    private fun initStartDayDialog() {
        mLlStartDay = findViewById(R.id.add_task_ll_start_day)
        mLlStartDay.setBackgroundColor(PrefSet.mThemeOp.lighten(0.1F, 0.8))
        findViewById<View>(R.id.add_task_ll_start_day_block).run {
            val color = PrefSet.mThemeOp.lighten(0.3F)
            (background as GradientDrawable).setColor(color)
        }
        mStartDayPicker = findViewById(R.id.add_task_start_day_pick)
    }

    private fun initRemindDayDialog() {
        mLlTodoDate = findViewById(R.id.add_task_ll_todo_date)
        mLlTodoDate.setBackgroundColor(PrefSet.mThemeOp.lighten(0.1F, 0.8))
        findViewById<View>(R.id.add_task_ll_remind_day_block).run {
            val color = PrefSet.mThemeOp.lighten(0.3F)
            (background as GradientDrawable).setColor(color)
        }
        mTodoDatePicker = findViewById(R.id.add_task_remind_day_pick)
        mTvTodoTime = findViewById(R.id.add_task_tv_remind_day_time)
        (mTvTodoTime.background as GradientDrawable).setColor(PrefSet.mThemeOp.lighten(0.01F))
        mCbTodoTime = findViewById(R.id.add_task_cb_remind_day_time)
        mCbRemind = findViewById(R.id.add_task_cb_remind_day_remind)
    }

    private fun initRemindTimeDialog() {
        mLlRemindTime = findViewById(R.id.add_task_ll_remind_time)
        mLlRemindTime.setBackgroundColor(PrefSet.mThemeOp.lighten(0.1F, 0.8))
        findViewById<View>(R.id.add_task_ll_remind_time_block).run {
            val color = PrefSet.mThemeOp.lighten(0.3F)
            (background as GradientDrawable).setColor(color)
        }
        mRemindTimePicker = findViewById(R.id.add_task_remind_time_pick)
    }

    /**
     * Panel for adding or editing one date-and-time reminder entry.
     */
    private fun initDtNoticeDialog() {
        mLlDtNotice = findViewById(R.id.add_task_ll_dt_notice)
        mLlDtNotice.setBackgroundColor(PrefSet.mThemeOp.lighten(0.1F, 0.8))
        findViewById<View>(R.id.add_task_ll_remind_date_block).run {
            val color = PrefSet.mThemeOp.lighten(0.3F)
            (background as GradientDrawable).setColor(color)
        }
        mDtNoticePicker = findViewById(R.id.add_task_remind_date_pick)
    }

    /**
     * Notification permission prompt; it has only buttons and no picker.
     */
    private fun initNotificationDialog() {
        mLlNotifyPermission = findViewById(R.id.add_task_ll_notification)
        mLlNotifyPermission.setBackgroundColor(PrefSet.mThemeOp.lighten(0.1F, 0.8))
        findViewById<View>(R.id.add_task_ll_notification_block).run {
            val color = PrefSet.mThemeOp.lighten(0.3F)
            (background as GradientDrawable).setColor(color)
        }
    }

    /**
     * Routes every interactive view to the callbacks of this activity.
     */
    private fun setListener() {
        // Both text fields become focusable on their first touch.
        arrayOf(R.id.add_task_et_content, R.id.add_task_et_note).forEach { etId ->
            findViewById<View>(etId).setOnTouchListener { v, _ ->
                v.isFocusable = true
                v.isFocusableInTouchMode = true
                // Returning false leaves the touch unconsumed, so the field still gets its normal
                // focus and cursor handling.
                false
            }
        }

        // Panel backdrops are in this list next to the cancel buttons, so tapping outside a picker
        // closes it through the same onClick branch.
        arrayOf(R.id.btn_back, R.id.add_task_btn_ok, R.id.add_task_btn_commonly_used, R.id.add_task_ll_target_time,
            R.id.add_task_ll_frequency_by_week, R.id.add_task_ll_frequency_by_month,
            R.id.add_task_tv_start_date, R.id.add_task_tv_todo_date, R.id.add_task_btn_add_reminder_time,
            R.id.add_task_ll_clock_in_cnt, R.id.add_task_btn_clock_in_cancel, R.id.add_task_btn_clock_in_confirm,
            R.id.add_task_ll_week_day_cnt, R.id.add_task_btn_week_day_cancel, R.id.add_task_btn_week_day_confirm,
            R.id.add_task_ll_month_day_cnt, R.id.add_task_btn_month_day_cancel, R.id.add_task_btn_month_day_confirm,
            R.id.add_task_ll_start_day, R.id.add_task_btn_start_day_cancel, R.id.add_task_btn_start_day_confirm,
            R.id.add_task_ll_todo_date, R.id.add_task_btn_todo_date_cancel, R.id.add_task_btn_todo_date_confirm,
            R.id.add_task_tv_remind_day_time, R.id.add_task_ll_remind_time,
            R.id.add_task_btn_remind_time_cancel, R.id.add_task_btn_remind_time_confirm,
            R.id.add_task_ll_dt_notice, R.id.add_task_btn_dt_notice_cancel, R.id.add_task_btn_dt_notice_confirm,
            R.id.add_task_ll_notification, R.id.add_task_btn_notification_cancel, R.id.add_task_btn_notification_go).forEach {
            findViewById<View>(it).setOnClickListener(this)
        }

        // All three groups share onCheckedChanged(RadioGroup, Int), which branches on the group.
        mRgTarget.setOnCheckedChangeListener(this)
        mRgFrequency.setOnCheckedChangeListener(this)
        mRgTodoLevel.setOnCheckedChangeListener(this)

        // The three check boxes share onCheckedChanged(CompoundButton, Boolean). Code that sets
        // them with this listener attached also triggers that handler.
        mCbAutoNote.setOnCheckedChangeListener(this)
        mCbTodoTime.setOnCheckedChangeListener(this)
        mCbRemind.setOnCheckedChangeListener(this)
        // Tapping a reminder row reaches onRemindDateClick.
        mDtNoticeAdapter.setOnDtNoticeActionListener(this)
    }

    /**
     * Fills the form either from defaults or from the stored task.
     */
    private fun setUp() {
        val task = mTask

        if (task == null) {
            // saveTask stores the last saved rate type under this key, so a new task starts with
            // the frequency used last time, or fixed days if none was saved.
            mRateType = getInt("rate_type", 0)
            // check fires the radio listener, which sets mRateType again and shows the matching
            // section; values outside 1 to 3 pick fixed days.
            mRgFrequency.check((when (mRateType) {
                1 -> R.id.add_task_rb_by_week
                2 -> R.id.add_task_rb_by_month
                3 -> R.id.add_task_rb_todo
                else -> R.id.add_task_rb_fixed
            }))

            // A new task starts and is due on the day the caller was showing.
            updateStartDate(mPageDate)
            updateTodoDate(mPageDate)

            mHasSetUp = true
        } else {
            // queryTaskOf runs on the IO dispatcher. The lifecycle scope resumes on the main
            // thread, so initTaskInfo can touch views, and the job is cancelled if the activity is
            // destroyed first.
            lifecycleScope.launch {
                val task1 = withContext(Dispatchers.IO) { queryTaskOf(task) }
                initTaskInfo(task1)
                // Set only after loading, so checks made during initTaskInfo give no feedback.
                mHasSetUp = true
            }
        }
    }

    /**
     * Copies every stored value into its field and view. A null task leaves the form as it is.
     */
    private fun initTaskInfo(task: Task?) {
        task?.run {
            mTaskName = name.toString()
            mEtContent.setText(mTaskName)

            mColorHex = colorString.toString()
            mTaskColorAdapter.setSelectedColor(mColorHex)

            mType = task.type
            // check runs the radio listener, which also shows or hides the target count row; any
            // type other than 1 is shown as a single punch.
            mRgTarget.check(if (mType == 1) R.id.add_task_rb_count_times else R.id.add_task_rb_single_punch)

            mTargetCnt = targetCount
            mTvTargetCountTime.text = mTargetCnt.toString()

            mRateType = rateType
            mRgFrequency.check((when (mRateType) {
                1 -> R.id.add_task_rb_by_week
                2 -> R.id.add_task_rb_by_month
                3 -> R.id.add_task_rb_todo
                else -> R.id.add_task_rb_fixed
            }))
            mRbFixed.isEnabled = mRateType != 3
            mRbByWeek.isEnabled = mRateType != 3
            mRbByMonth.isEnabled = mRateType != 3
            mRbTodo.isEnabled = mRateType == 3

            // Only the settings of the stored frequency are loaded; the other sections keep their
            // defaults.
            when (mRateType) {
                0 -> {
                    mFrequency = frequency.toString()
                    // The stored frequency string goes to the chip adapter, which decides which
                    // chips show as selected.
                    mFixedDayAdapter.setSelectedDay(mFrequency)
                }
                1 -> {
                    mByWeekDayCnt = daysOfTarget
                    mTvByWeekHint.text = String.format(getString(R.string.by_week_hint), mByWeekDayCnt.toString())
                    mTvByWeekHintCnt.text = mByWeekDayCnt.toString()
                }
                2 -> {
                    mByMonthDayCnt = daysOfTarget
                    mTvByMonthHint.text = String.format(getString(R.string.by_month_hint), mByMonthDayCnt.toString())
                    mTvByMonthHintCnt.text = mByMonthDayCnt.toString()
                }
                3 -> {
                    mLevel = level
                    // Any stored level outside 1 to 3 is shown as normal.
                    mRgTodoLevel.check(when (mLevel) {
                        1 -> R.id.add_task_rb_todo_normal
                        2 -> R.id.add_task_rb_todo_mid
                        3 -> R.id.add_task_rb_todo_urgent
                        else -> R.id.add_task_rb_todo_normal
                    })
                }
            }

            mStartDate = startDate
            val calstartDate = Calendar.getInstance()
            calstartDate.timeInMillis = mStartDate
            // The picker is moved to the stored date as well, so reopening the panel starts there.
            mStartDayPicker.step2Date(calstartDate)
            updateStartDate(calstartDate)

            if (mRateType == 3) {
                mTodoDate = todoDate
                mTodoTimeEnable = todoTimeEnable
                mTodoRemindEnable = todoNoticeEnable
                val caltodoDate = Calendar.getInstance()
                caltodoDate.timeInMillis = mTodoDate
                mTodoDatePicker.step2Date(caltodoDate)
                // The listener is attached here, so checking the box runs updateRemindTime from
                // the picker's current value first; the stored time written just below then
                // replaces that text.
                mCbTodoTime.isChecked = mTodoTimeEnable
                if (mTodoTimeEnable) {
                    mTodoTime = todoTime
                    val calTodoTime = Calendar.getInstance()
                    calTodoTime.timeInMillis = mTodoTime
                    mTvTodoTime.text = DateUtil.longToString(mTodoTime, "HH:mm")
                    mRemindTimePicker.step2HourMin(calTodoTime)
                }
                // Checking remind makes the listener also check the time box.
                mCbRemind.isChecked = mTodoRemindEnable
                // Recomputes mTodoTime, mHour, mMinute and the date label from the restored check
                // boxes and picker. For example, with a time of 9:05 enabled the label ends in "
                // 09:05".
                updateTodoDate(caltodoDate)
            }

            if (mRateType != 3 && task.notices.isNotEmpty()) {
                mDtNoticeList.addAll(task.notices)
                mDtNoticeAdapter.notifyDataSetChanged()
            }

            mAutoNote = autoNote
            mCbAutoNote.isChecked = mAutoNote
            mWords = words.toString()
            mEtNote.setText(mWords)
        }
    }

    /**
     * Every click gives feedback first, then the branch for the view's id runs.
     */
    override fun onClick(v: View?) {
        vibratorAndSound()
        when (v?.id) {
            R.id.btn_back -> {
                finish()
            }
            R.id.add_task_btn_ok -> {
                saveTask()
            }
            R.id.add_task_btn_commonly_used -> {
                // Opens the habit library in selection mode; the chosen name comes back through
                // onActivityResult.
                switchActivityForResult(HabitLibActivity::class.java, RequestCode.COMMONLY_USED,
                    Bundle().apply { putBoolean("add_task_select_habit", true) })
            }
            R.id.add_task_ll_target_time -> {
                showTargetCntBlock()
            }
            R.id.add_task_ll_clock_in_cnt, R.id.add_task_btn_clock_in_cancel -> {
                hideTargetCntBlock()
            }
            // Confirm hides the panel and then copies the picker value; cancel and the backdrop
            // only hide it.
            R.id.add_task_btn_clock_in_confirm -> {
                hideTargetCntBlock()
                mTargetCnt = mTargetCntPicker.selectCnt
                mTvTargetCountTime.text = mTargetCnt.toString()
            }
            R.id.add_task_ll_frequency_by_week -> {
                showWeekDayCntBlock()
            }
            R.id.add_task_ll_week_day_cnt, R.id.add_task_btn_week_day_cancel -> {
                hideWeekDayCntBlock()
            }
            // Updates both the sentence hint and the bare count for the weekly frequency.
            R.id.add_task_btn_week_day_confirm -> {
                hideWeekDayCntBlock()
                mByWeekDayCnt = mWeekDayCntPicker.selectCnt
                mTvByWeekHint.text = String.format(getString(R.string.by_week_hint), mByWeekDayCnt.toString())
                mTvByWeekHintCnt.text = mByWeekDayCnt.toString()
            }
            R.id.add_task_ll_frequency_by_month -> {
                showMonthDayCntBlock()
            }
            R.id.add_task_ll_month_day_cnt, R.id.add_task_btn_month_day_cancel -> {
                hideMonthDayCntBlock()
            }
            // Same as the weekly confirm, reading the monthly picker.
            R.id.add_task_btn_month_day_confirm -> {
                hideMonthDayCntBlock()
                mByMonthDayCnt = mMonthDayCntPicker.getSelectCnt()
                mTvByMonthHint.text = String.format(getString(R.string.by_month_hint), mByMonthDayCnt.toString())
                mTvByMonthHintCnt.text = mByMonthDayCnt.toString()
            }
            R.id.add_task_tv_start_date -> {
                showStartDayBlock()
            }
            R.id.add_task_ll_start_day, R.id.add_task_btn_start_day_cancel -> {
                hideStartDayBlock()
            }
            R.id.add_task_btn_start_day_confirm -> {
                hideStartDayBlock()
                updateStartDate(mStartDayPicker.getSelectedDate())
            }
            R.id.add_task_tv_todo_date -> {
                showTodoDateBlock()
            }
            R.id.add_task_ll_todo_date, R.id.add_task_btn_todo_date_cancel -> {
                hideTodoDateBlock()
            }
            R.id.add_task_btn_todo_date_confirm -> {
                // Only confirm commits the date. Cancel leaves the fields alone, so the hide
                // callback puts the check boxes back to their last committed state.
                updateTodoDate(mTodoDatePicker.getSelectedDate())
                hideTodoDateBlock()
            }
            R.id.add_task_tv_remind_day_time -> {
                showRemindTimeBlock()
            }
            R.id.add_task_ll_remind_time, R.id.add_task_btn_remind_time_cancel -> {
                hideRemindTimeBlock()
            }
            // Choosing a time refreshes the time text. If the time box was off, checking remind
            // makes the listener turn the time box on too, so picking a time enables both.
            R.id.add_task_btn_remind_time_confirm -> {
                updateRemindTime()
                if (!mCbTodoTime.isChecked) {
                    mCbRemind.isChecked = true
                }
                hideRemindTimeBlock()
            }
            R.id.add_task_btn_add_reminder_time -> {
                // addNewTime prepares the picker for a new entry; mActionDtNoticePos is reset
                // to -1 so confirm appends.
                mActionDtNoticePos = -1
                mDtNoticePicker.addNewTime()
                showDtNoticeBlock()
            }
            R.id.add_task_ll_dt_notice, R.id.add_task_btn_dt_notice_cancel -> {
                hideDtNoticeBlock()
            }
            // A negative position appends a new entry; otherwise the entry at that row is edited
            // in place.
            R.id.add_task_btn_dt_notice_confirm -> {
                hideDtNoticeBlock()
                if (mActionDtNoticePos < 0) {
                    mDtNoticeList.add(DtNotice(dayType = mDtNoticePicker.getDayType(),
                        hour = mDtNoticePicker.getHour(), min = mDtNoticePicker.getMinute()))
                    mDtNoticeAdapter.notifyDataSetChanged()
                    // Only adding an entry can bring up the permission prompt; editing one does
                    // not.
                    checkNotifyPermission()
                } else {
                    mDtNoticeList[mActionDtNoticePos].run {
                        dayType = mDtNoticePicker.getDayType()
                        hour = mDtNoticePicker.getHour()
                        min = mDtNoticePicker.getMinute()
                    }
                    // A single-row refresh; change animations were turned off on this list, so the
                    // row does not flash.
                    mDtNoticeAdapter.notifyItemChanged(mActionDtNoticePos)
                    // Reset so the next confirm appends unless a row is tapped again.
                    mActionDtNoticePos = -1
                }
            }
            R.id.add_task_ll_notification, R.id.add_task_btn_notification_cancel -> {
                hideNotifyPermissionBlock()
                // Dismissing stores false, so later checks show the prompt only while
                // notifications are actually disabled.
                putBoolean("open_notification_permission", false)
            }
            R.id.add_task_btn_notification_go -> {
                hideNotifyPermissionBlock()
                putBoolean("open_notification_permission", false)
                // Opens the system settings page for this app, where notifications can be turned
                // on.
                val uri = Uri.parse("package:${packageName}")
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri)
                startActivity(intent)
            }
        }
    }

    /**
     * Collects every field into a Task and saves it with the reminder list. The screen closes only
     * on success.
     */
    private fun saveTask() {
        mTaskName = mEtContent.text.toString()
        // An empty name marks the field as wrong and saves nothing.
        if (TextUtils.isEmpty(mTaskName)) {
            showErrorStatus(mEtContent)
            return
        }

        // Selected weekday indexes, each followed by a fullwidth bar
        mFrequency = ""
        // For example, a map of {0=true, 1=false, 2=true} gives "0｜2｜"; the order follows the
        // map's own iteration order.
        mFixedDayAdapter.mSelectedMap.forEach { (t, b) -> if (b) mFrequency += "${t}｜" }
        if (mRateType == 1) {
            mDaysOfTarget = mByWeekDayCnt
        } else if (mRateType == 2) {
            mDaysOfTarget = mByMonthDayCnt
        }
        mWords = mEtNote.text.toString()

        // Editing keeps the existing id, so the save updates that task instead of adding a new
        // one.
        val id = mTask?.id ?: UuidUtils.getId()
        val now = Date().time
        // Sort index, state and creation date come from the edited task, or 0, 0 and now for a new
        // one; the next timestamp is always now.
        val success = Task.CREATOR.addOrUpdate(Task(id, mTaskName, mColorHex, mType, mTargetCnt, mRateType, mFrequency,
            mDaysOfTarget, mStartDate, mTask?.sortIndex ?: 0, mLevel, mTodoDate, mTodoTime, mTodoTimeEnable, mTodoRemindEnable, mAutoNote,
            mWords, mTask?.state ?: 0, mTask?.createDate ?: now, now, false), mDtNoticeList)
        if (success) {
            hideSoftInput()
            // Remembered so the next new task starts with this frequency, as setUp reads it.
            putInt("rate_type", mRateType)
            // Alarms are cancelled and then started again from the stored copy, so reminders
            // follow the saved values rather than the old ones.
            mTask = Task.CREATOR.queryTaskById(id)
            mTask?.run {
                cancelAlarm(this@AddTaskActivity)
                startAlarm(this@AddTaskActivity)
            }
            finish()
        }
    }

    /**
     * Stores the date and shows it as yyyy.MM.dd, or as yesterday, today or tomorrow.
     */
    private fun updateStartDate(selectedCal: Calendar) {
        mStartDate = selectedCal.timeInMillis
        val today = Calendar.getInstance()
        mTvStartDate.text = DateUtil.getTime(selectedCal.timeInMillis, "yyyy.MM.dd")
        // Relative labels are given only within the current year and month. For example, if today
        // is the 15th, the 14th shows yesterday and the 16th shows tomorrow, while the 17th keeps
        // its numeric form.
        if (today.get(Calendar.YEAR) == selectedCal.get(Calendar.YEAR) && today.get(Calendar.MONTH) == selectedCal.get(Calendar.MONTH)) {
            if (selectedCal.get(Calendar.DAY_OF_MONTH) == today.get(Calendar.DAY_OF_MONTH) - 1) {
                mTvStartDate.setText(R.string.yesterday)
            } else if (selectedCal.get(Calendar.DAY_OF_MONTH) == today.get(Calendar.DAY_OF_MONTH)) {
                mTvStartDate.setText(R.string.today)
            } else if (selectedCal.get(Calendar.DAY_OF_MONTH) == today.get(Calendar.DAY_OF_MONTH) + 1) {
                mTvStartDate.setText(R.string.tomorrow)
            }
        }
    }

    private fun updateTodoDate(selectedCal: Calendar) {
        val today = Calendar.getInstance()
        mTodoDate = selectedCal.timeInMillis
        var timeStr = DateUtil.getTime(selectedCal.timeInMillis, "yyyy.MM.dd")
        // Same relative labels as updateStartDate.
        if (today.get(Calendar.YEAR) == selectedCal.get(Calendar.YEAR) && today.get(Calendar.MONTH) == selectedCal.get(Calendar.MONTH)) {
            if (selectedCal.get(Calendar.DAY_OF_MONTH) == today.get(Calendar.DAY_OF_MONTH) - 1) {
                timeStr = getString(R.string.yesterday)
            } else if (selectedCal.get(Calendar.DAY_OF_MONTH) == today.get(Calendar.DAY_OF_MONTH)) {
                timeStr = getString(R.string.today)
            } else if (selectedCal.get(Calendar.DAY_OF_MONTH) == today.get(Calendar.DAY_OF_MONTH) + 1) {
                timeStr = getString(R.string.tomorrow)
            }
        }
        mTodoTimeEnable = mCbTodoTime.isChecked
        mTodoRemindEnable = mCbRemind.isChecked
        // -1 marks no time. Otherwise the hour and minute come from the time picker, which is
        // separate from the date picker.
        mHour = if (mTodoTimeEnable) mRemindTimePicker.getHour() else -1
        mMinute = if (mTodoTimeEnable) mRemindTimePicker.getMinute() else -1
        if (mTodoTimeEnable) {
            selectedCal.set(Calendar.HOUR_OF_DAY, mHour)
            selectedCal.set(Calendar.MINUTE, mMinute)
        }
        // Turning reminders on may bring up the notification permission prompt.
        if (mTodoRemindEnable) {
            checkNotifyPermission()
        }
        // Without a time enabled, mTodoTime keeps the calendar's own time of day.
        mTodoTime = selectedCal.timeInMillis
        // Pads single digits, so 9 and 5 give " 09:05".
        if (mTodoTimeEnable) timeStr += " ${if (mHour < 10) "0$mHour" else mHour}:${if (mMinute < 10) "0$mMinute" else mMinute}"
        mTvTodoDateAndReminder.text = timeStr
    }

    private fun updateRemindTime() {
        val hour = mRemindTimePicker.getHour()
        val minute = mRemindTimePicker.getMinute()
        mTvTodoTime.text = "${if (hour < 10) "0$hour" else hour}:${if (minute < 10) "0$minute" else minute}"
    }

    /**
     * Takes the name picked in the habit library. Any other request, a cancelled result or missing
     * data is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == RequestCode.COMMONLY_USED && data != null) {
            // A result without the extra clears the name.
            mTaskName = data.getStringExtra("common_habit") ?: ""
            mEtContent.setText(mTaskName)
        }
    }

    /**
     * Feedback only after setup; the chosen color is stored and applied to the form either way.
     */
    override fun onTaskColorSelect(colorHex: String) {
        if (mHasSetUp) vibratorAndSound()
        mColorHex = colorHex
        setViewsBackground(Color.parseColor(colorHex))
    }

    /**
     * Handles the auto-note, time and remind check boxes; the last two are kept consistent with
     * each other.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (mHasSetUp) vibratorAndSound()
        if (buttonView == mCbAutoNote) {
            mAutoNote = isChecked
        } else if (buttonView == mCbTodoTime) {
            // Turning the time off also turns remind off. The listener is detached so this change
            // does not run the remind branch.
            if (!isChecked) {
                mCbRemind.setOnCheckedChangeListener(null)
                mCbRemind.isChecked = false
                mCbRemind.setOnCheckedChangeListener(this)
            }
            if (isChecked) {
                updateRemindTime()
            } else {
                // Without a time the time text is cleared.
                mTvTodoTime.setText(R.string.empty)
            }
        } else if (buttonView == mCbRemind && isChecked) {
            mCbTodoTime.setOnCheckedChangeListener(null)
            mCbTodoTime.isChecked = true
            updateRemindTime()
            mCbTodoTime.setOnCheckedChangeListener(this)
        }
    }

    /**
     * Handles the three radio groups; the checked button is shown in bold and the others in the
     * default typeface.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        if (mHasSetUp) vibratorAndSound()
        if (group == mRgTarget) {
            mRbSinglePunch.typeface = if (checkedId == R.id.add_task_rb_single_punch) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            mRbCountTimes.typeface = if (checkedId == R.id.add_task_rb_count_times) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            // The target count row appears only for count-times.
            mLlTargetTime.visibility = if (checkedId == R.id.add_task_rb_count_times) View.VISIBLE else View.GONE
            when (checkedId) {
                R.id.add_task_rb_single_punch -> mType = 0
                R.id.add_task_rb_count_times -> mType = 1
            }
        } else if (group == mRgFrequency) {
            mRbFixed.typeface = if (checkedId == R.id.add_task_rb_fixed) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            mRbByWeek.typeface = if (checkedId == R.id.add_task_rb_by_week) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            mRbByMonth.typeface = if (checkedId == R.id.add_task_rb_by_month) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            mRbTodo.typeface = if (checkedId == R.id.add_task_rb_todo) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            mTvTitle.setText(if (checkedId == R.id.add_task_rb_todo) R.string.add_todo else R.string.add_new_habit)
            mRvFixedDay.visibility = if (checkedId == R.id.add_task_rb_fixed) View.VISIBLE else View.GONE
            mLlFrequencyByWeek.visibility = if (checkedId == R.id.add_task_rb_by_week) View.VISIBLE else View.GONE
            mLlFrequencyByMonth.visibility = if (checkedId == R.id.add_task_rb_by_month) View.VISIBLE else View.GONE
            mLlFrequencyTodo.visibility = if (checkedId == R.id.add_task_rb_todo) View.VISIBLE else View.GONE
            mLlStartDate.visibility = if (checkedId == R.id.add_task_rb_todo) View.GONE else View.VISIBLE
            mLlSetReminderOuter.visibility = if (checkedId == R.id.add_task_rb_todo) View.GONE else View.VISIBLE
            mLlTodoDateAndReminder.visibility = if (checkedId == R.id.add_task_rb_todo) View.VISIBLE else View.GONE
            when (checkedId) {
                R.id.add_task_rb_fixed -> mRateType = 0
                R.id.add_task_rb_by_week -> mRateType = 1
                R.id.add_task_rb_by_month -> mRateType = 2
                R.id.add_task_rb_todo -> mRateType = 3
            }
        } else if (group == mRgTodoLevel) {
            mRbNormal.typeface = if (checkedId == R.id.add_task_rb_todo_normal) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            // The checked level takes its own color and the other two go black.
            mRbNormal.setTextColor(resources.getColor(if (checkedId == R.id.add_task_rb_todo_normal) R.color.todo_color_normal else R.color.black))
            mRbMid.typeface = if (checkedId == R.id.add_task_rb_todo_mid) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            mRbMid.setTextColor(resources.getColor(if (checkedId == R.id.add_task_rb_todo_mid) R.color.todo_color_mid else R.color.black))
            mRbUrgent.typeface = if (checkedId == R.id.add_task_rb_todo_urgent) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            mRbUrgent.setTextColor(resources.getColor(if (checkedId == R.id.add_task_rb_todo_urgent) R.color.todo_color_urgent else R.color.black))

            when(checkedId) {
                R.id.add_task_rb_todo_normal -> mLevel = 1
                R.id.add_task_rb_todo_mid -> mLevel = 2
                R.id.add_task_rb_todo_urgent -> mLevel = 3
            }
        }
    }

    /**
     * Applies the task color to the name field and to the checked state of each target and
     * frequency button.
     */
    private fun setViewsBackground(color: Int) {
        (mEtContent.background as GradientDrawable).run {
            setColor(color)
            // 255 × 0.75 = 191.25, truncated to 191.
            alpha = (255F * 0.75F).toInt()
        }
        arrayOf(mRbSinglePunch, mRbCountTimes, mRbFixed, mRbByWeek, mRbByMonth, mRbTodo).forEach {
            // Each button gets its own new drawables, since a drawable instance is not shared
            // between views.
            StateListDrawable().run {
                addState(intArrayOf(android.R.attr.state_checked), GradientDrawable().run {
                    setColor(color)
                    alpha = (255F * 0.75F).toInt()
                    cornerRadius = resources.getDimensionPixelSize(R.dimen.x12).toFloat()
                    this
                })
                // The empty state set matches every state, so it has to be added after the checked
                // state or it would hide it.
                addState(intArrayOf(), GradientDrawable().run {
                    setColor(Color.TRANSPARENT)
                    cornerRadius = resources.getDimensionPixelSize(R.dimen.x12).toFloat()
                    this
                })
                it.background = this
            }
        }
        // The weekday chips take the same color for their selected look.
        mFixedDayAdapter.setItemSelectedColor(color)
    }

    /**
     * Row index of the reminder being edited, or -1 when the next confirm should append.
     */
    private var mActionDtNoticePos = -1

    override fun onBackPressed() {
        when {
            mLlTargetCnt.visibility == View.VISIBLE -> hideTargetCntBlock()
            mLlWeekDayCnt.visibility == View.VISIBLE -> hideWeekDayCntBlock()
            mLlMonthDayCnt.visibility == View.VISIBLE -> hideMonthDayCntBlock()
            mLlStartDay.visibility == View.VISIBLE -> hideStartDayBlock()
            mLlRemindTime.visibility == View.VISIBLE -> hideRemindTimeBlock()
            mLlTodoDate.visibility == View.VISIBLE -> hideTodoDateBlock()
            mLlDtNotice.visibility == View.VISIBLE -> hideDtNoticeBlock()
            mLlNotifyPermission.visibility == View.VISIBLE -> hideNotifyPermissionBlock()
            else -> super.onBackPressed()
        }
    }

    /**
     * The panel is made visible before the 0 to 1 fade. fillAfter holds the final alpha until the
     * end and is then cleared; the later show methods work the same way.
     */
    private fun showTargetCntBlock() {
        mLlTargetCnt.visibility = View.VISIBLE
        mLlTargetCnt.startAnimation(AlphaAnimation(0F, 1F).apply {
            duration = 300
            fillAfter = true
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    animation?.fillAfter = false
                }

                override fun onAnimationStart(animation: Animation?) {}
            })
        })
    }

    /**
     * The panel stays visible during the fade and becomes GONE only in the end callback; the later
     * hide methods work the same way.
     */
    private fun hideTargetCntBlock() {
        mLlTargetCnt.startAnimation(AlphaAnimation(1F, 0F).apply {
            duration = 300
            fillAfter = true
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    animation?.fillAfter = false
                    mLlTargetCnt.visibility = View.GONE
                }

                override fun onAnimationStart(animation: Animation?) {}
            })
        })
    }

    /**
     * Fades in the days-per-week panel.
     */
    private fun showWeekDayCntBlock() {
        mLlWeekDayCnt.visibility = View.VISIBLE
        mLlWeekDayCnt.startAnimation(AlphaAnimation(0F, 1F).apply {
            duration = 300
            fillAfter = true
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    animation?.fillAfter = false
                }

                override fun onAnimationStart(animation: Animation?) {}
            })
        })
    }

    /**
     * Fades out and removes the days-per-week panel.
     */
    private fun hideWeekDayCntBlock() {
        mLlWeekDayCnt.startAnimation(AlphaAnimation(1F, 0F).apply {
            duration = 300
            fillAfter = true
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    animation?.fillAfter = false
                    mLlWeekDayCnt.visibility = View.GONE
                }

                override fun onAnimationStart(animation: Animation?) {}
            })
        })
    }

    /**
     * Fades in the days-per-month panel.
     */
    private fun showMonthDayCntBlock() {
        mLlMonthDayCnt.visibility = View.VISIBLE
        mLlMonthDayCnt.startAnimation(AlphaAnimation(0F, 1F).apply {
            duration = 300
            fillAfter = true
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    animation?.fillAfter = false
                }

                override fun onAnimationStart(animation: Animation?) {}
            })
        })
    }

    /**
     * Fades out and removes the days-per-month panel.
     */
    private fun hideMonthDayCntBlock() {
        mLlMonthDayCnt.startAnimation(AlphaAnimation(1F, 0F).apply {
            duration = 300
            fillAfter = true
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    animation?.fillAfter = false
                    mLlMonthDayCnt.visibility = View.GONE
                }

                override fun onAnimationStart(animation: Animation?) {}
            })
        })
    }

    /**
     * Fades in the start date panel.
     */
    private fun showStartDayBlock() {
        mLlStartDay.visibility = View.VISIBLE
        mLlStartDay.startAnimation(AlphaAnimation(0F, 1F).apply {
            duration = 300
            fillAfter = true
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    animation?.fillAfter = false
                }

                override fun onAnimationStart(animation: Animation?) {}
            })
        })
    }

    /**
     * Fades out and removes the start date panel.
     */
    private fun hideStartDayBlock() {
        mLlStartDay.startAnimation(AlphaAnimation(1F, 0F).apply {
            duration = 300
            fillAfter = true
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    animation?.fillAfter = false
                    mLlStartDay.visibility = View.GONE
                }

                override fun onAnimationStart(animation: Animation?) {}
            })
        })
    }

    private fun showTodoDateBlock() {
        mLlTodoDate.visibility = View.VISIBLE
        mLlTodoDate.startAnimation(AlphaAnimation(0F, 1F).apply {
            duration = 300
            fillAfter = true
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    animation?.fillAfter = false
                }

                override fun onAnimationStart(animation: Animation?) {}
            })
        })
    }

    /**
     * Besides hiding the panel, the end callback resets the panel's time text and check boxes to
     * the last committed values, dropping toggles that were never confirmed.
     */
    private fun hideTodoDateBlock() {
        mLlTodoDate.startAnimation(AlphaAnimation(1F, 0F).apply {
            duration = 300
            fillAfter = true
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    animation?.fillAfter = false
                    mLlTodoDate.visibility = View.GONE
                    // With no committed time, the time picker goes back to its default and the
                    // text is cleared.
                    if (!mTodoTimeEnable) {
                        mRemindTimePicker.setDefaultTime()
                        mTvTodoTime.setText(R.string.empty)
                    } else {
                        mTvTodoTime.text = "${if (mHour < 10) "0$mHour" else mHour}:${if (mMinute < 10) "0$mMinute" else mMinute}"
                    }
                    // Listeners are detached while the boxes are restored, so the boxes do not
                    // change each other or the time text.
                    mCbTodoTime.setOnCheckedChangeListener(null)
                    mCbTodoTime.isChecked = mTodoTimeEnable
                    mCbTodoTime.setOnCheckedChangeListener(this@AddTaskActivity)
                    mCbRemind.setOnCheckedChangeListener(null)
                    mCbRemind.isChecked = mTodoRemindEnable
                    mCbRemind.setOnCheckedChangeListener(this@AddTaskActivity)
                }

                override fun onAnimationStart(animation: Animation?) {}
            })
        })
    }

    /**
     * Fades in the time picker panel.
     */
    private fun showRemindTimeBlock() {
        mLlRemindTime.visibility = View.VISIBLE
        mLlRemindTime.startAnimation(AlphaAnimation(0F, 1F).apply {
            duration = 300
            fillAfter = true
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    animation?.fillAfter = false
                }

                override fun onAnimationStart(animation: Animation?) {}
            })
        })
    }

    /**
     * Fades out and removes the time picker panel.
     */
    private fun hideRemindTimeBlock() {
        mLlRemindTime.startAnimation(AlphaAnimation(1F, 0F).apply {
            duration = 300
            fillAfter = true
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    animation?.fillAfter = false
                    mLlRemindTime.visibility = View.GONE
                }

                override fun onAnimationStart(animation: Animation?) {}
            })
        })
    }

    /**
     * Loads the tapped entry into the picker and remembers its row, so confirm edits that entry
     * instead of appending.
     */
    override fun onRemindDateClick(position: Int) {
        mActionDtNoticePos = position
        mDtNoticePicker.updateTime(mDtNoticeList[position])
        showDtNoticeBlock()
    }

    /**
     * Fades in the reminder entry panel.
     */
    private fun showDtNoticeBlock() {
        mLlDtNotice.visibility = View.VISIBLE
        mLlDtNotice.startAnimation(AlphaAnimation(0F, 1F).apply {
            duration = 300
            fillAfter = true
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    animation?.fillAfter = false
                }

                override fun onAnimationStart(animation: Animation?) {}
            })
        })
    }

    /**
     * Fades out and removes the reminder entry panel.
     */
    private fun hideDtNoticeBlock() {
        mLlDtNotice.startAnimation(AlphaAnimation(1F, 0F).apply {
            duration = 300
            fillAfter = true
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    animation?.fillAfter = false
                    mLlDtNotice.visibility = View.GONE
                }

                override fun onAnimationStart(animation: Animation?) {}
            })
        })
    }

    /**
     * Shows the prompt when notifications are off, or while the stored flag is still true. The
     * flag defaults to true, so the prompt appears at least once until it is dismissed.
     */
    private fun checkNotifyPermission() {
        if(!NotificationManagerCompat.from(this).areNotificationsEnabled() ||
            getBoolean("open_notification_permission", true)) {
            showNotifyPermissionBlock()
        }
    }

    /**
     * Fades in the notification permission prompt.
     */
    private fun showNotifyPermissionBlock() {
        mLlNotifyPermission.visibility = View.VISIBLE
        mLlNotifyPermission.startAnimation(AlphaAnimation(0F, 1F).apply {
            duration = 300
            fillAfter = true
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    animation?.fillAfter = false
                }

                override fun onAnimationStart(animation: Animation?) {}
            })
        })
    }

    /**
     * Fades out and removes the notification permission prompt.
     */
    private fun hideNotifyPermissionBlock() {
        mLlNotifyPermission.startAnimation(AlphaAnimation(1F, 0F).apply {
            duration = 300
            fillAfter = true
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    animation?.fillAfter = false
                    mLlNotifyPermission.visibility = View.GONE
                }

                override fun onAnimationStart(animation: Animation?) {}
            })
        })
    }
}
