package emmo.smiletodo.app

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import emmo.smiletodo.app.AppRun.click
import emmo.smiletodo.app.AppRun.more
import emmo.smiletodo.app.activity.AddTaskActivity
import emmo.smiletodo.app.activity.ColorBarActivity
import emmo.smiletodo.app.activity.MainActivity
import emmo.smiletodo.app.activity.ThemeActivity
import emmo.smiletodo.app.activity.VipActivity
import emmo.smiletodo.app.constants.ColorBar
import emmo.smiletodo.app.constants.PrefSet
import emmo.smiletodo.app.fragment.TaskListFragment
import emmo.smiletodo.app.model.ThemeOption
import emmo.smiletodo.app.view.easyphotos.ui.EasyPhotosActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** Themes, custom background and font size (ThemeActivity), and the task colour palette (ColorBarActivity). */
@RunWith(RobolectricTestRunner::class)
class ThemeTest {

    private val server = StubServer.start()

    private fun openTheme(main: MainActivity): ThemeActivity {
        more(main)
        click(main.findViewById(R.id.more_ll_theme))
        return AppRun.start(main, ThemeActivity::class.java).get()
    }

    private fun openPalette(main: MainActivity): ActivityController<ColorBarActivity> {
        more(main)
        click(main.findViewById(R.id.more_ll_color_bar))
        return AppRun.start(main, ColorBarActivity::class.java)
    }

    private fun row(rv: RecyclerView, pos: Int): View = rv.findViewHolderForAdapterPosition(pos)!!.itemView

    private fun pickTheme(theme: Activity, rvId: Int, pos: Int) =
        click(row(theme.findViewById(rvId), pos).findViewById(R.id.item_theme_option_sl_content))

    /** The colour the main screen's tab bar is painted in (the theme's colour, lightened). */
    private fun tabColor(main: MainActivity) =
        (main.findViewById<View>(R.id.main_tab_rg).background as GradientDrawable).color!!.defaultColor

    private fun photoShown(main: MainActivity) = main.findViewById<View>(R.id.theme_photo_bg).visibility == View.VISIBLE

    /** A non-VIP tap led to the VIP screen, which is closed again. */
    private fun assertSentToVip(from: Activity) = AppRun.start(from, VipActivity::class.java).get().finish()

    /** Signs in by phone from the More tab; only this test's server call makes the user VIP; the VIP screen reads the user again. */
    private fun becomeVip(main: MainActivity, phone: String) {
        AppRun.loginByPhone(main, phone)
        server.makeVip(F.mUser.userId!!)
        click(main.findViewById(R.id.fl_pro))
        AppRun.start(main, VipActivity::class.java).get().finish()
        assertTrue(F.mUser.isVip_2)
    }

    private fun tap(v: View, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        AppRun.settle()
    }

    @Test
    fun themesRepaintTheMainScreenSolidAndPhotoNeedVipFontSizeKept() {
        val main = AppRun.launchMain()
        val theme = openTheme(main)
        val grid = ThemeOption.gridThemes
        val solid = ThemeOption.solidThemes
        // Grid themes are for everyone; solid and photo themes send a non-VIP user to the VIP screen.
        pickTheme(theme, R.id.theme_rv_grid, 2)
        assertEquals(grid[2], PrefSet.mThemeOp)
        for (rv in intArrayOf(R.id.theme_rv_solid, R.id.theme_rv_photo)) {
            pickTheme(theme, rv, 3)
            assertSentToVip(theme)
            assertEquals(grid[2], PrefSet.mThemeOp)
        }
        becomeVip(main, "13800000024")
        pickTheme(theme, R.id.theme_rv_photo, 3)
        assertTrue(photoShown(main))
        pickTheme(theme, R.id.theme_rv_solid, 3)
        assertEquals(solid[3], PrefSet.mThemeOp)
        assertFalse(photoShown(main))
        assertEquals(solid[3].lighten(0.2f), tabColor(main))

        // Font size: the bar runs from 1 to 7; dragged to its end, the preview grows by that level's scale.
        click(theme.findViewById<RadioButton>(R.id.theme_rb_font))
        val preview = theme.findViewById<TextView>(R.id.font_tv_content)
        val bar = theme.findViewById<View>(R.id.font_isb_size)
        val size = preview.textSize
        tap(bar, bar.width.toFloat(), bar.height / 2f)
        assertEquals(7, PrefSet.mFontSize)
        assertEquals(size * 1.17f, preview.textSize, 0.5f)

        val again = AppRun.restart()
        assertEquals(listOf<Any>(solid[3], 7), listOf(PrefSet.mThemeOp, PrefSet.mFontSize))
        assertEquals(solid[3].lighten(0.2f), tabColor(again))
    }

