/*
 * Lists the sounds from NotifySoundUtil under the labels "Sound-1", "Sound-2" and so on, and shows
 * a check image on the row at mSelectedPos. Tapping a row plays that sound and moves the selection
 * there. setSelectedPos lets a caller choose the marked row. Both redraw every row, so the old
 * mark is hidden.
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
import emmo.smiletodo.app.util.NotifySoundUtil

class NotifySoundAdapter(private var mContext: Context) : RecyclerView.Adapter<NotifySoundAdapter.MyHolder>() {

    /**
     * Read once at construction, and only its size is used here.
     */
    private var mSoundResList = NotifySoundUtil.getInstance(mContext).notifySoundList

    var mSelectedPos = 0

    fun setSelectedPos(pos: Int) {
        mSelectedPos = pos
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_notify_sound, parent, false)
        return MyHolder(view)
    }

    override fun getItemCount(): Int {
        return mSoundResList.size
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        holder.setContent(position)
        // INVISIBLE keeps the check image's space, so rows keep the same layout whether selected
        // or not.
        holder.imgSelected.visibility = if (mSelectedPos == position) View.VISIBLE else View.INVISIBLE

        //item点击
        holder.itemView.setOnClickListener {
            //播放和设置选中
            NotifySoundUtil.getInstance(mContext).play(position + 1)
            // play takes a 1-based number, so position 0 plays sound 1, matching its "Sound-1"
            // label.
            mSelectedPos = position
            notifyDataSetChanged()
        }
    }

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var tvName: TextView = itemView.findViewById<TextView>(R.id.item_notify_sound_tv_name)
        var imgSelected: ImageView = itemView.findViewById<ImageView>(R.id.item_notify_sound_img_selected)

        fun setContent(position: Int) {
            tvName.text = "Sound-" + (position + 1)
        }
    }
}
