package emmo.app.common.util

import android.widget.ImageView
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader

/**
 * Shows images through Universal Image Loader, set up in ELApplication.initImageLoader.
 */
object ImageLoaderUtil {

    /**
     * uri is any URI the loader knows (http, file, content, drawable...). A null or empty uri shows
     * the options' empty-uri image.
     */
    fun display(uri: String?, imageView: ImageView?, options: DisplayImageOptions) {
        ImageLoader.getInstance().displayImage(uri, imageView, options)
    }

    /**
     * path is an absolute file path on the device.
     */
    fun displayFromSDCard(path: String, imageView: ImageView, options: DisplayImageOptions) {
        ImageLoader.getInstance().displayImage(if (path.isEmpty()) path else "file://$path", imageView, options)
    }
}
