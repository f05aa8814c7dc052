/*
 * Lists the months of one year, each as a header plus a 16-column grid of days served by
 * VpYearDateAdapter. Only mCal's year is read for the grids, and in the current year the count
 * stops at the current month. updateClockIn and updateStartCal both replace state and rebind,
 * which builds new day adapters from the current clock-in list.
 */
package emmo.smiletodo.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import emmo.smiletodo.app.R
import emmo.smiletodo.app.model.ClockIn
import java.util.Calendar

class VpYearClockInAdapter(context: Context, startCal: Calendar) : RecyclerView.Adapter<VpYearClockInAdapter.MyHolder>() {
    private var mContext: Context
    private var mCal: Calendar
    private val mClockInList: MutableList<ClockIn>

    init {
        mContext = context
        mCal = startCal
        mClockInList = ArrayList<ClockIn>()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view: View = LayoutInflater.from(mContext).inflate(R.layout.item_vp_year_clock_in, parent, false)
        return MyHolder(view)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        holder.setContent(position)
    }

    override fun getItemCount(): Int {
        // In the current year the list stops at the current month: with month index 4 it shows 5
        // months. Any other year shows all 12.
        return if (mCal[Calendar.YEAR] == Calendar.getInstance()[Calendar.YEAR]) mCal[Calendar.MONTH] + 1 else 12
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

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvMonth: TextView
        var rvDate: RecyclerView

        init {
            tvMonth = itemView.findViewById<TextView>(R.id.item_vp_year_clock_in_tv_month)
            rvDate = itemView.findViewById<RecyclerView>(R.id.item_vp_year_clock_in_rv_day)
        }

        fun setContent(position: Int) {
            var str = mContext.resources.getString(R.string.x_month)
            str = String.format(str, (position + 1).toString())
            tvMonth.setText(str)
            rvDate.setLayoutManager(GridLayoutManager(mContext, 16))
            // Passes the same mClockInList object to every month, with the 0-based month index as
            // position.
            rvDate.setAdapter(VpYearDateAdapter(mContext, mCal[Calendar.YEAR], position, mClockInList))
        }
    }
}
