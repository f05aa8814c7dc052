/*
 * Lists Card items with an optional header view before them and an optional footer view after
 * them. getItemCount and getItemViewType reserve one slot for each view that is set, and
 * onCreateViewHolder wraps the stored view for those types. onBindViewHolder fills only card rows,
 * subtracting the header slot, and reports taps with the index into mData.
 */
package emmo.smiletodo.app.adapter

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.nostra13.universalimageloader.core.DisplayImageOptions

import emmo.app.common.util.ImageLoaderUtil
import emmo.smiletodo.app.R
import emmo.smiletodo.app.constants.PrefSet
import emmo.smiletodo.app.model.Card

import java.util.Locale

class MyCardsAdapter(private val mContext: Context, private val mData: List<Card>) : RecyclerView.Adapter<MyCardsAdapter.MyHolder>() {

    private var mListener: OnMyCardsActionListener? = null

    companion object {
        //当前加载的布局样式为头布局
        const val TYPE_HEADER = 0

        //当前加载的布局样式为底布局
        const val TYPE_FOOTER = 1

        //当前加载的是正常的列表项布局
        const val TYPE_NORMAL = 2
    }

    //头布局对象
    private var mHeaderView: View? = null

    //底部布局对象
    private var mFooterView: View? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        // Header and footer rows reuse MyHolder around the caller's view, where the holder's id
        // lookups may find nothing, which is why its fields are nullable.
        if (mHeaderView != null && viewType == TYPE_HEADER) {
            return MyHolder(mHeaderView!!)
        }
        if (mFooterView != null && viewType == TYPE_FOOTER) {
            return MyHolder(mFooterView!!)
        }
        return MyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_my_cards, parent, false))
    }

    override fun getItemViewType(position: Int): Int {

        // 没有添加头和底的情况
        if (mHeaderView == null && mFooterView == null)
            return TYPE_NORMAL
        if (mHeaderView != null && position == 0)
        // 第一个item应该加载Header
            return TYPE_HEADER
        // The footer takes the last slot; with 5 cards and only a footer, itemCount is 6, so
        // position 5 returns TYPE_FOOTER.
        if (mFooterView != null && position == itemCount - 1)
        // 最后一个,应该加载Footer
            return TYPE_FOOTER
        return TYPE_NORMAL
    }

    override fun getItemCount(): Int {
        // For example, 5 cards with both a header and a footer give 7 rows, with the header at 0
        // and the footer at 6.
        return if (mHeaderView == null && mFooterView == null)
            mData.size
        else if (mHeaderView != null && mFooterView != null)
        // 有头有脚
            mData.size + 2
        else
        // 有头或有脚
            mData.size + 1
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val viewType = getItemViewType(position)
        if (viewType == TYPE_NORMAL) {
            // This skips the header slot: with a header, adapter position 3 maps to mData[2];
            // without one, it maps to mData[3].
            val realPos = position - (if (mHeaderView != null) 1 else 0)
            holder.setContent(mData[realPos])
            holder.llCard?.setOnClickListener {
                // The listener gets the mData index captured at bind time, not the adapter
                // position.
                mListener?.onCardsClick(realPos, holder.llCard)
            }
        }
    }

    fun setOnMyCardsActionListener(listener: OnMyCardsActionListener) {
        mListener = listener
    }

    fun setHeaderView(headerView: View) {
        this.mHeaderView = headerView
        notifyItemInserted(0)
    }

    fun setFooterView(footerView: View) {
        this.mFooterView = footerView
        // itemCount is read after the field is set, so it already counts the footer, and itemCount
        // - 1 is the footer's new slot.
        notifyItemInserted(itemCount - 1)
    }

    interface OnMyCardsActionListener {
        fun onCardsClick(position: Int, view: View?)
    }

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvDate: TextView? = itemView.findViewById(R.id.item_my_cards_tv_date)
        var llCard: View? = itemView.findViewById(R.id.item_my_cards_ll_card)
        var imgImg: ImageView? = itemView.findViewById(R.id.item_my_cards_img_img)
        var tvTxt: TextView? = itemView.findViewById(R.id.item_my_cards_tv_txt)
        var tvNote: TextView? = itemView.findViewById(R.id.item_my_cards_tv_note)

        fun setContent(item: Card) {
            llCard?.setBackgroundColor(PrefSet.mThemeOp.lighten(0.2f))

            tvDate?.let {
                // The three parts give the full US-English month name, the two-digit day and the
                // four-digit year, joined with no space after the comma.
                val month = String.format(Locale.US, "%tB", item.createDate)
                val date = String.format(Locale.US, "%td", item.createDate)
                val year = String.format(Locale.US, "%tY", item.createDate)
                it.text = "$month $date,$year"
            }

            ImageLoaderUtil.display(item.imageUrl, imgImg, DisplayImageOptions.Builder()
                    .showImageOnLoading(R.mipmap.img_photo_none)
                    .showImageForEmptyUri(R.mipmap.img_photo_none)
                    .showImageOnFail(R.mipmap.img_photo_none)
                    .cacheInMemory(true)
                    .cacheOnDisc(true)
                    .bitmapConfig(Bitmap.Config.RGB_565).build())
            tvTxt?.text = item.content.toString()

            // TextUtils.isEmpty treats null and an empty string alike, so a card without myFeel
            // hides the note row.
            tvNote?.visibility = if (TextUtils.isEmpty(item.myFeel)) View.GONE else View.VISIBLE
            tvNote?.text = item.myFeel.toString()
        }
    }
}
