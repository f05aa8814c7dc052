/*
 * Shows one month of a task's clock-ins as a seven-column date grid, for a month offset from the
 * current one. init reads the task and offset from the arguments, works out the month and query
 * calendars, and builds the adapter from the query start and the month number. It then subscribes
 * to clock-ins inside the query window. Each result set replaces the adapter's data on the main
 * thread until onDestroy cancels the subscription.
 */
package emmo.smiletodo.app.fragment

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import emmo.smiletodo.app.R
import emmo.smiletodo.app.adapter.VpMonthClockInAdapter
import emmo.smiletodo.app.model.ClockIn
import emmo.smiletodo.app.model.Task
import io.objectbox.android.AndroidScheduler
import io.objectbox.reactive.DataSubscription
import java.util.Calendar

class VpMonthFragment : EMMOFragment() {

    private lateinit var mVpMonthClockInAdapter: VpMonthClockInAdapter

    /**
     * This listener reaches the adapter only in initView, so setOnVpDateActionListener has to be
     * called before init to take effect.
     */
    private var mListener: VpMonthClockInAdapter.OnVpDateActionListener? = null
    private var mSubscription: DataSubscription? = null

    private var mTask: Task? = null
    /**
     * Month offset from the current month: 0 is this month and -1 the one before.
     */
    private var mMonthPos = 0

    private var mMonthStartCal = Calendar.getInstance()
    private var mMonthEndCal = Calendar.getInstance()

    private var mQueryStartCal = Calendar.getInstance()
    private var mQueryEndCal = Calendar.getInstance()

    override fun init() {
        loadExtraData()
        initView()
        setListener()
        initQuerySubscription()
    }

    private fun loadExtraData() {
        val bundle = arguments

        bundle?.let {
            mTask = it.getParcelable("task")
            mMonthPos = it.getInt("vp_month_pos", 0)
        }
    }

    private fun initView() {
        setPeriod()

        mVpMonthClockInAdapter = VpMonthClockInAdapter(requireContext(), mQueryStartCal, mMonthStartCal[Calendar.MONTH])
        mVpMonthClockInAdapter.setOnVpDateActionListener(mListener)
        (findViewById(R.id.vp_month_rv_date) as RecyclerView).run {
            layoutManager = GridLayoutManager(mContext, 7)
            adapter = mVpMonthClockInAdapter
        }
    }

    private fun setPeriod() {
        mMonthStartCal = Calendar.getInstance().apply {
            // Shifts the month first, then sets the day to the month's first day, so the offset is
            // applied before the day is clamped.
            add(Calendar.MONTH, mMonthPos)
            set(Calendar.DATE, getActualMinimum(Calendar.DATE))
        }
        mQueryStartCal = Calendar.getInstance().apply {
            timeInMillis = mMonthStartCal.timeInMillis
            // Steps back to the Sunday on or before the 1st, since DAY_OF_WEEK runs from 1
            // (Sunday) to 7 (Saturday). If the 1st is a Wednesday (4), this subtracts 3 days, and
            // the grid's first cell is the preceding Sunday.
            add(Calendar.DATE, 1 - mMonthStartCal[Calendar.DAY_OF_WEEK])
        }

        mMonthEndCal = Calendar.getInstance().apply {
            add(Calendar.MONTH, mMonthPos)
            set(Calendar.DATE, getActualMaximum(Calendar.DATE))
        }
        // six full weeks, matching the 7-column grid
        mQueryEndCal = Calendar.getInstance().apply {
            timeInMillis = mQueryStartCal.timeInMillis
            add(Calendar.DATE, 42)
        }
    }

    private fun initQuerySubscription() {
        mTask?.let {
            // Queries only when a task was passed in; without one, the grid shows no clock-ins.
            mSubscription = ClockIn.queryTaskClockInWithPeriod(it, mQueryStartCal, mQueryEndCal)
                .subscribe()
                .on(AndroidScheduler.mainThread())
                .onError {  }
                .observer { newClockIns ->
                    mVpMonthClockInAdapter.updateClockIn(newClockIns)
                }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops the observer from updating the adapter after the fragment is gone.
        mSubscription?.cancel()
    }

    fun setOnVpDateActionListener(listener: VpMonthClockInAdapter.OnVpDateActionListener) {
        mListener = listener
    }

    override fun getLayoutResID() = R.layout.fragment_vp_month

    private fun setListener() {

    }

}
