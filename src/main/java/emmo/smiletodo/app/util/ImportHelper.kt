/*
 * Imports a backup archive chosen by the user into the local database and image folder, on a
 * background coroutine. import clears the import folder, unzips the archive into it, copies any
 * bundled images into the app's image folder, then sends each known JSON file to its own importer.
 * Tasks and cards are written only when the backup copy is newer, notices only when absent, and
 * clock-ins replace any stored record for the same day and task. Reminders are rebuilt afterwards,
 * and the caller's callbacks run on the main thread.
 */
package emmo.smiletodo.app.util

import android.content.Context
import android.net.Uri
import android.text.TextUtils

import com.alibaba.fastjson.JSON
import com.google.gson.reflect.TypeToken

import de.greenrobot.event.EventBus

import emmo.app.common.util.FileUtils
import emmo.app.common.util.L
import emmo.app.common.util.ZipManager
import emmo.smiletodo.app.F
import emmo.smiletodo.app.model.Card
import emmo.smiletodo.app.model.Card_
import emmo.smiletodo.app.model.ClockIn
import emmo.smiletodo.app.model.ClockIn_
import emmo.smiletodo.app.model.DtNotice
import emmo.smiletodo.app.model.DtNotice_
import emmo.smiletodo.app.model.ImportSuccessEvent
import emmo.smiletodo.app.model.Task
import emmo.smiletodo.app.model.Task_

