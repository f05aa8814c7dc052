package emmo.smiletodo.app.view.easyphotos

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import emmo.smiletodo.app.util.GlideEngine
import emmo.smiletodo.app.view.easyphotos.ui.EasyPhotosActivity

/**
 * Picks images from the album or takes one with the camera, through the system's own picker and
 * camera. The caller's onActivityResult gets them as an ArrayList<Photo> under
 * EasyPhotos.RESULT_PHOTOS ("keyOfEasyPhotosResult").
 */
object EasyPhotos {
    const val RESULT_PHOTOS = "keyOfEasyPhotosResult"

    /**
     * isShowCamera, useWidth and engine served the album screen of the library; the system picker
     * draws its own grid, so they are not used.
     */
    @JvmStatic
    fun createAlbum(activity: FragmentActivity, isShowCamera: Boolean, useWidth: Boolean, engine: GlideEngine): AlbumBuilder {
        return AlbumBuilder(activity, null, false)
    }

    @JvmStatic
    fun createAlbum(fragment: Fragment, isShowCamera: Boolean, useWidth: Boolean, engine: GlideEngine): AlbumBuilder {
        return AlbumBuilder(fragment.requireActivity(), fragment, false)
    }

    @JvmStatic
    fun createCamera(activity: FragmentActivity, useWidth: Boolean): AlbumBuilder {
        return AlbumBuilder(activity, null, true)
    }

    class AlbumBuilder(private val activity: FragmentActivity, private val fragment: Fragment?, private val camera: Boolean) {
        private var authority = activity.packageName + ".FileProvider"
        private var count = 1

        /**
         * The FileProvider through which the camera writes its picture.
         */
        fun setFileProviderAuthority(authority: String): AlbumBuilder {
            this.authority = authority
            return this
        }

        /**
         * At most this many images come back from the album.
         */
        fun setCount(count: Int): AlbumBuilder {
            this.count = count
            return this
        }

        fun start(requestCode: Int) {
            val intent = Intent(activity, EasyPhotosActivity::class.java)
                .putExtra(EasyPhotosActivity.EXTRA_CAMERA, camera)
                .putExtra(EasyPhotosActivity.EXTRA_COUNT, count)
                .putExtra(EasyPhotosActivity.EXTRA_AUTHORITY, authority)
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode)
            } else {
                activity.startActivityForResult(intent, requestCode)
            }
        }
    }
}
