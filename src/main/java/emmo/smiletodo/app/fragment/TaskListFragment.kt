package emmo.smiletodo.app.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nineoldandroids.view.ViewHelper
import com.tencent.mmkv.MMKV
import de.greenrobot.event.EventBus
import emmo.app.common.util.L
import emmo.smiletodo.app.F
import emmo.smiletodo.app.R
import emmo.smiletodo.app.activity.AddTaskActivity
import emmo.smiletodo.app.activity.DayLineActivity
import emmo.smiletodo.app.activity.VipActivity
import emmo.smiletodo.app.adapter.DummyAdapter
import emmo.smiletodo.app.adapter.TaskAdapter
import emmo.smiletodo.app.constants.PrefSet
import emmo.smiletodo.app.constants.Presets
import emmo.smiletodo.app.dialog.TaskMenuDialog
import emmo.smiletodo.app.model.ClockIn
import emmo.smiletodo.app.model.ListTypeChangeEvent
import emmo.smiletodo.app.model.ResetTimeEvent
import emmo.smiletodo.app.model.Task
import emmo.smiletodo.app.util.ClockSoundUtil
import emmo.smiletodo.app.util.DateUtil
import emmo.smiletodo.app.util.FontHelper
import emmo.smiletodo.app.util.SoundPoolUtil
import emmo.smiletodo.app.view.TaskListHeaderView
import io.objectbox.android.AndroidScheduler
import io.objectbox.reactive.DataSubscriptionList
import java.util.Calendar
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nl.dionsegijn.konfetti.xml.KonfettiView

