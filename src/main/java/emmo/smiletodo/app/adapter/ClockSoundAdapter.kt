/*
 * Lists the clock sounds from ClockSoundUtil as numbered rows and marks one as selected. Tapping a
 * row plays that sound and moves the mark to it.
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
import emmo.smiletodo.app.util.ClockSoundUtil

class ClockSoundAdapter(private val mContext: Context) : RecyclerView.Adapter<ClockSoundAdapter.MyHolder>() {
    /**
     * Index into mSoundResList. It starts at 0, so the first row is marked until a tap or
     * setSelectedPos changes it.
     */
    var mSelectedPos: Int = 0
    private val mSoundResList: IntArray = ClockSoundUtil.getInstance(mContext).clockSoundList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_clock_sound, parent, false)
        val holder = MyHolder(view)
        return holder
    }

    override fun getItemCount(): Int {
        return mSoundResList.size
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        holder.setContent(position)
        holder.imgSelected.visibility = if (mSelectedPos == position) View.VISIBLE else View.INVISIBLE
        holder.itemView.setOnClickListener {
            // play takes a number one above the row index, so row 0 plays sound 1, matching its
            // Sound-1 label.
            ClockSoundUtil.getInstance(mContext).play(position + 1)
            mSelectedPos = position
            // A full refresh rebinds every row, so the old mark hides and the new one shows.
            notifyDataSetChanged()
        }
    }

    fun setSelectedPos(position: Int) {
        mSelectedPos = position
        notifyDataSetChanged()
    }

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvName: TextView = itemView.findViewById<TextView>(R.id.item_clock_sound_tv_name)
        var imgSelected: ImageView = itemView.findViewById<ImageView>(R.id.item_clock_sound_img_selected)

        fun setContent(position: Int) {
            tvName.text = "Sound-" + (position + 1)
        }
    }
}
