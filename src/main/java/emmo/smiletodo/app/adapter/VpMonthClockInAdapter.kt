/*
 * Shows a six-week grid of 42 day cells starting at a given calendar. Each day that has a done
 * clock-in is marked with a pie coloured by its task's target. Callers feed it through
 * updateClockIn and updateStartCal, each of which rebinds everything. Every bind matches a cell's
 * date against the stored clock-ins by their yyyy-MM-dd string, and a tap passes that date and
 * match to the listener.
 */
package emmo.smiletodo.app.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import emmo.smiletodo.app.R
import emmo.smiletodo.app.model.ClockIn
import emmo.smiletodo.app.util.DateUtil
import emmo.smiletodo.app.view.PieProgressBar
import java.text.ParseException
import java.util.Calendar

class VpMonthClockInAdapter(context: Context, startCal: Calendar, month: Int) : RecyclerView.Adapter<VpMonthClockInAdapter.MyHolder>() {
    private var mListener: OnVpDateActionListener? = null
    private var mContext: Context?
    private var mCal: Calendar
    /**
     * Calendar's 0-based month index, compared with each cell's MONTH so that days from
     * neighbouring months get their own text colour.
     */
    private var mMonth: Int
    private val mClockInList: MutableList<ClockIn>

    init {
        mContext = context
        mCal = startCal
        mMonth = month
        mClockInList = ArrayList<ClockIn>()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view: View = LayoutInflater.from(mContext).inflate(R.layout.item_vp_month_clock_in, parent, false)
        return MyHolder(view)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        // A fresh copy per bind, so the click listener below keeps this cell's date. Position 0 is
        // mCal's day, and position 41 is 41 days later.
        val cal = Calendar.getInstance()
        cal.timeInMillis = mCal.timeInMillis
        cal.add(Calendar.DATE, position)
        val resultClockIn: MutableList<ClockIn?> = ArrayList<ClockIn?>()
        for (clockIn in mClockInList) {
            if (clockIn.dateYMD == DateUtil.longToString(cal.timeInMillis, "yyyy-MM-dd")) {
                resultClockIn.add(clockIn)
            }
        }
        // Only the first clock-in for the date is used. With none, the cell shows no pie and the
        // listener gets null.
        val finalClockIn = if (resultClockIn.isEmpty()) null else resultClockIn[0]
        holder.setContent(cal, finalClockIn)
        holder.itemView.setOnClickListener {
            if (mListener != null) {
                mListener!!.onVpDateClick(cal, finalClockIn)
            }
        }
    }

    fun updateClockIn(data: List<ClockIn>) {
        mClockInList.clear()
        mClockInList.addAll(data)
        notifyDataSetChanged()
    }

    fun updateStartCal(calendar: Calendar) {
        mCal = calendar
        notifyDataSetChanged()
    }

    fun setOnVpDateActionListener(listener: OnVpDateActionListener?) {
        mListener = listener
    }

    override fun getItemCount(): Int {
        // Six rows of seven days.
        return 42
    }

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvDate: TextView
        var progressBar: PieProgressBar

        init {
            tvDate = itemView.findViewById<TextView>(R.id.item_vp_month_clock_in_tv_date)
            progressBar = itemView.findViewById<PieProgressBar>(R.id.item_vp_month_clock_in_pie)
        }

        @Throws(ParseException::class)
        fun setContent(calendar: Calendar, clockIn: ClockIn?) {
            tvDate.setTextColor(Color.parseColor(if (calendar[Calendar.MONTH] != mMonth) "#B4B3AF" else if (DateUtil.longToString(calendar.timeInMillis, "yyyy-MM-dd") == DateUtil.longToString(Calendar.getInstance().timeInMillis, "yyyy-MM-dd")) "#E48784" else "#000000"))
            tvDate.text = calendar[Calendar.DATE].toString()
            // Reset first because holders are recycled: without it a cell could keep the pie from
            // a previously bound day.
            progressBar.setProgress(100)
            progressBar.visibility = View.INVISIBLE
            if (clockIn != null) {
                progressBar.setPieColor(Color.parseColor(clockIn.task.target.colorString))
                progressBar.visibility = if (clockIn.done) View.VISIBLE else View.INVISIBLE
            }
        }
    }

    interface OnVpDateActionListener {
        fun onVpDateClick(calendar: Calendar, clockIn: ClockIn?)
    }
}
