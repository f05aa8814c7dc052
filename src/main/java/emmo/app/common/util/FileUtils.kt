/*
 * Provides stand-alone file helpers: emptying a directory recursively, copying a file through a
 * buffer, and hashing a file with MD5 into lowercase hex. They keep no shared state, so they can
 * be called in any order.
 */
package emmo.app.common.util

import java.io.File
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object FileUtils {

    /**
     * Deletes only the contents, never the directory passed in; the results of delete are not
     * checked.
     */
    fun deleteFilesInDirectory(directory: File) {
        if (!directory.exists() || !directory.isDirectory) {
            // The provided path is not a valid directory
            return
        }
        // listFiles returns null on an I/O error, and then nothing is deleted.
        val files = directory.listFiles() ?: return
        for (file in files) {
            if (file.isFile) {
                file.delete()
            } else if (file.isDirectory) {
                // Empty the subdirectory first, then remove it
                deleteFilesInDirectory(file)
                file.delete()
            }
        }
    }

    /**
     * Missing parent directories and the file itself are created first; an existing destination is
     * overwritten from its start.
     */
    fun copyFile(source: File, destination: File) {
        if (!destination.exists()) {
            destination.parentFile?.mkdirs()
            destination.createNewFile()
        }
        source.inputStream().use { input ->
            destination.outputStream().use { output ->
                val buffer = ByteArray(1024)
                while (true) {
                    val read = input.read(buffer)
                    // read returns -1 at the end of the stream, and stopping on 0 as well also
                    // ends the copy there.
                    if (read <= 0) break
                    output.write(buffer, 0, read)
                }
            }
        }
    }

    @Throws(IOException::class, NoSuchAlgorithmException::class)
    fun getFileMD5(file: File): String {
        val digest = MessageDigest.getInstance("MD5")
        val inputStream = file.inputStream()
        val buffer = ByteArray(8192)
        var bytesRead = 0

        while (inputStream.read(buffer).also { bytesRead = it } != -1) {
            digest.update(buffer, 0, bytesRead)
        }
        inputStream.close()

        val hashBytes = digest.digest()
        val hexCharacters = StringBuilder()

        for (b in hashBytes) {
            // Masking with 0xFF maps the signed byte into 0..255, so byte -1 gives "ff". A value
            // such as 10 gives "a" and gets a leading 0, so each byte takes two characters, 32 in
            // all for the 16-byte MD5.
            val hex = Integer.toHexString(0xFF and b.toInt())
            if (hex.length == 1) {
                hexCharacters.append('0')
            }
            hexCharacters.append(hex)
        }

        return hexCharacters.toString()
    }
}
