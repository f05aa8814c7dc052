/*
 * Shows one day's timeline as a page, picking the day from the fragment's "page_index" argument as
 * a day count from 1970-01-01. init sets up the calendar, header and adapter before querying,
 * because the query reads the calendar and writes into those views. The day's card and clock-in
 * list load on the IO dispatcher, then fill the header, the shared list behind the adapter and the
 * empty-state view.
 */
package emmo.smiletodo.app.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import emmo.smiletodo.app.R
import emmo.smiletodo.app.activity.MediaViewActivity
import emmo.smiletodo.app.adapter.DayLineAdapter
import emmo.smiletodo.app.adapter.MediaAdapter
import emmo.smiletodo.app.model.Card
import emmo.smiletodo.app.model.ClockIn
import emmo.smiletodo.app.view.DayLineHeaderView
import java.util.ArrayList
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 生活轴页面
 *
 * @see [DayLineHeaderView]
 */
class DayLineFragment : EMMOFragment(), View.OnClickListener, MediaAdapter.OnMediaActionListener {

    /**
     * Days after 1970-01-01, read from "page_index"; 0 gives 1970-01-01.
     */
    private var mDayPos = 0

    /**
     * Set once in initView and read by both queries, so it must be positioned before queryData
     * runs.
     */
    private val mCal = Calendar.getInstance()
    private lateinit var mHeaderView: DayLineHeaderView
    private lateinit var mDayLineAdapter: DayLineAdapter
    /**
     * The adapter holds this same list object, so it is changed in place rather than replaced.
     */
    private val mDayLineList: MutableList<ClockIn> = mutableListOf()

    private lateinit var mLlEmpty: View

    override fun getLayoutResID(): Int {
        return R.layout.fragment_day_line
    }

    /**
     * loadExtraData must precede initView, which uses mDayPos, and initView must precede
     * setListener and queryData, which touch its lateinit fields.
     */
    override fun init() {
        loadExtraData()
        initView()
        setListener()
        queryData()
    }

    private fun loadExtraData() {
        arguments?.apply {
            mDayPos = getInt("page_index", 0)
        }
    }

    private fun initView() {
        // day offset counted from 1970-01-01
        mCal.set(1970, Calendar.JANUARY, 1, 0, 0, 0)
        // For example, mDayPos 365 moves the date to 1971-01-01.
        mCal.add(Calendar.DATE, mDayPos)

        mLlEmpty = findViewById(R.id.day_line_ll_empty) as View

        // header view
        val dayLineHeaderView = DayLineHeaderView(mContext!!)
        dayLineHeaderView.setDayInfo(mCal.time)
        mHeaderView = dayLineHeaderView

        mDayLineAdapter = DayLineAdapter(mContext!!, mDayLineList)
        mDayLineAdapter.setHeaderView(mHeaderView)

        // rv
        val rvData = (findViewById(R.id.day_line_rv_data) as RecyclerView).apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = mDayLineAdapter
        }
    }

    private fun setListener() {
        mDayLineAdapter.setOnMediaActionListener(this)
    }

    override fun onClick(v: View?) {
        vibratorAndSound()
        when (v?.id) {
            
        }
    }

    /**
     * Forwards the full media list and the tapped index so the viewer can open at that item.
     */
    override fun onMediaClick(mediaList: ArrayList<String>, position: Int) {
        vibratorAndSound()
        val bundle = Bundle()
        bundle.putStringArrayList("note_media", mediaList)
        bundle.putInt("media_cur_pos", position)
        switchActivity(MediaViewActivity::class.java, bundle)
    }

    private fun queryData() {
        lifecycleScope.launch {
            // card data
            val card = withContext(Dispatchers.IO) {Card.queryCardWithDate(mCal)}
            // Hides the empty view as soon as a card exists, before the clock-ins finish loading.
            if (card != null) {
                mLlEmpty.visibility = View.GONE
            }
            mHeaderView.setCardData(card)

            // clock-in data
            val clockInList = withContext(Dispatchers.IO) {
                ClockIn.queryDayClockInList(mCal)
            }
            mDayLineList.clear()
            mDayLineList.addAll(clockInList)
            mDayLineAdapter.notifyDataSetChanged()
            mHeaderView.setThingsCnt(mDayLineList.size)

            // The empty view shows only when there is neither a card nor a clock-in.
            if (mDayLineList.isEmpty() && card == null) {
                mLlEmpty.visibility = View.VISIBLE
            } else {
                mLlEmpty.visibility = View.GONE
            }
        }
    }
}
