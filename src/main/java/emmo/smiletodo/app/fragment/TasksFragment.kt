/*
 * Shows tasks in a vertical ViewPager2 whose pages come from TaskPageAdapter, and opens on today's
 * page by turning a Calendar into a day count since the epoch. A shake detector cycles
 * PrefSet.mListType through three values and announces each change with ListTypeChangeEvent. The
 * detector listens only while the fragment is resumed and not hidden. The fragment stays
 * registered on the EventBus from onCreate to onDestroy: a theme change repaints the background,
 * and a finished import rebuilds the whole view. The OnTasksActionListener that callers set is
 * handed to the adapter when the view is built.
 */
package emmo.smiletodo.app.fragment

import android.os.Bundle
import android.view.View

import androidx.viewpager2.widget.ViewPager2

import de.greenrobot.event.EventBus

import emmo.smiletodo.app.R
import emmo.smiletodo.app.adapter.TaskPageAdapter
import emmo.smiletodo.app.constants.PrefSet
import emmo.smiletodo.app.model.ClockIn
import emmo.smiletodo.app.model.ImportSuccessEvent
import emmo.smiletodo.app.model.ListTypeChangeEvent
import emmo.smiletodo.app.model.Task
import emmo.smiletodo.app.model.ThemePrefChangeEvent
import emmo.smiletodo.app.util.DateUtil
import emmo.smiletodo.app.util.ShakeUtils
import emmo.smiletodo.app.util.Utils
import emmo.smiletodo.app.view.ThemeBgView

import java.util.Calendar

class TasksFragment : EMMOFragment(), View.OnClickListener {
    // -------------------------------------------View--------------------------------------------
    private lateinit var mThemeBg: ThemeBgView // 背景
    private lateinit var mVpDayTask: ViewPager2

    // ------------------------------------------- 数据区 --------------------------------------------
    private lateinit var mShakeUtils: ShakeUtils

    // ----------------------------------------- 生命周期区 ------------------------------------------
    override fun init() {
        initView()
        setListener()
    }

    private fun initView() {
        mThemeBg = findViewById(R.id.theme_bg_view) as ThemeBgView
        mVpDayTask = findViewById(R.id.tasks_vp_day_task) as ViewPager2
        mVpDayTask.orientation = ViewPager2.ORIENTATION_VERTICAL
        // The adapter gets the listener held at this moment, so a listener set later through
        // setOnTasksActionListener reaches it only when initView runs again, as it does after an
        // import.
        mVpDayTask.adapter = TaskPageAdapter(this, mListener)
        val cal = Calendar.getInstance()
        switch2PageByDate(cal)
        // Every initView call builds a new detector that replaces the earlier one, so the import
        // handler pauses the old one first.
        mShakeUtils = ShakeUtils(requireContext()).apply {
            setOnShakeListener {
                if (!Utils.fastShake()) {
                    vibratorAndSound()
                    // cycle the list type through 1..3
                    if (PrefSet.mListType < 3) {
                        PrefSet.mListType++
                    } else {
                        // Any value of 3 or more wraps to 1, so repeated shakes from 1 give 2, 3,
                        // 1, 2 and so on.
                        PrefSet.mListType = 1
                    }
                    putInt("list_type", PrefSet.mListType)
                    EventBus.getDefault().post(ListTypeChangeEvent())
                }
            }
        }
        updateThemeBg()
    }

    fun switch2PageByDate(calendar: Calendar) {
        // the page index is the number of days since 1970-01-01
        val intervalDays = DateUtil.getLocalDaysSince1970(calendar)
        // Passing false jumps straight to the page without scrolling through the pages in between;
        // a calendar ten days past the epoch lands on page 10.
        mVpDayTask.setCurrentItem(intervalDays, false)
    }

    private fun setListener() {

    }

    // --------------------------------------------- 工具区 ---------------------------------------------

    override fun getLayoutResID(): Int = R.layout.fragment_tasks

    override fun onClick(v: View?) {
        vibratorAndSound()
        when (v?.id) {
            else -> {

            }
        }
    }

    override fun onResume() {
        super.onResume()
        mShakeUtils.onResume()
    }

    override fun onPause() {
        super.onPause()
        mShakeUtils.onPause()
    }

    /**
     * Hiding through show/hide does not pause the fragment, so shake listening is switched here as
     * well as in onResume and onPause.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            mShakeUtils.onPause()
        } else {
            mShakeUtils.onResume()
        }
    }

    // ========================================= interface 消息通知接口 ========================================
    interface OnTasksActionListener {
        /**
         * 市场页提示
         */
        fun onShowMarketDialog()

        /**
         * 切换日期
         */
        fun onStepDatePick(cal: Calendar)

        /**
         * 任务页删任务
         */
        fun onTaskDelete(task: Task)

        /**
         * 任务页写标记
         */
        fun onTaskWriteNote(clockIn: ClockIn)
    }

    private var mListener: OnTasksActionListener? = null

    fun setOnTasksActionListener(listener: OnTasksActionListener) {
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

    fun onEventMainThread(event: ThemePrefChangeEvent) {
        updateThemeBg()
    }

    private fun updateThemeBg() {
        mThemeBg.setBgSource()

    }

    /**
     * Pausing first stops the detector that initView is about to replace. The new one is resumed
     * only when the fragment is resumed and visible, which is the same state onResume and
     * onHiddenChanged would leave it in.
     */
    fun onEventMainThread(event: ImportSuccessEvent) {
        mShakeUtils.onPause()
        initView()
        if (isResumed && !isHidden) {
            mShakeUtils.onResume()
        }
    }
}
