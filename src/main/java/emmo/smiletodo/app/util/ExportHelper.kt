/*
 * Packs tasks, cards, notices and clock-ins, each read from its box with an unfiltered query, into
 * one timestamped zip in the app's external export directory, working off the main thread. export
 * first empties that directory, then writes each list as JSON through writeJsonToLocal. For
 * clock-ins it first calls moveMedia, which copies the referenced media into an image subfolder
 * and rewrites each record's paths to relative ones. The image folder is zipped and removed, the
 * whole directory is zipped, and the callback gets the archive path on the main thread; any
 * exception goes to onError instead.
 */
package emmo.smiletodo.app.util

import android.text.TextUtils

import com.alibaba.fastjson.JSON
import com.google.gson.reflect.TypeToken

import emmo.app.common.util.FileUtils
import emmo.app.common.util.L
import emmo.app.common.util.ZipManager
import emmo.smiletodo.app.F
import emmo.smiletodo.app.model.Card
import emmo.smiletodo.app.model.ClockIn
import emmo.smiletodo.app.model.DtNotice
import emmo.smiletodo.app.model.Task

import java.io.File
import java.io.FileWriter
import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object ExportHelper {
    /**
     * Computed once on first use of the object and ends with a separator, so later paths that add
     * another separator still resolve to the same folder.
     */
    private val ExportDir: String =
        F.applicationContext.getExternalFilesDir("export")?.path + File.separator

    fun export(onSuccess: (String) -> Unit,
               onError: () -> Unit) {
        // Runs in GlobalScope on the IO dispatcher, so the export is not tied to any screen's
        // lifetime; both callbacks are switched back to Main.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // Emptying the directory first keeps output from an earlier export out of the new
                // archive.
                FileUtils.deleteFilesInDirectory(File(ExportDir))

                val taskS: List<Task> = Task.getBoxFor().query().build().find()
                val taskJsonStr = JSON.toJSONString(taskS)
                L.d("taskJsonStr:$taskJsonStr")
                // A false return is turned into an exception so the single catch below reports
                // onError.
                if (!writeJsonToLocal(taskJsonStr, "task")) throw IOException("task.json not written")

                val cardS: List<Card> = Card.getBoxFor().query().build().find()
                val cardJsonStr = JSON.toJSONString(cardS)
                L.d("cardJsonStr:$cardJsonStr")
                if (!writeJsonToLocal(cardJsonStr, "card")) throw IOException("card.json not written")

                val noticeS: List<DtNotice> = DtNotice.getBoxFor().query().build().find()
                val noticeJsonStr = JSON.toJSONString(noticeS)
                L.d("noticeJsonStr:$noticeJsonStr")
                if (!writeJsonToLocal(noticeJsonStr, "notice")) throw IOException("notice.json not written")

                val clockInS: List<ClockIn> = ClockIn.getBoxFor().query().build().find()
                // Clock-ins are written in groups of 500, e.g. 1,201 records give clockIn_0 and
                // clockIn_1 with 500 each and clockIn_2 with 201; with no records no clockIn file
                // exists. Media is moved before serializing so the JSON holds the rewritten paths.
                clockInS.chunked(500).forEachIndexed { i, clockInPart ->
                    moveMedia(clockInPart)
                    val clockInJsonStr = JSON.toJSONString(clockInPart)
                    L.d("clockInJsonStr:$clockInJsonStr")
                    if (!writeJsonToLocal(clockInJsonStr, "clockIn_$i")) throw IOException("clockIn_$i.json not written")
                }

                // The image folder is zipped only when moveMedia copied at least one file, so the
                // final archive holds it as a single image.zip entry.
                val image = File(ExportDir + File.separator + "image")
                if (image.exists() && image.list() != null && image.list()!!.isNotEmpty()) {
                    val imageZip = File(ExportDir + File.separator + "image.zip")
                    ZipManager.zip(image, imageZip)
                    FileUtils.deleteFilesInDirectory(image)
                    image.delete()
                }

                val targetDir = File(ExportDir)
                // The millisecond timestamp gives each export a distinct archive name.
                val zipFile = File(ExportDir + File.separator + "todo_" + System.currentTimeMillis() + ".zip")
                ZipManager.zip(targetDir, zipFile)
                withContext(Dispatchers.Main) {
                    onSuccess(zipFile.path)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    onError()
                }
            }
        }
    }

    /**
     * Returns false on IOException. export then stops and reports an error.
     */
    private fun writeJsonToLocal(jsonString: String, fileName: String): Boolean {
        // Only IOException is caught here; any other exception propagates to export's catch.
        // FileWriter overwrites an existing file of the same name, and use closes it even if write
        // throws.
        val directory = File(ExportDir)
        return try {
            // 确保目录存在
            if (!directory.exists()) {
                directory.mkdirs()
            }
            val file = File(directory, "$fileName.json")

            FileWriter(file).use { writer ->
                writer.write(jsonString)
                writer.close()
            }
            true // 写入成功
        } catch (e: IOException) {
            e.printStackTrace()
            false // 写入失败
        }
    }

    /**
     * Changes the given ClockIn objects in memory only and never saves them back to a box. Records
     * with null or empty medias are skipped; each listed path is copied into image/ under its file
     * name, so /x/y/a.jpg is stored as image/a.jpg.
     */
    private fun moveMedia(list: List<ClockIn>) {
        for (clockIn in list) {
            if (TextUtils.isEmpty(clockIn.medias)) continue
            val type = object : TypeToken<List<String>>() {}.type
            val mediaList: List<String> = F.fromJson(clockIn.medias!!, type)
            val newMediaList: MutableList<String> = arrayListOf()
            mediaList.forEach { photo ->
                val from = File(photo)
                val to = File(ExportDir + File.separator + "image" + File.separator + from.name)
                FileUtils.copyFile(from, to)
                newMediaList.add("image" + File.separator + from.name)
            }
            clockIn.medias = F.toJson(newMediaList)
        }
    }
}