import io.objectbox.query.QueryBuilder

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object ImportHelper {
    /**
     * Every file path below is built by appending a name to this string, so it ends with a
     * separator.
     */
    private val ImportDir =
            F.applicationContext.getExternalFilesDir("import")?.path + File.separator

    fun import(
        context: Context,
            uri: Uri,
            onSuccess: () -> Unit,
            onFailure: () -> Unit
    ) {
        val scope = GlobalScope
        scope.launch(Dispatchers.IO) {
            try {
                val importDir = File(ImportDir)
                // Old files from an earlier import are removed first so a stale JSON file is not
                // imported again.
                FileUtils.deleteFilesInDirectory(importDir)
                ZipManager.unzipFromUri(F.applicationContext, uri, importDir)

                //图片还原
                val imgZipFile = File(ImportDir + "image.zip")
                if (imgZipFile.exists()) {
                    val imgExportDir =
                            File(ImportDir + File.separator + "image" + File.separator)
                    ZipManager.unzip(imgZipFile, imgExportDir)
                    // Images are copied flat into the image folder under their own names, so
                    // clock-in media paths can find them.
                    imgExportDir.listFiles()?.forEach {
                        FileUtils.copyFile(
                                it,
                                File(F.imgFolder + File.separator + it.name)
                        )
                    }
                }

                // Task, card and notice files match by exact name, while any name containing
                // "clockIn_" counts as clock-in data, so several clock-in files can be imported.
                // Other entries, such as image.zip, are skipped.
                importDir.listFiles().forEach {
                    val fileName: String = it.name
                    if (fileName == "task.json") {
                        importTask(fileName)
                    } else if (fileName == "card.json") {
                        importCard(fileName)
                    } else if (fileName == "notice.json") {
                        importNotice(fileName)
                    } else if (fileName.contains("clockIn_")) {
                        importClockIn(fileName)
                    }
                }
                // Reminders are rebuilt only after all records are written, so they reflect the
                // imported tasks.
                ReminderHelper.updateAllReminder(context)
                withContext(Dispatchers.Main) {
                    onSuccess()
                    //通知main页面刷新
                    EventBus.getDefault().post(ImportSuccessEvent())
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Any exception from unzipping, parsing or writing ends the whole import here, but
                // records already written stay written.
                withContext(Dispatchers.Main) { onFailure() }
            }
        }
    }

    /**
     * A stored task with the same id wins unless the imported updateDate is strictly greater. For
     * example, stored 200 against imported 150 or 200 is skipped, while imported 250 overwrites
     * it. A task with no stored match is added.
     */
    private fun importTask(fileName: String) {
        val jsonStr = readJsonFromFile(fileName)
        if (!TextUtils.isEmpty(jsonStr)) {
            val taskList = JSON.parseArray(jsonStr, Task::class.java)
            L.d("taskList:$taskList")
            taskList.forEach {
                val task = Task.CREATOR.getBoxFor().query()
                    .equal(Task_.id, it.id)
                    .build().findFirst()
                if (task != null && it.updateDate <= task.updateDate) {
                    L.d("导入的task不是最新的，不导入：${it.id}")
                } else {
                    Task.CREATOR.addOrUpdate(it)
                }
            }
        }
    }

    /**
     * Uses the same newer-wins rule as importTask: a stored card with an equal or later updateDate
     * is kept.
     */
    private fun importCard(fileName: String) {
        val jsonStr = readJsonFromFile(fileName)
        if (!TextUtils.isEmpty(jsonStr)) {
            val cardList = JSON.parseArray(jsonStr, Card::class.java)
            L.d("cardList:$cardList")
            cardList.forEach {
                val card = Card.CREATOR.getBoxFor().query()
                    .equal(Card_.id, it.id)
                    .build().findFirst()
                if (card != null && it.updateDate <= card.updateDate) {
                    L.d("导入的card不是最新的，不导入：${it.id}")
                } else {
                    Card.CREATOR.addOrUpdate(it)
                }
            }
        }
    }

    /**
     * Notices are never overwritten: an imported notice is stored only when no notice with its id
     * exists, whatever its dates.
     */
    private fun importNotice(fileName: String) {
        val jsonStr = readJsonFromFile(fileName)
        if (!TextUtils.isEmpty(jsonStr)) {
            val noticeList = JSON.parseArray(jsonStr, DtNotice::class.java)
            L.d("noticeList:$noticeList")
            noticeList.forEach {
                val notice = DtNotice.CREATOR.getBoxFor().query()
                    .equal(DtNotice_.id, it.id)
                    .build().findFirst()
                if (notice == null) {
                    DtNotice.CREATOR.addOrUpdate(it)
                } else {
                    L.d("导入的notice不是最新的，不导入：${it.id}")
                }
            }
        }
    }

    private fun importClockIn(fileName: String) {
        val jsonStr = readJsonFromFile(fileName)
        if (!TextUtils.isEmpty(jsonStr)) {
            val clockInList = JSON.parseArray(jsonStr, ClockIn::class.java)
            L.d("clockInList:$clockInList")
            clockInList.forEach {
                // All stored clock-ins for this task on this exact dateYMD (compared
                // case-sensitively) are deleted first, so the imported record replaces them
                // instead of adding a duplicate.
                ClockIn.CREATOR.getBoxFor().query()
                    .equal(
                        ClockIn_.dateYMD,
                        it.dateYMD,
                        QueryBuilder.StringOrder.CASE_SENSITIVE
                    )
                    .and().equal(ClockIn_.taskId, it.taskId)
                    .build()
                    .remove()

                //如果有图片，导入的时候修改路径
                if (!TextUtils.isEmpty(it.medias)) {
                    val listType = object : TypeToken<List<String>>() {}.type
                    // medias holds a JSON list of paths relative to the external files root. Each
                    // path is made absolute, so "x.jpg" becomes "<external files root>/x.jpg", and
                    // the list is stored back as JSON.
                    val mediaList =
                        F.fromJson<List<String>>(it.medias!!, listType)
                    mediaList.map {
                        return@map F.applicationContext.getExternalFilesDir("")?.path + File.separator + it
                    }.let { paths ->
                        it.medias = F.toJson(paths)
                    }
                }
                ClockIn.CREATOR.addOrUpdate(it)
            }
        }
    }

    /**
     * Returns an empty string when the file is absent, which each caller's isEmpty check treats as
     * nothing to import.
     */
    private fun readJsonFromFile(fileName: String): String {
        val file = File(ImportDir + fileName)
        if (file.exists()) {
            return file.readText()
        } else {
            return ""
        }
    }
}
