/*
 * Hosts the app's main screen: four tab fragments under a bottom radio bar, plus overlay blocks
 * the fragments ask it to open for date stepping, list style, clock and notify sounds, feedback,
 * deletion confirmation, an incomplete-day notice and an outside profile link. Fragments report
 * actions through listener interfaces; the activity keeps the pending Task or ClockIn, shows the
 * matching block with a 300 ms fade, and applies the choice on confirm by writing PrefSet,
 * persisting it and posting EventBus events. Theme changes arrive as ThemePrefChangeEvent and
 * recolor the tab bar, every block and the note dialog. Back presses close the topmost open block
 * before changing tab or exiting.
 */
package emmo.smiletodo.app.activity

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.tauth.Tencent
import de.greenrobot.event.EventBus
import emmo.app.common.util.statusbar.StatusBarCompat
import emmo.smiletodo.app.F
import emmo.smiletodo.app.R
import emmo.smiletodo.app.adapter.ClockSoundAdapter
import emmo.smiletodo.app.adapter.NotifySoundAdapter
import emmo.smiletodo.app.constants.PrefSet
import emmo.smiletodo.app.constants.RequestCode
import emmo.smiletodo.app.dialog.MarketDialog
import emmo.smiletodo.app.dialog.PhotoMenuDialog
import emmo.smiletodo.app.dialog.WriteNoteDialog
import emmo.smiletodo.app.fragment.HabitsFragment
import emmo.smiletodo.app.fragment.MoreFragment
import emmo.smiletodo.app.fragment.TasksFragment
import emmo.smiletodo.app.fragment.TrackerFragment
import emmo.smiletodo.app.model.ClockIn
import emmo.smiletodo.app.model.ListTypeChangeEvent
import emmo.smiletodo.app.model.Task
import emmo.smiletodo.app.model.ThemePrefChangeEvent
import emmo.smiletodo.app.util.ClockSoundUtil
import emmo.smiletodo.app.util.GlideEngine
import emmo.smiletodo.app.util.NotifySoundUtil
import emmo.smiletodo.app.util.ReminderHelper
import emmo.smiletodo.app.view.DatePickerView
import emmo.smiletodo.app.view.ThemeBgView
import emmo.smiletodo.app.view.easyphotos.EasyPhotos
import emmo.smiletodo.app.view.easyphotos.models.album.entity.Photo
import emmo.smiletodo.app.view.easyphotos.utils.file.FileUtils
import java.io.File
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import kotlin.system.exitProcess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainActivity : EMMOActivity(), View.OnClickListener,
    RadioGroup.OnCheckedChangeListener, TasksFragment.OnTasksActionListener, HabitsFragment.OnHabitsActionListener,
    TrackerFragment.OnTrackerActionListener, MoreFragment.OnMoreActionListener,
    WriteNoteDialog.OnWriteNoteActionListener,
    PhotoMenuDialog.OnPhotoMenuListener {

    /**
     * Market dialog view looked up from the layout; onShowMarketDialog only calls show() on it.
     */
    private lateinit var dvMarket: MarketDialog

    private lateinit var mThemeBg: ThemeBgView
    private lateinit var mSlTab: View
    private lateinit var mRadioGroup: RadioGroup
    private lateinit var mRgListType: RadioGroup

    private lateinit var mTasksFragment: TasksFragment
    private lateinit var mHabitsFragment: HabitsFragment
    private lateinit var mTrackerFragment: TrackerFragment
    private lateinit var mMoreFragment: MoreFragment

    /**
     * Fragment now shown in main_content_frame; switchContent hides it before showing or adding
     * the next one, so it must always match what is really visible.
     */
    private lateinit var mCurrentFragment: Fragment
    /**
     * Id of the last checked tab radio button, starting at the tasks tab; onBackPressed uses it to
     * choose between double-press exit and jumping back to tasks.
     */
    private var mPreciousCheckedId = R.id.main_rb_tasks

    @Volatile
    private var isExit = false

    // 重启MainActivity
    override fun onNewIntent(intent: Intent?) {
        // When the incoming intent carries re_start=true, the running instance is finished and a
        // fresh one is started, so initView and setListener run again with current preferences.
        // Any other intent is ignored here.
        super.onNewIntent(intent)
        if (intent != null && intent.getBooleanExtra("re_start", false)) {
            finish()
            startActivity(Intent(this, MainActivity::class.java))
        }
    }

    override fun getLayoutResID(): Int {
        return R.layout.activity_main
    }

    /**
     * Order matters: initView creates or finds the fragments that setListener then wires to this
     * activity, and reminders are refreshed after the screen is built.
     */
    override fun init() {
        initView()
        setListener()
        // Reschedules every reminder each time the main screen is initialised.
        ReminderHelper.updateAllReminder(this)
    }

    // ---------- option block declare start ----------
    private lateinit var mLlStepDate: View
    /**
     * Each overlay block has an outer backdrop view kept in an mLl field, whose visibility
     * onBackPressed checks, and an inner rounded block tinted from the theme.
     */
    private lateinit var mStepDatePicker: DatePickerView

    private lateinit var mLlListType: View

    private lateinit var mLlClockSound: View
    private lateinit var mClockSoundAdapter: ClockSoundAdapter

    private lateinit var mLlNotifySound: View
    private lateinit var mNotifySoundAdapter: NotifySoundAdapter

    private lateinit var mLlMail: View

    private lateinit var mLlHabitDelete: View

    private lateinit var mLlDayImgTxtNotComplete: View

    private lateinit var mLlOpenRed: View
    // ---------- option block declare end ----------

    private var mActionTask: Task? = null
    /**
     * Pending targets of a confirm step: mActionTask is set by onTaskDelete or onHabitDelete and
     * used by the delete confirm; mActionClockIn is set by onTaskWriteNote and written by
     * onWriteNoteSave.
     */
    private var mActionClockIn: ClockIn? = null

    /**
     * Builds the screen: status bar style, theme colors, the four tab fragments (restored or new),
     * and every overlay block.
     */
    private fun initView() {
        StatusBarCompat.translucentStatusBar(this, true)
        StatusBarCompat.changeToLightStatusBar(this)

        mThemeBg = findViewById(R.id.theme_bg_view)
        mSlTab = findViewById(R.id.main_sl_tab)
        mRadioGroup = findViewById(R.id.main_tab_rg)
        // Needs mThemeBg and mRadioGroup set just above; it also runs every init*Dialog method, so
        // those blocks are tinted twice during initView.
        updateThemeBg()

        // Tab fragments restored by the fragment manager are reused rather than created again.
        val restored = supportFragmentManager.fragments
        // After a configuration change or process restore, the fragment manager already holds the
        // tab fragments, so creating new ones would stack duplicates in the same container.
        mTasksFragment = restored.filterIsInstance<TasksFragment>().firstOrNull() ?: TasksFragment()
        mHabitsFragment = restored.filterIsInstance<HabitsFragment>().firstOrNull() ?: HabitsFragment()
        mTrackerFragment = restored.filterIsInstance<TrackerFragment>().firstOrNull() ?: TrackerFragment()
        mMoreFragment = restored.filterIsInstance<MoreFragment>().firstOrNull() ?: MoreFragment()

        // Only the tasks fragment is added at startup; the other tabs are added lazily by
        // switchContent the first time they are selected.
        if (!mTasksFragment.isAdded) {
            supportFragmentManager.beginTransaction()
                .add(R.id.main_content_frame, mTasksFragment).commit()
        }
        // Picks the restored fragment that sits in the content frame and is not hidden, so the
        // next tab switch hides the right one; a fresh start has nothing restored and falls back
        // to the tasks fragment.
        mCurrentFragment = restored.firstOrNull { it.id == R.id.main_content_frame && !it.isHidden } ?: mTasksFragment

        // Runs in the background on a coroutine, so the rest of initView does not wait for it.
        initThemeColorIfNecessary()

        initStepDateDialog()

        initListTypeDialog()

        initClockSoundDialog()

        initNotifySoundDialog()

        initMailDialog()

        initHabitDeleteDialog()

        initDayImgTxtNotCompleteDialog()

        initOpenRedDialog()

        initMarketDialog()
    }

    /**
     * The pattern below repeats for every block: tint the backdrop with lighten(0.1f, 0.8), tint
     * the inner block with lighten(0.3f), and keep the views that click handling needs.
     */
    private fun initStepDateDialog() {
        val llStepDate: View = findViewById(R.id.main_ll_select_date)
        llStepDate.setBackgroundColor(PrefSet.mThemeOp.lighten(0.1f, 0.8))
        mLlStepDate = llStepDate

        val llStepDateBlock: View = findViewById(R.id.main_ll_select_date_block)
        // The inner block's background must be a GradientDrawable shape in the layout, otherwise
        // this cast throws ClassCastException.
        val selectDateBlockBg = llStepDateBlock.background as GradientDrawable
        selectDateBlockBg.setColor(PrefSet.mThemeOp.lighten(0.3f))
        mStepDatePicker = findViewById(R.id.main_select_date_pick)
    }

    private fun initListTypeDialog() {
        val llListType: View = findViewById(R.id.main_ll_more_list_type)
        llListType.setBackgroundColor(PrefSet.mThemeOp.lighten(0.1f, 0.8))
        mLlListType = llListType

        val llListTypeBlock: View = findViewById(R.id.main_ll_more_list_type_block)
        val listTypeBlockBg = llListTypeBlock.background as GradientDrawable
        listTypeBlockBg.setColor(PrefSet.mThemeOp.lighten(0.3f))
        mRgListType = findViewById(R.id.main_rg_more_list_type)
    }

    private fun initClockSoundDialog() {
        val llClockSound: View = findViewById(R.id.main_ll_more_clock_sound)
        llClockSound.setBackgroundColor(PrefSet.mThemeOp.lighten(0.1f, 0.8))
        mLlClockSound = llClockSound

        val llClockSoundBlock: View = findViewById(R.id.main_ll_more_clock_sound_block)
        val clockSoundBlockBg = llClockSoundBlock.background as GradientDrawable
        clockSoundBlockBg.setColor(PrefSet.mThemeOp.lighten(0.3f))
        // A new adapter is created every time this runs, including on each theme change;
        // showClockSoundBlock seeds its selection from PrefSet before the list is shown.
        mClockSoundAdapter = ClockSoundAdapter(this@MainActivity)
        val clockSoundList: RecyclerView = findViewById(R.id.main_rv_more_clock_sound)
        clockSoundList.layoutManager = LinearLayoutManager(this@MainActivity)
        clockSoundList.adapter = mClockSoundAdapter
    }

    private fun initNotifySoundDialog() {
        val llNotifySound: View = findViewById(R.id.main_ll_more_notify_sound)
        llNotifySound.setBackgroundColor(PrefSet.mThemeOp.lighten(0.1f, 0.8))
        mLlNotifySound = llNotifySound

        val llNotifySoundBlock: View = findViewById(R.id.main_ll_more_notify_sound_block)
        val notifySoundBlockBg = llNotifySoundBlock.background as GradientDrawable
        notifySoundBlockBg.setColor(PrefSet.mThemeOp.lighten(0.3f))
        mNotifySoundAdapter = NotifySoundAdapter(this@MainActivity)
        val notifySoundList: RecyclerView = findViewById(R.id.main_rv_more_notify_sound)
        notifySoundList.layoutManager = LinearLayoutManager(this@MainActivity)
        notifySoundList.adapter = mNotifySoundAdapter
    }

    private fun initMailDialog() {
        val llMail: View = findViewById(R.id.main_ll_email)
        llMail.setBackgroundColor(PrefSet.mThemeOp.lighten(0.1f, 0.8))
        mLlMail = llMail

        val llEmailBlock: View = findViewById(R.id.main_ll_email_block)
        val emailBlockBg = llEmailBlock.background as GradientDrawable
        emailBlockBg.setColor(PrefSet.mThemeOp.lighten(0.3f))
    }

    private fun initHabitDeleteDialog() {
        val llHabitDelete: View = findViewById(R.id.main_ll_habit_delete)
        llHabitDelete.setBackgroundColor(PrefSet.mThemeOp.lighten(0.1f, 0.8))
        mLlHabitDelete = llHabitDelete

        val llHabitDeleteBlock: View = findViewById(R.id.main_ll_habit_delete_block)
        val habitDeleteBlockBg = llHabitDeleteBlock.background as GradientDrawable
        habitDeleteBlockBg.setColor(PrefSet.mThemeOp.lighten(0.3f))
    }

    private fun initDayImgTxtNotCompleteDialog() {
        val llDayImgTxtNotComplete: View = findViewById(R.id.main_ll_day_img_txt_not_complete)
        llDayImgTxtNotComplete.setBackgroundColor(PrefSet.mThemeOp.lighten(0.1f, 0.8))
        mLlDayImgTxtNotComplete = llDayImgTxtNotComplete

        val llDayImgTxtNotCompleteBlock: View = findViewById(R.id.main_ll_day_img_txt_not_complete_block)
        val dayImgTxtNotCompleteBlockBg = llDayImgTxtNotCompleteBlock.background as GradientDrawable
        dayImgTxtNotCompleteBlockBg.setColor(PrefSet.mThemeOp.lighten(0.3f))
    }

    private fun initOpenRedDialog() {
        val llOpenRed: View = findViewById(R.id.main_ll_open_red)
        llOpenRed.setBackgroundColor(PrefSet.mThemeOp.lighten(0.1f, 0.8))
        mLlOpenRed = llOpenRed

        val llOpenRedBlock: View = findViewById(R.id.main_ll_open_red_block)
        val openRedBlockBg = llOpenRedBlock.background as GradientDrawable
        openRedBlockBg.setColor(PrefSet.mThemeOp.lighten(0.3f))
    }

    private fun initMarketDialog() {
        dvMarket = findViewById(R.id.dv_market)
    }

    private fun setListener() {
        mRadioGroup.setOnCheckedChangeListener(this)
        // Each block gets its backdrop id plus its buttons; clicking the backdrop closes the block
        // just like cancel.
        val clickIds = intArrayOf(
            R.id.main_ll_select_date, R.id.main_btn_select_date_cancel, R.id.main_btn_select_date_confirm,
            R.id.main_ll_more_list_type, R.id.main_btn_more_list_type_cancel, R.id.main_btn_more_list_type_confirm,
            R.id.main_ll_more_clock_sound, R.id.main_btn_more_clock_sound_cancel, R.id.main_btn_more_clock_sound_confirm,
            R.id.main_ll_more_notify_sound, R.id.main_btn_more_notify_sound_cancel, R.id.main_btn_more_notify_sound_confirm,
            R.id.main_ll_email, R.id.main_btn_email_copy, R.id.main_btn_email_got_it,
            R.id.main_ll_habit_delete, R.id.main_btn_habit_delete_cancel, R.id.main_btn_habit_delete_confirm,
            R.id.main_ll_open_red, R.id.main_btn_open_red_cancel, R.id.main_btn_open_red_go,
            R.id.main_ll_day_img_txt_not_complete, R.id.main_btn_day_img_txt_not_complete_confirm
        )
        for (clickId in clickIds) {
            findViewById<View>(clickId).setOnClickListener(this)
        }

        // The listeners are set again on every init, so fragments reused from a restore also
        // report to this instance.
        mTasksFragment.setOnTasksActionListener(this)
        mHabitsFragment.setOnHabitsActionListener(this)
        mTrackerFragment.setOnTrackerActionListener(this)
        mMoreFragment.setOnMoreActionListener(this)
    }

    override fun onClick(v: View?) {
        // Feedback fires for every registered click before dispatch, including clicks that only
        // close a block.
        vibratorAndSound()
        when (v?.id) {
            R.id.main_ll_select_date, R.id.main_btn_select_date_cancel -> {
                hideStepDateBlock()
            }
            R.id.main_btn_select_date_confirm -> {
                hideStepDateBlock()
                mTasksFragment.switch2PageByDate(mStepDatePicker.getSelectedDate())
            }
            R.id.main_ll_more_list_type, R.id.main_btn_more_list_type_cancel -> {
                hideListTypeBlock()
            }
            R.id.main_btn_more_list_type_confirm -> {
                hideListTypeBlock()
                // Maps the checked radio button to list style 2 or 3; anything else, including no
                // selection, becomes 1.
                PrefSet.mListType = when (mRgListType.checkedRadioButtonId) {
                    R.id.main_rb_more_list_type_2 -> 2
                    R.id.main_rb_more_list_type_3 -> 3
                    else -> 1
                }
                // Persists the style, then posts ListTypeChangeEvent so subscribers rebuild their
                // lists with the new PrefSet.mListType.
                putInt("list_type", PrefSet.mListType)
                EventBus.getDefault().post(ListTypeChangeEvent())
            }
            R.id.main_ll_more_clock_sound, R.id.main_btn_more_clock_sound_cancel -> {
                hideClockSoundBlock()
            }
            R.id.main_btn_more_clock_sound_confirm -> {
                hideClockSoundBlock()
                // Position chosen in the adapter, stored as the clock sound index both in PrefSet
                // and in preferences under clock_sound.
                val selectedPos = mClockSoundAdapter.mSelectedPos
                PrefSet.mClockSound = selectedPos
                putInt("clock_sound", selectedPos)
            }
            R.id.main_ll_more_notify_sound, R.id.main_btn_more_notify_sound_cancel -> {
                hideNotifySoundBlock()
            }
            R.id.main_btn_more_notify_sound_confirm -> {
                hideNotifySoundBlock()
                val selectedPos = mNotifySoundAdapter.mSelectedPos
                PrefSet.mNotifySound = selectedPos
                putInt("notification_sound", selectedPos)
            }
            R.id.main_ll_email, R.id.main_btn_email_got_it -> {
                hideEmailBlock()
            }
            R.id.main_btn_email_copy -> {
                val emailAddress = getString(R.string.service_email)
                copyText(emailAddress)
            }
            R.id.main_ll_habit_delete, R.id.main_btn_habit_delete_cancel -> {
                hideHabitDeleteBlock()
            }
            R.id.main_btn_habit_delete_confirm -> {
                hideHabitDeleteBlock()
                // Nothing happens when no task has been set; otherwise the task is deleted and its
                // alarm cancelled so no reminder fires for it later.
                mActionTask?.let {
                    Task.delete(it)
                    it.cancelAlarm(this)
                }
            }
            R.id.main_ll_open_red, R.id.main_btn_open_red_cancel -> {
                hideOpenRedBlock()
            }
            R.id.main_btn_open_red_go -> {
                hideOpenRedBlock()
                // Hides the block first, then hands the link to whichever app handles ACTION_VIEW.
                startActivity(Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://social.example/user/profile/app-maker")))
            }
            R.id.main_ll_day_img_txt_not_complete, R.id.main_btn_day_img_txt_not_complete_confirm -> {
                hideDayImgTxtNotCompleteBlock()
            }
        }
    }

    /**
     * Each tab id maps to one fragment; an id outside the four cases still updates
     * mPreciousCheckedId but leaves the content unchanged.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        vibratorAndSound()
        when (checkedId) {
            R.id.main_rb_tasks -> {
                switchContent(mTasksFragment)
            }
            R.id.main_rb_habits -> {
                switchContent(mHabitsFragment)
            }
            R.id.main_rb_tracker -> {
                switchContent(mTrackerFragment)
            }
            R.id.main_rb_more -> {
                switchContent(mMoreFragment)
            }
        }
        mPreciousCheckedId = checkedId
    }

    /**
     * Shows fragment to in the content frame and hides the current one, all in one transaction.
     */
    private fun switchContent(to: Fragment?) {
        val from = mCurrentFragment
        // Reselecting the visible tab or passing null is a no-op, so no empty transaction is
        // committed.
        if (to == null || from == to) {
            return
        }
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        // First visit to a tab adds the fragment; later visits only show it again, so its view
        // state survives tab switches. Example: tasks to habits adds habits, habits to tasks shows
        // tasks, tasks to habits then only shows habits.
        if (to.isAdded) {
            transaction.hide(from).show(to).commit()
        } else {
            transaction.hide(from).add(R.id.main_content_frame, to).commit()
        }
        mCurrentFragment = to
    }

    // 显示日期选择块
    override fun onStepDatePick(cal: Calendar) {
        // Moves the picker to the date given by the tasks fragment before the block becomes
        // visible.
        mStepDatePicker.step2Date(cal)
        showStepDateBlock()
    }

    private fun showStepDateBlock() {
        // The view must be VISIBLE before the fade starts or the animation would not be drawn.
        mLlStepDate.visibility = View.VISIBLE
        val animation = AlphaAnimation(0.0f, 1.0f)
        animation.apply {
            duration = 300
            // fillAfter keeps the final alpha after the 300 ms fade ends.
            fillAfter = true
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {}

                override fun onAnimationRepeat(animation: Animation?) {}
            })
        }
        mLlStepDate.startAnimation(animation)
    }

    private fun hideStepDateBlock() {
        val animation = AlphaAnimation(1.0f, 0.0f)
        animation.apply {
            duration = 300
            fillAfter = true
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    // Clears fillAfter and sets GONE when the fade-out ends, so the block stops
                    // taking touches and the next show starts from a clean state. Until then it
                    // stays VISIBLE, so a second back press during the fade starts the fade again.
                    animation?.fillAfter = false
                    mLlStepDate.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })
        }
        mLlStepDate.startAnimation(animation)
    }

    // 删除[计划]
    override fun onTaskDelete(task: Task) {
        // Tasks and habits share one delete block; whichever callback ran last decides what the
        // confirm button deletes.
        mActionTask = task
        showHabitDeleteBlock()
    }

    // 编辑笔记
    override fun onTaskWriteNote(clockIn: ClockIn) {
        // Kept so onWriteNoteSave knows which ClockIn to update when the dialog reports a save.
        mActionClockIn = clockIn
        showWriteNoteDialog(clockIn)
    }

    // 显示MarketDialog
    override fun onShowMarketDialog() {
        dvMarket.show()
    }

    // 显示列表样式选择块
    override fun onListTypeShow() {
        showListTypeBlock()
    }

    private fun showListTypeBlock() {
        // The listener is removed while the current style is checked in code, so opening the block
        // gives no click feedback; it is set again afterwards so real user taps do.
        mRgListType.setOnCheckedChangeListener(null)
        mRgListType.check(
            when (PrefSet.mListType) {
                2 -> R.id.main_rb_more_list_type_2
                3 -> R.id.main_rb_more_list_type_3
                else -> R.id.main_rb_more_list_type_1
            }
        )
        mRgListType.setOnCheckedChangeListener { _, _ ->
            vibratorAndSound()
        }
        mLlListType.visibility = View.VISIBLE
        val animation = AlphaAnimation(0.0f, 1.0f)
        animation.apply {
            duration = 300
            fillAfter = true
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {}

                override fun onAnimationRepeat(animation: Animation?) {}
            })
        }
        mLlListType.startAnimation(animation)
    }

    private fun hideListTypeBlock() {
        val animation = AlphaAnimation(1.0f, 0.0f)
        animation.apply {
            duration = 300
            fillAfter = true
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    animation?.fillAfter = false
                    mLlListType.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })
        }
        mLlListType.startAnimation(animation)
    }

    // 显示闹钟音效选择块
    override fun onClockSound() {
        showClockSoundBlock()
    }

    private fun showClockSoundBlock() {
        // Seeds the list with the saved sound so it opens on the current choice, not on a
        // selection left from an earlier visit.
        mClockSoundAdapter.setSelectedPos(PrefSet.mClockSound)
        mLlClockSound.visibility = View.VISIBLE
        val animation = AlphaAnimation(0.0f, 1.0f)
        animation.apply {
            duration = 300
            fillAfter = true
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {}

                override fun onAnimationRepeat(animation: Animation?) {}
            })
        }
        mLlClockSound.startAnimation(animation)
    }

    private fun hideClockSoundBlock() {
        // Stops any sound preview on every close path: cancel, confirm, backdrop tap and back
        // press.
        ClockSoundUtil.getInstance(this).stop()
        val animation = AlphaAnimation(1.0f, 0.0f)
        animation.apply {
            duration = 300
            fillAfter = true
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    animation?.fillAfter = false
                    mLlClockSound.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })
        }
        mLlClockSound.startAnimation(animation)
    }

    // 显示通知音效选择块
    override fun onNotifySound() {
        showNotifySoundBlock()
    }

    private fun showNotifySoundBlock() {
        mNotifySoundAdapter.setSelectedPos(PrefSet.mNotifySound)
        mLlNotifySound.visibility = View.VISIBLE
        val animation = AlphaAnimation(0.0f, 1.0f)
        animation.apply {
            duration = 300
            fillAfter = true
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {}

                override fun onAnimationRepeat(animation: Animation?) {}
            })
        }
        mLlNotifySound.startAnimation(animation)
    }

    private fun hideNotifySoundBlock() {
        // Stops the notification sound preview for the same reason as the clock sound block.
        NotifySoundUtil.getInstance(this).stop()
        val animation = AlphaAnimation(1.0f, 0.0f)
        animation.apply {
            duration = 300
            fillAfter = true
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    animation?.fillAfter = false
                    mLlNotifySound.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })
        }
        mLlNotifySound.startAnimation(animation)
    }

    // 显示反馈块
    override fun onFeedbackShow() {
        showEmailBlock()
    }

    private fun showEmailBlock() {
        mLlMail.visibility = View.VISIBLE
        val animation = AlphaAnimation(0.0f, 1.0f)
        animation.apply {
            duration = 300
            fillAfter = true
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {}

                override fun onAnimationRepeat(animation: Animation?) {}
            })
        }
        mLlMail.startAnimation(animation)
    }

    private fun hideEmailBlock() {
        val animation = AlphaAnimation(1.0f, 0.0f)
        animation.apply {
            duration = 300
            fillAfter = true
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    animation?.fillAfter = false
                    mLlMail.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })
        }
        mLlMail.startAnimation(animation)
    }

    // 删除[习惯]
    override fun onHabitDelete(habit: Task) {
        // Reuses the shared delete block and mActionTask slot, so habit and task deletion confirm
        // through the same button.
        mActionTask = habit
        showHabitDeleteBlock()
    }

    private fun showHabitDeleteBlock() {
        mLlHabitDelete.visibility = View.VISIBLE
        val animation = AlphaAnimation(0.0f, 1.0f)
        animation.apply {
            duration = 300
            fillAfter = true
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {}

                override fun onAnimationRepeat(animation: Animation?) {}
            })
        }
        mLlHabitDelete.startAnimation(animation)
    }

    private fun hideHabitDeleteBlock() {
        val animation = AlphaAnimation(1.0f, 0.0f)
        animation.apply {
            duration = 300
            fillAfter = true
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    animation?.fillAfter = false
                    mLlHabitDelete.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })
        }
        mLlHabitDelete.startAnimation(animation)
    }

    // 显示UI导航栏
    override fun onHabitShowTabUp() {
        showTabUp()
    }

    // 隐藏UI导航栏
    override fun onHabitHideTabDown() {
        hideTabDown()
    }

    // 显示[今日图文未完成]块
    override fun onDayTaskNotComplete() {
        showDayImgTxtNotCompleteBlock()
    }

    private fun showDayImgTxtNotCompleteBlock() {
        mLlDayImgTxtNotComplete.visibility = View.VISIBLE
        val animation = AlphaAnimation(0.0f, 1.0f)
        animation.apply {
            duration = 300
            fillAfter = true
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {}

                override fun onAnimationRepeat(animation: Animation?) {}
            })
        }
        mLlDayImgTxtNotComplete.startAnimation(animation)
    }

    private fun hideDayImgTxtNotCompleteBlock() {
        val animation = AlphaAnimation(1.0f, 0.0f)
        animation.apply {
            duration = 300
            fillAfter = true
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    animation?.fillAfter = false
                    mLlDayImgTxtNotComplete.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })
        }
        mLlDayImgTxtNotComplete.startAnimation(animation)
    }

    // 显示小红书块
    override fun onOpenRed() {
        showOpenRedBlock()
    }

    private fun showOpenRedBlock() {
        mLlOpenRed.visibility = View.VISIBLE
        val animation = AlphaAnimation(0.0f, 1.0f)
        animation.apply {
            duration = 300
            fillAfter = true
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {}

                override fun onAnimationRepeat(animation: Animation?) {}
            })
        }
        mLlOpenRed.startAnimation(animation)
    }

    private fun hideOpenRedBlock() {
        val animation = AlphaAnimation(1.0f, 0.0f)
        animation.apply {
            duration = 300
            fillAfter = true
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    animation?.fillAfter = false
                    mLlOpenRed.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })
        }
        mLlOpenRed.startAnimation(animation)
    }

    /**
     * Created lazily by showWriteNoteDialog and kept for the activity's life; onWriteNotePhoto,
     * onFromGallery, onActivityResult and updateThemeBg all reach it through this nullable field.
     */
    private var mWriteNoteDialog: WriteNoteDialog? = null

    private fun showWriteNoteDialog(clockIn: ClockIn) {
        // The dialog is built once with full-width, bottom-aligned window attributes; later calls
        // reuse it.
        if (mWriteNoteDialog == null) {
            mWriteNoteDialog = WriteNoteDialog(this).also {
                val attributes = it.window?.attributes
                attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
                it.window?.setAttributes(attributes)
                it.window?.setGravity(Gravity.BOTTOM)
            }
        }
        // Every show loads the given clock-in and sets the listener again before display.
        mWriteNoteDialog?.also {
            it.setInfo(clockIn)
            it.setOnWriteNoteActionListener(this)
            it.show()
        }
    }

    override fun onWriteNotePhoto(view: View) {
        vibratorAndSound()
        // At most three media per note: restCount is what is still allowed. Example: mediaCnt 1
        // gives 2 and the menu opens; mediaCnt 3 gives 0, so the limit toast shows and no menu
        // opens.
        val restCount = 3 - (mWriteNoteDialog?.mediaCnt ?: 0)
        if (restCount <= 0) {
            showToast(R.string.photo_count_limit_hint)
            return
        }
        PhotoMenuDialog(this, this)
            .setClickedView(view).show()
    }

    override fun onWriteNoteSave(txt: String, photoList: ArrayList<String>) {
        vibratorAndSound()
        // Does nothing when no clock-in was set. Otherwise the media list, text and the current
        // time in epoch milliseconds are written onto it.
        mActionClockIn?.also {
            it.setMediaList(photoList)
            it.note = txt
            it.noteUpdateTime = Date().time
            // The dialog only closes when addOrUpdate returns true; on failure it stays open with
            // the user's text.
            if (ClockIn.addOrUpdate(it)) {
                mWriteNoteDialog?.dismiss()
            }
        }
    }

    override fun onMediaView(mediaList: ArrayList<String>, position: Int) {
        vibratorAndSound()
        val bundle = Bundle()
        // MediaViewActivity reads the list under note_media and the starting index under
        // media_cur_pos.
        bundle.putStringArrayList("note_media", mediaList)
        bundle.putInt("media_cur_pos", position)
        switchActivity(MediaViewActivity::class.java, bundle)
    }

    override fun onFromGallery() {
        vibratorAndSound()
        // Picking from the gallery needs isVip_2; other users are sent to VipActivity instead.
        if (!F.mUser.isVip_2) {
            switch2Vip()
            return
        }
        // The album picker is capped at the remaining slots computed the same way as in
        // onWriteNotePhoto, so a pick cannot push the note past three media.
        val restCount = 3 - (mWriteNoteDialog?.mediaCnt ?: 0)
        EasyPhotos.createAlbum(this, false,false, GlideEngine.getInstance())
            .setFileProviderAuthority("$packageName.FileProvider")
            .setCount(restCount)
            .start(RequestCode.SELECT_PHOTO)
    }

    override fun onTakePhoto() {
        vibratorAndSound()
        if (!F.mUser.isVip_2) {
            switch2Vip()
            return
        }
        // The camera path only has the VIP check here; the three-item limit was already checked in
        // onWriteNotePhoto before the menu opened.
        EasyPhotos.createCamera(this, true)
            .setFileProviderAuthority("$packageName.FileProvider")
            .start(RequestCode.CAPTURE_PHOTO)
    }

    private fun switch2Vip() {
        switchActivity(VipActivity::class.java, null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are dropped, for the photo requests and for request code
        // 11101 alike.
        if (resultCode != RESULT_OK) {
            return
        }
        when (requestCode) {
            RequestCode.CAPTURE_PHOTO, RequestCode.SELECT_PHOTO -> {
                if (data != null) {
                    val pathList = ArrayList<String>()
                    // Picked or captured photos come back as a Photo list under
                    // keyOfEasyPhotosResult; a missing list adds nothing.
                    val photos: ArrayList<Photo>? = data.getParcelableArrayListExtra("keyOfEasyPhotosResult")
                    if (photos != null) {
                        photos.forEach {
                            // Each photo is copied from its content uri into F.imgFolder under its
                            // original file name, and the copy's absolute path, not the uri, is
                            // what the note keeps.
                            val targetPath = File(F.imgFolder, FileUtils.getFileName(this, it.uri)).absolutePath
                            FileUtils.saveFileFromUri(this, it.uri, targetPath)
                            pathList.add(targetPath)
                        }
                        // Adds all copied paths to the open note dialog at once; if the dialog was
                        // never created, the copies are still made but nothing is attached.
                        mWriteNoteDialog?.addMedia(pathList)
                    }
                }
            }
            // Tencent分享回调
            11101 -> {
                // Request code 11101 goes to Tencent.onActivityResultData with the more fragment
                // as the receiving listener.
                Tencent.onActivityResultData(requestCode, resultCode, data, mMoreFragment)
            }
        }
    }

    override fun onBackPressed() {
        // Open blocks close first, checked in a fixed order with one closed per press. Next,
        // fixSortBack gets a chance to consume the press by returning true. Only then does the tab
        // decide: tasks starts double-press exit, any other tab goes back to tasks.
        when {
            mLlStepDate.visibility == View.VISIBLE -> hideStepDateBlock()
            mLlListType.visibility == View.VISIBLE -> hideListTypeBlock()
            mLlClockSound.visibility == View.VISIBLE -> hideClockSoundBlock()
            mLlNotifySound.visibility == View.VISIBLE -> hideNotifySoundBlock()
            mLlMail.visibility == View.VISIBLE -> hideEmailBlock()
            mLlHabitDelete.visibility == View.VISIBLE -> hideHabitDeleteBlock()
            mLlDayImgTxtNotComplete.visibility == View.VISIBLE -> hideDayImgTxtNotCompleteBlock()
            mLlOpenRed.visibility == View.VISIBLE -> hideOpenRedBlock()
            mHabitsFragment.fixSortBack() -> {}
            mPreciousCheckedId == R.id.main_rb_tasks -> exitBy2Click()
            else -> switch2Index()
        }
    }

    private fun switch2Index() {
        // Checking the button fires onCheckedChanged, which switches the content and updates
        // mPreciousCheckedId.
        findViewById<RadioButton>(R.id.main_rb_tasks).isChecked = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so onEventMainThread only gets events
        // while the activity exists.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    // 主题设置变化时更新背景
    fun onEventMainThread(event: ThemePrefChangeEvent) {
        // EventBus delivers this on the main thread because of the onEventMainThread name, so
        // views can be touched directly.
        updateThemeBg()
    }

    // 更新主题背景
    private fun updateThemeBg() {
        // Redraws the background, tints the tab bar, then runs every init*Dialog method again so
        // each backdrop and block picks up the new PrefSet.mThemeOp colors.
        mThemeBg.setBgSource()
        val tabBgColor = PrefSet.mThemeOp.lighten(0.2f)
        (mRadioGroup.background as GradientDrawable).setColor(tabBgColor)
        // update dialogs
        initStepDateDialog()
        initListTypeDialog()
        initClockSoundDialog()
        initNotifySoundDialog()
        initMailDialog()
        initHabitDeleteDialog()
        initDayImgTxtNotCompleteDialog()
        initOpenRedDialog()
        // updateWriteNoteDialog
        mWriteNoteDialog?.updateThemeBg()
    }

    /**
     * The tab bar slides in each time the activity comes to the front and slides out in onPause,
     * so it animates in again after returning from another screen.
     */
    override fun onResume() {
        super.onResume()
        showTabUp()
    }

    override fun onPause() {
        super.onPause()
        hideTabDown()
    }

    /**
     * Visibility changes only when the animation ends, so the bar's final state follows the last
     * animation that finished.
     */
    private fun showTabUp() {
        val showAnim = AnimationUtils.loadAnimation(this, R.anim.menu_show_anim)
        showAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                mSlTab.visibility = View.VISIBLE
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        mSlTab.startAnimation(showAnim)
    }

    private fun hideTabDown() {
        val hideAnim = AnimationUtils.loadAnimation(this, R.anim.menu_hide_anim)
        hideAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                mSlTab.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        mSlTab.startAnimation(hideAnim)
    }

    // 初始化主题色
    private fun initThemeColorIfNecessary() {
        // The coroutine belongs to lifecycleScope, so it is cancelled when the activity is
        // destroyed; initThemeColorPhotoThemes runs on the IO dispatcher, off the main thread.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                initThemeColorPhotoThemes()
            }
        }
    }

    // 连按两次退出
    private fun exitBy2Click() {
        // A second press while isExit is true exits. Example: press at 0 ms sets the flag and
        // shows the hint; a press at 1500 ms exits, while a press at 2500 ms finds the flag
        // cleared and shows the hint again.
        if (isExit) {
            exit()
        } else {
            isExit = true
            showToast(R.string.press_again_to_exit)
            // Each first press starts a new Timer thread that clears the flag after 2000 ms.
            Timer().schedule(object : TimerTask() {
                override fun run() {
                    isExit = false
                }
            }, 2000)
        }
    }

    // 退出应用
    private fun exit() {
        // Finishes the activity first, then ends the whole process one second later from a Handler
        // on the main thread's looper.
        finish()
        Handler().postDelayed({
            exitProcess(0)
        }, 1000)
    }
}
