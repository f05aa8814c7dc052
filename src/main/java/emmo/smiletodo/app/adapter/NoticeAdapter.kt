/*
 * Shows a list of DtNotice reminders in a RecyclerView, with an optional caller-supplied header
 * view and footer view around the data rows. getItemCount and getItemViewType count those extra
 * rows. onBindViewHolder shifts the adapter position back by one when a header exists, so the
 * index handed to OnNoticeActionListener points into mData. MyHolder.setContent fills each data
 * row. A tap on the row reports an edit, and a tap on its state icon reports a toggle.
 */
package emmo.smiletodo.app.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import emmo.smiletodo.app.R
import emmo.smiletodo.app.constants.PrefSet
import emmo.smiletodo.app.model.DtNotice

class NoticeAdapter(private var mContext: Context, private var mData: List<DtNotice>) : RecyclerView.Adapter<NoticeAdapter.MyHolder>() {

    companion object {
        const val TYPE_HEADER = 0 //说明是带有Header的
        const val TYPE_FOOTER = 1 //说明是带有Footer的
        const val TYPE_NORMAL = 2 //说明是不带有header和footer的
    }

    /**
     * While null, taps on data rows do nothing.
     */
    private var mListener: OnNoticeActionListener? = null

    fun setOnNoticeActionListener(listener: OnNoticeActionListener) {
        mListener = listener
    }

    /**
     * Each view that is set adds one row to getItemCount and is reused as-is rather than inflated.
     */
    private var mHeaderView: View? = null
    private var mFooterView: View? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        if (mHeaderView != null && viewType == TYPE_HEADER) {
            return MyHolder(mHeaderView!!);
        }
        if (mFooterView != null && viewType == TYPE_FOOTER) {
            return MyHolder(mFooterView!!);
        }

        val view = LayoutInflater.from(mContext).inflate(R.layout.item_notice, parent, false)
        return MyHolder(view);
    }


    /**
     * With a header, position 0 is the header, and with a footer, the last position is the footer.
     * Example: header, footer and 3 notices give 5 rows: header, normal, normal, normal, footer.
     */
    override fun getItemViewType(position: Int): Int {
        if (mHeaderView == null && mFooterView == null) {
            return TYPE_NORMAL;
        }
        if (mHeaderView != null && position == 0) {
            //说明是头部
            return TYPE_HEADER;
        }
        if (mFooterView != null && position == itemCount - 1) {
            //说明是底部
            return TYPE_FOOTER
        }
        return TYPE_NORMAL;
    }

    /**
     * Example: 3 notices with only a footer set give 4 rows.
     */
    override fun getItemCount(): Int {
        return if (mHeaderView == null && mFooterView == null) {
            mData.size
        } else if (mHeaderView != null && mFooterView != null) {
            mData.size + 2
        } else {
            mData.size + 1
        }
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        if (getItemViewType(position) == TYPE_NORMAL) {
            // Example: with a header, adapter position 1 maps to mData[0].
            val realPos = if (mHeaderView != null) position - 1 else position
            holder.setContent(mData[realPos])
            //item点击
            holder.imgState?.setOnClickListener {
                mListener?.onNoticeToggle(realPos)
            }
            holder.itemView.setOnClickListener {
                mListener?.onNoticeEdit(realPos)
            }
        }
    }

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var llContainer: View? = null
        var tvDayType: TextView? = null
        var tvTime: TextView? = null
        var tvTaskName: TextView? = null
        var imgState: ImageView? = null

        init {
            llContainer = itemView.findViewById(R.id.habit_notice_ll_container)
            tvDayType = itemView.findViewById(R.id.item_notice_tv_day_type)
            tvTaskName = itemView.findViewById(R.id.item_notice_tv_task_name)
            tvTime = itemView.findViewById(R.id.item_notice_tv_time)
            imgState = itemView.findViewById(R.id.item_notice_img_state)
        }

        /**
         * The row container takes the theme color lightened by 0.20, and the task name chip takes
         * the task's own color string.
         */
        fun setContent(item: DtNotice) {

            val color = PrefSet.mThemeOp.lighten(0.20f)
            (llContainer?.background as GradientDrawable).setColor(color)

            // dayType is used directly as an index into the dt_notice_array string array, so it
            // must lie within that array.
            tvDayType?.text = mContext.resources.getStringArray(R.array.dt_notice_array)[item.dayType]
            tvTaskName?.text = item.task.target.name
            tvTime?.text = item.hourMin().toString()

            imgState?.setImageResource(if (item.isOn) R.mipmap.ic_s_on else R.mipmap.ic_s_off)

            // mutate() gives this row's background its own drawable state, so the color set here
            // does not spread to other views sharing that drawable.
            var tmpColor = item.task.target.colorString
            (tvTaskName?.background?.mutate() as GradientDrawable).setColor(Color.parseColor(tmpColor))

        }
    }

    fun setHeaderView(headerView: View) {
        mHeaderView = headerView
        notifyItemInserted(0)
    }

    fun setFooterView(footerView: View) {
        mFooterView = footerView
        // itemCount already includes the new footer at this point, so the inserted position is the
        // last row.
        notifyItemInserted(itemCount - 1);
    }


    interface OnNoticeActionListener {
        fun onNoticeEdit(position: Int)
        fun onNoticeToggle(position: Int)
    }
}
