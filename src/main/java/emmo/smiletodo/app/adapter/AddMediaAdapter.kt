/*
 * Shows a list of image file paths as thumbnails, each with a delete button, and passes taps back
 * to the owner through a listener. The owner supplies the path list and sets the listener.
 * onBindViewHolder loads each path into the holder's image and wires both buttons to report the
 * bound position.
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

class AddMediaAdapter(private val mContext: Context, private val mData: List<String>) : RecyclerView.Adapter<AddMediaAdapter.MyHolder>() {
    /**
     * Stays null until set; while it is null, taps on thumbnails and delete buttons do nothing.
     */
    private var mListener: OnAddMediaActionListener? = null

    interface OnAddMediaActionListener {
        fun onMediaView(position: Int)
        fun onMediaDel(position: Int)
    }

    fun setOnAddMediaActionListener(listener: OnAddMediaActionListener?) {
        mListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_add_media, parent, false)
        val holder = MyHolder(view)
        return holder
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        holder.setContent(mData[position])

        // Both callbacks get the index into mData at the time the row was bound, so the owner
        // looks the path up in its own list.
        holder.imgMedia.setOnClickListener {
            mListener?.onMediaView(position)
        }

        holder.btnDel.setOnClickListener {
            mListener?.onMediaDel(position)
        }
    }

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imgMedia: ImageView = itemView.findViewById<ImageView>(R.id.item_add_media_img_media)
        var btnDel: ImageView = itemView.findViewById<ImageView>(R.id.item_add_media_btn_del)

        fun setContent(item: String) {
            // Loads the path from local storage and shows the same placeholder while loading, for
            // an empty path and on failure. RGB_565 uses two bytes per pixel instead of four, and
            // results are cached in memory and on disk.
            ImageLoaderUtil.displayFromSDCard(item, imgMedia, DisplayImageOptions.Builder().showImageOnLoading(R.mipmap.img_photo_none)
                    .showImageForEmptyUri(R.mipmap.img_photo_none)
                    .showImageOnFail(R.mipmap.img_photo_none)
                    .cacheInMemory(true)
                    .cacheOnDisc(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .build())
        }
    }
}
