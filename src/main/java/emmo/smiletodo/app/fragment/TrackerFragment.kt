/*
 * Hosts a tracker screen with a three-button tab strip that swaps DayImgTxtFragment,
 * WeekReportFragment and MonthReportFragment inside one content frame. It switches by hiding the
 * current child and then showing the chosen one, or adding it if it is not yet added. initView
 * reuses any children the child FragmentManager has restored and adds only the day child up front.
 * It also records which child is visible, so that later switches hide the right one.
 * onCheckedChanged bolds the checked tab and calls switchContent. Between onCreate and onDestroy
 * the fragment listens on the EventBus for theme changes, which repaint the background and rebuild
 * each tab's checked-state drawable.
 */
package emmo.smiletodo.app.fragment

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment

import de.greenrobot.event.EventBus

import emmo.smiletodo.app.R
import emmo.smiletodo.app.constants.PrefSet
import emmo.smiletodo.app.model.ThemePrefChangeEvent
import emmo.smiletodo.app.view.ThemeBgView

class TrackerFragment : EMMOFragment(), View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    // -------------------------------------------View--------------------------------------------
    private lateinit var mThemeBg: ThemeBgView // 背景
    private lateinit var mLlAb: LinearLayout
    private lateinit var mRgTab: RadioGroup
    private lateinit var mRbImgTxt: RadioButton
    private lateinit var mRbWeekReport: RadioButton
    private lateinit var mRbMonthReport: RadioButton
    // -------------------------------------------数据区--------------------------------------------
    private lateinit var mCurrentFragment: Fragment
    private lateinit var mDayImgTxtFragment: DayImgTxtFragment
    private lateinit var mWeekReportFragment: WeekReportFragment
    private lateinit var mMonthReportFragment: MonthReportFragment

    // ----------------------------------------- 生命周期区 ------------------------------------------
    override fun init() {
        initView()
        setListener()
    }

    private fun initView() {
        mThemeBg = findViewById(R.id.theme_bg_view) as ThemeBgView
        mLlAb = findViewById(R.id.tracker_ll_ab) as LinearLayout
        // The bar is as tall as the status bar plus the y100 dimension, and the matching top
        // padding keeps its tabs below the status bar.
        mLlAb.layoutParams = RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getStatusBarHeight() + resources.getDimensionPixelSize(R.dimen.y100))
        mLlAb.setPadding(0, getStatusBarHeight(), 0, 0)
        mRgTab = findViewById(R.id.tracker_rg_tab) as RadioGroup
        mRbImgTxt = findViewById(R.id.tracker_rb_img_txt) as RadioButton
        mRbWeekReport = findViewById(R.id.tracker_rb_week_report) as RadioButton
        mRbMonthReport = findViewById(R.id.tracker_rb_month_report) as RadioButton
        // Children restored by the child manager are reused rather than created again.
        val restored = childFragmentManager.fragments
        mDayImgTxtFragment = restored.filterIsInstance<DayImgTxtFragment>().firstOrNull() ?: DayImgTxtFragment()
        mWeekReportFragment = restored.filterIsInstance<WeekReportFragment>().firstOrNull() ?: WeekReportFragment()
        mMonthReportFragment = restored.filterIsInstance<MonthReportFragment>().firstOrNull() ?: MonthReportFragment()
        val transaction = childFragmentManager.beginTransaction()
        // Only the day child is added at start; the week and month children are added by
        // switchContent the first time their tab is picked. The transaction is committed only
        // inside this branch.
        if (!mDayImgTxtFragment.isAdded) {
            transaction.add(R.id.tracker_content_frame, mDayImgTxtFragment).commit()
        }
        // After a restore, the visible child in the content frame becomes current, with the day
        // child as the fallback; choosing the wrong one here would leave two children shown after
        // the next switch.
        mCurrentFragment = restored.firstOrNull { it.id == R.id.tracker_content_frame && !it.isHidden } ?: mDayImgTxtFragment
        updateThemeBg()
    }

    private fun setListener() {
        mRgTab.setOnCheckedChangeListener(this)
        // This forwards the listener held right now, so a listener set later through
        // setOnTrackerActionListener does not reach the day child.
        mDayImgTxtFragment.setOnTrackerActionListener(mListener)
    }

    // --------------------------------------------- 工具区 ---------------------------------------------

    override fun getLayoutResID(): Int = R.layout.fragment_tracker

    override fun onClick(v: View?) {
        vibratorAndSound()
        when (v?.id) {
            else -> {

            }
        }
    }

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        vibratorAndSound()
        // Only the checked button is bold; all three are set on every change, so the previously
        // checked tab loses its bold face.
        mRbImgTxt.setTypeface(if (checkedId == R.id.tracker_rb_img_txt) Typeface.DEFAULT_BOLD else Typeface.DEFAULT)
        mRbWeekReport.setTypeface(if (checkedId == R.id.tracker_rb_week_report) Typeface.DEFAULT_BOLD else Typeface.DEFAULT)
        mRbMonthReport.setTypeface(if (checkedId == R.id.tracker_rb_month_report) Typeface.DEFAULT_BOLD else Typeface.DEFAULT)
        when(checkedId) {
            R.id.tracker_rb_img_txt -> switchContent(mDayImgTxtFragment)
            R.id.tracker_rb_week_report -> switchContent(mWeekReportFragment)
            R.id.tracker_rb_month_report -> switchContent(mMonthReportFragment)
            else -> {

            }
        }
    }

    // hides the current child fragment and shows the target, adding it on first use
    private fun switchContent(to: Fragment?) {
        to?.let {
            if (mCurrentFragment != to) {
                val transaction = childFragmentManager.beginTransaction()
                // A child that was added earlier is only shown again, so it keeps its state.
                // commitAllowingStateLoss does not throw if the host state is already saved, but
                // such a change may be lost on restore.
                if (to.isAdded) {
                    transaction.hide(mCurrentFragment).show(to).commitAllowingStateLoss()
                } else {
                    transaction.hide(mCurrentFragment).add(R.id.tracker_content_frame, to).commitAllowingStateLoss()
                }
                // Updated right after the commit so that the next switch hides this child.
                mCurrentFragment = to
            }
        }
    }

    // ========================================= interface 消息通知接口 ========================================
    interface OnTrackerActionListener {
        fun onDayTaskNotComplete()
    }
    private var mListener: OnTrackerActionListener? = null

    fun setOnTrackerActionListener(listener: OnTrackerActionListener) {
        mListener = listener
    }
    ///////////////////////////////////////////Event///////////////////////////////////////////

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * EventBus calls this on the main thread for each posted ThemePrefChangeEvent, because the
     * onEventMainThread name selects main-thread delivery.
     */
    fun onEventMainThread(event: ThemePrefChangeEvent) {
        updateThemeBg()
    }

    private fun updateThemeBg() {
        mThemeBg.setBgSource()
        arrayOf(mRbImgTxt, mRbWeekReport, mRbMonthReport)
                .forEach {
                    // Each button gets its own new drawables.
                    val bg = StateListDrawable()
                    val themeLightenGd = GradientDrawable().apply {
                        // The checked state uses the PrefSet.mThemeOp colour lightened by 0.2f, at
                        // alpha 191 of 255 (about 75% opaque), with corners rounded by the x12
                        // dimension.
                        setColor(PrefSet.mThemeOp.lighten(0.2f))
                        alpha = 191
                        cornerRadius = resources.getDimensionPixelSize(R.dimen.x12).toFloat()
                    }
                    bg.addState(intArrayOf(android.R.attr.state_checked), themeLightenGd)
                    val transparentGd = GradientDrawable().apply {
                        setColor(Color.TRANSPARENT)
                        cornerRadius = resources.getDimensionPixelSize(R.dimen.x12).toFloat()
                    }
                    // The empty state set matches every state, and StateListDrawable uses the
                    // first entry that matches, so this fallback must be added after the checked
                    // entry or it would hide it.
                    bg.addState(intArrayOf(), transparentGd)
                    it.background = bg
                }
    }
}
