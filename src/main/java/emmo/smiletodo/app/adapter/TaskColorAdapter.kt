/*
 * Shows the color palette from ColorBar.mColorHexList as a scrolling row of columns, each holding
 * two swatches: the even-indexed hex on top and the next odd-indexed one below. The selection is
 * kept as a column (mSelectedPos) plus a slot in it (mSelectedPosIn, 0 top, 1 bottom), so the list
 * index is column * 2 + slot. A tap or setSelectedColor updates that pair, reports the hex to the
 * listener and rebinds all columns so only one check mark shows.
 */
package emmo.smiletodo.app.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import emmo.smiletodo.app.F
import emmo.smiletodo.app.R
import emmo.smiletodo.app.constants.ColorBar

/**
 * 颜色条：每项上下两种颜色
 */
class TaskColorAdapter(private var mContext: Context) :
    RecyclerView.Adapter<TaskColorAdapter.MyHolder>() {

    private var mListener: OnTaskColorSelectListener? = null
    private var mData: List<String> = ColorBar.mColorHexList
    /**
     * Column of the selected swatch; for example, column 2 with slot 1 maps back to list index 5.
     */
    private var mSelectedPos = 0
    private var mSelectedPosIn = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_task_color, parent, false)
        return MyHolder(view)
    }

    /**
     * The column count is size / 2 rounded up, so 7 colors give 4 columns and the last one has
     * only a top swatch.
     */
    override fun getItemCount(): Int =
        if (mData.size % 2 > 0) mData.size / 2 + 1 else mData.size / 2

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        holder.setContent(mData[position * 2],
                if (position * 2 + 1 < mData.size) mData[position * 2 + 1] else "")

        // The swatch side is the display width minus x112, divided so that 7.8 swatches fill that
        // width, ignoring margins.
        val size = ((F.mDisplayWidth - mContext.resources.getDimensionPixelSize(R.dimen.x112)) / 7.8).toInt()
        val margin = mContext.resources.getDimensionPixelSize(R.dimen.x5)

        holder.rlTop.layoutParams = LinearLayout.LayoutParams(size, size).apply {
            // The first column drops its left margin and the last its right, so the row sits flush
            // with its edges.
            setMargins(if (position == 0) 0 else margin, 0, if (position == itemCount - 1) 0 else margin, 0)
        }
        holder.rlBottom.layoutParams = LinearLayout.LayoutParams(size, size).apply {
            // The bottom swatch is pushed three margins below the top one.
            setMargins(if (position == 0) 0 else margin, margin * 3, if (position == itemCount - 1) 0 else margin, 0)
        }

        holder.imgSelectTop.visibility = if (mSelectedPos == position && mSelectedPosIn == 0) View.VISIBLE else View.INVISIBLE
        holder.imgSelectBottom.visibility = if (mSelectedPos == position && mSelectedPosIn == 1) View.VISIBLE else View.INVISIBLE
        // The click captures the bound position, and notifyDataSetChanged rebinds every column to
        // move the check mark.
        holder.rlTop.setOnClickListener {
            mSelectedPos = position
            mSelectedPosIn = 0
            mListener?.onTaskColorSelect(mData[position * 2 + 0])
            notifyDataSetChanged()
        }
        holder.rlBottom.setOnClickListener {
            mSelectedPos = position
            mSelectedPosIn = 1
            mListener?.onTaskColorSelect(mData[position * 2 + 1])
            notifyDataSetChanged()
        }
    }

    fun setOnTaskColorSelectListener(listener: OnTaskColorSelectListener) {
        mListener = listener
    }

    /**
     * 外部: 设置当前选中色
     */
    fun setSelectedColor(colorStr: String) {
        // Scans the whole list, so a duplicate color selects its last occurrence, and an unmatched
        // color keeps and re-reports the previous selection.
        mData.forEachIndexed { index, s ->
            if (s == colorStr) {
                mSelectedPos = index / 2
                mSelectedPosIn = index % 2
            }
        }
        mListener?.onTaskColorSelect(mData[mSelectedPos * 2 + mSelectedPosIn])
        notifyDataSetChanged()
    }

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var tvColorTop: TextView
        var rlTop: View
        var imgSelectTop: View
        var tvColorBottom: TextView
        var rlBottom: View
        var imgSelectBottom: View

        init {
            rlTop = itemView.findViewById(R.id.item_task_color_rl_top)
            tvColorTop = itemView.findViewById(R.id.item_task_color_tv_color_top)
            imgSelectTop = itemView.findViewById(R.id.item_task_color_img_select_top)
            rlBottom = itemView.findViewById(R.id.item_task_color_rl_bottom)
            tvColorBottom = itemView.findViewById(R.id.item_task_color_tv_color_bottom)
            imgSelectBottom = itemView.findViewById(R.id.item_task_color_img_select_bottom)
        }

        /**
         * mutate() gives this view its own drawable state, so recoloring one swatch leaves others
         * that share the background untouched. Color.parseColor throws on text it cannot parse,
         * and an empty bottomColor hides the bottom swatch instead.
         */
        fun setContent(topColor: String, bottomColor: String) {
            (tvColorTop.background.mutate() as GradientDrawable)
                    .setColor(Color.parseColor(topColor))
            if (!TextUtils.isEmpty(bottomColor)) {
                (tvColorBottom.background.mutate() as GradientDrawable)
                        .setColor(Color.parseColor(bottomColor))
            }
            rlBottom.visibility = if (TextUtils.isEmpty(bottomColor)) View.INVISIBLE else View.VISIBLE
        }

    }

    /**
     * 颜色条选中回调
     */
    interface OnTaskColorSelectListener {
        fun onTaskColorSelect(colorHex: String)
    }
}
