package emmo.smiletodo.app

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.ComponentName
import android.content.IntentFilter
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import emmo.smiletodo.app.AppRun.more
import emmo.smiletodo.app.AppRun.toast
import emmo.smiletodo.app.activity.HelpActivity
import emmo.smiletodo.app.activity.QADetailActivity
import emmo.smiletodo.app.model.Task
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Help and FAQ, feedback e-mail, rate, social page and QQ group links, the one-time market prompt. */
@RunWith(RobolectricTestRunner::class)
class HelpTest {

    /** Clicks the clickable view holding the shown text that starts with [text] under [root]. */
    private fun clickText(root: View, text: String) {
        // Depth-first and in child order, so the first match wins. Views that are not shown, and
        // whole hidden subtrees, are skipped, and a TextView matches when its text starts with the
        // wanted prefix.
        fun find(v: View): View? = when {
            !v.isShown -> null
            v is TextView && v.text.startsWith(text) -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        // On a miss the failure message lists every text under the root, so a typo or a hidden
        // view shows at once.
        var v: View = find(root) ?: throw AssertionError("no \"$text\" in " + AppRun.texts(root))
        // Climbs from the matched text to the first ancestor with a click listener, because the
        // text itself is usually not the clickable view.
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
    }

    /** Lets an installed app answer links of [scheme], as a market or QQ app would. */
    private fun installHandler(scheme: String) {
        val pm = shadowOf(ApplicationProvider.getApplicationContext<Context>().packageManager)
        // For the scheme "market" this is component app.market/app.market.Main. Its filter is VIEW
        // plus DEFAULT with that data scheme, so VIEW links of the scheme resolve to it.
        val app = ComponentName("app.$scheme", "app.$scheme.Main")
        pm.addActivityIfNotPresent(app)
        pm.addIntentFilterForActivity(app, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme(scheme)
        })
    }

    @Test
    fun helpListOpensQuestionDetail() {
        val main = more(AppRun.launchMain())
        main.findViewById<View>(R.id.more_ll_help).performClick()
        val help = AppRun.start(main, HelpActivity::class.java).get()
        val questionsEn = help.resources.getStringArray(R.array.help_question_en)
        val rv = help.findViewById<RecyclerView>(R.id.help_rv_question)
        // The list has one row per English question; the shown texts number the Chinese questions
        // from 1, so index 1 appears as "2.".
        assertEquals(questionsEn.size, rv.adapter!!.itemCount)
        val shown = AppRun.texts(rv)
        assertTrue(shown.contains("2." + help.resources.getStringArray(R.array.help_question_cn)[1]))
        clickText(rv, questionsEn[1])
        val detail = AppRun.start(help, QADetailActivity::class.java).get()
        // The detail opened for question index 1 shows entry 1 of all four arrays, in Chinese and
        // English, for both question and answer.
        assertEquals(
            listOf(R.array.help_question_cn, R.array.help_question_en, R.array.help_answer_cn, R.array.help_answer_en)
                .map { help.resources.getStringArray(it)[1] },
            listOf(R.id.qa_detail_tv_question_cn, R.id.qa_detail_tv_question_en, R.id.qa_detail_tv_answer_cn, R.id.qa_detail_tv_answer_en)
                .map { detail.findViewById<TextView>(it).text.toString() }
        )
        detail.findViewById<View>(R.id.btn_back).performClick()
        assertTrue(detail.isFinishing)
    }

    @Test
    @Config(qualifiers = "zh")
    fun feedbackRateAndLinks() {
        val main = more(AppRun.launchMain())
        // Feedback: the e-mail block opens, its address is copied, "got it" closes it.
        main.findViewById<View>(R.id.more_ll_feedback).performClick()
        val mail = main.findViewById<View>(R.id.main_ll_email)
        assertEquals(View.VISIBLE, mail.visibility)
        main.findViewById<View>(R.id.main_btn_email_copy).performClick()
        val clip = (main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals(main.getString(R.string.service_email), clip.getItemAt(0).text.toString())
        main.findViewById<View>(R.id.main_btn_email_got_it).performClick()
        // Idle lets the posted hide run before the visibility is read.
        AppRun.idle()
        assertEquals(View.GONE, mail.visibility)

        // The social page opens in the browser from its block.
        main.findViewById<View>(R.id.more_ll_contact_at_red).performClick()
        main.findViewById<View>(R.id.main_btn_open_red_go).performClick()
        val red = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, red.action)
        assertTrue(red.dataString!!.startsWith("https://"))

        // Rate and the QQ group: with no app to open them a toast says so; with one, its link opens.
        shadowOf(main.application).checkActivities(true)
        val qq = main.findViewById<View>(R.id.more_ll_join_qq)
        assertEquals(View.VISIBLE, qq.visibility)
        main.findViewById<View>(R.id.more_ll_rate).performClick()
        assertEquals(main.getString(R.string.not_install_market_app), toast())
        qq.performClick()
        assertEquals(main.getString(R.string.not_install_qq_app), toast())
        assertNull(shadowOf(main).nextStartedActivity)

        // Once the handlers are installed, the same two clicks start activities: rate opens the
        // market details link for this package, and the QQ link must end with the fixed key given
        // here.
        installHandler("market")
        installHandler("mqqopensdkapi")
        main.findViewById<View>(R.id.more_ll_rate).performClick()
        assertEquals("market://details?id=" + main.packageName, shadowOf(main).nextStartedActivity.dataString)
        qq.performClick()
        assertTrue(shadowOf(main).nextStartedActivity.dataString!!.endsWith("k%3D" + "h4fjxsZMxkFa7rTg46O7H34N3DD_hBRa"))
    }

    @Test
    fun marketPromptOnceAfterSecondClockIn() {
        // Both habits are stored through the model, and clicking a habit's name in the content
        // frame clocks it in; the prompt view dv_market appears only on the second clock-in.
        val main = AppRun.launchMain()
        Task.addOrUpdate(Task(name = "Run", frequency = "1｜2｜3｜4｜5｜6｜7｜"))
        Task.addOrUpdate(Task(name = "Read", frequency = "1｜2｜3｜4｜5｜6｜7｜"))
        val frame = main.findViewById<View>(R.id.main_content_frame)
        val market = main.findViewById<View>(R.id.dv_market)
        AppRun.settle()
        clickText(frame, "Run")
        AppRun.settle()
        assertFalse(market.isShown)
        clickText(frame, "Read")
        AppRun.settle()
        assertTrue(market.isShown)
        // The yes button starts the market details link for this package and hides the prompt. The
        // following undo and redo of Read's clock-in do not bring it back.
        main.findViewById<View>(R.id.main_btn_rating_yes).performClick()
        assertEquals("market://details?id=" + main.packageName, shadowOf(main).nextStartedActivity.dataString)
        AppRun.idle()
        assertFalse(market.isShown)
        // Undone and done again: asked only once.
        repeat(2) { clickText(frame, "Read"); AppRun.settle() }
        assertFalse(market.isShown)
    }
}
