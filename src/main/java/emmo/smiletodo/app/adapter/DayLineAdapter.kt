/*
 * Shows one day's clock-ins in a RecyclerView, with an optional header view at position 0. When a
 * header is set, every position method shifts by one: getItemCount adds one, getItemViewType marks
 * position 0 as the header, and onBindViewHolder subtracts one before indexing mData. The header
 * holder wraps the view given to setHeaderView and is never bound. Normal rows are inflated from
 * item_day_line and filled by MyHolder.setContent. Set the media listener before rows bind,
 * because each bind hands the current listener to a new MediaAdapter.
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
import emmo.smiletodo.app.util.ColorUtil
import emmo.smiletodo.app.util.DateUtil

/**
 * One day's clock-ins under an optional header (the day's card). Each row builds its own nested
 * MediaAdapter for that entry's photos.
 */
class DayLineAdapter(private val mContext: Context, private val mData: List<ClockIn>) : RecyclerView.Adapter<DayLineAdapter.MyHolder>() {

    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_NORMAL = 2
    }

    /**
     * Null until setHeaderView is called; while it is set, every data index is the position minus
     * one.
     */
    private var mHeaderView: View? = null
    private var mListener: MediaAdapter.OnMediaActionListener? = null

    fun setHeaderView(headerView: View) {
        mHeaderView = headerView
        // The header spans the list's width.
        headerView.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Reports the new row at position 0 so the RecyclerView stays in step with getItemCount,
        // which now counts the header.
        notifyItemInserted(0)
    }

    fun setOnMediaActionListener(listener: MediaAdapter.OnMediaActionListener) {
        mListener = listener
    }

    /**
     * For example, with a header and 3 clock-ins, positions 0 to 3 exist: 0 is TYPE_HEADER and 1
     * to 3 are TYPE_NORMAL.
     */
    override fun getItemViewType(position: Int): Int {
        return if (mHeaderView != null && position == 0) TYPE_HEADER else TYPE_NORMAL
    }

    override fun getItemCount(): Int {
        return mData.size + if (mHeaderView != null) 1 else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        if (mHeaderView != null && viewType == TYPE_HEADER) {
            // Only position 0 has the header type, so this one view backs a single holder.
            return MyHolder(mHeaderView!!)
        }
        return MyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_day_line, parent, false))
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        if (getItemViewType(position) == TYPE_NORMAL) {
            // With a header, position 1 reads mData[0]; without one, the position is the index.
            holder.setContent(mData[position - if (mHeaderView != null) 1 else 0])
        }
    }

    /**
     * Fields are nullable because the header view lacks these ids.
     */
    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var circleDot: View? = itemView.findViewById(R.id.item_day_line_circle_dot)
        var tvTaskName: TextView? = itemView.findViewById(R.id.item_day_line_tv_task_name)
        var tvTime: TextView? = itemView.findViewById(R.id.item_day_line_tv_time)
        var tvNote: TextView? = itemView.findViewById(R.id.item_day_line_tv_note)
        var rvMedia: RecyclerView? = itemView.findViewById(R.id.item_day_line_rv_media)

        fun setContent(item: ClockIn) {
            // The task may be null; then the name and dot colour are not set here.
            val task = item.task.target
            if (task != null) {
                tvTaskName?.text = task.name
                (circleDot?.background?.mutate() as? GradientDrawable)?.run {
                    // The background was mutated first so the recolouring stays on this dot and
                    // does not reach other rows that share the drawable. The fill is the task
                    // colour at half alpha, and the stroke is the full colour, x2 wide.
                    // Color.parseColor throws IllegalArgumentException if colorString cannot be
                    // parsed.
                    setColor(ColorUtil.getColorWithAlpha(0.5f, Color.parseColor(task.colorString)))
                    setStroke(mContext.resources.getDimensionPixelSize(R.dimen.x2), Color.parseColor(task.colorString))
                }
            }
            // clockDate is shown as a 24-hour time, e.g. 09:05.
            tvTime?.text = DateUtil.longToString(item.clockDate, "HH:mm")
            // Rows without a note or photos show neither.
            tvNote?.visibility = if (item.note.isNullOrEmpty()) View.GONE else View.VISIBLE
            // A null note becomes the text "null", but the view is GONE in that case.
            tvNote?.text = item.note.toString()
            val mediaList = item.getMediasList()
            rvMedia?.visibility = if (mediaList.isEmpty()) View.GONE else View.VISIBLE
            // Three photos per grid row; the layout manager and adapter are replaced on every
            // bind.
            rvMedia?.layoutManager = GridLayoutManager(mContext, 3)
            rvMedia?.adapter = MediaAdapter(mContext, mediaList).apply {
                // The listener held at bind time is passed on, so a listener set later reaches
                // only rows bound after that.
                setOnMediaActionListener(mListener)
            }
        }
    }
}
