/*
 * Shows a row of week-day chips in a RecyclerView and lets the user toggle each day on or off. The
 * on/off flags live in mSelectedMap, keyed 1 to 7, which is one more than the adapter position.
 * Each bind copies a day's flag into the item view's selected state, and the holder's
 * StateListDrawable uses that state to pick a tinted, outlined chip or a grey one. setSelectedDay
 * and setItemSelectedColor change the map or the tint and rebind every item, while a tap flips one
 * entry and rebinds only that item.
 */
package emmo.smiletodo.app.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import emmo.smiletodo.app.R
import emmo.smiletodo.app.constants.PrefSet
import emmo.smiletodo.app.util.SoundPoolUtil
import emmo.smiletodo.app.util.VibrateHelp

class FixedDayAdapter(private val mContext: Context, private val mData: Array<String>) : RecyclerView.Adapter<FixedDayAdapter.MyHolder>() {

    /**
     * Every day starts selected, and a position with no key in the map is also read as selected.
     */
    var mSelectedMap: MutableMap<Int, Boolean> = mutableMapOf(1 to true, 2 to true, 3 to true, 4 to true, 5 to true, 6 to true, 7 to true)
    private var mSelectedColor: Int = Color.parseColor("#ffffff")

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_week_day, parent, false)
        return MyHolder(view)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {

        holder.setContent(mData[position])

        // 设置margin
        val marginVal = mContext.resources.getDimensionPixelSize(R.dimen.x10)
        holder.itemView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).also {
            // The first item gets no left margin and the last no right margin, so neighbouring
            // chips sit 2 × x10 apart while the row's outer edges stay flush.
            it.setMargins(if(position == 0) 0 else marginVal, 0, if(position == itemCount - 1) 0 else marginVal, 0)
        }

        holder.itemView.isSelected = mSelectedMap[position + 1] ?: true
        holder.itemView.setOnClickListener {
            // Vibration and sound play only when the vibrate preference is on.
            if (PrefSet.mSetVibrate) {
                VibrateHelp.vSimple(mContext, 38)
                SoundPoolUtil.getInstance(mContext).play(2)
            }
            // A missing key counts as true, so the first tap on such a day stores false.
            mSelectedMap[position + 1] = !(mSelectedMap[position + 1] ?: true)
            notifyItemChanged(position)
        }
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * This takes effect only through rebinding, because setContent reads mSelectedColor each time
     * it builds a background.
     */
    fun setItemSelectedColor(color: Int) {
        mSelectedColor = color
        notifyDataSetChanged()
    }

    /**
     * Each day is selected when its digit appears anywhere in frequency; for example "135" selects
     * days 1, 3 and 5 and clears the rest. Only keys already in the map are tested.
     */
    fun setSelectedDay(frequency: String) {
        mSelectedMap.forEach {
            mSelectedMap[it.key] = frequency.contains(it.key.toString())
        }
        notifyDataSetChanged()
    }

    inner class MyHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        var tvWeekday: TextView = itemView.findViewById(R.id.item_week_day_tv_weekday)

        fun setContent(item: String) {
            tvWeekday.text = item

            // The background is rebuilt on every bind so it picks up the current mSelectedColor.
            // The selected state draws that colour at 191 of 255 alpha with a black stroke, and
            // any other state draws a flat grey chip.
            tvWeekday.background = StateListDrawable().also{sd->
                sd.addState(intArrayOf(android.R.attr.state_selected), GradientDrawable().also {
                    it.setColor(mSelectedColor)
                    it.alpha = (255 * 0.75f).toInt()
                    it.cornerRadius = mContext.resources.getDimensionPixelSize(R.dimen.x23).toFloat()
                    it.setStroke(mContext.resources.getDimensionPixelSize(R.dimen.x3), Color.parseColor("#000000"))
                })
                sd.addState(intArrayOf(), GradientDrawable().also {
                    it.setColor(Color.parseColor("#AAAAAA"))
                    it.cornerRadius = mContext.resources.getDimensionPixelSize(R.dimen.x23).toFloat()
                    it.setStroke(mContext.resources.getDimensionPixelSize(R.dimen.x3), Color.parseColor("#AAAAAA"))
                })
            }

        }
    }

}
