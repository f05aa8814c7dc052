/*
 * Shows color circles parsed from color strings, followed by one extra add button, and reports
 * choose, long-press and add taps to a listener. Each holder contains both a circle and a button,
 * and binding shows one of them depending on whether the position is past the color list.
 */
package emmo.smiletodo.app.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import emmo.smiletodo.app.R
import emmo.smiletodo.app.view.CircleView

class ColorBarAdapter(private val mContext: Context, private val mData: List<String>) : RecyclerView.Adapter<ColorBarAdapter.MyHolder>() {
    private var mListener: OnColorBarListener? = null

    interface OnColorBarListener {
        fun onColorAdd(position: Int)
        fun onColorChoose(position: Int)
        fun onColorLongClick(position: Int, view: View)
    }

    fun setOnColorBarListener(listener: OnColorBarListener) {
        mListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_color_bar, parent, false)
        val holder = MyHolder(view)
        return holder
    }

    override fun getItemCount(): Int {
        // The extra item is the add button: with 4 colors there are 5 items, and position 4 is the
        // button.
        return mData.size + 1
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        // Circle listeners are set only for color positions. At the last position the circle is
        // hidden, so a listener left over from recycling cannot be tapped.
        if (position < mData.size) {
            holder.setContent(mData[position])
            holder.cvColor.setOnClickListener {
                if (mListener != null) {
                    mListener!!.onColorChoose(position)
                }
            }
            holder.cvColor.setOnLongClickListener {
                if (mListener != null) {
                    mListener!!.onColorLongClick(position, holder.itemView)
                }
                // Returning true consumes the long press, so the click listener does not also
                // fire.
                true
            }
        }
        holder.cvColor.visibility = if (position == mData.size) View.GONE else View.VISIBLE
        holder.btnAdd.visibility = if (position == mData.size) View.VISIBLE else View.GONE
        // Set on every row, but only the last row shows the button, and it reports mData.size as
        // the position.
        holder.btnAdd.setOnClickListener {
            if (mListener != null) {
                mListener!!.onColorAdd(position)
            }
        }
    }

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var cvColor: CircleView = itemView.findViewById<CircleView>(R.id.item_color_bar_cv_color)
        var btnAdd: ImageView = itemView.findViewById<ImageView>(R.id.item_color_bar_btn_add)

        fun setContent(item: String) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
            cvColor.setCircleColor(Color.parseColor(item))
        }
    }
}