class TaskListFragment
    : EMMOFragment()
    , View.OnClickListener
    , TaskMenuDialog.OnTaskMenuListener
    , TaskAdapter.OnTaskActionListener {

    // Days after 1970-01-01 for this page, read from the "page_index" argument; it stays 0 when no
    // arguments are set.
    private var mDayPos = 0
    // Rebuilt from mDayPos by updateDate. It is the day used by every query, passed as "page_date"
    // to AddTaskActivity and handed to the date picker.
    var mPageCal = Calendar.getInstance()
    private lateinit var mLlAb: LinearLayout
    private lateinit var mTvDate: TextView
    private lateinit var mTvDayOfWeek: TextView
    private lateinit var mLlLeftTime: View
    private lateinit var mTvLeftTime: TextView
    private lateinit var mImgEmj: ImageView
    private lateinit var mKonfettiView: KonfettiView
    private lateinit var mDummyAdapter: DummyAdapter
    // Created once by startTimerTask, only on today's page, and cancelled in onDestroy.
    private var mTimer: Timer? = null
    // Created during field initialisation, so it posts to the thread that builds the fragment.
    // Timer ticks arrive from the Timer's own thread and are handled here, where the views may be
    // touched.
    private val mHandler = @SuppressLint("HandlerLeak")
    object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // The tick can arrive after the fragment is detached, and getString would fail then,
            // so the tick is dropped.
            if (!isAdded) {
                return
            }
            val nowTime = Calendar.getInstance()
            val resetTime = Calendar.getInstance()
            // The reset moment is built from the same epoch-plus-mDayPos day as mPageCal. Reset
            // hours below 10 fall on the following morning.
            resetTime.set(1970, Calendar.JANUARY, 1, 0, 0, 0)
            resetTime.add(Calendar.DATE, mDayPos + if (PrefSet.mEverydayResetTime < 10) 1 else 0)
            // The reset moment is one second before the chosen hour. Example: mEverydayResetTime 3
            // gives the next day at 02:59:59, and 24 gives the page day at 23:59:59 (the actual
            // maximum hour is 23).
            resetTime[Calendar.HOUR_OF_DAY] = if (PrefSet.mEverydayResetTime == 24) resetTime.getActualMaximum(Calendar.HOUR_OF_DAY) else (PrefSet.mEverydayResetTime - 1)
            resetTime[Calendar.MINUTE] = resetTime.getActualMaximum(Calendar.MINUTE)
            resetTime[Calendar.SECOND] = resetTime.getActualMaximum(Calendar.SECOND)
            // A reset hour already passed (21 to 23, later that evening) counts as 0, shown as 00:00
            // and not as negative minutes.
            val deltaMills = (resetTime.timeInMillis - nowTime.timeInMillis).coerceAtLeast(0)
            // Example: 5,400,000 ms left gives hours 1 and mins 30, shown zero-padded as "01" and
            // "30". Seconds are truncated.
            val hours = (deltaMills / (1000 * 60 * 60)).toInt()
            val mins = (deltaMills % (1000 * 60 * 60) / (1000 * 60)).toInt()
            val left = String.format(getString(R.string.left_time)
                    , (if (hours < 10) "0" else "") + hours
                    , (if (mins < 10) "0" else "") + mins)
            mTvLeftTime.text = left
            // The countdown turns red once less than an hour is left.
            mTvLeftTime.setTextColor(Color.parseColor(if (hours == 0) "#D35150" else "#000000"))
            // Once under a minute remains, the page is rebuilt at each tick, so it turns to yesterday
            // once the day is over. The running timer is kept, and ticks once a minute.
            if (hours == 0 && mins == 0) {
                updateDate()
                return
            }
        }
    }
    // Database
    private val mSubscriptions = DataSubscriptionList()
    private lateinit var mHeaderView: TaskListHeaderView
    private lateinit var mLlEmpty: View

    override fun getLayoutResID(): Int {
        return R.layout.fragment_task_list
    }

    // The order matters: mDayPos must be loaded before initView computes mPageCal, and the
    // subscriptions need both mPageCal and mHeaderView.
    override fun init() {
        loadExtraData()
        initView()
        setListener()
        initQuerySubscription()
    }

    private fun loadExtraData() {
        arguments?.let {
            mDayPos = it.getInt("page_index", 0)
        }
    }

    private fun initView() {
        mLlAb = findViewById(R.id.task_list_ll_ab) as LinearLayout
        // The action bar spans the status bar plus its own height, and its top padding keeps its
        // content below the status bar.
        val abHeight = getStatusBarHeight() + resources.getDimensionPixelSize(R.dimen.y100)
        mLlAb.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, abHeight)
        mLlAb.setPadding(0, getStatusBarHeight(), 0, 0)
        // 日期
        mTvDate = findViewById(R.id.task_list_tv_date) as TextView
        FontHelper.applyFont(mTvDate, "fonts/HYZhuZiMuTouRenW.ttf", true)
        // 星期
        mTvDayOfWeek = findViewById(R.id.task_list_tv_day_of_week) as TextView
        FontHelper.applyFont(mTvDayOfWeek, "fonts/shitoujiandaobu.ttf", true)
        // 剩余时间
        mLlLeftTime = findViewById(R.id.task_list_ll_left_time) as View
        // The countdown row is lifted up by y18 so that it sits closer to the date line.
        ViewHelper.setTranslationY(mLlLeftTime, -(resources.getDimensionPixelSize(R.dimen.y18).toFloat()))
        mTvLeftTime = findViewById(R.id.task_list_tv_left_time) as TextView
        FontHelper.applyFont(mTvLeftTime, "fonts/shitoujiandaobu.ttf", true)
        val emjBtnSize = resources.getDimensionPixelSize(R.dimen.x120)
        mImgEmj = findViewById(R.id.task_list_img_emj) as ImageView
        mImgEmj.layoutParams = RelativeLayout.LayoutParams(emjBtnSize, emjBtnSize).apply {
            addRule(RelativeLayout.CENTER_HORIZONTAL)
            // The emoji button is centred and placed y10 below the status bar.
            setMargins(0, getStatusBarHeight() + resources.getDimensionPixelSize(R.dimen.y10), 0, 0)
        }
        mLlEmpty = findViewById(R.id.task_list_ll_empty) as View
        // The task lists live in this header view. The RecyclerView below only hosts it with an
        // empty item list.
        mHeaderView = TaskListHeaderView(requireContext())
        mDummyAdapter = DummyAdapter(requireContext(), mutableListOf())
        mDummyAdapter.setHeaderView(mHeaderView)
        (findViewById(R.id.task_list_rv_dummy) as RecyclerView).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mDummyAdapter
        }
        mKonfettiView = findViewById(R.id.task_list_konfetti) as KonfettiView
        // 内容
        updateDate()
    }

    private fun updateDate() {
        // Resets mPageCal to the epoch and adds mDayPos days, so repeated calls always land on the
        // same page day.
        mPageCal.set(1970, Calendar.JANUARY, 1, 0, 0, 0)
        mPageCal.add(Calendar.DATE, mDayPos)
        val nowCalendar = Calendar.getInstance()
        // The countdown is hidden by default and made visible only in the "today" branch.
        mLlLeftTime.visibility = View.GONE
        mTvDate.text = DateUtil.getTime(mPageCal.timeInMillis, getString(R.string.date_format))
        mTvDayOfWeek.text = DateUtil.getDayOfWeek(mPageCal.timeInMillis)
        // The "yesterday", "today" and "tomorrow" labels replace the formatted date only when the
        // page falls in the current year and month and its day-of-month is one off from, or equal
        // to, today's.
        if (mPageCal[Calendar.YEAR] == nowCalendar[Calendar.YEAR] && mPageCal[Calendar.MONTH] == nowCalendar[Calendar.MONTH]) {
            if (mPageCal[Calendar.DATE] == nowCalendar[Calendar.DATE] - 1) {
                mTvDate.setText(R.string.yesterday)
            } else if (mPageCal[Calendar.DATE] == nowCalendar[Calendar.DATE]) {
                mLlLeftTime.visibility = View.VISIBLE
                mTvDate.setText(R.string.today)
                startTimerTask()
            } else if (mPageCal[Calendar.DATE] == nowCalendar[Calendar.DATE] + 1) {
                mTvDate.setText(R.string.tomorrow)
            }
        }
    }

    private fun setListener() {
        val needClickViews = intArrayOf(R.id.task_list_tv_date, R.id.task_list_img_emj, R.id.task_list_btn_add, R.id.task_list_btn_empty_add)
        for (viewId in needClickViews) {
            // Ids missing from the inflated layout return null here and are skipped.
            findViewById(viewId)?.setOnClickListener(this)
        }
        mHeaderView.setOnTodoActionListener(this)
        mHeaderView.setOnHabitActionListener(this)
    }

    // Type 0 toggles: a nonzero count is reset to 0 (undo, not done), and a zero count becomes 1
    // (done). Type 1 adds one, and it is done when targetCount is 0 or the count reaches it; for
    // example, targetCount 3 with count 2 becomes 3, which is done. Other types keep their count
    // and are marked not done.
    override fun onTaskClick(clockIn: ClockIn, taskType: Int, position: Int, x: Float, y: Float) {
        var count = clockIn.count
        val task = clockIn.task.target
        var done = false
        var undo = false
        when (task.type) {
            0 -> {
                undo = count != 0
                count = if (undo) 0 else 1
                done = count == 1
            }
            1 -> {
                count++
                done = if (task.targetCount == 0) {
                    count > 0
                } else {
                    count >= task.targetCount
                }
            }
        }
        clockIn.count = count
        clockIn.clockDate = Date().time
        clockIn.done = done
        // Sounds, the animation, note and market callbacks only follow a successful save. Tasks
        // with rateType 1 or 2 are also saved again.
        if (ClockIn.CREATOR.addOrUpdate(clockIn)) {
            if (task.rateType == 1 || task.rateType == 2) {
                Task.CREATOR.addOrUpdate(task)
            }
            mHeaderView.notifyDataSetChanged(taskType, position)
            if (undo) {
                // An undo plays sound 1 from the sound pool. Any other tap plays the chosen clock
                // sound, offset by one.
                SoundPoolUtil.getInstance(mContext).play2(1)
            } else {
                ClockSoundUtil.getInstance(mContext).play(PrefSet.mClockSound + 1)
                if (PrefSet.mCompleteAnim) {
                    // 打卡成功有粒子效果
                    mKonfettiView.start(Presets.explode(x, y))
                }
                if (done && task.autoNote) {
                    // 同时设置自动写心得
                    mListener?.onTaskWriteNote(clockIn)
                }
            }
            if (done) {
                // 弹应用市场对话框
                val showMarketDialog = MMKV.defaultMMKV().getBoolean("need_show_market_dialog", true)
                if (showMarketDialog) {
                    val clockedCnt = ClockIn.CREATOR.queryDoneClockIn().count()
                    if (clockedCnt >= 2) {
                        // 只提示一次
                        MMKV.defaultMMKV().putBoolean("need_show_market_dialog", false)
                        mListener?.onShowMarketDialog()
                    }
                }
            }
        }
    }

    // Like onTaskClick, but it never undoes: type 0 is always set to count 1 and done. There is no
    // market-dialog check here.
    override fun onTaskClockIn(clockIn: ClockIn, taskType: Int, position: Int, x: Float, y: Float) {
        var count = clockIn.count
        val task = clockIn.task.target
        var done = false
        when (task.type) {
            0 -> {
                count = 1
                done = true
            }
            1 -> {
                count++
                done = if (task.targetCount == 0) {
                    count > 0
                } else {
                    count >= task.targetCount
                }
            }
        }
        clockIn.count = count
        clockIn.clockDate = Date().time
        clockIn.done = done
        if (ClockIn.CREATOR.addOrUpdate(clockIn)) {
            if (task.rateType == 1 || task.rateType == 2) {
                Task.CREATOR.addOrUpdate(task)
            }
            mHeaderView.notifyDataSetChanged(taskType, position)
            ClockSoundUtil.getInstance(mContext).play(PrefSet.mClockSound + 1)
            if (PrefSet.mCompleteAnim) {
                // 打卡成功有粒子效果
                mKonfettiView.start(Presets.explode(x, y))
            }
            if (done && task.autoNote) {
                // 同时设置自动写心得
                mListener?.onTaskWriteNote(clockIn)
            }
        }
    }

    // The count drops by one but never below 0, and done is cleared whatever count remains. For
    // example, count 3 with targetCount 3 becomes 2 and not done.
    override fun onTaskClockOut(clockIn: ClockIn, taskType: Int, position: Int) {
        val count = clockIn.count - 1
        val task = clockIn.task.target
        clockIn.count = if (count < 0) 0 else count
        clockIn.clockDate = Date().time
        clockIn.done = false
        if (ClockIn.CREATOR.addOrUpdate(clockIn)) {
            if (task.rateType == 1 || task.rateType == 2) {
                Task.CREATOR.addOrUpdate(task)
            }
            mHeaderView.notifyDataSetChanged(taskType, position)
            SoundPoolUtil.getInstance(mContext).play2(1)
        }
    }

    override fun onTaskLongClick(clockIn: ClockIn, taskType: Int, position: Int, view: View) {
        // Menu choices come back to this fragment as the dialog listener, through the
        // onTaskWriteNote, onTaskEdit, onTaskReset and onTaskDelete overrides below.
        TaskMenuDialog(requireContext(), clockIn, taskType, position, this)
                .setClickedView(view)
                .show()
    }

    override fun onClick(v: View?) {
        // Feedback plays on every click, before the view id is checked.
        vibratorAndSound()
        when (v?.id) {
            R.id.task_list_tv_date -> mListener?.onStepDatePick(mPageCal)
            // The same arguments are forwarded, so the day line receives this page's "page_index".
            R.id.task_list_img_emj -> switchActivity(DayLineActivity::class.java, arguments)
            R.id.task_list_btn_add,
            R.id.task_list_btn_empty_add -> {
                // 非VIP会员最多只能添加五个任务
                if (Task.CREATOR.queryTaskCnt() >= 5 && !F.mUser.isVip_2) {
                    switch2Vip()
                    return
                }
                val bundle = Bundle()
                bundle.putSerializable("page_date", mPageCal)
                switchActivity(AddTaskActivity::class.java, bundle)
            }
        }
    }

    private fun switch2Vip() {
        switchActivity(VipActivity::class.java, null)
    }

    override fun onTaskWriteNote(clockIn: ClockIn) {
        vibratorAndSound()
        mListener?.onTaskWriteNote(clockIn)
    }

    override fun onTaskEdit(clockIn: ClockIn) {
        vibratorAndSound()
        val bundle = Bundle()
        // The existing task is sent as a Parcelable under "task". New tasks are sent with
        // "page_date" instead.
        bundle.putParcelable("task", clockIn.task.target)
        switchActivity(AddTaskActivity::class.java, bundle)
    }

    override fun onTaskReset(clockIn: ClockIn, taskType: Int, position: Int) {
        vibratorAndSound()
        val task = clockIn.task.target
        clockIn.count = 0
        // Unlike clock-in and clock-out, a reset stamps changeDate and leaves clockDate untouched.
        clockIn.changeDate = Date().time
        clockIn.done = false
        if (ClockIn.CREATOR.addOrUpdate(clockIn)) {
            if (task.rateType == 1 || task.rateType == 2) {
                Task.CREATOR.addOrUpdate(task)
            }
            mHeaderView.notifyDataSetChanged(taskType, position)
        }
    }

    override fun onTaskDelete(clockIn: ClockIn) {
        vibratorAndSound()
        // The task itself, not the clock-in, goes to the listener, which handles the deletion.
        mListener?.onTaskDelete(clockIn.task.target)
    }

    private fun startTimerTask() {
        // updateDate can run many times, so a running timer is kept, to keep a single one-minute
        // tick that does not start again at once.
        if (mTimer != null) return
        mTimer = Timer()
        // The delay is 0, so the countdown fills in at once and then refreshes every 60 seconds.
        mTimer?.schedule(object : TimerTask() {
            override fun run() {
                mHandler.sendEmptyMessage(1)
            }
        }, 0, (60 * 1000).toLong())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration is needed for the onEventMainThread methods, which EventBus delivers on the
        // main thread.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // 取消订阅，不然句柄会泄漏
        mSubscriptions.cancel()
        // The timer thread keeps running until cancelled, even though the handler checks isAdded.
        mTimer?.cancel()
    }

    /**
     * 切换了列表类型
     */
    fun onEventMainThread(event: ListTypeChangeEvent) {
        // Each posted event of this type makes the header switch its list type.
        mHeaderView.changeListType()
    }

    fun onEventMainThread(event: ResetTimeEvent) {
        // Recomputes the countdown at once after the reset hour changes, instead of waiting for
        // the next tick.
        mHandler.sendEmptyMessage(1)
    }

    // Set by the parent fragment. While it is null, every forwarded action is skipped.
    private var mListener: TasksFragment.OnTasksActionListener? = null

    fun setOnTasksActionListener(listener: TasksFragment.OnTasksActionListener?) {
        mListener = listener
    }

    // ================================ Database ======================================
    private fun initQuerySubscription() {
        Task.CREATOR.queryDayTodo(mPageCal)
                .subscribe(mSubscriptions)
                .on(AndroidScheduler.mainThread())
                .transform { setUpClockInData(it) }
                .onError { }
                .observer {
                    mHeaderView.setTodoData(it)
                    mLlEmpty.visibility = if (mHeaderView.isDataEmpty()) View.VISIBLE else View.GONE
                    updateClockIn()
                }
        Task.CREATOR.queryDayHabit(mPageCal)
                .subscribe(mSubscriptions)
                .on(AndroidScheduler.mainThread())
                .transform { setUpClockInData(it) }
                .onError { }
                .observer {
                    mHeaderView.setHabitData(it)
                    mLlEmpty.visibility = if (mHeaderView.isDataEmpty()) View.VISIBLE else View.GONE
                    updateClockIn()
                }

        // A change to the day's ClockIn rows recomputes the completion rate and updates the emoji
        // directly.
        ClockIn.CREATOR.queryDayClockIn(mPageCal)
                .subscribe(mSubscriptions)
                .on(AndroidScheduler.mainThread())
                .transform { calCompletionRate(it) }
                .onError { }
                .observer { updateEmjByRate(it) }
    }

    private fun updateClockIn() {
        // The query runs on the IO dispatcher. The emoji is then set back on lifecycleScope's main
        // dispatcher, and the work is dropped when the fragment's lifecycle ends.
        lifecycleScope.launch {
            val numbersSum = withContext(Dispatchers.IO) {
                val listOfPreloadedClockIn = ClockIn.CREATOR.queryDayClockIn(mPageCal).find()
                calCompletionRate(listOfPreloadedClockIn)
            }
            updateEmjByRate(numbersSum)
        }
    }

    fun calCompletionRate(list: MutableList<ClockIn>): Double {
        var doneCnt = 0
        var totalCnt = 0
        // Only the first ClockIn per taskId counts, so duplicate rows for one task are not
        // double-counted.
        val uniqueGroup = list.groupBy { it.taskId }.map { it.value.first() }
        uniqueGroup.forEach {
            L.d("calCompletionRate taskId:${it.taskId},ymd:${it.dateYMD}")
            if (it.done) {
                doneCnt++
            }
            // Tasks with rateType 0 or 3 always add to the total; other tasks add only when done.
            // Example: A (rate 0, done), B (rate 0, not done), C (rate 1, not done), D (rate 2,
            // done) gives 2/3, about 0.67.
            when ((it.task.target).rateType) {
                0, 3 -> totalCnt++
                else -> {
                    if (it.done) {
                        totalCnt++
                    }
                }
            }
        }
        // An empty list, or one with nothing countable, yields 0.0, which shows emj_0.
        return if (totalCnt == 0) 0.0 else doneCnt * 1.0 / totalCnt
    }

    private fun updateEmjByRate(rate: Double) {
        // The upper bounds are inclusive: 0.2 gives emj_0, 0.21 gives emj_1, 0.67 gives emj_3 and
        // only values above 0.8 give emj_4.
        mImgEmj.setImageResource(when {
            rate <= 0.2 -> R.mipmap.emj_0
            rate <= 0.4 -> R.mipmap.emj_1
            rate <= 0.6 -> R.mipmap.emj_2
            rate <= 0.8 -> R.mipmap.emj_3
            else -> R.mipmap.emj_4
        })
    }

    private fun setUpClockInData(taskList: MutableList<Task>): MutableList<ClockIn> {
        val clockInList = mutableListOf<ClockIn>()
        taskList.forEach {
            // Looks up the ClockIn already stored for this task on the page day. It may be null.
            var clockIn = ClockIn.CREATOR.queryClockInByTask(it, mPageCal)
            when (it.rateType) {
                0, 3 -> {
                    // A missing row is created for the page day and saved right away, so later
                    // lookups find it.
                    if (clockIn == null) {
                        clockIn = ClockIn(
                                clockDate = mPageCal.timeInMillis,
                                date = mPageCal.timeInMillis,
                                dateYMD = DateUtil.longToString(mPageCal.timeInMillis, "yyyy-MM-dd")
                        )
                        clockIn.task.target = it
                        ClockIn.CREATOR.addOrUpdate(clockIn)
                    }
                    clockInList.add(clockIn)
                }
                1, 2 -> {
                    // Counts the done clock-ins in the page's week for rateType 1 and in its month
                    // for rateType 2.
                    var count: Long = 0 // 周期完成几次
                    if (it.rateType == 1) {
                        count = ClockIn.CREATOR.queryWeekDoneCnt(it, mPageCal)
                    } else if (it.rateType == 2) {
                        count = ClockIn.CREATOR.queryMonthDoneCnt(it, mPageCal)
                    }
                    // A row already done today is always listed. Otherwise the task is listed only
                    // while the period count is below daysOfTarget. Example: daysOfTarget 3 with 3
                    // done this week and today not done hides the task.
                    if (clockIn != null && clockIn.done) {
                        clockInList.add(clockIn)
                    } else if (count < it.daysOfTarget) {
                        if (clockIn == null) {
                            clockIn = ClockIn(
                                    clockDate = mPageCal.timeInMillis,
                                    date = mPageCal.timeInMillis,
                                    dateYMD = DateUtil.longToString(mPageCal.timeInMillis, "yyyy-MM-dd")
                            )
                            clockIn.task.target = it
                            ClockIn.CREATOR.addOrUpdate(clockIn)
                        }
                        clockInList.add(clockIn!!)
                    }
                }
            }
        }
        // Tasks whose rateType is not 0 to 3 are never listed.
        return clockInList
    }
}
