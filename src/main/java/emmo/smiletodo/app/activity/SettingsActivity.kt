/*
 * Settings screen that loads the current values from PrefSet into check boxes and labels, then
 * writes each change back to PrefSet and to storage through the put* helpers. Some changes also
 * post an EventBus event. The reset-hour picker and the language list are overlay panels; they are
 * shown and hidden with 300 ms alpha fades, and a back press closes an open panel before it leaves
 * the screen. init builds every view before it attaches listeners, because the callbacks compare
 * against lateinit fields. Confirming a language launches WelcomeActivity in a fresh task and ends
 * the process.
 */
package emmo.smiletodo.app.activity

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Process
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import de.greenrobot.event.EventBus

import emmo.app.common.util.statusbar.StatusBarCompat
import emmo.smiletodo.app.R
import emmo.smiletodo.app.adapter.LanguageAdapter
import emmo.smiletodo.app.constants.PrefSet
import emmo.smiletodo.app.model.HideSuspendedHabitEvent
import emmo.smiletodo.app.model.ResetTimeEvent
import emmo.smiletodo.app.model.WeekStartEvent
import emmo.smiletodo.app.util.MultiLanguageUtil
import emmo.smiletodo.app.view.ResetTimePickerView

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper

import kotlin.system.exitProcess

