/*
 * Drives the My cards screen under Robolectric. Cards are written straight to the store with
 * Card.addOrUpdate, the screen is reached by tapping through the More tab, and each row is read
 * only after it is scrolled into view. The first test checks order, count, sharing and confirmed
 * delete; the second checks that cancel and back keep the card. A card saved ago days back matches
 * label(ago), because both step the current Calendar back by the same days.
 */
package emmo.smiletodo.app

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import emmo.smiletodo.app.activity.MainActivity
import emmo.smiletodo.app.activity.MyCardsActivity
import emmo.smiletodo.app.model.Card
import emmo.smiletodo.app.util.DateUtil
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar
import java.util.Locale

/** My cards: the saved day cards from the More tab, newest first, with delete and share. */
@RunWith(RobolectricTestRunner::class)
class MyCardsTest {

    @Test
    fun myCardsListNewestFirstDeleteAndShare() {
        val main = AppRun.launchMain()
        // Saved out of order (2, 0, 1 days ago), so the newest-first order must come from the
        // screen, not from insertion.
        saveCards(2 to "", 0 to "calm", 1 to "")
        val cards = openMyCards(main)
        val rv = cards.findViewById<RecyclerView>(R.id.my_cards_rv_cards)
        assertEquals("3 cards", row(rv, 0).findViewById<TextView>(R.id.my_cards_tv_cnt).text.toString())
        // Position 0 is the header with the count, so cards start at 1: today, yesterday, then two
        // days ago.
        assertEquals((0..2).map { label(it) }, (1..3).map { dateOf(rv, it) })
        assertTrue(AppRun.texts(row(rv, 1)).containsAll(listOf("text 0", "calm")))
        // Yesterday's card was saved with empty thoughts, so its note view is hidden.
        assertFalse(row(rv, 2).findViewById<View>(R.id.item_my_cards_tv_note).isShown)

        // share: a PNG of the card goes to the chooser
        cardMenu(rv, 1, R.id.card_menu_btn_share)
        AppRun.settle()
        val chooser = shadowOf(cards).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the send intent, which carries the image Uri; each !! fails the test
        // if an extra is missing.
        val stream = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        val png = cards.contentResolver.openInputStream(stream)!!.use { it.readBytes() }
        // copyOf(4) pads a shorter array with zeros, so a short file fails the comparison instead
        // of throwing.
        assertArrayEquals(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte()), png.copyOf(4))

        // delete asks first, then the card leaves the list and the count
        cardMenu(rv, 2, R.id.card_menu_btn_delete)
        cards.findViewById<View>(R.id.my_cards_btn_card_delete_confirm).performClick()
        AppRun.settle()
        assertEquals("2 cards", row(rv, 0).findViewById<TextView>(R.id.my_cards_tv_cnt).text.toString())
        // Row 2 was yesterday's card, so today and two days ago remain.
        assertEquals(listOf(label(0), label(2)), (1..2).map { dateOf(rv, it) })
        // The store agrees with the list, not just the screen.
        assertEquals(listOf(label(0), label(2)), Card.queryAllCard().find().map { fmt(it.createDate) })
    }

    @Test
    fun deleteIsKeptBackByCancelAndBack() {
        val main = AppRun.launchMain()
        saveCards(0 to "")
        val cards = openMyCards(main)
        val rv = cards.findViewById<RecyclerView>(R.id.my_cards_rv_cards)
        val block = cards.findViewById<View>(R.id.my_cards_ll_card_delete)

        cardMenu(rv, 1, R.id.card_menu_btn_delete)
        cards.findViewById<View>(R.id.my_cards_btn_card_delete_cancel).performClick()
        AppRun.settle()
        assertFalse(block.isShown)
        cardMenu(rv, 1, R.id.card_menu_btn_delete)
        assertTrue(block.isShown)
        // The first back only closes the open delete block; the screen stays.
        cards.onBackPressed()
        AppRun.settle()
        assertFalse(block.isShown)
        assertFalse(cards.isFinishing)
        assertEquals(1, Card.queryAllCard().count())
        assertEquals("1 cards", row(rv, 0).findViewById<TextView>(R.id.my_cards_tv_cnt).text.toString())
        cards.onBackPressed()
        assertTrue(cards.isFinishing)
    }

    /** Saves one day card per (days ago, thoughts) pair, as the day card screen saves them. */
    private fun saveCards(vararg days: Pair<Int, String>) {
        for ((ago, feel) in days) {
            // A negative DAY_OF_MONTH add rolls over month and year boundaries.
            val cal = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -ago) }
            Card.addOrUpdate(Card(dateStr = DateUtil.dateToString(cal.time, "yyyy-MM-dd"), content = "text $ago",
                myFeel = feel, createDate = cal.timeInMillis))
        }
        // Lets pending work run before the screen is opened.
        AppRun.settle()
    }

    private fun openMyCards(main: MainActivity): MyCardsActivity {
        main.findViewById<RadioButton>(R.id.main_rb_more).performClick()
        AppRun.settle()
        main.findViewById<View>(R.id.more_ll_my_cards).performClick()
        return AppRun.start(main, MyCardsActivity::class.java).get()
    }

    private fun label(ago: Int) = fmt(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -ago) }.timeInMillis)

    /**
     * %1$ reuses the one argument for month name, zero-padded day and year, with no space after
     * the comma; Locale.US keeps English month names.
     */
    private fun fmt(time: Long) = String.format(Locale.US, "%1\$tB %1\$td,%1\$tY", time)

    /** The row at [pos], scrolled into view first (the screen shows about one card at a time). */
    private fun row(rv: RecyclerView, pos: Int): View {
        // Only visible rows have view holders, so the list is scrolled and given 100 ms to lay
        // out; the !! fails if the row still is not bound.
        rv.scrollToPosition(pos)
        AppRun.idle(100)
        return rv.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    private fun dateOf(rv: RecyclerView, pos: Int) =
        row(rv, pos).findViewById<TextView>(R.id.item_my_cards_tv_date).text.toString()

    /** Taps a card and an entry of the bubble menu it opens. */
    private fun cardMenu(rv: RecyclerView, pos: Int, item: Int) {
        row(rv, pos).findViewById<View>(R.id.item_my_cards_ll_card).performClick()
        // The bubble menu is a dialog, so its entry is looked up in the latest shown dialog.
        ShadowDialog.getLatestDialog().findViewById<View>(item).performClick()
        AppRun.idle()
    }
}
