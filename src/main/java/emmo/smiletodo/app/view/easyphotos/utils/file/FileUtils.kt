package emmo.smiletodo.app.view.easyphotos.utils.file

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

object FileUtils {

    /**
     * The display name of a content uri, else the last segment of its path.
     */
    @JvmStatic
    fun getFileName(context: Context, uri: Uri): String {
        if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
                if (it.moveToFirst() && !it.isNull(0)) {
                    return it.getString(0)
                }
            }
        }
        return uri.lastPathSegment?.substringAfterLast('/') ?: "IMG_${System.currentTimeMillis()}.jpg"
    }

    /**
     * Copies what uri points at into the file at destinationPath, making its folder if needed.
     */
    @JvmStatic
    fun saveFileFromUri(context: Context, uri: Uri, destinationPath: String) {
        val target = File(destinationPath)
        target.parentFile?.mkdirs()
        context.contentResolver.openInputStream(uri)?.use { input ->
            target.outputStream().use { output -> input.copyTo(output) }
        }
    }
}
