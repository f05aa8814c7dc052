/*
 * Shows language names as rows where only the row at mSelectedPos shows its selection image.
 * Tapping a row plays a sound through SoundPoolUtil, stores that row's position and redraws every
 * row so the image moves.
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
import emmo.smiletodo.app.util.SoundPoolUtil

class LanguageAdapter(private val mContext: Context, private val mData: List<String>) : RecyclerView.Adapter<LanguageAdapter.MyHolder>() {

    /**
     * Index into mData of the marked row; it starts at the first entry, and other code can read or
     * set it.
     */
    var mSelectedPos = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        return MyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_language, parent, false))
    }

    override fun getItemCount() = mData.size

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        holder.setContent(mData[position])
        holder.imgSelected.visibility = if (mSelectedPos == position) View.VISIBLE else View.INVISIBLE
        holder.itemView.setOnClickListener {
            SoundPoolUtil.getInstance(mContext).play(2)
            mSelectedPos = position
            // All rows must be redrawn because the previously marked row has to hide its image.
            notifyDataSetChanged()
        }
    }

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvName: TextView = itemView.findViewById(R.id.item_language_tv_name)
        var imgSelected: ImageView = itemView.findViewById(R.id.item_language_img_selected)

        fun setContent(item: String) {
            tvName.text = item.toString()
        }

    }
}
