/*
 * Runs the habit reminder settings screen. It covers one everyday reminder, whose time and on/off
 * flag live in PrefSet and preferences, and a list of DtNotice reminders loaded from a live query.
 * Three overlay panels sit over the list: a time picker, a notice editor and a
 * notification-permission prompt. Each fades in and out and is closed by its backdrop, its cancel
 * button or Back. Header and list callbacks open these panels, and the confirm buttons write
 * changes to preferences or DtNotice storage and reschedule alarms through AlarmManagerUtil or the
 * notice itself.
 */
package emmo.smiletodo.app.activity

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.core.app.NotificationManagerCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import emmo.app.common.util.statusbar.StatusBarCompat
import emmo.smiletodo.app.R
import emmo.smiletodo.app.adapter.NoticeAdapter
import emmo.smiletodo.app.constants.PrefSet
import emmo.smiletodo.app.model.DtNotice
import emmo.smiletodo.app.util.AlarmManagerUtil
import emmo.smiletodo.app.view.DtNoticePickerView
import emmo.smiletodo.app.view.HabitRemindHeaderView
import emmo.smiletodo.app.view.RemindTimePickerView

import io.objectbox.android.AndroidScheduler
import io.objectbox.reactive.DataSubscription

import java.util.Calendar

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper

class HabitRemindActivity : EMMOActivity(),
        View.OnClickListener,
        HabitRemindHeaderView.OnHabitRemindActionListener,
        NoticeAdapter.OnNoticeActionListener {

    private lateinit var mLlAb: LinearLayout

    private lateinit var mLlRemindTime: View
    private lateinit var mRemindTimePicker: RemindTimePickerView

    private lateinit var mLlAddDtNotice: View
    private lateinit var mDtNoticePicker: DtNoticePickerView

    private lateinit var mLlNotifyPermission: View

    private lateinit var mHeaderView: HabitRemindHeaderView
    private lateinit var mAdapter: NoticeAdapter

    /**
     * The query observer clears and refills this same list object instead of assigning a new one,
     * then notifies the adapter that was built with it.
     */
    private var mNoticeList = mutableListOf<DtNotice>()
    /**
     * Index of the notice being edited, set by onNoticeEdit and read by showDtNoticeBlock, the
     * confirm button and the delete button.
     */
    private var mActionDtNoticePos = 0

    /**
     * Kept so onDestroy can cancel the live query.
     */
    private var mSubscription: DataSubscription? = null

    override fun getLayoutResID(): Int = R.layout.activity_habit_remind

    /**
     * The order matters: setListener needs the header and adapter built in initView, and the query
     * observer calls mAdapter, so the subscription starts last.
     */
    override fun init() {
        initView()
        setListener()
        initQuerySubscription()
    }

    private fun initView() {
        StatusBarCompat.translucentStatusBar(this, true)
        StatusBarCompat.changeToLightStatusBar(this)

        mLlAb = findViewById(R.id.habit_remind_ll_ab)
        // The status bar is made translucent above, so the bar is made taller by the status bar
        // height and padded down by the same amount to keep its content below the status bar.
        mLlAb.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                getStatusBarHeight() + resources.getDimensionPixelSize(R.dimen.y100))
        mLlAb.setPadding(0, getStatusBarHeight(), 0, 0)

        mHeaderView = HabitRemindHeaderView(this)
        mAdapter = NoticeAdapter(this, mNoticeList)
        mAdapter.setHeaderView(mHeaderView)

        with(findViewById<RecyclerView>(R.id.habit_remind_rv_remind)) {
            layoutManager = LinearLayoutManager(this@HabitRemindActivity)
            (itemAnimator as androidx.recyclerview.widget.DefaultItemAnimator).supportsChangeAnimations = false

            adapter = mAdapter

            OverScrollDecoratorHelper.setUpOverScroll(this, OverScrollDecoratorHelper.ORIENTATION_VERTICAL)
        }

        initRemindTimeDialog()
        initDtNoticeDialog()
        initNotificationDialog()
    }

    private fun initRemindTimeDialog() {
        mLlRemindTime = findViewById<View>(R.id.habit_remind_ll_remind_time).apply {
            setBackgroundColor(PrefSet.mThemeOp.lighten(0.1f, 0.8))
        }
        (findViewById<View>(R.id.habit_remind_ll_remind_time_block).background as GradientDrawable).setColor(PrefSet.mThemeOp.lighten(0.3f))
        mRemindTimePicker = findViewById(R.id.habit_remind_remind_time_pick)
    }

    private fun initDtNoticeDialog() {
        mLlAddDtNotice = findViewById<View>(R.id.habit_remind_ll_dt_notice).apply {
            setBackgroundColor(PrefSet.mThemeOp.lighten(0.1f, 0.8))
        }
        (findViewById<View>(R.id.habit_remind_ll_remind_date_block).background as GradientDrawable).setColor(PrefSet.mThemeOp.lighten(0.3f))
        mDtNoticePicker = findViewById(R.id.habit_remind_remind_date_pick)
    }

    private fun initNotificationDialog() {
        mLlNotifyPermission = findViewById<View>(R.id.habit_remind_ll_notification).apply {
            setBackgroundColor(PrefSet.mThemeOp.lighten(0.1f, 0.8))
        }
        (findViewById<View>(R.id.habit_remind_ll_notification_block).background as GradientDrawable).setColor(PrefSet.mThemeOp.lighten(0.3f))
    }

    private fun setListener() {
        // Every id here routes to onClick, including the three panel root layouts, so a tap on a
        // backdrop acts like that panel's cancel.
        val ids = intArrayOf(R.id.btn_back, R.id.habit_remind_ll_remind_time, R.id.habit_remind_btn_remind_time_cancel, R.id.habit_remind_btn_remind_time_confirm,
                R.id.habit_remind_ll_dt_notice, R.id.habit_remind_btn_delete, R.id.habit_remind_btn_dt_notice_cancel, R.id.habit_remind_btn_dt_notice_confirm,
                R.id.habit_remind_ll_notification, R.id.habit_remind_btn_notification_cancel, R.id.habit_remind_btn_notification_go)
        ids.forEach { id -> findViewById<View>(id).setOnClickListener(this) }

        mHeaderView.setOnHabitRemindActionListener(this)
        mAdapter.setOnNoticeActionListener(this)
    }

    override fun onClick(v: View?) {
        vibratorAndSound()

        when (v?.id) {
            R.id.btn_back -> finish()
            // Cancel only hides the panel, and the picker's value is dropped.
            R.id.habit_remind_ll_remind_time, R.id.habit_remind_btn_remind_time_cancel -> hideRemindTimeBlock()
            R.id.habit_remind_btn_remind_time_confirm -> {
                hideRemindTimeBlock()
                updateRemindTime()
            }
            R.id.habit_remind_ll_dt_notice, R.id.habit_remind_btn_dt_notice_cancel -> hideDtNoticeBlock()
            // Edits the notice picked in onNoticeEdit in place. If it is on, its alarm is
            // cancelled and started again so the new day type and time take effect. addOrUpdate
            // then persists it. The visible list is not changed here, because only the query
            // observer refills it.
            R.id.habit_remind_btn_dt_notice_confirm -> {
                hideDtNoticeBlock()
                DtNotice.CREATOR.let {
                    val dtNotice = mNoticeList[mActionDtNoticePos]
                    dtNotice.dayType = mDtNoticePicker.getDayType()
                    dtNotice.hour = mDtNoticePicker.getHour()
                    dtNotice.min = mDtNoticePicker.getMinute()
                    if (dtNotice.isOn) {
                        dtNotice.cancelAlarm(this@HabitRemindActivity)
                        dtNotice.startAlarm(this@HabitRemindActivity)
                    }
                    it.addOrUpdate(dtNotice)
                }
            }
            R.id.habit_remind_btn_delete -> {
                hideDtNoticeBlock()
                // The alarm is cancelled before the record is deleted, while the notice object is
                // still in hand.
                mNoticeList[mActionDtNoticePos].cancelAlarm(this)
                DtNotice.CREATOR.delete(mNoticeList[mActionDtNoticePos])
            }
            R.id.habit_remind_ll_notification, R.id.habit_remind_btn_notification_cancel -> {
                hideNotifyPermissionBlock()
                // Clearing this flag stops checkNotifyPermission from showing the prompt again
                // unless notifications are really disabled.
                putBoolean("open_notification_permission", false)
            }
            R.id.habit_remind_btn_notification_go -> {
                hideNotifyPermissionBlock()
                putBoolean("open_notification_permission", false)
                // Opens the system app-details page for this package so the user can turn
                // notifications on there.
                startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:${application.packageName}")))
            }
        }

    }

    /**
     * Saves the picker's hour and minute in PrefSet and preferences, then refreshes the header. It
     * reschedules the everyday alarm only when that reminder is enabled, so a time chosen while it
     * is off is just stored.
     */
    private fun updateRemindTime() {
        PrefSet.mEverydayRemindHour = mRemindTimePicker.getHour()
        putInt("remind_time_hour", PrefSet.mEverydayRemindHour)
        PrefSet.mEverydayRemindMin = mRemindTimePicker.getMinute()
        putInt("remind_time_min", PrefSet.mEverydayRemindMin)

        mHeaderView.updateRemindInfo()

        // 10088 identifies the everyday reminder alarm
        if (PrefSet.mEverydayRemind) AlarmManagerUtil.setAlarm(this, 0, 1, Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, PrefSet.mEverydayRemindHour)
            set(Calendar.MINUTE, PrefSet.mEverydayRemindMin)
        }, 10088L, 0, getString(R.string.notice_day_alarm), 2)
    }

    /**
     * Stores the flag first, because updateRemindTime only schedules the alarm when
     * mEverydayRemind is already true. A negative hour or minute means no time has been saved yet.
     */
    override fun onHabitRemindToggle(enable: Boolean) {
        vibratorAndSound()
        PrefSet.mEverydayRemind = enable
        putBoolean("everyday_remind", PrefSet.mEverydayRemind)
        if (enable
                && (PrefSet.mEverydayRemindHour < 0 || PrefSet.mEverydayRemindMin < 0)) {
            // First enable with no saved time: a default time is applied and scheduled, and then
            // the user may be asked for notification permission.
            mRemindTimePicker.setDefaultTime()
            updateRemindTime()

            checkNotifyPermission()
        } else if (enable) {
            // Enabled with a saved time, so the same alarm is scheduled directly without touching
            // the picker.
            AlarmManagerUtil.setAlarm(this, 0, 1, Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, PrefSet.mEverydayRemindHour)
                set(Calendar.MINUTE, PrefSet.mEverydayRemindMin)
            }, 10088L, 0, getString(R.string.notice_day_alarm), 2)
        } else {
            AlarmManagerUtil.cancelAlarm(this, 10088L)
        }
    }

    override fun onHabitRemindTime() {
        vibratorAndSound()
        // The picker is moved to the saved time only when one exists. Otherwise it keeps its
        // current position.
        if (PrefSet.mEverydayRemindHour >= 0
                && PrefSet.mEverydayRemindMin >= 0) {
            mRemindTimePicker.step2HourMin(PrefSet.mEverydayRemindHour, PrefSet.mEverydayRemindMin)
        }
        showRemindTimeBlock()
    }

    /**
     * The panel is made visible before the fade starts so the animation can be seen.
     */
    private fun showRemindTimeBlock() {
        mLlRemindTime.visibility = View.VISIBLE
        AlphaAnimation(0f, 1f).apply {
            duration = 300
            // fillAfter holds the final alpha until the end callback clears it, which avoids a
            // one-frame flash between the animation and the final state.
            fillAfter = true
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {

                }

                override fun onAnimationEnd(animation: Animation?) {
                    animation?.fillAfter = false
                }

                override fun onAnimationStart(animation: Animation?) {

                }

            })
        }.apply {
            mLlRemindTime.startAnimation(this)
        }
    }

    /**
     * The panel is set to GONE only when the fade-out ends, so it stays on screen and keeps taking
     * taps for the 300 ms of the fade.
     */
    private fun hideRemindTimeBlock() {
        AlphaAnimation(1f, 0f).apply {
            duration = 300
            fillAfter = true
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {

                }

                override fun onAnimationEnd(animation: Animation?) {
                    animation?.fillAfter = false
                    mLlRemindTime.visibility = View.GONE
                }

                override fun onAnimationStart(animation: Animation?) {

                }

            })
        }.apply {
            mLlRemindTime.startAnimation(this)
        }
    }

    /**
     * The flipped state is persisted before the alarm is started or cancelled, so the stored flag
     * matches the action taken.
     */
    override fun onNoticeToggle(position: Int) {
        vibratorAndSound()
        with(mNoticeList[position]) {
            isOn = !isOn
            DtNotice.CREATOR.addOrUpdate(this)
            if (isOn) {
                startAlarm(this@HabitRemindActivity)
            } else {
                cancelAlarm(this@HabitRemindActivity)
            }
        }
    }

    override fun onNoticeEdit(position: Int) {
        vibratorAndSound()

        mActionDtNoticePos = position
        showDtNoticeBlock()
    }

    /**
     * The picker is loaded with the selected notice's values before the panel fades in.
     */
    private fun showDtNoticeBlock() {
        mLlAddDtNotice.visibility = View.VISIBLE
        mDtNoticePicker.updateTime(mNoticeList[mActionDtNoticePos])
        AlphaAnimation(0f, 1f).apply {
            duration = 300
            fillAfter = true
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {

                }

                override fun onAnimationEnd(animation: Animation?) {
                    animation?.fillAfter = false
                }

                override fun onAnimationStart(animation: Animation?) {

                }

            })
        }.apply {
            mLlAddDtNotice.startAnimation(this)
        }
    }

    private fun hideDtNoticeBlock() {
        AlphaAnimation(1f, 0f).apply {
            duration = 300
            fillAfter = true
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {

                }

                override fun onAnimationEnd(animation: Animation?) {
                    animation?.fillAfter = false
                    mLlAddDtNotice.visibility = View.GONE
                }

                override fun onAnimationStart(animation: Animation?) {

                }

            })
        }.apply {
            mLlAddDtNotice.startAnimation(this)
        }
    }

    /**
     * The prompt shows when notifications are off, or when the preference flag is still at its
     * default of true. For example, on the first enable with notifications allowed, the flag is
     * unset and reads true, so the prompt shows. After either button clears it, the prompt appears
     * only if notifications are disabled.
     */
    private fun checkNotifyPermission() {
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()
                || getBoolean("open_notification_permission", true)) {
            showNotifyPermissionBlock()
        }
    }

    private fun showNotifyPermissionBlock() {
        mLlNotifyPermission.visibility = View.VISIBLE
        AlphaAnimation(0f, 1f).apply {
            duration = 300
            fillAfter = true
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {

                }

                override fun onAnimationEnd(animation: Animation?) {
                    animation?.fillAfter = false
                }

                override fun onAnimationStart(animation: Animation?) {

                }

            })
        }.apply {
            mLlNotifyPermission.startAnimation(this)
        }
    }

    private fun hideNotifyPermissionBlock() {
        AlphaAnimation(1f, 0f).apply {
            duration = 300
            fillAfter = true
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {

                }

                override fun onAnimationEnd(animation: Animation?) {
                    animation?.fillAfter = false
                    mLlNotifyPermission.visibility = View.GONE
                }

                override fun onAnimationStart(animation: Animation?) {

                }

            })
        }.apply {
            mLlNotifyPermission.startAnimation(this)
        }
    }

    /**
     * Back closes one open panel at a time in a fixed order (remind time, notice editor,
     * permission prompt), and it leaves the screen only when none is visible.
     */
    override fun onBackPressed() {
        if (mLlRemindTime.visibility == View.VISIBLE) {
            hideRemindTimeBlock()
        } else if (mLlAddDtNotice.visibility == View.VISIBLE) {
            hideDtNoticeBlock()
        } else if (mLlNotifyPermission.visibility == View.VISIBLE) {
            hideNotifyPermissionBlock()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The observer runs on the main thread with each result of the query. It replaces the list
     * contents and redraws the whole adapter, including after the edits and deletes made in
     * onClick.
     */
    private fun initQuerySubscription() {
        mSubscription = DtNotice.CREATOR.queryAllAvailableNotice()
                .subscribe()
                .on(AndroidScheduler.mainThread())
                .onError { }
                .observer { data ->
                    with(mNoticeList) {
                        clear()
                        addAll(data)
                        mAdapter.notifyDataSetChanged()
                    }
                }
    }

    /**
     * Cancelling the subscription stops the observer from touching the adapter after the activity
     * is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        mSubscription?.cancel()
    }

}
