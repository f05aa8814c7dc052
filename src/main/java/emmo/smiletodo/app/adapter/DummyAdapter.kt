/*
 * Uses the same header scheme as DayLineAdapter, but its rows are blank. When a header is set,
 * position 0 holds it, and each Dummy adds one item_dummy row. getItemCount adds one for the
 * header. onBindViewHolder does nothing, so neither kind of row is filled.
 */
package emmo.smiletodo.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import emmo.smiletodo.app.R
import emmo.smiletodo.app.model.Dummy

/**
 * A list whose content is its header view; the Dummy rows only fill space below it.
 */
class DummyAdapter(private val mContext: Context, private val mData: List<Dummy>) : RecyclerView.Adapter<DummyAdapter.MyHolder>() {

    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_NORMAL = 2
    }

    private var mHeaderView: View? = null

    fun setHeaderView(headerView: View) {
        mHeaderView = headerView
        // The header spans the list's width.
        headerView.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Reports the header as a new row at 0, matching the extra count in getItemCount.
        notifyItemInserted(0)
    }

    override fun getItemViewType(position: Int): Int {
        return if (mHeaderView != null && position == 0) TYPE_HEADER else TYPE_NORMAL
    }

    override fun getItemCount(): Int {
        return mData.size + if (mHeaderView != null) 1 else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        if (mHeaderView != null && viewType == TYPE_HEADER) {
            // The header view is used as it is; only position 0 has TYPE_HEADER, so one holder
            // owns it.
            return MyHolder(mHeaderView!!)
        }
        return MyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_dummy, parent, false))
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {}

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
