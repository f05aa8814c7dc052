/*
 * Displays images from local file paths and reports taps to an optional listener. Each bound row
 * loads its path through ImageLoaderUtil.displayFromSDCard. A tap passes the whole path list and
 * the tapped index to OnMediaActionListener.
 */
package emmo.smiletodo.app.adapter

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.nostra13.universalimageloader.core.DisplayImageOptions

import emmo.app.common.util.ImageLoaderUtil
import emmo.smiletodo.app.R

import java.util.ArrayList

class MediaAdapter(private val mContext: Context, private val mData: ArrayList<String>) : RecyclerView.Adapter<MediaAdapter.MyHolder>() {

    private var mListener: OnMediaActionListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        return MyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_media, parent, false))
    }

    override fun getItemCount() = mData.size

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        holder.setContent(mData[position])
        holder.imgMedia.setOnClickListener {
            // Nothing happens until a listener is set; the receiver gets the adapter's own list
            // object along with the tapped index.
            mListener?.onMediaClick(mData, position)
        }
    }

    fun setOnMediaActionListener(listener: OnMediaActionListener?) {
        // Passing null removes the current listener, so later taps are ignored.
        mListener = listener
    }

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imgMedia: ImageView = itemView.findViewById(R.id.item_media_img_media)

        fun setContent(item: String) {
            // The same placeholder covers loading, an empty path and a failed load; RGB_565 stores
            // pixels without alpha at two bytes each, half the size of ARGB_8888.
            ImageLoaderUtil.displayFromSDCard(item, imgMedia, DisplayImageOptions.Builder()
                    .showImageOnLoading(R.mipmap.img_photo_none)
                    .showImageForEmptyUri(R.mipmap.img_photo_none)
                    .showImageOnFail(R.mipmap.img_photo_none)
                    .cacheInMemory(true)
                    .cacheOnDisc(true)
                    .bitmapConfig(Bitmap.Config.RGB_565).build())
        }
    }

    interface OnMediaActionListener {
        fun onMediaClick(mediaList: ArrayList<String>, position: Int)
    }
}
