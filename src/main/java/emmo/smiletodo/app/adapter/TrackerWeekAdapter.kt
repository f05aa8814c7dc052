/*
 * Binds each string of a fixed list to a name label in the item_tracker_week layout, applying the
 * bundled font on every bind.
 */
package emmo.smiletodo.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import emmo.smiletodo.app.R
import emmo.smiletodo.app.util.FontHelper

class TrackerWeekAdapter(context: Context, data: List<String>) : RecyclerView.Adapter<TrackerWeekAdapter.MyHolder>() {

    private var mContext: Context = context
    private var mData: List<String> = data

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_tracker_week, parent, false)
        return MyHolder(view)
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        holder.setContent(position)
    }

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var tvName = itemView.findViewById<TextView>(R.id.item_tracker_week_tv_name)

        /**
         * The position indexes the constructor list directly, and getItemCount reports that same
         * list's size, so every bound position lies within it. No method swaps the list
         * afterwards.
         */
        fun setContent(position: Int) {
            tvName.text = mData[position]
            FontHelper.applyFont(tvName,"fonts/shitoujiandaobu.ttf",true)
        }
    }
}
