/*
 * Lists reminders and edits the given list in place. The switch flips isOn and the delete icon
 * removes the entry, each followed by the matching notify call so the rows stay in step with the
 * list. A tap on the date only passes the row's position to OnDtNoticeActionListener, which looks
 * the entry up in the same list.
 */
package emmo.smiletodo.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import emmo.smiletodo.app.R
import emmo.smiletodo.app.model.DtNotice

/**
 * The reminders of the task being edited. Switching one on or off and deleting it change the
 * list given here; a tap on the date hands the index to the listener for editing.
 */
class DtNoticeAdapter(private val mContext: Context, private val mData: MutableList<DtNotice>) : RecyclerView.Adapter<DtNoticeAdapter.MyHolder>() {

    private var mListener: OnDtNoticeActionListener? = null

    fun setOnDtNoticeActionListener(listener: OnDtNoticeActionListener) {
        mListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        return MyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_dt_notice, parent, false))
    }

    override fun getItemCount(): Int = mData.size

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        holder.setContent(mData[position])
        // Handlers are set again on each bind and read adapterPosition when clicked, so they use
        // the row's current place even after rows above it were removed.
        holder.tvDate.setOnClickListener {
            mListener?.onRemindDateClick(holder.adapterPosition)
        }
        holder.imgOn.setOnClickListener {
            val pos = holder.adapterPosition
            mData[pos].isOn = !mData[pos].isOn
            notifyItemChanged(pos)
        }
        holder.imgDel.setOnClickListener {
            val pos = holder.adapterPosition
            // mData is the list object the caller passed in, so the caller sees the removal too.
            mData.removeAt(pos)
            notifyItemRemoved(pos)
        }
    }

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvDate: TextView = itemView.findViewById(R.id.item_dt_notice_tv_date)
        var imgOn: ImageView = itemView.findViewById(R.id.item_dt_notice_img_on)
        var imgDel: ImageView = itemView.findViewById(R.id.item_dt_notice_img_del)

        fun setContent(item: DtNotice) {
            // dayType indexes dt_notice_array, as in the picker.
            tvDate.text = mContext.resources.getStringArray(R.array.dt_notice_array)[item.dayType] + " " + item.hourMin()
            imgOn.setImageResource(if (item.isOn) R.mipmap.ic_s_on else R.mipmap.ic_s_off)
        }
    }

    /**
     * Gets the adapter position of the tapped row, which matches the reminder's index in the
     * shared list.
     */
    interface OnDtNoticeActionListener {
        fun onRemindDateClick(position: Int)
    }
}
