/*
 * Lists habit names in a RecyclerView with at most one highlighted entry, whose index is kept in
 * mSelectedPos. Taps and long presses only report the position to an OnHabitChooseListener. The
 * highlight changes only when setSelectPos is called. That call stores the index and rebinds every
 * row, so both the old and the new row restyle.
 */
package emmo.smiletodo.app.adapter

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import emmo.smiletodo.app.R

class HabitLibAdapter(private val mContext: Context, private val mData: List<String>) : RecyclerView.Adapter<HabitLibAdapter.MyHolder>() {

    /**
     * -1 matches no position, so nothing is highlighted until setSelectPos is called.
     */
    private var mSelectedPos = -1
    private var mListener: OnHabitChooseListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_habit_lib, parent, false)
        return MyHolder(view)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {

        holder.setContent(mData[position], position)

        // 设置margin
        val xMargin = mContext.resources.getDimensionPixelSize(R.dimen.x14)
        val yMargin = mContext.resources.getDimensionPixelSize(R.dimen.y10)
        holder.itemView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).also {
            // Every item has x14 side margins and a y10 top margin. The last item's bottom margin
            // is y60 instead of y10, which leaves extra space below the list.
            it.setMargins(xMargin, yMargin, xMargin, if (position == itemCount - 1) mContext.resources.getDimensionPixelSize(R.dimen.y60) else yMargin)
        }

        holder.itemView.setOnClickListener {
            // The position is captured when the item is bound, so it stays correct only until the
            // next rebind.
            mListener?.onHabitChoose(position)
        }

        holder.itemView.setOnLongClickListener {
            mListener?.onHabitLongClick(position, it)
            true
        }
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    fun setSelectPos(position: Int) {
        mSelectedPos = position
        // A full rebind is used because the previously highlighted row must also lose its bold
        // style and larger size.
        notifyDataSetChanged()
    }

    fun setOnHabitChooseListener(listener: OnHabitChooseListener) {
        mListener = listener
    }

    interface OnHabitChooseListener {
        fun onHabitChoose(position: Int)
        fun onHabitLongClick(position: Int, view: View)
    }

    inner class MyHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        var tvName: TextView = itemView.findViewById(R.id.item_habit_lib_tv_name)

        fun setContent(item: String, position: Int) {
            // The selected row gets the selected state, bold text and size x30, and the other rows
            // get plain text at x28. Sizes are set in pixels because getDimension already returns
            // pixel values.
            itemView.isSelected = position == mSelectedPos

            tvName.text = item

            tvName.typeface = if (position == mSelectedPos) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, if (position == mSelectedPos) mContext.resources.getDimension(R.dimen.x30) else mContext.resources.getDimension(R.dimen.x28))
        }
    }

}
