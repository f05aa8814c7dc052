/*
 * Draws one task's week as seven pie charts, one per day from the given start date, each filled by
 * how far that day's clock-in got. The task, start date and clock-ins are fixed at construction,
 * so showing new data means building a new adapter.
 */
package emmo.smiletodo.app.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import emmo.smiletodo.app.R
import emmo.smiletodo.app.model.ClockIn
import emmo.smiletodo.app.model.Task
import emmo.smiletodo.app.util.DateUtil
import emmo.smiletodo.app.view.PieProgressBar

import java.util.Calendar

class TrackerWeekClockInAdapter(context: Context, task: Task, startCal: Calendar, clockInList: List<ClockIn>) : RecyclerView.Adapter<TrackerWeekClockInAdapter.MyHolder>() {

    private var mContext: Context = context
    private var mTask: Task = task
    private var mCal: Calendar = startCal
    private var mClockInList: List<ClockIn> = clockInList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_tracker_week_clock_in, parent, false)
        return MyHolder(view)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        holder.setContent(position)
    }

    override fun getItemCount(): Int {
        // The grid always shows a full week, and the cell at position n is the start date plus n
        // days.
        return 7
    }

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var progressBar = itemView.findViewById<PieProgressBar>(R.id.item_tracker_pp_progress)

        fun setContent(position: Int) {
            val c = Calendar.getInstance()
            c.timeInMillis = mCal.timeInMillis
            c.add(Calendar.DAY_OF_MONTH , position)
            val clockList = mClockInList.filter { it.dateYMD == DateUtil.longToString(c.timeInMillis , "yyyy-MM-dd") }
            // Days without a clock-in hide the pie but keep its space, so the seven columns stay
            // aligned.
            progressBar.visibility = if(clockList.isEmpty()){
                View.INVISIBLE
            }else{
                View.VISIBLE
            }
            progressBar.setPieColor(Color.parseColor(mTask.colorString))
            if(clockList.isEmpty()){
                progressBar.setProgress(0)
            }else{
                // Only the first clock-in found for the day is scored.
                val clock = clockList[0]
                // task type 0: done/not done, type 1: counted against a target
                when(mTask.type){
                    0 ->{
                        progressBar.setProgress(if(clock.count > 0) 100 else 0)
                    }
                    1 ->{
                        // With no target set, any positive count fills the pie, as for type 0,
                        // which also avoids dividing by zero.
                        if(mTask.targetCount == 0){
                            progressBar.setProgress(if(clock.count > 0) 100 else 0)
                        }else{
                            val progress = clock.count * 1.0 / mTask.targetCount
                            // A count of 3 against a target of 4 gives 75, while a count of 5
                            // gives 1.25, which is capped at 100.
                            progressBar.setProgress(if(progress >= 1) 100 else (progress * 100).toInt())
                        }
                    }
                }

            }
        }
    }
}
