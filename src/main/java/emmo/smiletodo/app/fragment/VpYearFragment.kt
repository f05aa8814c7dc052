/*
 * Shows a whole year of a task's clock-ins in a vertical list, for a year offset from the current
 * one. init reads the task and offset from the arguments and builds the adapter from that year's
 * calendar. It then subscribes to the year's clock-ins, and each result replaces the adapter's
 * data on the main thread. The subscription is cancelled in onDestroy, and with no task nothing is
 * queried.
 */
package emmo.smiletodo.app.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import emmo.smiletodo.app.R
import emmo.smiletodo.app.adapter.VpYearClockInAdapter
import emmo.smiletodo.app.model.ClockIn
import emmo.smiletodo.app.model.Task
import io.objectbox.android.AndroidScheduler
import io.objectbox.reactive.DataSubscription
import java.util.Calendar

class VpYearFragment : EMMOFragment() {

    private lateinit var mVpYearClockInAdapter: VpYearClockInAdapter

    private var mSubscription: DataSubscription? = null

    private var mTask: Task? = null
    private var mYearPos = 0

    private var mCurrentCal = Calendar.getInstance()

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
            mYearPos = it.getInt("vp_year_pos", 0)
        }
    }

    private fun initView() {
        // Only the year is shifted, keeping today's month and day; for example, an offset of -1
        // gives the same day one year earlier.
        mCurrentCal = Calendar.getInstance().apply { add(Calendar.YEAR, mYearPos) }

        mVpYearClockInAdapter = VpYearClockInAdapter(requireContext(), mCurrentCal)
        (findViewById(R.id.vp_year_rv_date) as RecyclerView).run {
            layoutManager = LinearLayoutManager(mContext)
            adapter = mVpYearClockInAdapter
        }
    }

    private fun initQuerySubscription() {
        mTask?.let {
            // The same Calendar object is passed to both the query and the adapter, so any change
            // to mCurrentCal would be seen by both.
            mSubscription = ClockIn.queryTaskYearClockIn(it, mCurrentCal)
                .subscribe()
                .on(AndroidScheduler.mainThread())
                .onError {  }
                .observer { newClockIns ->
                    mVpYearClockInAdapter.updateClockIn(newClockIns)
                }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mSubscription?.cancel()
    }

    private fun setListener() {

    }

    override fun getLayoutResID() = R.layout.fragment_vp_year

}
