/*
 * Lists tasks one per row, each row pairing the task name with a seven-day grid of its clock-ins.
 * The host supplies the week's first day with updateStartCal and the clock-ins with
 * updateClockInData. Each call rebinds all rows, and every bind builds a fresh
 * TrackerWeekClockInAdapter from the current values.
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
import emmo.smiletodo.app.model.Task

import java.util.Calendar

class TrackerWeekDataAdapter(context: Context, data: List<Task>, startCal: Calendar) : RecyclerView.Adapter<TrackerWeekDataAdapter.MyHolder>() {

    private var mContext: Context = context
    private var mData: List<Task> = data
    private var mCal: Calendar = startCal
    private var mClockInList = mutableListOf<ClockIn>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_tracker_week_data, parent, false)
        return MyHolder(view)
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        holder.setContent(mData[position])
    }

    fun updateClockInData(data: List<ClockIn>){
        mClockInList.clear()
        mClockInList.addAll(data)
        notifyDataSetChanged()
    }

    fun updateStartCal(calendar: Calendar){
        mCal = calendar
        notifyDataSetChanged()
    }

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var tvTaskName = itemView.findViewById<TextView>(R.id.item_tracker_week_data_tv_task_name)
        var rvClockIn = itemView.findViewById<RecyclerView>(R.id.item_tracker_week_data_rv_clock_in)

        fun setContent(item: Task) {
            tvTaskName.text = item.name.toString()
            rvClockIn.layoutManager = GridLayoutManager(mContext, 7)
            // This keeps only clock-ins whose task has this row's id, so each inner grid scores
            // only its own task.
            val list = mClockInList.filter { (it.task.target as Task).id == item.id }
            // The inner adapter keeps this filtered list and the current calendar reference. Later
            // updates reach it only through the rebind that the update methods trigger.
            rvClockIn.adapter = TrackerWeekClockInAdapter(mContext, item, mCal, list)
        }


    }
}
