/*
 * Shows one task's detail screen: a header card, a month or year report that can be paged, the
 * latest few clock-in records and overall streak figures, and it lets the user mark past days as
 * clocked in and attach notes and photos. The task arrives in the launch extras, and three
 * database subscriptions then keep the task, its done clock-ins and its full clock-in list in sync
 * with the views, so most actions only save data and let the observers redraw. mCurrentCal is
 * shared between the month pager and updateStatistics. mActionClockIn ties the make-up dialog's
 * callbacks to the record being edited. init must run loadExtraData first, because the pagers are
 * built with mTask.
 */
package emmo.smiletodo.app.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import emmo.app.common.util.Arith
import emmo.app.common.util.statusbar.StatusBarCompat
import emmo.smiletodo.app.F
import emmo.smiletodo.app.R
import emmo.smiletodo.app.adapter.ClockInLogAdapter
import emmo.smiletodo.app.adapter.MediaAdapter
import emmo.smiletodo.app.adapter.VpMonthClockInAdapter
import emmo.smiletodo.app.adapter.VpMonthPageAdapter
import emmo.smiletodo.app.adapter.VpYearPageAdapter
import emmo.smiletodo.app.constants.PrefSet
import emmo.smiletodo.app.constants.RequestCode
import emmo.smiletodo.app.dialog.MakeUpNoteDialog
import emmo.smiletodo.app.dialog.PhotoMenuDialog
import emmo.smiletodo.app.model.ClockIn
import emmo.smiletodo.app.model.Task
import emmo.smiletodo.app.util.ClockSoundUtil
import emmo.smiletodo.app.util.ColorUtil
import emmo.smiletodo.app.util.DateUtil
import emmo.smiletodo.app.util.GlideEngine
import emmo.smiletodo.app.view.easyphotos.EasyPhotos
import emmo.smiletodo.app.view.easyphotos.models.album.entity.Photo
import emmo.smiletodo.app.view.easyphotos.utils.file.FileUtils

import io.objectbox.android.AndroidScheduler
import io.objectbox.reactive.DataSubscriptionList

import java.io.File
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Serves as the click, tab, media, make-up dialog, photo menu, log list and calendar date
 * listener, so the dialogs and adapters send every action back to this activity.
 */
