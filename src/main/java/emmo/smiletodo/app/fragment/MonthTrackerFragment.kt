package emmo.smiletodo.app.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import de.greenrobot.event.EventBus

import emmo.smiletodo.app.R
import emmo.smiletodo.app.activity.DayLineActivity
import emmo.smiletodo.app.adapter.TrackerMonthClockInAdapter
import emmo.smiletodo.app.adapter.TrackerWeek1Adapter
import emmo.smiletodo.app.constants.PrefSet
import emmo.smiletodo.app.model.ClockIn
import emmo.smiletodo.app.model.Task
import emmo.smiletodo.app.model.WeekStartEvent
import emmo.smiletodo.app.util.DateUtil
import emmo.smiletodo.app.util.FontHelper

import io.objectbox.android.AndroidScheduler
import io.objectbox.reactive.DataSubscriptionList

import java.util.Calendar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shows one month of habit clock-ins in a seven-column grid under a seven-name weekday header row,
 * with the month picked by an offset from the current month.
 */
class MonthTrackerFragment : EMMOFragment(), View.OnClickListener,
    TrackerMonthClockInAdapter.OnTrackerMonthClockInActionListener {
    /**
     * Months away from the current month, read from the "month_pos" argument and defaulting to 0;
     * for example -1 selects last month and 0 the current one.
     */
    private var mMonthPos = 0
    private lateinit var mTvPeriod: TextView
    private lateinit var mLlContent: View
    private val mWeekList = mutableListOf<String>()
    private lateinit var mWeekAdapter: TrackerWeek1Adapter
    /**
     * Holds Monday to Saturday only, so initWeekList can put Sunday first or last.
     */
    private val mWeekArray = intArrayOf(
        R.string.monday, R.string.tuesday, R.string.wednesday,
        R.string.thursday, R.string.friday, R.string.saturday
    )

    /**
     * Both calendars are replaced by new objects in setPeriod, so any holder of an older reference
     * keeps the old period until it is given the new one.
     */
    var mMonthStartCal = Calendar.getInstance()
    var mMonthEndCal = Calendar.getInstance()
    private lateinit var mTrackerMonthClockInAdapter: TrackerMonthClockInAdapter
    private val mSubscriptions = DataSubscriptionList()

    /**
     * Order matters: setPeriod inside initView reads mMonthPos, and setListener needs the adapter
     * that initView creates.
     */
    override fun init() {
        loadExtraData()
        initView()
        setListener()
    }

    override fun getLayoutResID(): Int = R.layout.fragment_month_tracker

    private fun loadExtraData() {
        arguments?.let {
            mMonthPos = it.getInt("month_pos", 0)
        }
    }

    private fun initView() {
        mLlContent = findViewById<View>(R.id.month_tracker_ll_content)
        mTvPeriod = findViewById<TextView>(R.id.month_tracker_tv_month)

        val ids = intArrayOf(
            R.id.month_tracker_tv_title, R.id.month_tracker_tv_month,
            R.id.month_tracker_tv_tail
        )

        for (id in ids) {
            FontHelper.applyFont(findViewById<TextView>(id), "fonts/shitoujiandaobu.ttf", true)
        }

        // Runs before the clock-in adapter and query subscriptions are built, because both read
        // mMonthStartCal and mMonthEndCal.
        setPeriod()

        mWeekAdapter = TrackerWeek1Adapter(requireContext(), mWeekList)
        val rvWeek = findViewById<RecyclerView>(R.id.month_tracker_rv_week)
        rvWeek.layoutManager = GridLayoutManager(mContext, 7)
        rvWeek.adapter = mWeekAdapter
        initWeekList()
        mTrackerMonthClockInAdapter = TrackerMonthClockInAdapter(requireContext(), mMonthStartCal)
        val rvClockIn = findViewById<RecyclerView>(R.id.month_tracker_rv_data)
        rvClockIn.layoutManager = GridLayoutManager(mContext, 7)
        rvClockIn.adapter = mTrackerMonthClockInAdapter

        initQuerySubscription()
    }

    private fun setPeriod() {
        mMonthStartCal = Calendar.getInstance()
        // Adding the offset before setting the day lets Calendar roll over years, e.g. January
        // with offset -1 gives December of the previous year.
        mMonthStartCal.add(Calendar.MONTH, mMonthPos)
        // Only the date moves to the first of the month; the time of day stays at the moment
        // getInstance was called.
        mMonthStartCal[Calendar.DAY_OF_MONTH] = mMonthStartCal.getActualMinimum(Calendar.DAY_OF_MONTH)

        mMonthEndCal = Calendar.getInstance()
        mMonthEndCal.add(Calendar.MONTH, mMonthPos)
        // Picks the real month length, e.g. 29 for February in a leap year, or 30 for April.
        mMonthEndCal[Calendar.DAY_OF_MONTH] = mMonthEndCal.getActualMaximum(Calendar.DAY_OF_MONTH)

        //判断查的是否是当前月 如果是则 mMonthEndCal 为当天
        var calendar = Calendar.getInstance()
        if (mMonthEndCal[Calendar.YEAR] == calendar[Calendar.YEAR]
            && mMonthEndCal[Calendar.MONTH] == calendar[Calendar.MONTH]
        ) {
            mMonthEndCal[Calendar.DAY_OF_MONTH] = calendar[Calendar.DAY_OF_MONTH]
        }

        mTvPeriod.text = DateUtil.longToString(
            mMonthStartCal.timeInMillis,
            resources.getString(R.string.month_format)
        )
    }

    private fun initWeekList() {
        // Clearing first keeps repeated calls from a WeekStartEvent from stacking duplicate day
        // names.
        mWeekList.clear()
        //此处处理周一到周六
        for (type in mWeekArray) {
            mWeekList.add(getString(type))
        }
        //根据用户设置来填充周日
        if (PrefSet.mStartFromMonday) {
            // With mStartFromMonday true the header reads Mon to Sat then Sun; otherwise Sun comes
            // first, then Mon to Sat.
            mWeekList.add(getString(R.string.sunday))
        } else {
            mWeekList.add(0, getString(R.string.sunday))
        }
        // The adapter was built on this same list, so a notify is enough to redraw it.
        mWeekAdapter.notifyDataSetChanged()
    }


    override fun onClick(v: View?) {
        vibratorAndSound()
        when (v?.id) {
        }
    }

    private fun setListener() {
        mTrackerMonthClockInAdapter.setOnTrackerMonthClockInActionListener(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with unregister in onDestroy, so onEventMainThread only gets WeekStartEvent while
        // the fragment exists.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Stops both ObjectBox observers added in initQuerySubscription.
        mSubscriptions.cancel()
    }

    private fun initQuerySubscription() {
        // Any change to habits triggers a fresh clock-in query through updateClockIn, because
        // habit edits can change what the month grid should show.
        Task.CREATOR.queryHabits()
            .subscribe(mSubscriptions)
            .on(AndroidScheduler.mainThread())
            .onError { }
            .observer { tasks -> updateClockIn() }

        // Results of this query go straight to the adapter on the main thread, and errors are
        // ignored.
        ClockIn.CREATOR.queryTrackerMonthClockIn(mMonthStartCal, mMonthEndCal)
            .subscribe(mSubscriptions)
            .on(AndroidScheduler.mainThread())
            .onError { }
            .observer { clockIns -> mTrackerMonthClockInAdapter.updateClockIn(clockIns) }
    }

    private fun updateClockIn() {
        // The query runs on the IO dispatcher, and the adapter update resumes on lifecycleScope's
        // main dispatcher, using whatever period the calendars hold at that time.
        lifecycleScope.launch {
            val clockIns = withContext(Dispatchers.IO) {
                ClockIn.CREATOR.queryTrackerMonthClockIn(mMonthStartCal, mMonthEndCal).find()
            }
            mTrackerMonthClockInAdapter.updateClockIn(clockIns)
        }
    }

    /**
     * Recomputes the period, reorders the header and hands the new start calendar to the adapter,
     * which still holds the one replaced by setPeriod.
     */
    fun onEventMainThread(event: WeekStartEvent) {
        setPeriod()
        initWeekList()
        mTrackerMonthClockInAdapter.updateStartCal(mMonthStartCal)
    }

    fun shareMonthTracker() {
        mLlContent.run {
            lifecycleScope.launch {
                // Renders the content view into a file off the main thread, and nothing is shared
                // when the result is null.
                val shareFile = withContext(Dispatchers.IO){
                    createShareFile(this@run)
                }

                shareFile?.let{
                    shareFile(it, "image/*")
                }

            }
        }
    }

    override fun onTrackerMonthClockInDetail(dayPos: Int) {
        vibratorAndSound()
        // The tapped day position becomes "page_index" for DayLineActivity.
        switchActivity(DayLineActivity::class.java, Bundle().apply { putInt("page_index", dayPos) })
    }
}
