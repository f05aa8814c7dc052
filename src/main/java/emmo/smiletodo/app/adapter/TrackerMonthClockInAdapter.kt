/*
 * Lays out a month of clock-ins as a calendar grid and shows a face for each day, chosen by the
 * share of that day's tasks marked done. updateStartCal sets the first day and updateClockIn sets
 * the clock-ins; each call rebinds every cell. Tapping a dated cell passes its local day number to
 * the listener.
 */
package emmo.smiletodo.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import emmo.smiletodo.app.R
import emmo.smiletodo.app.constants.PrefSet
import emmo.smiletodo.app.model.ClockIn
import emmo.smiletodo.app.model.Task
import emmo.smiletodo.app.util.DateUtil
import emmo.smiletodo.app.util.FontHelper

import java.util.Calendar

class TrackerMonthClockInAdapter(context: Context, startCal: Calendar) : RecyclerView.Adapter<TrackerMonthClockInAdapter.MyHolder>() {

    private var mContext: Context = context
    private var mCal: Calendar = startCal
    /**
     * This is only a starting value: each bind overwrites it from the current first day and the
     * week-start preference.
     */
    private var mBlankCnt: Int = mCal.get(Calendar.DAY_OF_WEEK) - 1
    private var mClockInList = mutableListOf<ClockIn>()
    private var mListener: OnTrackerMonthClockInActionListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_tracker_month_clock_in, parent, false)
        return MyHolder(view)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        holder.setContent(position)
    }

    fun updateClockIn(data: List<ClockIn>){
        mClockInList.clear()
        mClockInList.addAll(data)
        notifyDataSetChanged()
    }

    fun updateStartCal(calendar: Calendar){
        mCal = calendar
        notifyDataSetChanged()
    }

    fun setOnTrackerMonthClockInActionListener(listener: OnTrackerMonthClockInActionListener){
        mListener = listener
    }

    override fun getItemCount(): Int {
        // Six rows of seven cells are enough for any month once its leading blanks are added.
        return 42
    }

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var tvDate = itemView.findViewById<TextView>(R.id.item_tracker_month_clock_in_tv_date)
        var imgEmj = itemView.findViewById<ImageView>(R.id.item_tracker_month_clock_img_emj)

        fun setContent(position: Int) {
            // This counts the leading blanks before day 1. A month starting on a Wednesday
            // (DAY_OF_WEEK 4) gives 3 with weeks from Sunday and 2 with weeks from Monday, and a
            // Sunday start gives 6 with weeks from Monday.
            mBlankCnt = if(PrefSet.mStartFromMonday){
                if(mCal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) 6 else mCal.get(Calendar.DAY_OF_WEEK) - 2
            }else{
                mCal.get(Calendar.DAY_OF_WEEK) - 1
            }
            // This is the last cell holding a date. A 31-day month with 3 blanks uses positions 3
            // to 33, labelled 1 to 31, and the other cells get no label and no face.
            val maxIndex = mCal.getActualMaximum(Calendar.DAY_OF_MONTH) - 1 + mBlankCnt
            tvDate.text = if(position in mBlankCnt..maxIndex) (position + 1 - mBlankCnt).toString() else ""
            FontHelper.applyFont(tvDate,"fonts/shitoujiandaobu.ttf",true)
            if(position in mBlankCnt..maxIndex){
                // This is a copy, so stepping to this cell's day leaves the shared first-day
                // calendar untouched.
                val c = Calendar.getInstance()
                c.timeInMillis = mCal.timeInMillis
                c.add(Calendar.DAY_OF_MONTH, position - mBlankCnt)
                itemView.setOnClickListener {
                    // day index counted from 1970-01-01 in local time
                    val dayPos = DateUtil.getLocalDaysSince1970(c)
                    mListener?.onTrackerMonthClockInDetail(dayPos)
                }

                var total = 0
                var done = 0
                var rate = 0.0
                // One clock-in per task, as the tasks page counts a day's rows.
                mClockInList.filter { it.dateYMD == DateUtil.longToString(c.timeInMillis , "yyyy-MM-dd") }.groupBy { it.taskId }.map { it.value.first() }.forEach {
                    if(it.done){
                        done ++
                    }
                    // rate types 0 and 3 always count towards the total, others only once done
                    if((it.task.target as Task).rateType == 0
                            || (it.task.target as Task).rateType == 3
                            || it.done){
                        total++
                    }
                }
                // With no counted clock-ins the rate stays 0 and no face is shown.
                if(total != 0){
                    rate = done * 1.0 / total
                }
                if(total == 0){
                    imgEmj.setImageResource(0)
                }else{
                    // Two done out of three counted gives 0.67, which falls in the fourth band and
                    // shows emj_3.
                    imgEmj.setImageResource(when {
                        rate <= 0.2 -> R.mipmap.emj_0
                        rate <= 0.4 -> R.mipmap.emj_1
                        rate <= 0.6 -> R.mipmap.emj_2
                        rate <= 0.8 -> R.mipmap.emj_3
                        else -> R.mipmap.emj_4
                    })
                }
            }else{
                imgEmj.setImageResource(0)
            }
        }
    }

    /**
     * The tapped day arrives as a count of local days, as built in setContent.
     */
    interface OnTrackerMonthClockInActionListener{
        fun onTrackerMonthClockInDetail(dayPos: Int)
    }
}