class SettingsActivity : EMMOActivity(), View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * The views must be found and given their starting state before setListener runs, so that no
     * callback fires against an uninitialized lateinit field.
     */
    override fun init() {
        initView()
        setListener()
    }

    /**
     * Filled once from R.array.language_array in initLanguageDialog. The stored "save_language"
     * value and the adapter's mSelectedPos are both positions in this list.
     */
    private val mLanguageList: MutableList<String> = ArrayList()

    private lateinit var mSvContent: ScrollView
    private lateinit var mCbHideSuspendedHabit: CheckBox
    private lateinit var mCbStartMonday: CheckBox
    private lateinit var mCbCompleteAnim: CheckBox
    private lateinit var mTvLanguage: TextView
    private lateinit var mLlAb: LinearLayout
    private lateinit var mLlResetTime: View
    private lateinit var mResetTimePicker: ResetTimePickerView
    private lateinit var mTvResetTime: TextView
    private lateinit var mLlBlock: LinearLayout
    private lateinit var mLlLanguage: View
    private lateinit var mLanguageAdapter: LanguageAdapter
    private lateinit var mLlPrivacy: View

    private fun initView() {
        StatusBarCompat.translucentStatusBar(this, true)
        StatusBarCompat.changeToLightStatusBar(this)

        mLlAb = findViewById(R.id.settings_ll_ab)
        // Bar height is the status bar height plus the y100 dimension. The top padding of the same
        // size keeps the bar's content below the translucent status bar.
        mLlAb.layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                statusBarHeight + resources.getDimensionPixelSize(R.dimen.y100))
        mLlAb.setPadding(0, statusBarHeight, 0, 0)

        mSvContent = findViewById(R.id.settings_sv_content)
        OverScrollDecoratorHelper.setUpOverScroll(mSvContent)

        mLlBlock = findViewById(R.id.settings_ll_block)
        // The cast requires the layout background to be a GradientDrawable. The same 0.2f
        // lightened theme color is reused for the privacy row below.
        val background = mLlBlock.background as GradientDrawable
        val lightenColor = PrefSet.mThemeOp.lighten(0.2f)
        background.setColor(lightenColor)

        mTvResetTime = findViewById(R.id.settings_tv_reset_time)
        // Pads single-digit hours only, so 7 shows as "07:00" and 14 as "14:00".
        mTvResetTime.text = "${if (PrefSet.mEverydayResetTime < 10) "0" else ""}${PrefSet.mEverydayResetTime}:00"

        mCbHideSuspendedHabit = findViewById(R.id.settings_cb_hide_suspended_habit)
        // The check boxes are set before setListener runs, so their starting values do not trigger
        // onCheckedChanged and post events when the screen opens.
        mCbHideSuspendedHabit.isChecked = PrefSet.mHideSuspendedHabit

        mCbStartMonday = findViewById(R.id.settings_cb_start_monday)
        mCbStartMonday.isChecked = PrefSet.mStartFromMonday

        mCbCompleteAnim = findViewById(R.id.settings_cb_complete_anim)
        mCbCompleteAnim.isChecked = PrefSet.mCompleteAnim

        mTvLanguage = findViewById(R.id.settings_tv_language)

        mLlPrivacy = findViewById(R.id.settings_ll_privacy)
        val privacyBg = mLlPrivacy.background as GradientDrawable
        privacyBg.setColor(lightenColor)

        initResetTimeDialog()

        initLanguageDialog()
    }

    private fun initResetTimeDialog() {
        mLlResetTime = findViewById(R.id.settings_ll_every_reset_time)
        // The overlay uses the theme color lightened by 0.1f, and its inner block uses a stronger
        // 0.3f. The panel stays hidden until showResetTimeBlock runs.
        mLlResetTime.setBackgroundColor(PrefSet.mThemeOp.lighten(0.1f, 0.8))

        val background: GradientDrawable = findViewById<View>(R.id.settings_ll_every_reset_time_block).background as GradientDrawable
        val lightenColor = PrefSet.mThemeOp.lighten(0.3f)
        background.setColor(lightenColor)

        mResetTimePicker = findViewById(R.id.settings_every_reset_time_pick)
    }

    private fun initLanguageDialog() {
        mLlLanguage = findViewById(R.id.settings_ll_language)
        mLlLanguage.setBackgroundColor(PrefSet.mThemeOp.lighten(0.1f, 0.8))

        val background: GradientDrawable = findViewById<View>(R.id.settings_ll_language_block).background as GradientDrawable
        val lightenColor = PrefSet.mThemeOp.lighten(0.3f)
        background.setColor(lightenColor)

        // The index defaults to 0 when nothing is stored. It must be a valid position in
        // language_array, because it indexes mLanguageList directly.
        val selectPos = getInt("save_language", 0)
        mLanguageList.addAll(resources.getStringArray(R.array.language_array))
        mTvLanguage.text = mLanguageList[selectPos]

        // The adapter shares mLanguageList and starts from the saved position. The confirm handler
        // reads mSelectedPos back from it.
        mLanguageAdapter = LanguageAdapter(this, mLanguageList).apply {
            mSelectedPos = selectPos
        }

        val rvLanguage: RecyclerView = findViewById(R.id.settings_rv_language)
        rvLanguage.layoutManager = LinearLayoutManager(this)
        rvLanguage.adapter = mLanguageAdapter
    }

    private fun setListener() {
        // All three boxes go to onCheckedChanged, which tells them apart by comparing with the
        // fields.
        val cbIDList = intArrayOf(
                R.id.settings_cb_hide_suspended_habit,
                R.id.settings_cb_start_monday,
                R.id.settings_cb_complete_anim
        )
        for (id in cbIDList) {
            findViewById<CheckBox>(id).setOnCheckedChangeListener(this)
        }

        // The overlay containers settings_ll_every_reset_time and settings_ll_language are
        // registered themselves, so tapping the overlay closes its panel.
        val clickIDList = intArrayOf(
                R.id.btn_back,
                R.id.settings_ll_reset_time,
                R.id.settings_ll_change_language,
                R.id.settings_ll_every_reset_time,
                R.id.settings_btn_every_reset_time_confirm,
                R.id.settings_ll_language,
                R.id.settings_ll_privacy,
                R.id.settings_btn_language_cancel,
                R.id.settings_btn_language_confirm
        )
        for (id in clickIDList) findViewById<View>(id).setOnClickListener(this)

    }

    override fun onClick(v: View?) {
        // Feedback plays for every click, including ids that no branch handles.
        vibratorAndSound()
        when (v?.id) {
            R.id.btn_back -> finish()

            R.id.settings_ll_reset_time -> {
                showResetTimeBlock()
            }

            R.id.settings_ll_every_reset_time -> {
                hideResetTimeBlock()
            }

            R.id.settings_btn_every_reset_time_confirm -> {
                hideResetTimeBlock()
                // The picked hour updates the label, PrefSet and the stored "everyday_reset_time"
                // together, then ResetTimeEvent is posted. For example, 9 shows "09:00" and is
                // saved as 9.
                val selectCnt = mResetTimePicker.selectCnt
                mTvResetTime.text = "${if (selectCnt < 10) "0" else ""}${selectCnt}:00"

                PrefSet.mEverydayResetTime = selectCnt
                putInt("everyday_reset_time", selectCnt)
                EventBus.getDefault().post(ResetTimeEvent())
            }

            R.id.settings_ll_change_language -> {
                showLanguageBlock()
            }

            // Both only hide the panel. mSelectedPos is not reset here, so the language changes
            // only through the confirm branch.
            R.id.settings_ll_language, R.id.settings_btn_language_cancel -> {
                hideLanguageBlock()
            }

            R.id.settings_btn_language_confirm -> {
                // The adapter's selected position is passed straight to updateLanguage before the
                // restart.
                MultiLanguageUtil.getInstance().updateLanguage(mLanguageAdapter.mSelectedPos)
                // Restart the app so the new language is applied everywhere
                switchActivityAndFinish(WelcomeActivity::class.java, null, Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                // Nothing after these two calls runs in this process.
                Process.killProcess(Process.myPid())
                exitProcess(0)
            }

            R.id.settings_ll_privacy -> {
                switchActivity(PrivacyActivity::class.java, null)
            }
        }
    }

    /**
     * Each branch first updates PrefSet and then persists the value under its own key, so the
     * in-memory and stored values match.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        vibratorAndSound()
        when (buttonView) {
            mCbHideSuspendedHabit -> {
                PrefSet.mHideSuspendedHabit = isChecked
                putBoolean("hide_suspended_habit", isChecked)
                EventBus.getDefault().post(HideSuspendedHabitEvent())
            }

            mCbStartMonday -> {
                PrefSet.mStartFromMonday = isChecked
                putBoolean("start_from_monday", isChecked)
                EventBus.getDefault().post(WeekStartEvent())
            }

            // No event is posted for this option; only PrefSet and the stored value change.
            mCbCompleteAnim -> {
                PrefSet.mCompleteAnim = isChecked
                putBoolean("complete_anim", isChecked)
            }
        }
    }

    private fun showResetTimeBlock() {
        // The panel is made visible before the fade starts so the fade-in can be seen. fillAfter
        // holds full alpha until the end and is then switched off.
        mLlResetTime.visibility = View.VISIBLE

        val animation = AlphaAnimation(0f, 1f)
        animation.duration = 300
        animation.fillAfter = true
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {

            }

            override fun onAnimationRepeat(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                animation?.fillAfter = false
            }
        })
        mLlResetTime.startAnimation(animation)
    }

    private fun hideResetTimeBlock() {
        // The view stays VISIBLE during the fade. fillAfter keeps it transparent until
        // onAnimationEnd sets GONE, so it does not flash back to full alpha first.
        val animation = AlphaAnimation(1f, 0f)
        animation.duration = 300
        animation.fillAfter = true
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {

            }

            override fun onAnimationRepeat(animation: Animation?) {

            }

            // Hiding happens only here, so a tap on the overlay during the 300 ms fade still
            // reaches the click handler.
            override fun onAnimationEnd(animation: Animation?) {
                animation?.fillAfter = false
                mLlResetTime.visibility = View.GONE
            }
        })
        mLlResetTime.startAnimation(animation)
    }

    private fun showLanguageBlock() {
        // Same fade-in as the reset panel, applied to the language overlay.
        mLlLanguage.visibility = View.VISIBLE

        val animation = AlphaAnimation(0f, 1f)
        animation.duration = 300
        animation.fillAfter = true
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {

            }

            override fun onAnimationRepeat(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                animation?.fillAfter = false
            }
        })
        mLlLanguage.startAnimation(animation)
    }

    private fun hideLanguageBlock() {
        // Same fade-out as the reset panel. The visibility switches to GONE only when the
        // animation ends.
        val animation = AlphaAnimation(1f, 0f)
        animation.duration = 300
        animation.fillAfter = true
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {

            }

            override fun onAnimationRepeat(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                animation?.fillAfter = false
                mLlLanguage.visibility = View.GONE
            }
        })
        mLlLanguage.startAnimation(animation)
    }

    override fun onBackPressed() {
        // The reset panel is checked first, so if both were visible, one press would close only
        // the reset panel. The screen finishes only when neither panel is visible.
        if (mLlResetTime.visibility == View.VISIBLE)
            hideResetTimeBlock()
        else if (mLlLanguage.visibility == View.VISIBLE)
            hideLanguageBlock()
        else
            super.onBackPressed()
    }

    /**
     * Layout resource for this screen, supplied to EMMOActivity.
     */
    override fun getLayoutResID(): Int {
        return R.layout.activity_settings
    }
}
