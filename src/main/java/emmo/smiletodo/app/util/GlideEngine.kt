package emmo.smiletodo.app.util

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import java.io.File

/**
 * Image loading through Glide, shared by the album picker and the theme backgrounds.
 */
class GlideEngine private constructor() {

    companion object {
        private val instance = GlideEngine()

        @JvmStatic
        fun getInstance(): GlideEngine = instance
    }

    fun loadPhoto(context: Context, file: File, imageView: ImageView) {
        // The file's time is part of the key, so a background replaced under the same path shows
        // the new picture.
        Glide.with(context).load(file).signature(ObjectKey(file.lastModified())).into(imageView)
    }

    fun loadPhoto(context: Context, resId: Int, imageView: ImageView) {
        Glide.with(context).load(resId).into(imageView)
    }

    /**
     * name, the resource's name, keys the cache instead of the id, which can change between builds.
     */
    fun loadPhoto(context: Context, resId: Int, imageView: ImageView, name: String?) {
        Glide.with(context).load(resId).signature(ObjectKey(name ?: resId)).into(imageView)
    }

    fun clear(context: Context, imageView: ImageView) {
        Glide.with(context).clear(imageView)
    }
}
