package emmo.smiletodo.app

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.RadioButton
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import emmo.app.common.view.magicindicator.MagicIndicator
import emmo.smiletodo.app.AppRun.views
import emmo.smiletodo.app.activity.MediaViewActivity
import emmo.smiletodo.app.activity.TaskDetailActivity
import emmo.smiletodo.app.model.ClockIn
import emmo.smiletodo.app.model.Task
import emmo.smiletodo.app.util.DateUtil
import emmo.smiletodo.app.view.ScaleCircleNavigator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** A note's photos in the media viewer, paged with the indicator, tall ones in the scale view, shared. */
@RunWith(RobolectricTestRunner::class)
class MediaViewTest {

    private val ctx: Context get() = ApplicationProvider.getApplicationContext()

    /** A plain PNG of the given size in the app's files, as the photo picker leaves one. */
    private fun png(name: String, w: Int, h: Int): String {
        val f = File(ctx.filesDir, name)
        ImageIO.write(BufferedImage(w, h, BufferedImage.TYPE_BYTE_BINARY), "png", f)
        return f.absolutePath
    }

    /** A habit clocked in today whose note holds [photos], saved through the model's own functions. */
    private fun noteWith(photos: List<String>): Task {
        val task = Task(name = "Sketch", rateType = 0)
        Task.addOrUpdate(task)
        val now = System.currentTimeMillis()
        ClockIn(count = 1, done = true, note = "drawn", dateYMD = DateUtil.longToString(now, "yyyy-MM-dd")).apply {
            this.task.target = task
            setMediaList(ArrayList(photos))
            ClockIn.addOrUpdate(this)
        }
        return task
    }

    /** Habits tab -> the habit's detail -> the note photo at [pos]. */
    private fun openViewer(pos: Int): MediaViewActivity {
        val main = AppRun.launchMain()
        main.findViewById<RadioButton>(R.id.main_rb_habits).performClick()
        AppRun.settle()
        views(main.findViewById(R.id.main_content_frame), R.id.item_habit_ll_container).single().performClick()
        val detail = AppRun.start(main, TaskDetailActivity::class.java).get()
        views(detail.findViewById(R.id.task_detail_rv_record), R.id.item_media_img_media)[pos].performClick()
        return AppRun.start(detail, MediaViewActivity::class.java).get()
    }

    /** Which of the pager's pages show the scale view (for tall images) rather than the photo view. */
    private fun scalePages(pager: ViewPager): List<Boolean> = (0 until pager.childCount).map {
        views(pager.getChildAt(it), R.id.sub_imageview).single().visibility == View.VISIBLE
    }

    @Test
    fun notePhotosPagedAndCurrentOneShared() {
        val photos = listOf(png("a.png", 60, 40), png("b.png", 40, 60), png("tall.png", 20, 400))
        noteWith(photos)
        val viewer = openViewer(1)
        val pager = viewer.findViewById<ViewPager>(R.id.photo_view_pager)
        assertEquals(3, pager.adapter!!.count)
        assertEquals(1, pager.currentItem)
        assertEquals(3, (viewer.findViewById<MagicIndicator>(R.id.photo_view_indicator).navigator as ScaleCircleNavigator).circleCount)

        // Swiping on to the tall photo: it alone is in the scale view.
        pager.currentItem = 2
        AppRun.idle()
        assertEquals(listOf(false, true), scalePages(pager).sorted())

        viewer.findViewById<View>(R.id.photo_view_btn_share).performClick()
        val chooser = shadowOf(viewer).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("content://${ctx.packageName}.FileProvider/files/tall.png",
            send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM).toString())
    }

    @Test
    fun scaleViewOnlyPastHeightOrAspectLimit() {
        // Within limits: ratio 8 (integer division), height under 6144. Past them: ratio 9, height 6144.
        noteWith(listOf(png("r8.png", 50, 449), png("r9.png", 50, 450), png("h.png", 1000, 6144), png("ok.png", 1000, 6143)))
        val viewer = openViewer(0)
        val pager = viewer.findViewById<ViewPager>(R.id.photo_view_pager)
        // The pages as the pager asks its adapter for them.
        val seen = (0 until 4).associateWith {
            views(pager.adapter!!.instantiateItem(pager, it) as View, R.id.sub_imageview).single().visibility == View.VISIBLE
        }
        assertEquals(mapOf(0 to false, 1 to true, 2 to true, 3 to false), seen)
    }
}
