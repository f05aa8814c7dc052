/*
 * Runs one request to a picker or camera app and turns its answer into files in the cache folder
 * easy_photos. onCreate builds the request from the EXTRA_CAMERA, EXTRA_COUNT and EXTRA_AUTHORITY
 * extras and starts it once. onActivityResult collects the written or copied files, wraps each in
 * a Photo whose uri comes from that FileProvider authority, and finishes. mCameraFile links the
 * two steps: set means camera mode, null means picker mode.
 */
package emmo.smiletodo.app.view.easyphotos.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import androidx.core.content.FileProvider
import emmo.smiletodo.app.view.easyphotos.EasyPhotos
import emmo.smiletodo.app.view.easyphotos.models.album.entity.Photo
import emmo.smiletodo.app.view.easyphotos.utils.file.FileUtils
import java.io.File

/**
 * No screen of its own: it opens the system image picker (or the camera), and returns what was
 * picked (or taken) as Photos under EasyPhotos.RESULT_PHOTOS. Each image is a file in the cache,
 * handed on as its path and its uri through the app's FileProvider.
 */
class EasyPhotosActivity : Activity() {
    /**
     * Set in onCreate before the camera starts and read in onActivityResult. It is restored from
     * the saved state, so a recreated activity still knows which mode it is in.
     */
    private var mCameraFile: File? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mCameraFile = savedInstanceState?.getString(EXTRA_CAMERA_FILE)?.let { File(it) }
        // A recreated activity already has its request running, and the answer still arrives in
        // onActivityResult; starting again would open a second picker.
        if (savedInstanceState != null) return
        if (intent.getBooleanExtra(EXTRA_CAMERA, false)) {
            val file = File(File(cacheDir, "easy_photos"), "IMG_${System.currentTimeMillis()}.jpg")
            file.parentFile?.mkdirs()
            mCameraFile = file
            // The camera app writes straight into the private cache file through this content uri,
            // which is why the intent grants read and write access.
            val uri = FileProvider.getUriForFile(this, intent.getStringExtra(EXTRA_AUTHORITY)!!, file)
            val capture = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            startForPhotos(capture)
        } else {
            val pick = Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, intent.getIntExtra(EXTRA_COUNT, 1) > 1)
            startForPhotos(pick)
        }
    }

    private fun startForPhotos(request: Intent) {
        try {
            startActivityForResult(request, REQUEST_PHOTOS)
        } catch (e: Exception) {
            // No app on the device can pick or take a picture.
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mCameraFile?.let { outState.putString(EXTRA_CAMERA_FILE, it.absolutePath) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_PHOTOS) return
        val files = ArrayList<File>()
        if (resultCode == RESULT_OK) {
            val cameraFile = mCameraFile
            if (cameraFile != null) {
                // A camera can report success without writing anything, so an empty file counts as
                // no photo.
                if (cameraFile.length() > 0) files.add(cameraFile)
            } else {
                val uris = ArrayList<Uri>()
                val clip = data?.clipData
                if (clip != null) {
                    for (i in 0 until clip.itemCount) uris.add(clip.getItemAt(i).uri)
                } else {
                    data?.data?.let { uris.add(it) }
                }
                // The picker's grant to read these ends with this activity, so they are copied.
                val folder = File(cacheDir, "easy_photos")
                // At least one uri is kept even for a count of 0. For example, 5 picked with a
                // count of 3 keeps the first 3.
                for (uri in uris.take(maxOf(1, intent.getIntExtra(EXTRA_COUNT, 1)))) {
                    // File(...).name keeps only the last segment of the display name, so "a/b.jpg"
                    // becomes "b.jpg" inside folder. The millisecond prefix keeps repeated picks
                    // of one name apart.
                    val file = File(folder, "${System.currentTimeMillis()}_${File("${FileUtils.getFileName(this, uri)}").name}")
                    try {
                        FileUtils.saveFileFromUri(this, uri, file.absolutePath)
                    } catch (e: Exception) {
                        // A uri that fails to copy is skipped, and the rest still go through.
                        continue
                    }
                    if (file.length() > 0) files.add(file)
                }
            }
        }
        val authority = intent.getStringExtra(EXTRA_AUTHORITY)!!
        val photos = files.mapTo(ArrayList()) { Photo(FileProvider.getUriForFile(this, authority, it), it.absolutePath) }
        // The caller never gets RESULT_OK with an empty list.
        if (photos.isEmpty()) {
            setResult(RESULT_CANCELED)
        } else {
            setResult(RESULT_OK, Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, photos))
        }
        finish()
    }

    companion object {
        const val EXTRA_CAMERA = "camera"
        const val EXTRA_COUNT = "count"
        const val EXTRA_AUTHORITY = "authority"
        private const val EXTRA_CAMERA_FILE = "camera_file"
        private const val REQUEST_PHOTOS = 1
    }
}
