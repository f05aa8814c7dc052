/*
 * Lists clock-in records. Each row shows a dot in its task's color, a done or undone status with
 * the clock date, progress for count tasks, the task date, a note and a three-column grid of
 * attached media. The adapter holds two listeners: a make-up listener fired when a whole row is
 * tapped, and a media listener handed to every nested MediaAdapter. Set both before rows bind,
 * since each nested adapter gets the media listener only at bind time.
 */
package emmo.smiletodo.app.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import emmo.smiletodo.app.R
import emmo.smiletodo.app.model.ClockIn
import emmo.smiletodo.app.model.Task
import emmo.smiletodo.app.util.ColorUtil
import emmo.smiletodo.app.util.DateUtil

class ClockInLogAdapter(private val mContext: Context, private val mData: List<ClockIn>) : RecyclerView.Adapter<ClockInLogAdapter.MyHolder>() {
    /**
     * Only stored here and passed on to each row's MediaAdapter; a change after binding reaches
     * only rows bound afterwards.
     */
    private var mListener: MediaAdapter.OnMediaActionListener? = null
    private var mMakeUpListener: OnClockInLogActionListener? = null

    interface OnClockInLogActionListener {
        fun onClockInLogMakeUp(clockIn: ClockIn)
    }

    fun setOnMediaActionListener(listener: MediaAdapter.OnMediaActionListener) {
        mListener = listener
    }

    fun setOnClockInLogActionListener(listener: OnClockInLogActionListener) {
        mMakeUpListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_clock_in_log, parent, false)
        val holder = MyHolder(view)
        return holder
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val item = mData[position]
        holder.setContent(item)
        // Reports the whole ClockIn rather than its position.
        holder.itemView.setOnClickListener {
            mMakeUpListener?.onClockInLogMakeUp(item)
        }
    }

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var circleDot: View = itemView.findViewById<View>(R.id.item_clock_in_log_circle_dot)
        var tvTaskDate: TextView = itemView.findViewById<TextView>(R.id.item_clock_in_log_tv_task_date)
        var tvTime: TextView = itemView.findViewById<TextView>(R.id.item_clock_in_log_tv_time)
        var tvNote: TextView = itemView.findViewById<TextView>(R.id.item_clock_in_log_tv_note)
        var rvMedia: RecyclerView = itemView.findViewById<RecyclerView>(R.id.item_clock_in_log_rv_media)
        /**
         * Captured at inflation, before setContent mutates the background, so a recycled row whose
         * task is missing can get back the layout's original dot.
         */
        private val defaultDotState = circleDot.background?.constantState

        fun setContent(item: ClockIn) {
            // If the relation has no target, the dot returns to its default look and the time line is cleared.
            val task: Task? = item.task.target
            if (task != null) {
                // mutate gives this row its own drawable state, so recoloring one dot does not
                // recolor others built from the same resource.
                val dotDrawable = circleDot.background.mutate() as GradientDrawable
                dotDrawable.setColor(ColorUtil.getColorWithAlpha(0.5f, Color.parseColor(task.colorString)))
                dotDrawable.setStroke(mContext.resources.getDimensionPixelSize(R.dimen.x2),
                        Color.parseColor(task.colorString))

                // Type 0 tasks are always done; other types are done once the target count is reached
                var clockIn = if (task.type == 0) R.string.clock_in_done else if (item.count >= task.targetCount) R.string.clock_in_done else R.string.clock_in_undone
                var time = mContext.resources.getString(clockIn)
                // The status text and the formatted clock date are joined with no separator.
                time += DateUtil.longToString(item.clockDate, mContext.resources.getString(R.string.clock_in_date))
                // Example: type 1, count 3, targetCount 5 gives the undone text, the date, two
                // spaces, done_cnt formatted with 3 and then /5. At count 5 the status is done and
                // /5 is dropped.
                if (task.type == 1) {
                    var doneCount = mContext.getString(R.string.done_cnt)
                    doneCount = String.format(doneCount, item.count)
                    time += "  " + doneCount

                    if (item.count < task.targetCount) {
                        time += "/" + task.targetCount.toString()
                    }
                }
                tvTime.text = time
            } else {
                circleDot.background = defaultDotState?.newDrawable()
                tvTime.text = ""
            }
            tvTaskDate.text = DateUtil.longToString(item.date, mContext.resources.getString(R.string.task_date))
            // A null note writes an empty string, so a recycled row does not keep the previous
            // note.
            tvNote.text = item.note ?: ""

            // A new grid manager and MediaAdapter are built on every bind from this record's media
            // list.
            rvMedia.layoutManager = GridLayoutManager(mContext, 3)
            val mediaAdapter = MediaAdapter(mContext, item.getMediasList())
            mediaAdapter.setOnMediaActionListener(mListener)
            rvMedia.adapter = mediaAdapter
        }
    }
}
