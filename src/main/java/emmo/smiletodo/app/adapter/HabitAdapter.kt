/*
 * Lists habit tasks in a RecyclerView and passes the user's actions on them to an
 * OnHabitActionListener. Each bind styles the row from the task's state, where state 1 greys the
 * row out and shows the suspended label. The row also shows a done count, looked up by task id in
 * mDoneCntMap. mSortState turns on an edit mode that shows the delete and drag buttons and ignores
 * taps and long presses on the row body. Changing the done counts or the sort mode rebinds every
 * row.
 */
package emmo.smiletodo.app.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import emmo.smiletodo.app.R
import emmo.smiletodo.app.constants.PrefSet
import emmo.smiletodo.app.model.Task
import emmo.smiletodo.app.util.SoundPoolUtil
import emmo.smiletodo.app.util.VibrateHelp

/**
 * mItemTouchHelper is optional; without it, a long press on the sort button gives only vibration
 * and sound feedback.
 */
class HabitAdapter(private val mContext: Context,
                   private val mData: List<Task>,
                   private val mItemTouchHelper: ItemTouchHelper? = null) : RecyclerView.Adapter<HabitAdapter.MyHolder>() {

    private var mListener: OnHabitActionListener? = null
    // 排序状态 true时显示删除按钮+排序按钮
    var mSortState = false

    /**
     * Task ids that are missing from this map show a count of 0.
     */
    private val mDoneCntMap = mutableMapOf<Long, Int>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_habit, parent, false)
        return MyHolder(view)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val item = mData[position]
        holder.setContent(item)

        holder.llContainer.setOnClickListener {
            // In sort mode a tap on the row body does nothing, so details cannot open while rows
            // are being rearranged.
            if (mSortState) {
                return@setOnClickListener
            }
            mListener?.onHabitDetail(item)
        }

        // The state icon reports to the listener in either mode.
        holder.imgState.setOnClickListener {
            mListener?.onHabitStateChange(item)
        }

        holder.llContainer.setOnLongClickListener {
            if (!mSortState) {
                mListener?.onHabitLongClick(item, holder.llContainer)
            }
            // Returning true consumes the long press even in sort mode, so no click fires after
            // it.
            true
        }

        holder.btnDelete.setOnClickListener {
            mListener?.onHabitDelete(item)
        }

        // Plays feedback, then asks the touch helper to start dragging this holder. Returning
        // false leaves the long press unconsumed.
        holder.btnSort.setOnLongClickListener {
            vibratorAndSound()
            mItemTouchHelper?.startDrag(holder)
            false
        }
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    private fun vibratorAndSound() {
        if (PrefSet.mSetVibrate) {
            VibrateHelp.vSimple(mContext, 38)
            SoundPoolUtil.getInstance(mContext).play(2)
        }
    }

    fun setOnHabitActionListener(listener: OnHabitActionListener) {
        mListener = listener
    }

    fun toggleSortState() {
        mSortState = !mSortState
        notifyDataSetChanged()
    }

    /**
     * The entries are copied into the adapter's own map, so later changes to the caller's map do
     * not show until this is called again.
     */
    fun setDoneCntMap(map: Map<Long, Int>) {
        mDoneCntMap.clear()
        mDoneCntMap.putAll(map)
        notifyDataSetChanged()
    }

    interface OnHabitActionListener {
        fun onHabitDetail(habit: Task)
        fun onHabitStateChange(habit: Task)
        fun onHabitLongClick(habit: Task, view: View)
        fun onHabitDelete(habit: Task)
    }

    inner class MyHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        var llContainer: View = itemView.findViewById(R.id.item_habit_ll_container)
        var tvDayCnt: TextView = itemView.findViewById(R.id.item_habit_tv_day_cnt)
        var tvName: TextView = itemView.findViewById(R.id.item_habit_tv_name)
        var tvWords: TextView = itemView.findViewById(R.id.item_habit_tv_words)
        var tvSuspended: TextView = itemView.findViewById(R.id.item_habit_tv_suspended)
        var imgState: ImageView = itemView.findViewById(R.id.item_habit_img_state)
        var btnDelete: ImageView = itemView.findViewById(R.id.item_habit_btn_delete)
        var btnSort: ImageView = itemView.findViewById(R.id.item_habit_btn_sort)

        /**
         * 生成view内容
         */
        fun setContent(item: Task) {

            // mutate gives this row its own copy of the drawable state, so setting colour and
            // alpha here does not recolour other views that share the background resource.
            val bgDrawable = llContainer.background.mutate() as GradientDrawable
            // State 1 draws grey at full opacity; any other state draws the task's colour string
            // at 75% (191 of 255) alpha.
            bgDrawable.setColor(Color.parseColor(if (item.state == 1) "#AAAAAA" else item.colorString))
            bgDrawable.alpha = ((if (item.state == 1) 1f else 0.75f) * 255).toInt()

            tvDayCnt.text = (mDoneCntMap[item.id] ?: 0).toString()

            tvName.text = item.name.toString()
            tvName.setTextColor(Color.parseColor(if (item.state == 1) "#818181" else "#000000"))

            tvWords.text = item.words.toString()
            // The words line is hidden for suspended tasks and when the words are empty.
            tvWords.visibility = if(item.state != 1 && !TextUtils.isEmpty(item.words)) View.VISIBLE else View.GONE

            tvSuspended.visibility = if (item.state == 1) View.VISIBLE else View.GONE

            // Only state 0 shows the on icon; state 1 and any other value show the off icon.
            imgState.setImageResource(if (item.state == 0) R.mipmap.ic_s_on else R.mipmap.ic_s_off)

            // These two buttons are shown only in sort mode, which is why toggleSortState rebinds
            // every row.
            btnDelete.visibility = if(mSortState) View.VISIBLE else View.GONE
            btnSort.visibility = if(mSortState) View.VISIBLE else View.GONE
        }
    }

}
