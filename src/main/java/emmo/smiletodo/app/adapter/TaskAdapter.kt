/*
 * Binds a list of ClockIn records into RecyclerView rows, each a square grid cell when
 * PrefSet.mListType is 3 and a fixed-height full-width strip otherwise. onBindViewHolder calls
 * MyHolder.setContent to draw the row from the ClockIn's linked Task, then wires click, long-click
 * and a horizontal swipe to the listener given by setOnTaskActionListener. The three handlers
 * share per-bind flags, needExecute locally and isMoving through the holder, so a swipe past the
 * threshold fires clock-in or clock-out once and suppresses the click. Until a listener is set,
 * mListener is null and every callback is skipped.
 */
package emmo.smiletodo.app.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import emmo.smiletodo.app.F
import emmo.smiletodo.app.R
import emmo.smiletodo.app.constants.PrefSet
import emmo.smiletodo.app.model.ClockIn
import emmo.smiletodo.app.model.Task
import emmo.smiletodo.app.util.ColorUtil

import kotlin.math.abs

/**
 * mTaskType is never read here except to pass it unchanged to every listener callback.
 */
class TaskAdapter(
    private var mContext: Context,
    private var mData: List<ClockIn>,
    private var mTaskType: Int
) : RecyclerView.Adapter<TaskAdapter.MyHolder>() {
    private var mListener: OnTaskActionListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        return MyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_task, parent, false))
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val item = mData[position]
        holder.setContent(item)

        val factor18 = mContext.resources.getDimensionPixelSize(R.dimen.x18)
        val factor10 = mContext.resources.getDimensionPixelSize(R.dimen.y10)
        if (PrefSet.mListType == 3) {
            // Grid cells split what is left of the display width after the x144 dimension into
            // three equal squares, e.g. 1080 px minus 144 px gives 312 px per side.
            val itemWidth = (F.mDisplayWidth - mContext.resources.getDimensionPixelSize(R.dimen.x144)) / 3
            holder.itemView.layoutParams =
                LinearLayout.LayoutParams(itemWidth, itemWidth).apply {
                    setMargins(factor18, factor10, factor18, factor10)
                }
        } else {
            holder.itemView.layoutParams =
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mContext.resources.getDimensionPixelSize(
                    R.dimen.y128
                )).apply {
                    setMargins(factor18, factor10, factor18, factor10)
                }
        }

        // isMoving is delegated to the holder property, so reads and writes here go to a field on
        // the holder, while needExecute lives only in this bind's closures.
        var isMoving by holder::isMoving
        var needExecute = false
        holder.itemView.setOnClickListener {
            val location = IntArray(2)
            holder.itemView.getLocationInWindow(location)
            // The reported centre is in window coordinates: the view's left/top from
            // getLocationInWindow plus half its width and height.
            if (!isMoving && !needExecute) mListener?.onTaskClick(item, mTaskType, position,
                location[0].toFloat() + holder.itemView.width / 2,
                location[1].toFloat() + holder.itemView.height / 2
            )
        }

        holder.itemView.setOnLongClickListener {
            if (!isMoving) mListener?.onTaskLongClick(item, mTaskType, position, holder.itemView)
            // Returning true consumes the long press.
            true
        }

        var firstX = 0f
        var lastX = 0f
        // Captured once per bind; every snap-back below returns the row to this offset rather than
        // to zero.
        val originTranslation = holder.itemView.translationX
        // 横向滑动打卡
        holder.itemView.setOnTouchListener { _, event ->
            val currentX = event.rawX
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    firstX = currentX
                    lastX = currentX
                    needExecute = true
                    isMoving = false
                }
                MotionEvent.ACTION_MOVE -> {
                    // Any drift of more than 2 px from the down point counts as a drag, which the
                    // click and long-click handlers then ignore.
                    isMoving = abs(currentX - firstX) > 2
                    // Past 108 px from the down point the row snaps back and one action fires:
                    // rightwards clocks in, leftwards clocks out. Example: down at x=200, move to
                    // 320 gives +120, so onTaskClockIn is called.
                    if (abs(currentX - firstX) > 108) {
                        holder.itemView.translationX = originTranslation
                        if (needExecute) {
                            if (currentX > firstX) {
                                val location = IntArray(2)
                                holder.itemView.getLocationInWindow(location)
                                mListener?.onTaskClockIn(item, mTaskType, position,
                                    location[0].toFloat() + holder.itemView.width / 2,
                                    location[1].toFloat() + holder.itemView.height / 2)
                            } else {
                                mListener?.onTaskClockOut(item, mTaskType, position)
                            }
                            // Clearing the flag stops later moves beyond the threshold from firing
                            // the action again in the same gesture.
                            needExecute = false
                        }
                    } else {
                        // Below the threshold the row follows the finger by the distance moved
                        // since the previous event.
                        holder.itemView.translationX += (currentX - lastX)
                    }
                    lastX = currentX
                }
                MotionEvent.ACTION_UP -> {
                    holder.itemView.translationX = originTranslation
                    // UP leaves isMoving as it was, so a click delivered after a drag still sees
                    // isMoving true and is dropped, while a plain tap leaves it false and the
                    // click goes through.
                    needExecute = false
                }
                MotionEvent.ACTION_CANCEL -> {
                    holder.itemView.translationX = originTranslation
                    needExecute = false
                    isMoving = false
                }
            }
            // Events are consumed only while dragging with the action still pending; DOWN and UP
            // return false so the view's own touch handling still detects clicks and long presses.
            isMoving && needExecute
        }
    }

    fun setOnTaskActionListener(listener: OnTaskActionListener) {
        mListener = listener
    }

    /**
     * index is the adapter position captured when the row was bound.
     */
    interface OnTaskActionListener {
        fun onTaskClick(item: ClockIn, taskType: Int, index: Int, centerX: Float, centerY: Float)
        fun onTaskLongClick(item: ClockIn, taskType: Int, index: Int, view: View)
        fun onTaskClockIn(item: ClockIn, taskType: Int, index: Int, centerX: Float, centerY: Float)
        fun onTaskClockOut(item: ClockIn, taskType: Int, index: Int)
    }

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var todoLump: View = itemView.findViewById(R.id.item_task_todo_lump)
        var pbProgress: ProgressBar = itemView.findViewById(R.id.item_task_pb_progress)
        var tvName: TextView = itemView.findViewById(R.id.item_task_tv_name)
        var tvWords: TextView = itemView.findViewById(R.id.item_task_tv_words)
        var imgDone: ImageView = itemView.findViewById(R.id.item_task_img_done)
        // Kept on the holder: a clock-in by swipe rebinds the row before the gesture's click runs.
        var isMoving = false

        fun setContent(item: ClockIn) {
            // Without a linked task the method returns early and the row keeps whatever a previous
            // bind drew on it.
            val task = item.task.target ?: return
            todoLump.visibility = if (task.rateType == 3) View.VISIBLE else View.GONE
            // mutate() gives this row its own drawable, so recolouring it does not change other
            // views sharing the same background.
            val todoLumpDrawable = todoLump.background.mutate() as GradientDrawable
            todoLumpDrawable.setColor(mContext.resources.getColor(
                when (task.level) {
                    2 -> R.color.todo_color_mid
                    3 -> R.color.todo_color_urgent
                    else -> android.R.color.transparent
                }
            ))

            val progressColor = ColorUtil.getColorWithAlpha(0.7f, Color.parseColor(task.colorString))
            pbProgress.progressTintList = ColorStateList.valueOf(progressColor)
            // Reset first so task types other than 0 and 1 show an empty bar.
            pbProgress.progress = 0

            val spannable = SpannableStringBuilder()
            val name = task.name.toString()
            spannable.append(name)
            spannable.setSpan(
                ForegroundColorSpan(Color.BLACK), 0, name.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            
            // 如果是目标型任务且有打卡次数，显示在名字旁边
            if (task.type == 1 && item.count > 0) {
                // The done count and, when set, the target are appended after the name, and one
                // span from the end of the name to the end of the text colours both.
                val countText = String.format(mContext.getString(R.string.done_cnt), item.count)
                spannable.append(countText)
                if (task.targetCount > 0) {
                    val targetText = String.format(mContext.getString(R.string.target_count), 
                        task.targetCount)
                    spannable.append(targetText)
                }
                spannable.setSpan(
                    ForegroundColorSpan(Color.parseColor("#524440")), 
                    name.length, spannable.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            tvName.text = spannable

            tvName.maxLines = if (PrefSet.mListType == 3) 3 else 2
            tvWords.text = task.words.toString()
            // The words line is hidden when empty and always hidden in grid mode.
            tvWords.visibility =
                if (TextUtils.isEmpty(task.words) || PrefSet.mListType == 3) View.GONE else View.VISIBLE
            imgDone.visibility = if (PrefSet.mListType == 3) {
                View.GONE
            } else {
                // INVISIBLE keeps the mark's space, so rows line up whether done or not.
                if (item.done) View.VISIBLE else View.INVISIBLE
            }

            when (task.type) {
                0 -> pbProgress.progress = if (item.count > 0) 100 else 0
                1 -> {
                    // A zero target is treated like type 0, avoiding a division by zero: any count
                    // fills the bar.
                    if (task.targetCount == 0) {
                        pbProgress.progress = if (item.count > 0) 100 else 0
                    } else {
                        // Example: count 3 of target 4 gives 0.75, so 75; count 5 of 4 gives 1.25,
                        // capped at 100.
                        val progress = (item.count * 1.0 / task.targetCount)
                        pbProgress.progress = if (progress >= 1.0) 100 else (progress*100).toInt()
                    }
                }
            }
        }
    }
}