    @Test
    fun customBackgroundPhotoTakesItsSuggestedOrPickedColour() {
        val main = AppRun.launchMain()
        val theme = openTheme(main)
        fun pickRedPhoto() {
            click(theme.findViewById(R.id.theme_btn_custom_bg))
            // The album hands picking to the system picker; the user picks a red photo.
            val album = shadowOf(theme).nextStartedActivityForResult
            val easy = Robolectric.buildActivity(EasyPhotosActivity::class.java, album.intent).setup().get()
            val pick = shadowOf(easy).nextStartedActivityForResult
            assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
            val photo = File(theme.cacheDir, "red.png")
            val red = BufferedImage(60, 60, BufferedImage.TYPE_INT_RGB)
            for (x in 0 until 60) for (y in 0 until 60) red.setRGB(x, y, 0xD03020)
            ImageIO.write(red, "png", photo)
            shadowOf(easy).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
            shadowOf(theme).receiveResult(album.intent, shadowOf(easy).resultCode, shadowOf(easy).resultIntent)
            AppRun.settle(40)
        }
        pickRedPhoto()

        // The dialog suggests the photo's own colour; the picker's brightness bar, moved to its start, makes it black.
        val custom = theme.findViewById<View>(R.id.dv_custom_bg)
        assertTrue(custom.isShown)
        click(custom.findViewById(R.id.ll_point))
        val pickDialog = theme.findViewById<View>(R.id.dv_pick_color)
        val picker = pickDialog.findViewById<View>(R.id.colorPickerView)
        tap(picker, 0f, picker.height - 1f)
        click(pickDialog.findViewById(R.id.imv_ok))
        click(custom.findViewById(R.id.imv_ok))
        assertEquals(Color.BLACK, PrefSet.mThemeOp.bgColor)
        assertTrue(File(PrefSet.mThemeOp.customBgPath).isFile)
        assertTrue(photoShown(main))
        assertEquals(PrefSet.mThemeOp.lighten(0.2f), tabColor(main))

        // Another photo picked and then cancelled leaves the chosen background's file in place.
        pickRedPhoto()
        click(custom.findViewById(R.id.imv_cancel))
        assertTrue(File(PrefSet.mThemeOp.customBgPath).isFile)
    }

    private fun bars(v: View): List<SeekBar> = when (v) {
        is SeekBar -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { bars(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun paletteEditsAndDeletionsAreKeptAndOfferedByAddTask() {
        val main = AppRun.launchMain()
        val paletteRun = openPalette(main)
        val rv = paletteRun.get().findViewById<RecyclerView>(R.id.color_bar_rv_data)
        // Edit: the picker opens on the colour; its first (red) bar is moved to 0, then OK.
        click(row(rv, 0).findViewById(R.id.item_color_bar_cv_color))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        bars(dialog.window!!.decorView).first().progress = 0
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE))
        // Delete: a long press on the second colour, then delete.
        row(rv, 1).findViewById<View>(R.id.item_color_bar_cv_color).performLongClick()
        AppRun.settle()
        click(ShadowDialog.getLatestDialog().findViewById(R.id.del_menu_btn_delete))
        // The screen rebuilt (a rotation) while the picker is open on the new second colour: it
        // comes back on that colour, and its OK still edits the cell.
        click(row(rv, 1).findViewById(R.id.item_color_bar_cv_color))
        paletteRun.recreate()
        AppRun.settle()
        val rebuilt = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(0xF7, bars(rebuilt.window!!.decorView).first().progress)
        bars(rebuilt.window!!.decorView).first().progress = 0
        click(rebuilt.getButton(AlertDialog.BUTTON_POSITIVE))
        val expected = ColorBar.defaultColors.toMutableList().apply { set(0, "#006257"); removeAt(1); set(1, "#00A078") }
        assertEquals(expected, ColorBar.mColorHexList)

        val again = AppRun.restart()
        assertEquals(expected, ColorBar.mColorHexList)
        // AddTask offers the kept palette: the first cell holds the edited colour and the third default.
        click(again.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .first { it is TaskListFragment && it.isResumed }.requireView().findViewById(R.id.task_list_btn_empty_add))
        val add = AppRun.start(again, AddTaskActivity::class.java).get()
        val colors = add.findViewById<RecyclerView>(R.id.add_task_rv_color)
        assertEquals((expected.size + 1) / 2, colors.adapter!!.itemCount)
        val cell = row(colors, 0)
        assertEquals(listOf(expected[0], expected[1]).map { Color.parseColor(it) },
            listOf(R.id.item_task_color_tv_color_top, R.id.item_task_color_tv_color_bottom)
                .map { (cell.findViewById<View>(it).background as GradientDrawable).color!!.defaultColor })
    }

    @Test
    fun addingAColourNeedsVipAndResetRestoresTheDefaults() {
        val main = AppRun.launchMain()
        var palette = openPalette(main).get()
        val defaults = ColorBar.defaultColors
        fun addButton(p: Activity) = row(p.findViewById(R.id.color_bar_rv_data), defaults.size).findViewById<View>(R.id.item_color_bar_btn_add)
        click(addButton(palette))
        assertSentToVip(palette)
        assertEquals(defaults, ColorBar.mColorHexList)
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing ?: false)

        palette.finish()
        becomeVip(main, "13800000026")
        palette = openPalette(main).get()
        click(addButton(palette))
        click((ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE))
        assertEquals(defaults + "#000000", ColorBar.mColorHexList)

        // Reset asks first: cancel keeps the list; OK brings the defaults back, and they are kept.
        click(palette.findViewById(R.id.color_bar_btn_original))
        click(palette.findViewById(R.id.color_bar_btn_cancel))
        assertEquals(defaults.size + 1, ColorBar.mColorHexList.size)
        click(palette.findViewById(R.id.color_bar_btn_original))
        click(palette.findViewById(R.id.color_bar_btn_ok))
        assertEquals(defaults, ColorBar.mColorHexList)
        AppRun.restart()
        assertEquals(defaults, ColorBar.mColorHexList)
    }
}
