package emmo.app.common.util

import android.graphics.Bitmap
import java.io.File

object ImageTools {

    /**
     * Writes the bitmap to folder/fileName, creating the folder first and replacing any file of
     * that name. A name ending in ".png" is saved as PNG, any other as JPEG, both at quality 100.
     */
    fun savePhotoToSDCard(bitmap: Bitmap, folder: String, fileName: String) {
        val dir = File(folder)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        val format = if (fileName.endsWith(".png", true)) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
        File(dir, fileName).outputStream().use {
            bitmap.compress(format, 100, it)
        }
    }
}
