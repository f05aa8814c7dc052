/*
 * Draws one calendar month as a grid of day cells, showing an emoji on days with a completed
 * clock-in and a plain circle on other days. The constructor pins a single Calendar to the given
 * year and month. getItemCount gives that month's length, and each bind moves the shared Calendar
 * to day position+1. That date is formatted as yyyy-MM-dd and matched against dateYMD in the
 * clock-in list.
 */
package emmo.smiletodo.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import emmo.smiletodo.app.R
import emmo.smiletodo.app.model.ClockIn
import emmo.smiletodo.app.util.DateUtil

import java.util.Calendar

class VpYearDateAdapter(context: Context, val year:Int, val month:Int, clockInList: List<ClockIn>): RecyclerView.Adapter<VpYearDateAdapter.MyHolder>() {
    /**
     * One Calendar shared by every holder and reset on each bind, so its day field only holds
     * meaning right after setContent sets it.
     */
    private lateinit var mCal: Calendar
    private var mContext: Context = context
    private var mClockInList: List<ClockIn>
    init{
        mCal = Calendar.getInstance()
        mCal.set(Calendar.YEAR, year)
        // Calendar.MONTH is zero-based, so month 0 is January.
        mCal.set(Calendar.MONTH, month)
        mClockInList = clockInList
    }

    inner class MyHolder(itemView: View):RecyclerView.ViewHolder(itemView){
        var imgEmj: ImageView = itemView.findViewById<ImageView>(R.id.item_vp_date_clock_in_img_emj)
        fun setContent(position: Int){
            // Position 0 maps to day 1, position 30 to day 31.
            mCal.set(Calendar.DATE, position+1)
            val ymd = DateUtil.longToString(mCal.timeInMillis, "yyyy-MM-dd")
            // Scans the whole list for every cell, and only the first match is checked below.
            val clockIn = mClockInList.filter { it.dateYMD == ymd }
            // A missing record or one with done false both fall back to the circle background.
            imgEmj.setImageResource(if(clockIn.isNotEmpty() && clockIn[0].done)R.mipmap.emj_4 else R.drawable.clock_in_date_circle_bg)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        return MyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_vp_date_clock_in,parent,false))
    }

    override fun getItemCount(): Int {
        val c = Calendar.getInstance()
        // start from day 1 so a later day of the current month can't roll into the next month
        c.set(Calendar.DAY_OF_MONTH, 1)
        c.set(Calendar.YEAR, year)
        c.set(Calendar.MONTH, month)
        // A leap-year February (month 1) returns 29 cells.
        return c.getActualMaximum(Calendar.DAY_OF_MONTH)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        holder.setContent(position)
    }
}
