/*
 * Shows one week of habit tracking: a date range header, a seven-column row of weekday labels, and
 * a list of habits with their clock-ins for that week. The week is chosen by an offset taken from
 * the fragment arguments, and the week start follows the Monday/Sunday preference. Two query
 * subscriptions, held together in one list, keep the habit list and the clock-in data current. A
 * WeekStartEvent recomputes the range and labels and rebuilds both subscriptions. The whole
 * content view can also be captured and shared as an image.
 */
package emmo.smiletodo.app.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.greenrobot.event.EventBus
import emmo.smiletodo.app.R
import emmo.smiletodo.app.adapter.TrackerWeekAdapter
import emmo.smiletodo.app.adapter.TrackerWeekDataAdapter
import emmo.smiletodo.app.constants.PrefSet
import emmo.smiletodo.app.model.ClockIn
import emmo.smiletodo.app.model.Task
import emmo.smiletodo.app.model.WeekStartEvent
import emmo.smiletodo.app.util.DateUtil
import emmo.smiletodo.app.util.FontHelper
import io.objectbox.android.AndroidScheduler
import io.objectbox.reactive.DataSubscriptionList
import java.util.ArrayList
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WeeklyTrackerFragment : EMMOFragment(), View.OnClickListener {

    /**
     * Week offset from the current week, read from the "week_pos" argument; 0 is this week and -1
     * is last week.
     */
    private var mWeekPos = 0

    private lateinit var mLlContent: View

    private lateinit var mTvPeriod: TextView

    private val mWeekList: MutableList<String> = ArrayList()

    /**
     * Only six labels; Sunday is placed by initWeekList according to the week-start preference.
     */
    private val mWeekArray = intArrayOf(R.string.monday, R.string.tuesday,
            R.string.wednesday, R.string.thursday, R.string.friday, R.string.saturday)

    private lateinit var mWeekAdapter: TrackerWeekAdapter

    private lateinit var mTrackerWeekDataAdapter: TrackerWeekDataAdapter

    private val mTaskList: MutableList<Task> = ArrayList()

    /**
     * Replaced by a new instance on each setPeriod call, so anything holding the old instance must
     * be handed the new one.
     */
    var mWeekStartCal = Calendar.getInstance()

    private var mWeekEndCal = Calendar.getInstance()

    /**
     * Holds both query subscriptions so that one cancel stops them together.
     */
    private val mSubscriptions = DataSubscriptionList()

    override fun getLayoutResID(): Int {
        return R.layout.fragment_weekly_tracker
    }

    /**
     * loadExtraData must run first, because setPeriod inside initView reads mWeekPos.
     */
    override fun init() {
        loadExtraData()
        initView()
        setListener()
    }

    private fun loadExtraData() {
        val bundle = arguments
        bundle?.run {
            mWeekPos = getInt("week_pos", 0)
        }
    }

    private fun initView() {
        mLlContent = findViewById(R.id.weekly_tracker_ll_content) as View
        mTvPeriod = findViewById(R.id.weekly_tracker_tv_period) as TextView

        val paths = intArrayOf(R.id.weekly_tracker_tv_title,
                R.id.weekly_tracker_tv_period, R.id.weekly_tracker_tv_tail)
        for (id in paths) {
            val textView = findViewById(id) as TextView
            FontHelper.applyFont(textView, "fonts/shitoujiandaobu.ttf", true)
        }

        setPeriod()

        mWeekAdapter = TrackerWeekAdapter(requireContext(), mWeekList)
        val weekRv = findViewById(R.id.weekly_tracker_rv_week) as RecyclerView
        weekRv.run {
            layoutManager = GridLayoutManager(mContext, 7)
            adapter = mWeekAdapter
        }
        initWeekList()

        mTrackerWeekDataAdapter = TrackerWeekDataAdapter(requireContext(), mTaskList, mWeekStartCal)
        val dataRv = findViewById(R.id.weekly_tracker_rv_data) as RecyclerView
        dataRv.run {
            layoutManager = LinearLayoutManager(mContext)
            adapter = mTrackerWeekDataAdapter
        }

        //无需手动加载数据，会初始化就读取一次
        initQuerySubscription()
    }

    /**
     * The time of day is left as it is now; only the date moves to the week start.
     */
    private fun setPeriod() {
        mWeekStartCal = Calendar.getInstance()
        mWeekStartCal.firstDayOfWeek = if (PrefSet.mStartFromMonday) Calendar.MONDAY else Calendar.SUNDAY
        mWeekStartCal.set(Calendar.DAY_OF_WEEK, if (PrefSet.mStartFromMonday) Calendar.MONDAY else Calendar.SUNDAY)
        // For example, offset -2 moves the start back 14 days, to the same weekday two weeks
        // earlier.
        mWeekStartCal.add(Calendar.DATE, mWeekPos*7)
        mWeekEndCal = Calendar.getInstance()
        mWeekEndCal.timeInMillis = mWeekStartCal.timeInMillis
        // The end is the sixth day after the start, so the range covers seven days and the header
        // reads like "03.04-03.10".
        mWeekEndCal.add(Calendar.DATE, 6)
        mTvPeriod.text = DateUtil.longToString(mWeekStartCal.timeInMillis, "MM.dd") +
                "-" + DateUtil.longToString(mWeekEndCal.timeInMillis, "MM.dd")
    }

    private fun initWeekList() {
        mWeekList.clear()
        for (i in mWeekArray) {
            mWeekList.add(getString(i))
        }
        // Sunday is appended to end a Monday-first week or inserted at index 0 to begin a
        // Sunday-first week, giving seven labels for the seven grid columns.
        if (PrefSet.mStartFromMonday) {
            mWeekList.add(getString(R.string.sunday))
        } else {
            mWeekList.add(0, getString(R.string.sunday))
        }
        mWeekAdapter.notifyDataSetChanged()
    }

    private fun setListener() {

    }

    override fun onClick(v: View?) {
        vibratorAndSound()
        when (v?.id) {

            else -> {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration lets onEventMainThread receive WeekStartEvent on the main thread.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Stops the query observers once the fragment is destroyed.
        mSubscriptions.cancel()
    }

    /**
     * Habits are queried with the unclamped week end, while clock-ins use the end clamped to now.
     */
    private fun initQuerySubscription() {
        Task.CREATOR.queryTrackerHabits(mWeekEndCal)
                .subscribe(mSubscriptions)
                .on(AndroidScheduler.mainThread())
                .onError {
                }
                .observer { data ->
                    mTaskList.clear()
                    mTaskList.addAll(data)
                    mTrackerWeekDataAdapter.notifyDataSetChanged()
                    updateClockIn()
                }
        ClockIn.CREATOR.queryTrackerWeekClockIn(mWeekStartCal, getWeekEndCal())
                .subscribe(mSubscriptions)
                .on(AndroidScheduler.mainThread())
                .onError {
                }
                .observer { data ->
                    mTrackerWeekDataAdapter.updateClockInData(data)
                }
    }

    /**
     * Clamps the week end to the present, so a current or future week never queries days past now;
     * the field itself is returned when its week is already over.
     */
    internal fun getWeekEndCal(): Calendar {
        val current = Calendar.getInstance()
        if (mWeekEndCal.timeInMillis > current.timeInMillis) {
            return current
        }
        return mWeekEndCal
    }

    /**
     * Called whenever the habit list changes: the clock-ins are queried again on the IO dispatcher
     * and then passed to the adapter back on the main thread.
     */
    private fun updateClockIn() {
        lifecycleScope.launch {
            val checkInList = withContext(Dispatchers.IO) {
                ClockIn.CREATOR.queryTrackerWeekClockIn(mWeekStartCal, getWeekEndCal()).find()
            }
            mTrackerWeekDataAdapter.updateClockInData(checkInList)
        }
    }

    fun onEventMainThread(event: WeekStartEvent) {
        setPeriod()
        initWeekList()
        // setPeriod made a new start calendar, so the adapter must be given it.
        mTrackerWeekDataAdapter.updateStartCal(mWeekStartCal)
        // The old subscriptions were built with the old calendars and are cancelled before new
        // ones are made.
        mSubscriptions.cancel()
        initQuerySubscription()
    }

    /**
     * The file is created off the main thread, and nothing is shared when null comes back.
     */
    fun shareWeeklyTracker() {
        val screenShotView: View = mLlContent
        lifecycleScope.launch {
            val file = withContext(Dispatchers.IO) {
                createShareFile(screenShotView)
            }
            file?.run {
                shareFile(this, "image/*")
            }
        }
    }
}
