/*
 * Pages through months, each page hosting a seven-column VpDayAdapter grid. All grids are built
 * with mSelectedCal. A tap in any grid may vibrate and play a sound, then replaces mSelectedCal
 * and rebinds every month, so new day adapters draw the new selection.
 */
package emmo.smiletodo.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import emmo.smiletodo.app.R
import emmo.smiletodo.app.constants.PrefSet
import emmo.smiletodo.app.util.SoundPoolUtil
import emmo.smiletodo.app.util.VibrateHelp
import java.util.Calendar

class VpMonthAdapter(context: Context, beyondEnable: Boolean) :
    RecyclerView.Adapter<VpMonthAdapter.MyHolder>() {
    var mContext: Context = context
    private var mBeyondEnable = beyondEnable
    var mSelectedCal = Calendar.getInstance()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view: View = LayoutInflater.from(mContext).inflate(R.layout.item_vp_month, parent, false)
        return MyHolder(view)
    }

    override fun getItemCount(): Int {
        // Counts months from the first month of 1970 through the current month, plus 1200 more
        // months (100 years) after it.
        return (Calendar.getInstance()[Calendar.YEAR] - 1970) * 12 + Calendar.getInstance()[Calendar.MONTH] + 1 + 1200
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        holder.setContent(position)
    }

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var rvDate: RecyclerView

        init {
            rvDate = itemView.findViewById(R.id.item_vp_month_rv_date)
        }

        fun setContent(position: Int) {
            // Position 0 maps to January 1970. Position 11 gives year 1971 with month index -1,
            // which the lenient Calendar rolls back to the last month of 1970. Each position is
            // therefore one month after the previous.
            val monthPos = position + 1
            val currentYear = 1970 + monthPos / 12
            val currentMonth = monthPos % 12
            val cal = Calendar.getInstance()
            cal[Calendar.YEAR] = currentYear
            cal[Calendar.MONTH] = currentMonth - 1
            cal[Calendar.DATE] = 1
            rvDate.layoutManager = GridLayoutManager(mContext, 7)
            rvDate.adapter = VpDayAdapter(mContext, cal, mSelectedCal, mBeyondEnable, object : OnVpDateActionListener {
                override fun onVpDateSelect(calendar: Calendar) {
                    if (PrefSet.mSetVibrate) {
                        VibrateHelp.vSimple(mContext, 38)
                        SoundPoolUtil.getInstance(mContext).play(2)
                    }
                    // Stores the day grid's own calendar object, so further taps in that month
                    // change it in place.
                    mSelectedCal = calendar
                    notifyDataSetChanged()
                }
            })
        }
    }

    interface OnVpDateActionListener {
        fun onVpDateSelect(calendar: Calendar)
    }
}
