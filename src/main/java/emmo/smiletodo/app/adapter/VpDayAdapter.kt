/*
 * Builds the day cells of one month for a seven-column grid: leading blank cells pad the first
 * week, then one numbered cell per day. Each bind styles a cell from the current time, the shared
 * selected date and the beyond flag. A tap writes the tapped day into the month calendar and hands
 * it to the listener, which VpMonthAdapter uses to store the selection and rebind.
 */
package emmo.smiletodo.app.adapter

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import emmo.smiletodo.app.R
import java.util.Calendar

class VpDayAdapter(context: Context, cal: Calendar, selectedCal: Calendar,beyondEnable: Boolean, listener: VpMonthAdapter.OnVpDateActionListener) :
    RecyclerView.Adapter<VpDayAdapter.MyHolder>() {
    private var mContext = context
    private var mCal = cal
    private var mSelectedCal = selectedCal
    private var mBeyondEnable = beyondEnable
    private var mYear = cal[Calendar.YEAR]
    private var mMonth = cal[Calendar.MONTH]
    /**
     * Blank cells before day 1, counted from Sunday as DAY_OF_WEEK 1. This assumes cal is set to
     * the first of the month, as VpMonthAdapter does. A month starting on a Wednesday (4) gets 3
     * blanks, so a 31-day month has 34 cells.
     */
    private var mBlankCnt = cal[Calendar.DAY_OF_WEEK] - 1
    private var mListener: VpMonthAdapter.OnVpDateActionListener? = listener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view: View = LayoutInflater.from(mContext).inflate(R.layout.item_vp_day, parent, false)
        return MyHolder(view)
    }

    override fun getItemCount(): Int {
        return mCal.getActualMaximum(Calendar.DATE) + mBlankCnt
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        holder.setContent(position)
        holder.tvDay.setOnClickListener {
            if (position < mBlankCnt) return@setOnClickListener
            // Mutates mCal itself, so the listener receives this adapter's month calendar set to
            // the tapped day. With 3 blanks, position 3 is day 1.
            mCal[Calendar.DATE] = position + 1 - mBlankCnt
            if (mListener != null) {
                mListener!!.onVpDateSelect(mCal)
            }
        }
    }

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var tvDay: TextView

        init {
            tvDay = itemView.findViewById(R.id.item_vp_day_tv_day)
        }

        fun setContent(position: Int) {
            val now = Calendar.getInstance()
            val isToday = (mYear == now[Calendar.YEAR] && mMonth == now[Calendar.MONTH] && position + 1 - mBlankCnt == now[Calendar.DATE])
            val timeInMillis = now.timeInMillis
            val currentCal = Calendar.getInstance()
            // Midnight of this cell's day. For blank cells the day is zero or negative, and a
            // lenient Calendar rolls it into the previous month.
            currentCal[mYear, mMonth, position + 1 - mBlankCnt, 0, 0] = 0
            // Future days are disabled only when beyond is off. Today's midnight is not after now,
            // so today stays enabled.
            val isBeyondDay = timeInMillis < currentCal.timeInMillis && !mBeyondEnable
            if (position < mBlankCnt) {
                tvDay.text = ""
            } else {
                tvDay.text = (position + 1 - mBlankCnt).toString()
            }
            tvDay.isEnabled = !isBeyondDay
            val isSelect = mSelectedCal[Calendar.YEAR] == mYear && mSelectedCal[Calendar.MONTH] == mMonth && mSelectedCal[Calendar.DATE] == position + 1 - mBlankCnt
            tvDay.setBackgroundResource(if (isSelect) (if (isToday) R.drawable.today_select_bg else R.drawable.date_select_bg) else 0)
            tvDay.setTextColor(mContext!!.resources.getColor(if (isToday) (if (isSelect) R.color.white else R.color.bleu_de_france) else if (isBeyondDay) R.color.light_gray else if (isSelect) R.color.bleu_de_france else R.color.black))
            tvDay.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                mContext!!.resources.getDimensionPixelSize(if (isSelect) R.dimen.x42 else R.dimen.x32).toFloat()
            )
        }
    }
}