class TaskDetailActivity: EMMOActivity(), View.OnClickListener, RadioGroup.OnCheckedChangeListener,
    MediaAdapter.OnMediaActionListener, MakeUpNoteDialog.OnMakeUpNoteActionListener, PhotoMenuDialog.OnPhotoMenuListener,
    ClockInLogAdapter.OnClockInLogActionListener, VpMonthClockInAdapter.OnVpDateActionListener {

    /**
     * Starts as the task from the launch extras and is replaced by each fresh copy the task
     * subscription delivers.
     */
    private var mTask: Task? = null
    /**
     * Backing list that ClockInLogAdapter shares, so it is cleared and refilled in place rather
     * than reassigned.
     */
    private val mLogList = mutableListOf<ClockIn>()

    private lateinit var mLlAb: LinearLayout
    private lateinit var mTvTitle: TextView
    private lateinit var mLlTask: View
    private lateinit var mTvDayCnt: TextView
    private lateinit var mTvTaskName: TextView
    private lateinit var mTvWords: TextView
    private lateinit var mTvSuspended: TextView
    private lateinit var mImgState: ImageView
    private lateinit var mRgTab: RadioGroup
    private lateinit var mRbMonthReport: RadioButton
    private lateinit var mRbAnnualReport: RadioButton
    private lateinit var mLlBlock1: LinearLayout

    private lateinit var mLlMonthReport: View
    private lateinit var mTvYearMonth: TextView
    private lateinit var mVpMonth: ViewPager2
    private lateinit var mTvClockInDayCnt: TextView
    private lateinit var mTvClockInCnt: TextView
    private lateinit var mTvCompletePercent: TextView

    private lateinit var mLlAnnualReport: View
    private lateinit var mTvYear: TextView
    private lateinit var mVpYear: ViewPager2

    private lateinit var mLlBlock2: LinearLayout
    private lateinit var mAdapter: ClockInLogAdapter

    private lateinit var mLlBlock3: LinearLayout
    private lateinit var mTvTotalDayCnt: TextView
    private lateinit var mTvContinuityDayCnt: TextView
    private lateinit var mTvLongestDayCnt: TextView
    private lateinit var mTvCreateDate: TextView
    private lateinit var mTvTotalJoinDayCnt: TextView
    private lateinit var mTvTargetCnt: TextView

    private lateinit var mLlFutureCannotClock: View
    /**
     * Holds all three query subscriptions so that onDestroy can cancel them together.
     */
    private val mSubscriptions = DataSubscriptionList()
    private var mMakeUpNoteDialog: MakeUpNoteDialog? = null
    /**
     * First day of the month the month pager shows; updateStatistics reads it, and it is not
     * private.
     */
    var mCurrentCal = Calendar.getInstance()
    /**
     * The clock-in the make-up dialog is editing; the save and revoke callbacks act on this
     * record.
     */
    private var mActionClockIn: ClockIn? = null
    /**
     * Lets updateStatistics cancel an earlier run still in progress.
     */
    private var mStatisticsJob: Job? = null

    override fun getLayoutResID(): Int {
        return R.layout.activity_task_detail
    }

    /**
     * Order matters: the views must exist before listeners are attached and before the
     * subscriptions' observers start writing to them.
     */
    override fun init() {
        loadExtraData()
        initView()
        setListener()
        initQuerySubscription()
    }

    private fun loadExtraData() {
        // A missing "task" extra leaves mTask null, and then no subscriptions are started and the
        // statistics never load.
        intent.extras?.let {
            mTask = it.getParcelable("task")
        }
    }

    private fun initView() {
        StatusBarCompat.translucentStatusBar(this, true)
        StatusBarCompat.changeToLightStatusBar(this)

        mLlAb = findViewById(R.id.task_detail_ll_ab)
        // Makes the action bar taller by the status bar height and pads its content down, because
        // the status bar is translucent and drawn over the layout.
        mLlAb.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, statusBarHeight + resources.getDimensionPixelSize(R.dimen.y100))
        mLlAb.setPadding(0, statusBarHeight, 0, 0)
        mTvTitle = findViewById(R.id.task_detail_tv_title)
        mTvTitle.isSelected = true
        mLlTask = findViewById(R.id.task_detail_ll_task)
        mTvDayCnt = findViewById(R.id.task_detail_tv_day_cnt)
        mTvTaskName = findViewById(R.id.task_detail_tv_task_name)
        mTvWords = findViewById(R.id.task_detail_tv_words)
        mTvSuspended = findViewById(R.id.task_detail_tv_suspended)
        mImgState = findViewById(R.id.task_detail_img_state)

        mRgTab = findViewById(R.id.task_detail_rg_tab)
        mRbMonthReport = findViewById(R.id.task_detail_rb_month_report)
        mRbAnnualReport = findViewById(R.id.task_detail_rb_annual_report)

        mLlBlock1 = findViewById(R.id.task_detail_ll_block_1)
        mLlMonthReport = findViewById(R.id.task_detail_ll_month_report)
        mTvYearMonth = findViewById(R.id.task_detail_tv_year_month)
        mTvClockInDayCnt = findViewById(R.id.task_detail_tv_clock_in_day_cnt)
        mTvClockInCnt = findViewById(R.id.task_detail_tv_clock_in_cnt)
        mTvCompletePercent = findViewById(R.id.task_detail_tv_complete_percent)
        mVpMonth = findViewById(R.id.task_detail_vp_month)
        mVpMonth.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        mVpMonth.adapter = VpMonthPageAdapter(this, mTask, this)
        mVpMonth.registerOnPageChangeCallback(mMonthPageChangeCallback)
        // Both pagers start in the middle of an Int.MAX_VALUE range so the user can page far
        // either way; the callbacks treat Int.MAX_VALUE / 2 (1073741823) as the current month or
        // year.
        mVpMonth.setCurrentItem(Int.MAX_VALUE / 2, false)

        mLlAnnualReport = findViewById(R.id.task_detail_ll_annual_report)
        mTvYear = findViewById(R.id.task_detail_tv_year)
        mVpYear = findViewById(R.id.task_detail_vp_year)
        mVpYear.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        mVpYear.adapter = VpYearPageAdapter(this, mTask)
        mVpYear.registerOnPageChangeCallback(mYearPageChangeCallback)
        mVpYear.setCurrentItem(Int.MAX_VALUE / 2, false)

        mLlBlock2 = findViewById(R.id.task_detail_ll_block_2)
        mAdapter = ClockInLogAdapter(this, mLogList)
        findViewById<RecyclerView>(R.id.task_detail_rv_record).also {
            it.layoutManager = LinearLayoutManager(this)
            (it.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            it.adapter = mAdapter
        }

        mLlBlock3 = findViewById(R.id.task_detail_ll_block_3)
        mTvTotalDayCnt = findViewById(R.id.task_detail_tv_total_day_cnt)
        mTvContinuityDayCnt = findViewById(R.id.task_detail_tv_continuity_day_cnt)
        mTvLongestDayCnt = findViewById(R.id.task_detail_tv_longest_day_cnt)
        mTvCreateDate = findViewById(R.id.task_detail_tv_create_date)
        mTvTotalJoinDayCnt = findViewById(R.id.task_detail_tv_total_join_day_cnt)
        mTvTargetCnt = findViewById(R.id.task_detail_tv_target_cnt)

        updateThemeBg()

        initFutureCannotClockDialog()
    }

    /**
     * Counts the clocked-in days and the total clock count for the month in mCurrentCal, and the
     * completion rate is days clocked in divided by days in that month. For example, 10 days in a
     * 31-day month gives 10 / 31 ≈ 0.32 before Arith.convert2Rate formats it.
     */
    private fun updateStatistics() {
        // Cancelling the previous job stops a slower query for an earlier month from overwriting
        // the figures for the month now shown.
        mStatisticsJob?.cancel()
        mStatisticsJob = lifecycleScope.launch {
            val task = mTask ?: return@launch

            // The query runs on the IO dispatcher, and the text views are set back on the main
            // thread where lifecycleScope launched the job.
            val list = withContext(Dispatchers.IO) {
                ClockIn.CREATOR.queryTaskMonthClockIn(task, mCurrentCal)
            }

            val clockInDayCnt = list.size
            mTvClockInDayCnt.text = clockInDayCnt.toString()

            var clockInCnt = 0
            for (c in list) {
                clockInCnt += c.count
            }
            mTvClockInCnt.text = clockInCnt.toString()

            //完成率
            val completePercent = clockInDayCnt * 1.0 / mCurrentCal.getActualMaximum(Calendar.DAY_OF_MONTH)
            // The ratio is capped at 1.0 before conversion, so the rate never goes above full even
            // if the query returns more records than the month has days.
            val completeRate = Arith.convert2Rate(if (completePercent > 1) 1.0 else completePercent)
            mTvCompletePercent.text = completeRate.toString()
        }
    }

    private fun initFutureCannotClockDialog() {
        mLlFutureCannotClock = findViewById(R.id.task_detail_ll_future_can_not_clock)
        // Tints the full-screen overlay and its inner card from the theme colour, and the card's
        // background must be a GradientDrawable or the cast fails.
        mLlFutureCannotClock.setBackgroundColor(PrefSet.mThemeOp.lighten(0.1f, 0.8))

        val llBlock = findViewById<View>(R.id.task_detail_ll_future_can_not_clock_block)
        (llBlock.background as GradientDrawable).setColor(
            PrefSet.mThemeOp.lighten(0.3f)
        )
    }

    /**
     * Every id in this array must exist in the layout, because findViewById is dereferenced
     * without a null check.
     */
    private fun setListener() {
        intArrayOf(
            R.id.btn_back,
            R.id.task_detail_btn_edit,
            R.id.task_detail_img_state,
            R.id.task_detail_btn_show_all_record,
            R.id.task_detail_ll_future_can_not_clock,
            R.id.task_detail_btn_future_can_not_clock_confirm,
            R.id.task_detail_btn_cal_pre,
            R.id.task_detail_btn_cal_next
        ).forEach {
            findViewById<View>(it).setOnClickListener(this)
        }

        mRgTab.setOnCheckedChangeListener(this)
        mAdapter.setOnMediaActionListener(this)
        mAdapter.setOnClockInLogActionListener(this)
    }

    override fun onClick(v: View?) {
        vibratorAndSound()

        when(v?.id) {
            R.id.btn_back -> finish()
            // Adds the current mTask to the launch extras so the editor opens the newest copy; if
            // there were no extras, null is passed on.
            R.id.task_detail_btn_edit -> switchActivity(AddTaskActivity::class.java, intent.extras?.apply { putParcelable("task", mTask) })
            R.id.task_detail_img_state -> {
                mTask?.let {
                    // Toggles between 0 (active) and 1 (suspended), and any other state becomes 0.
                    // The view is not changed here: the saved task comes back through the task
                    // subscription, which calls setUp.
                    it.state = if (it.state == 0) {
                        1
                    } else {
                        0
                    }

                    Task.CREATOR.addOrUpdate(it)
                }
            }
            //记录点入口
            R.id.task_detail_btn_show_all_record -> switchActivity(ClockInLogActivity::class.java, intent.extras)
            R.id.task_detail_ll_future_can_not_clock, R.id.task_detail_btn_future_can_not_clock_confirm -> hideFutureCannotClockBlock()
            // These arrows move the year pager only, and its page callback updates the year label.
            R.id.task_detail_btn_cal_pre -> mVpYear.currentItem = mVpYear.currentItem - 1
            R.id.task_detail_btn_cal_next -> mVpYear.currentItem = mVpYear.currentItem + 1
        }
    }

    /**
     * Sets the checked tab's text to bold and shows only its report panel, so exactly one of the
     * month and year panels is visible.
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        vibratorAndSound()

        mRbMonthReport.setTypeface(if (checkedId == R.id.task_detail_rb_month_report) {
            Typeface.DEFAULT_BOLD
        } else {
            Typeface.DEFAULT
        })

        mRbAnnualReport.setTypeface(if (checkedId == R.id.task_detail_rb_annual_report) {
            Typeface.DEFAULT_BOLD
        } else {
            Typeface.DEFAULT
        })

        mLlMonthReport.visibility = if (checkedId == R.id.task_detail_rb_month_report) {
            View.VISIBLE
        } else {
            View.GONE
        }

        mLlAnnualReport.visibility = if (checkedId == R.id.task_detail_rb_annual_report) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Opens the media viewer with the whole list and the tapped index, under the same keys that
     * onMediaView uses.
     */
    override fun onMediaClick(mediaList: ArrayList<String>, position: Int) {
        vibratorAndSound()

        val bundle = Bundle().apply {
            putStringArrayList("note_media", mediaList)
            putInt("media_cur_pos", position)
        }

        switchActivity(MediaViewActivity::class.java, bundle)
    }

    /**
     * Opens the note dialog for this record. If the record is not done yet, it also marks it done:
     * the count becomes 1 for target type 0, the target count for type 1, and the existing count
     * for any other type. The clock date is set to now, and the clock sound plays only if the save
     * succeeds.
     */
    override fun onClockInLogMakeUp(clockIn: ClockIn) {
        mActionClockIn = clockIn
        showMakeUpNoteDialog(clockIn)

        if (!clockIn.done) {
            var count = clockIn.count
            val target = clockIn.task.target

            when (target.type) {
                0 -> count = 1                 //该类型打卡次数恒定为1
                1 -> count = target.targetCount
            }

            if (ClockIn.CREATOR.addOrUpdate(clockIn.apply {
                    this.count = count
                    this.clockDate = Date().time
                    this.done = true
                })) {

                // The task is saved again only for rateType 1 or 2; onMakeUpRevoke does the same
                // after undoing a clock-in.
                if (target.rateType == 1 || target.rateType == 2) {
                    Task.CREATOR.addOrUpdate(target)
                }

                // The stored sound preference is offset by one when passed to play.
                ClockSoundUtil.getInstance(this).play(PrefSet.mClockSound + 1)
            }
        }
    }

    /**
     * The dialog is created once, stretched to full width and anchored to the bottom, then reused;
     * each call rebinds it to the given record before showing it.
     */
    private fun showMakeUpNoteDialog(clockIn: ClockIn) {
        if (mMakeUpNoteDialog == null) {
            mMakeUpNoteDialog = MakeUpNoteDialog(this).apply {
                //设置窗口宽度为屏幕宽度
                val attributes = window?.attributes
                attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
                window?.attributes = attributes
                window?.setGravity(Gravity.BOTTOM)
            }
        }

        mMakeUpNoteDialog?.let {
            it.setInfo(clockIn)
            it.setOnMakeUpNoteActionListener(this)
            it.show()
        }
    }

    override fun onMakeUpNotePhoto(view: View) {
        vibratorAndSound()

        // A note holds at most three photos, so the free slots are 3 minus what the dialog already
        // has, for example 3 − 2 = 1. With no dialog, all 3 are free.
        val freeSize = mMakeUpNoteDialog?.let {
            3 - it.mediaCnt
        } ?: 3

        if (freeSize <= 0) {
            showToast(R.string.photo_count_limit_hint)
            return
        }

        PhotoMenuDialog(this, this).setClickedView(view).show()
    }

    /**
     * Writes the text and photo paths into mActionClockIn and closes the dialog only when the save
     * succeeds, so a failed save keeps the user's input on screen.
     */
    override fun onMakeUpNoteSave(txt: String, photoList: ArrayList<String>) {
        vibratorAndSound()

        mActionClockIn?.let {
            if (ClockIn.CREATOR.addOrUpdate(it.apply {
                    this.setMediaList(photoList)
                    this.note = txt
                    this.noteUpdateTime = Date().time
                })) {
                mMakeUpNoteDialog?.dismiss()
            }
        }
    }

    override fun onMediaView(mediaList: ArrayList<String>, position: Int) {
        vibratorAndSound()

        val bundle = Bundle().apply {
            putStringArrayList("note_media", mediaList)
            putInt("media_cur_pos", position)
        }

        switchActivity(MediaViewActivity::class.java, bundle)
    }

    /**
     * Undoes the make-up by setting the count to 0 and marking the record not done, and it stamps
     * changeDate rather than clockDate.
     */
    override fun onMakeUpRevoke() {
        vibratorAndSound()

        mActionClockIn?.let {
            val target = it.task.target
            if (ClockIn.CREATOR.addOrUpdate(it.apply {
                    this.count = 0
                    this.changeDate = Date().time
                    this.done = false
                })) {

                if (target.rateType == 1 || target.rateType == 2) {
                    Task.CREATOR.addOrUpdate(target)
                }

                mMakeUpNoteDialog?.dismiss()
            }
        }
    }

    override fun onFromGallery() {
        vibratorAndSound()

        // Both photo sources are blocked for users without isVip_2, who are sent to VipActivity
        // instead.
        if (!F.mUser.isVip_2) {
            switch2Vip()
            return
        }

        // Sizes the album picker to the free slots, worked out as in onMakeUpNotePhoto, so the
        // dialog cannot go over three photos.
        val freeSize = mMakeUpNoteDialog?.let {
            3 - it.mediaCnt
        } ?: 3

        // The authority string must match the FileProvider declared for this package, or the
        // picker cannot share files.
        EasyPhotos.createAlbum(this, false,false, GlideEngine.getInstance())
            .setFileProviderAuthority("${packageName}.FileProvider")
            .setCount(freeSize) //设置照片数量
            .start(RequestCode.SELECT_PHOTO)
    }

    override fun onTakePhoto() {
        vibratorAndSound()

        if (!F.mUser.isVip_2) {
            switch2Vip()
            return
        }

        EasyPhotos.createCamera(this, true)
            .setFileProviderAuthority("${packageName}.FileProvider")
            .start(RequestCode.CAPTURE_PHOTO)
    }

    private fun switch2Vip() {
        switchActivity(VipActivity::class.java, null)
    }

    /**
     * Camera and album results are handled the same way: each returned photo URI is copied to a
     * file under F.imgFolder, and the copied paths, not the URIs, go to the dialog.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == RESULT_OK
            && (requestCode == RequestCode.CAPTURE_PHOTO || requestCode == RequestCode.SELECT_PHOTO)) {

            data?.let {
                val list = mutableListOf<String>()
                it.getParcelableArrayListExtra<Photo>("keyOfEasyPhotosResult")?.let { photoList ->
                    for (photo in photoList) {
                        val path = File(F.imgFolder, FileUtils.getFileName(this, photo.uri)).absolutePath
                        FileUtils.saveFileFromUri(this, photo.uri, path)
                        list.add(path)
                    }

                    // Paths are added only after all photos are copied; a result with no photo
                    // list adds nothing.
                    mMakeUpNoteDialog?.addMedia(list)
                }
            }
        }
    }

    /**
     * A date later than now shows the overlay and stops. A past or current date with no record
     * gets a new ClockIn for this task, which is saved first and then handled like an existing
     * record.
     */
    override fun onVpDateClick(calendar: Calendar, clockIn: ClockIn?) {
        if (calendar.timeInMillis > Calendar.getInstance().timeInMillis) {
            //点击在未来日期将弹出无法打卡提示
            showFutureCannotClockBlock()
            return
        }

        if (clockIn == null) {
            ClockIn().apply {
                this.task.target = mTask
                this.date = calendar.timeInMillis
                // The yyyy-MM-dd string is stored next to the millisecond date.
                this.dateYMD = DateUtil.longToString(calendar.timeInMillis, "yyyy-MM-dd")

                ClockIn.CREATOR.addOrUpdate(this)

                onClockInLogMakeUp(this)
            }
        } else {
            onClockInLogMakeUp(clockIn)
        }
    }

    /**
     * Starts the three observers on the main thread. The task observer redraws the header. The
     * done clock-ins observer works out streaks and refreshes the month statistics. The full-list
     * observer fills the three-row log preview.
     */
    private fun initQuerySubscription() {
        mTask?.let { task ->
            //任务数据订阅
            Task.CREATOR.queryTaskWithId(task.id).subscribe(mSubscriptions).on(AndroidScheduler.mainThread())
                .onError {

                }
                .observer {
                    // An empty result leaves the last known task on screen.
                    if (it.isNotEmpty()) {
                        mTask = it[0]
                        setUp(it[0])
                    }
                }

            //打卡成功记录订阅
            ClockIn.CREATOR.queryTaskDoneClockIns(task).subscribe(mSubscriptions).on(AndroidScheduler.mainThread())
                .onError {

                }
                .observer {
                    // Both the header count and the total-days figure are simply the number of
                    // done records.
                    mTvDayCnt.text = it.size.toString()
                    mTvTotalDayCnt.text = it.size.toString()

                    //最长连续打卡时长
                    val continuityList = mutableListOf<Int>()
                    // Splits the done records into runs of consecutive days, assuming newest
                    // first. Each record is compared with the next one, which must fall exactly
                    // one calendar day earlier. For example, days 10, 9, 8, 5 and 4 give runs [3,
                    // 2].
                    var continuityDayCnt = 1
                    for (i in it.indices) {
                        if (i + 1 < it.size) {
                            //下一条记录是否正好是前一天
                            val calA = Calendar.getInstance()
                            calA.timeInMillis = it[i].date
                            calA.add(Calendar.DAY_OF_MONTH, -1)

                            val calB = Calendar.getInstance()
                            calB.timeInMillis = it[i + 1].date
                            if (calA.get(Calendar.YEAR) == calB.get(Calendar.YEAR)
                                && calA.get(Calendar.DAY_OF_YEAR) == calB.get(Calendar.DAY_OF_YEAR)) {
                                continuityDayCnt++
                            } else {
                                continuityList.add(continuityDayCnt)
                                continuityDayCnt = 1
                            }
                        } else {
                            // The last record always closes the run that is still open, so any
                            // non-empty input yields at least one run.
                            continuityList.add(continuityDayCnt)
                        }
                    }

                    // The first run is the one that contains the newest record, shown as the
                    // current streak. Sorting then puts the longest run last; with no records,
                    // both show 0.
                    mTvContinuityDayCnt.text = (if (continuityList.isEmpty()) 0 else continuityList[0]).toString()
                    continuityList.sort()
                    mTvLongestDayCnt.text = (if (continuityList.isEmpty()) 0 else continuityList[continuityList.lastIndex]).toString()

                    //更新打卡统计数据
                    updateStatistics()
                }

            //打卡记录订阅
            ClockIn.CREATOR.queryTaskClockIns(task).subscribe(mSubscriptions).on(AndroidScheduler.mainThread())
                .onError {

                }
                .observer {
                    mLogList.clear()
                    // Only the first three records of the query are previewed; the show-all button
                    // opens ClockInLogActivity for the rest.
                    if (it.size > 3) {
                        mLogList.addAll(it.subList(0, 3))
                    } else {
                        mLogList.addAll(it)
                    }
                    mAdapter.notifyDataSetChanged()
                    mLlBlock2.visibility = if (mLogList.isEmpty()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                }
        }
    }

    /**
     * Redraws everything that depends on the task, and a suspended task (state 1) is shown in grey
     * with its motto hidden and the suspended label shown. Color.parseColor throws if colorString
     * is not a valid colour string.
     */
    private fun setUp(task: Task?) {
        if (task == null) return

        mTvTitle.text = task.name.toString()

        mLlTask.background.let {
            (it as GradientDrawable).setColor(Color.parseColor(if (task.state == 1) "#AAAAAA" else task.colorString))
            // 191 of 255 is about 75% opacity for active tasks; suspended tasks are fully opaque
            // grey.
            it.alpha = if (task.state == 1) 255 else 191
        }
        mTvTaskName.text = task.name.toString()
        mTvTaskName.setTextColor(Color.parseColor(if (task.state == 1) "#818181" else "#000000"))
        mTvWords.text = task.words.toString()
        mTvWords.visibility = if (task.state == 1) View.GONE else if (TextUtils.isEmpty(task.words)) View.GONE else View.VISIBLE
        mTvSuspended.visibility = if (task.state == 1) View.VISIBLE else View.GONE
        mImgState.setImageResource(if (task.state == 0) R.mipmap.ic_s_on else R.mipmap.ic_s_off)

        arrayOf(mRbMonthReport, mRbAnnualReport).forEach {
            //选中 未选中
            it.background = StateListDrawable().let { set ->
                val unselect = GradientDrawable().also { g ->
                    g.setColor(Color.TRANSPARENT)
                    g.cornerRadius = resources.getDimensionPixelSize(R.dimen.x12).toFloat()
                }
                val select = GradientDrawable().also { g ->
                    g.setColor(Color.parseColor(task.colorString))
                    g.alpha = 191
                    g.cornerRadius = resources.getDimensionPixelSize(R.dimen.x12).toFloat()
                }
                // The checked state must be added before the empty state set, because a
                // StateListDrawable uses the first match and an empty set matches every state.
                set.addState(intArrayOf(android.R.attr.state_checked), select)
                set.addState(intArrayOf(), unselect)
                set
            }
        }

        intArrayOf(
            R.id.task_detail_btn_show_all_record,
            R.id.task_detail_tv_total_day_cnt,
            R.id.task_detail_tv_continuity_day_cnt,
            R.id.task_detail_tv_longest_day_cnt,
            R.id.task_detail_tv_create_date,
            R.id.task_detail_tv_total_join_day_cnt,
            R.id.task_detail_tv_target_cnt
        ).forEach {
            findViewById<TextView>(it).setTextColor(
                ColorUtil.getColorWithAlpha(0.75f, Color.parseColor(task.colorString))
            )
        }

        mTvCreateDate.text = DateUtil.longToString(task.createDate, "yyyy-MM-dd")
        //总加入天数
        val joinDay = (System.currentTimeMillis() - task.createDate) / (1000 * 60 * 60 * 24) + 1
        mTvTotalJoinDayCnt.text = joinDay.toString()

        // A target count of 0 means no target is set, and the not-set text is shown instead of the
        // number.
        mTvTargetCnt.text = if (task.targetCount == 0) resources.getString(R.string.not_set_target) else {
            task.targetCount.toString()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Stops the observers so they no longer write to the views of a destroyed activity.
        mSubscriptions.cancel()
    }

    private val mMonthPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Turns the page offset from the middle into a month shift from today and moves to the
            // first day. For example, position 1073741822 is one month back. The result is stored
            // in mCurrentCal, which updateStatistics then reads.
            mCurrentCal = Calendar.getInstance().apply {
                this.add(Calendar.MONTH, position - Int.MAX_VALUE / 2)
                this.set(Calendar.DAY_OF_MONTH, this.getActualMinimum(Calendar.DAY_OF_MONTH))
            }
            mTvYearMonth.text = DateUtil.longToString(mCurrentCal.timeInMillis, getString(R.string.month_format))
            updateStatistics()
        }
    }

    private val mYearPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Year pages use the same centre offset; the shifted calendar is used only for the
            // label.
            val currentCal = Calendar.getInstance().apply {
                this.add(Calendar.YEAR, position - Int.MAX_VALUE / 2)
            }
            mTvYear.text = DateUtil.longToString(currentCal.timeInMillis, getString(R.string.year_format))
        }
    }

    private fun updateThemeBg() {
        // All three blocks share one lightened theme colour, and each block's background must be a
        // GradientDrawable.
        PrefSet.mThemeOp.lighten(0.2f).also {
            (mLlBlock1.background as GradientDrawable).setColor(it)
            (mLlBlock2.background as GradientDrawable).setColor(it)
            (mLlBlock3.background as GradientDrawable).setColor(it)
        }
    }

    /**
     * Makes the overlay visible before fading it in over 300 ms. fillAfter keeps the final alpha
     * during the animation and is switched off at the end so later animations start clean.
     */
    private fun showFutureCannotClockBlock() {
        mLlFutureCannotClock.visibility = View.VISIBLE

        val animation = AlphaAnimation(0f, 1f).apply {
            duration = 300
            fillAfter = true
            setAnimationListener(object: Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {

                }

                override fun onAnimationEnd(animation: Animation?) {
                    animation?.run {
                        fillAfter = false
                    }
                }

                override fun onAnimationRepeat(animation: Animation?) {

                }
            })
        }
        mLlFutureCannotClock.startAnimation(animation)
    }

    /**
     * Fades the overlay out first and sets it to GONE only in onAnimationEnd, so the fade can be
     * seen before the view disappears.
     */
    private fun hideFutureCannotClockBlock() {
        val animation = AlphaAnimation(1f, 0f).apply {
            duration = 300
            fillAfter = true
            setAnimationListener(object: Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {

                }

                override fun onAnimationEnd(animation: Animation?) {
                    animation?.run {
                        fillAfter = false
                    }
                    mLlFutureCannotClock.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation?) {

                }
            })
        }
        mLlFutureCannotClock.startAnimation(animation)
    }

    /**
     * While the overlay is visible, Back dismisses it instead of closing the screen.
     */
    override fun onBackPressed() {
        if (mLlFutureCannotClock.visibility == View.VISIBLE) {
            hideFutureCannotClockBlock()
        } else {
            super.onBackPressed()
        }
    }
}
