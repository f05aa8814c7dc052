package emmo.app.common.util

import android.content.Context
import android.net.Uri

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream

/**
 * Packs files into a zip and unpacks zips from a File or a content Uri. Zipping writes each listed
 * file as a flat entry named by its file name, with the entry time fixed at 0. Both unpack paths
 * compare each entry's canonical target with the output directory before writing, and throw
 * IOException on the first entry that would land outside it. Entries are processed one after
 * another, so any written before a rejected one stay on disk.
 */
object ZipManager {

    @Throws(IOException::class)
    fun zip(directory: File, zipFile: File) {
        // When listFiles returns null, for example because the path is not a directory, no zip
        // file is created.
        zip(directory.listFiles()?.toList() ?: return, zipFile)
    }

    @Throws(IOException::class)
    fun zip(files: List<File>, zipFile: File) {
        ZipOutputStream(zipFile.outputStream()).use { zipStream ->
            for (file in files) {
                file.inputStream().use { fileInputStream ->
                    val entry = ZipEntry(file.name).apply {
                        // A fixed time of 0 keeps entry timestamps independent of file
                        // modification times.
                        time = 0L
                    }
                    zipStream.putNextEntry(entry)
                    // copyTo writes into the entry just opened by putNextEntry, and the next
                    // putNextEntry closes it.
                    fileInputStream.copyTo(zipStream)
                }
            }
        }
    }

    @Throws(IOException::class)
    fun unzip(zipFile: File, customOutDir: File? = null): String {
        // Returns an empty string without extracting anything when the zip file has no parent
        // path.
        val outDir = zipFile.parentFile ?: return ""
        val unzipPath = if (customOutDir != null) {
            if (!customOutDir.exists()) {
                customOutDir.mkdirs()
            }
            // The path always ends with a separator, so entry names can be appended to it
            // directly.
            customOutDir.path + File.separator
        } else {
            outDir.absolutePath + "/"
        }

        ZipFile(zipFile).use { zip ->
            for (entry in zip.entries()) {
                zip.getInputStream(entry).use { input ->
                    val outFile = File(unzipPath + entry.name)
                    // Reject entries that would be written outside the target directory
                    if (!outFile.canonicalPath.startsWith(File(unzipPath).canonicalPath + File.separator)) {
                        throw IOException("Invalid zip entry: ${entry.name}")
                    }
                    // Entries whose names end in "/" are directories. File entries create their
                    // parent directories themselves, because an archive need not list folders, or
                    // list them first.
                    if (entry.isDirectory) {
                        outFile.mkdirs()
                    } else {
                        outFile.parentFile?.mkdirs()
                        outFile.outputStream().use { output ->
                            input.copyTo(output)
                        }
                    }
                }
            }
        }
        // Callers receive the extraction directory, with its trailing separator.
        return unzipPath
    }
    @Throws(IOException::class)
    fun unzipFromUri(context: Context, uri: Uri, outputDir: File) {
        if (!outputDir.exists()) {
            outputDir.mkdirs()
        }

        // openInputStream can return null; that case is reported as IllegalArgumentException, not
        // IOException.
        val inputStream = context.contentResolver.openInputStream(uri)
            ?: throw IllegalArgumentException("Unable to open URI: $uri")

        ZipInputStream(inputStream).use { zipInputStream ->
            var entry: ZipEntry? = zipInputStream.nextEntry ?: throw IOException("Not a zip file: $uri")
            while (entry != null) {
                val fileName = entry.name
                val outFile = File(outputDir, fileName)
                // Reject entries that would be written outside the target directory
                if (!outFile.canonicalPath.startsWith(outputDir.canonicalPath + File.separator)) {
                    throw IOException("Invalid zip entry: $fileName")
                }

                if (entry.isDirectory) {
                    outFile.mkdirs()
                } else {
                    outFile.parentFile?.mkdirs()
                    // copyTo stops at the end of the current entry, because ZipInputStream reports
                    // end of stream there.
                    FileOutputStream(outFile).use { fileOutputStream ->
                        zipInputStream.copyTo(fileOutputStream)
                    }
                }
                entry = zipInputStream.nextEntry
            }
        }
    }
}
