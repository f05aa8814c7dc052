package emmo.smiletodo.app

import android.app.Activity
import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.RadioButton
import androidx.test.core.app.ApplicationProvider
import emmo.smiletodo.app.AppRun.more
import emmo.smiletodo.app.AppRun.toast
import emmo.smiletodo.app.activity.MainActivity
import emmo.smiletodo.app.activity.VipActivity
import emmo.smiletodo.app.model.Card
import emmo.smiletodo.app.model.ClockIn
import emmo.smiletodo.app.model.DtNotice
import emmo.smiletodo.app.model.Task
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import stubserver.StubServer
import java.io.File
import java.util.zip.ZipInputStream

/** Export and import of the More tab (both VIP-gated). */
@RunWith(RobolectricTestRunner::class)
class ExportImportTest {

    private val server = StubServer.start()

    /** Signs in by phone from the More tab; the server makes the user VIP; the VIP screen reads the user again. */
    private fun vipMain(phoneNo: String, main: MainActivity = more(AppRun.launchMain())): MainActivity {
        AppRun.loginByPhone(main, phoneNo)
        server.makeVip(F.mUser.userId!!)
        main.findViewById<View>(R.id.more_ll_export).performClick()
        AppRun.start(main, VipActivity::class.java).get().finish()
        assertTrue(F.mUser.isVip_2)
        return main
    }

    /** Two habits, one with a reminder, and a card, kept through the app's model; today's clock-in of the first, with a note photo. */
    private fun makeData(): List<Task> {
        val swim = Task(name = "Swim", rateType = 0, frequency = "1｜2｜3｜4｜5｜6｜7｜", updateDate = 1000L)
        Task.addOrUpdate(swim, listOf(DtNotice(hour = 7, min = 30, dayType = 3)))
        val yoga = Task(name = "Yoga", frequency = "1｜2｜3｜4｜5｜6｜7｜", updateDate = 2000L).also { Task.addOrUpdate(it) }
        Card.addOrUpdate(Card(content = "card text", updateDate = 1000L))
        AppRun.settle()
        val photo = File(F.imgFolder, "note1.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        ClockIn.addOrUpdate(todayClockIn(swim).apply {
            count = 1; done = true; note = "felt good"
            setMediaList(arrayListOf(photo.path))
        })
        return listOf(swim, yoga)
    }

    /** Clicks export and returns the uri of the zip the app shares. */
    private fun export(main: MainActivity): Uri {
        main.findViewById<View>(R.id.more_ll_export).performClick()
        AppRun.settle(30)
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("application/zip", send.type)
        return send.getParcelableExtra(Intent.EXTRA_STREAM)!!
    }

    /** Clicks import, confirms the hint and answers the file picker with [uri]; returns the toast shown. */
    private fun import(main: MainActivity, uri: Uri): String? {
        main.findViewById<View>(R.id.more_ll_import).performClick()
        main.findViewById<View>(R.id.imv_confirm).performClick()
        val pick = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.action)
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(uri))
        AppRun.settle(30)
        return toast()
    }

    /** The task's clock-in row of today, which the tasks tab made. */
    private fun todayClockIn(task: Task): ClockIn = ClockIn.queryClockInByTask(task, java.util.Calendar.getInstance())!!

    private fun entries(uri: Uri): Map<String, String> {
        val out = mutableMapOf<String, String>()
        ZipInputStream(ApplicationProvider.getApplicationContext<Context>().contentResolver.openInputStream(uri)).use { zip ->
            while (true) {
                val e = zip.nextEntry ?: break
                out[e.name] = if (e.name.endsWith(".zip")) {
                    val inner = ZipInputStream(zip.readBytes().inputStream())
                    generateSequence { inner.nextEntry?.name }.joinToString()
                } else String(zip.readBytes())
            }
        }
        return out
    }

    @Test
    fun exportThenImportWithMergeRules() {
        val main = vipMain("13800000028")
        val (swim, yoga) = makeData()
        val uri = export(main)
        val zip = entries(uri)
        assertEquals(setOf("task.json", "card.json", "notice.json", "clockIn_0.json", "image.zip"), zip.keys)
        assertTrue(zip["task.json"]!!.contains("Swim") && zip["task.json"]!!.contains("Yoga"))
        assertTrue(zip["card.json"]!!.contains("card text"))
        assertTrue(zip["clockIn_0.json"]!!.contains("image/note1.png"))
        assertEquals("note1.png", zip["image.zip"])
        // The export leaves the store's own photo path as it was.
        assertEquals(listOf(File(F.imgFolder, "note1.png").path), todayClockIn(swim).getMediasList())

        // After the backup: Swim edited (newer here), Yoga's copy here older than the backup, the
        // reminder moved, today's clock-in undone, the card edited at the same time; photo and alarms gone.
        Task.addOrUpdate(swim.copy(name = "Swim 2", updateDate = 3000L))
        Task.addOrUpdate(yoga.copy(name = "Yoga old", updateDate = 1500L))
        DtNotice.queryAllAvailableNotice().find().single().apply { hour = 9 }.also { DtNotice.addOrUpdate(it) }
        ClockIn.addOrUpdate(todayClockIn(swim).apply { count = 0; done = false; note = "" })
        Card.queryAllCard().find().single().apply { content = "edited" }.also { Card.addOrUpdate(it) }
        File(F.imgFolder, "note1.png").delete()
        ShadowAlarmManager.reset()

        assertEquals(main.getString(R.string.import_success), import(main, uri))
        assertEquals("Swim 2", Task.queryTaskById(swim.id)!!.name)
        assertEquals("Yoga", Task.queryTaskById(yoga.id)!!.name)
        assertEquals(9, DtNotice.queryAllAvailableNotice().find().single().hour)
        assertEquals("edited", Card.queryAllCard().find().single().content)
        val clockIn = todayClockIn(swim)
        assertEquals("felt good" to 1, clockIn.note to clockIn.count)
        assertTrue(File(clockIn.getMediasList().single()).readBytes().contentEquals(byteArrayOf(1, 2, 3)))
        val am = main.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        assertEquals(9, java.util.Calendar.getInstance().apply { timeInMillis = shadowOf(am).scheduledAlarms.single().triggerAtTime }.get(java.util.Calendar.HOUR_OF_DAY))
        // The tasks tab reloads and shows the merged habits.
        main.findViewById<RadioButton>(R.id.main_rb_tasks).performClick()
        AppRun.settle()
        assertTrue(AppRun.texts(main.findViewById(R.id.main_content_frame)).containsAll(listOf("Swim 2", "Yoga")))
    }

    @Test
    fun importIsForVipAndRefusesAFileThatIsNoBackup() {
        val main = more(AppRun.launchMain())
        main.findViewById<View>(R.id.more_ll_import).performClick()
        AppRun.start(main, VipActivity::class.java).get().finish()
        assertTrue(main.findViewById<View>(R.id.more_import_pro_flag).isShown)

        val vip = vipMain("13800000029", main)
        val text = File.createTempFile("notes", ".txt").apply { writeText("not a backup") }
        assertEquals(vip.getString(R.string.import_fail), import(vip, Uri.fromFile(text)))
        assertEquals(0L, Task.queryTaskCnt())
    }
}
