/*
 * A scroll view that lays out a day line for sharing, with a DayLineHeaderView for the date, card
 * and item count placed above a RecyclerView of ClockIn entries. setCardData and setClockInData
 * feed the header and the list, and getSvHeight reports the summed child height.
 */
package emmo.smiletodo.app.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import emmo.smiletodo.app.R
import emmo.smiletodo.app.adapter.DayLineAdapter
import emmo.smiletodo.app.constants.PrefSet
import emmo.smiletodo.app.model.Card
import emmo.smiletodo.app.model.ClockIn
import java.util.Calendar

class ShareDayLineView @JvmOverloads constructor(
    private val mContext: Context, attrs: AttributeSet? = null
) : NestedScrollView(mContext, attrs) {

    /**
     * Refilled in place by setClockInData and never reassigned, so this same object remains the
     * one handed to DayLineAdapter.
     */
    private val mDayLineList = mutableListOf<ClockIn>()
    private lateinit var mDayLineAdapter: DayLineAdapter
    private lateinit var mHeaderView: DayLineHeaderView

    init {
        inflate(mContext, R.layout.share_day_line_view, this)
        init()
    }

    private fun init() {
        setBackgroundColor(PrefSet.mThemeOp.bgColor)

        mHeaderView = DayLineHeaderView(mContext)

        mDayLineAdapter = DayLineAdapter(mContext, mDayLineList)
        mDayLineAdapter.setHeaderView(mHeaderView)

        val rv = findViewById<RecyclerView>(R.id.share_day_line_rv_data).also {
            it.layoutManager = LinearLayoutManager(mContext)
            it.adapter = mDayLineAdapter
        }
    }

    /**
     * Adds up the laid-out heights of the direct children, so it returns 0 until layout has run.
     * It also paints each child with the theme background as a side effect.
     */
    fun getSvHeight(): Int {
        var height = 0
        for (i in 0 until childCount) {
            height += getChildAt(i).height
            getChildAt(i).setBackgroundColor(PrefSet.mThemeOp.bgColor)
        }
        return height
    }

    fun setCardData(calendar: Calendar, card: Card?) {
        mHeaderView.setDayInfo(calendar.time)
        mHeaderView.setCardData(card)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setClockInData(clockInList: List<ClockIn>) {
        mDayLineList.clear()
        mDayLineList.addAll(clockInList)
        mDayLineAdapter.notifyDataSetChanged()

        // The size is read after the refill, so the header count matches the new list.
        mHeaderView.setThingsCnt(mDayLineList.size)
    }
}
