/*
 * Shows the user's habits in a RecyclerView whose adapter starts with an empty Dummy list and
 * carries a HabitsHeaderView as its header, and the habit rows come from that header. Two
 * ObjectBox query subscriptions push the habit list and per-task counts of done clock-ins into the
 * header on the main thread, and the empty-state view follows what the header reports. A sort mode
 * swaps the toolbar buttons, asks the host listener to hide or show its tab, and changes the
 * overscroll direction. Habit taps, long-press menu choices and deletes arrive as callbacks and
 * turn into activity launches or calls to the host listener. EventBus registration and the query
 * subscriptions last from onCreate to onDestroy.
 */
package emmo.smiletodo.app.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import de.greenrobot.event.EventBus

import emmo.smiletodo.app.F
import emmo.smiletodo.app.R
import emmo.smiletodo.app.activity.AddTaskActivity
import emmo.smiletodo.app.activity.TaskDetailActivity
import emmo.smiletodo.app.activity.VipActivity
import emmo.smiletodo.app.adapter.DummyAdapter
import emmo.smiletodo.app.adapter.HabitAdapter
import emmo.smiletodo.app.dialog.HabitMenuDialog
import emmo.smiletodo.app.model.ClockIn
import emmo.smiletodo.app.model.Dummy
import emmo.smiletodo.app.model.HideSuspendedHabitEvent
import emmo.smiletodo.app.model.Task
import emmo.smiletodo.app.model.ThemePrefChangeEvent
import emmo.smiletodo.app.view.HabitsHeaderView
import emmo.smiletodo.app.view.ThemeBgView

import io.objectbox.android.AndroidScheduler
import io.objectbox.reactive.DataSubscriptionList

import java.util.LinkedHashMap

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper

/**
 * Acts as the click listener for the toolbar and empty-state buttons, as the habit action listener
 * for the header view, and as the menu listener for each HabitMenuDialog it opens.
 */
class HabitsFragment : EMMOFragment(), View.OnClickListener, HabitAdapter.OnHabitActionListener,
    HabitMenuDialog.OnHabitMenuListener {

    private lateinit var mHeaderView: HabitsHeaderView
    private lateinit var mThemeBg: ThemeBgView
    private lateinit var mLlAb: LinearLayout
    private lateinit var mLlEmpty: View
    private lateinit var mBtnSortOk: ImageView
    private lateinit var mLlSortAdd: View
    private lateinit var mDummyAdapter: DummyAdapter
    private lateinit var mRvDummy: RecyclerView

    private var mListener: OnHabitsActionListener? = null

    /**
     * Both query subscriptions are added here, so one cancel call in onDestroy stops them
     * together.
     */
    private val mSubscriptions = DataSubscriptionList()

    /**
     * initView must run first, because setListener and the query observers use lateinit views that
     * it assigns; reading one earlier throws UninitializedPropertyAccessException.
     */
    override fun init() {
        initView()
        setListener()
        initQuerySubscription()
    }

    private fun initView() {
        mThemeBg = findViewById(R.id.theme_bg_view) as ThemeBgView

        mLlAb = findViewById(R.id.habits_ll_ab) as LinearLayout
        // The bar's height is the status bar height plus the y100 dimension, and the top padding
        // pushes its content below the status bar; with a 60 px status bar and a 100 px dimension,
        // the bar is 160 px tall and its content fills the lower 100 px.
        mLlAb.layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            statusBarHeight + resources.getDimensionPixelSize(R.dimen.y100)
        )
        mLlAb.setPadding(0, statusBarHeight, 0, 0)
        mBtnSortOk = findViewById(R.id.habits_btn_sort_ok) as ImageView
        mLlSortAdd = findViewById(R.id.habits_ll_sort_add) as View
        mLlEmpty = findViewById(R.id.habits_ll_empty) as View

        mHeaderView = HabitsHeaderView(requireContext())
        mDummyAdapter = DummyAdapter(requireContext(), arrayListOf<Dummy>()).apply {
            setHeaderView(mHeaderView)
        }
        mRvDummy = (findViewById(R.id.habits_rv_dummy) as RecyclerView).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mDummyAdapter
            // Vertical overscroll is the normal-mode setting; toggleHeaderState switches it to
            // horizontal while sorting and back again.
            OverScrollDecoratorHelper.setUpOverScroll(this, OverScrollDecoratorHelper.ORIENTATION_VERTICAL)
        }

        updateThemeBg()
    }

    private fun setListener() {
        // The safe call skips any id that the layout lacks instead of crashing.
        arrayOf(
            R.id.habits_btn_sort,
            R.id.habits_btn_sort_ok,
            R.id.habits_btn_add,
            R.id.habits_btn_empty_add
        ).forEach { findViewById(it)?.setOnClickListener(this) }

        mHeaderView.setOnHabitActionListener(this)
    }

    override fun onClick(v: View?) {
        // Feedback plays on every click, before the id is checked, even for ids the when does not
        // match.
        vibratorAndSound()

        when (v?.id) {
            R.id.habits_btn_sort,
            R.id.habits_btn_sort_ok -> toggleHeaderState()

            R.id.habits_btn_add,
            R.id.habits_btn_empty_add ->
                // non-VIP users are limited to 5 tasks
                if (Task.queryTaskCnt() >= 5L && !F.mUser.isVip_2)
                    switch2Vip()
                else
                    switchActivity(AddTaskActivity::class.java, null)
        }
    }

    /**
     * Leaves sort mode and returns true only when the fragment is at least RESUMED and sort mode
     * is on; in every other case it changes nothing and returns false, so the caller can tell
     * whether the call was handled.
     */
    fun fixSortBack(): Boolean {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            if (mHeaderView.sortState) {
                toggleHeaderState()
                return true
            }
        }
        return false
    }

    /**
     * The header flips its state first, and each line after reads the new value: in sort mode the
     * confirm button shows, the sort/add group hides and the host is told to hide its tab; leaving
     * sort mode reverses all three.
     */
    private fun toggleHeaderState() {
        mHeaderView.toggleSortState()

        mBtnSortOk.visibility = if (mHeaderView.sortState) View.VISIBLE else View.GONE
        mLlSortAdd.visibility = if (mHeaderView.sortState) View.GONE else View.VISIBLE
        if (mHeaderView.sortState) mListener?.onHabitHideTabDown() else mListener?.onHabitShowTabUp()

        OverScrollDecoratorHelper.setUpOverScroll(mRvDummy,
            if (mHeaderView.sortState) OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL else
                OverScrollDecoratorHelper.ORIENTATION_VERTICAL
        )
    }

    override fun onHabitDetail(habit: Task) {
        vibratorAndSound()

        val bundle = Bundle().apply { putParcelable("task", habit) }
        switchActivity(TaskDetailActivity::class.java, bundle)
    }

    /**
     * State 0 becomes 1 and any other value becomes 0 (a state of 2 would become 0 and restart the
     * alarm). The record is saved before the alarm changes.
     */
    override fun onHabitStateChange(habit: Task) {
        vibratorAndSound()

        val oldState = habit.state
        habit.state = if (oldState == 0) 1 else 0
        Task.addOrUpdate(habit)

        // An old state of 0 means the habit is now suspended (1), so its alarm is cancelled;
        // otherwise it is resumed and its alarm starts again.
        if (oldState == 0) habit.cancelAlarm(requireContext())
        else habit.startAlarm(requireContext())
    }

    /**
     * The dialog is anchored to the pressed view, and its choices come back through onTaskDetail,
     * onTaskEdit and onTaskDelete.
     */
    override fun onHabitLongClick(habit: Task, view: View) {
        HabitMenuDialog(requireContext(), habit, this).setClickedView(view)
            .show()
    }

    /**
     * Deletion is left to the host; if no listener has been set, nothing is deleted.
     */
    override fun onHabitDelete(habit: Task) {
        vibratorAndSound()

        mListener?.onHabitDelete(habit)
    }

    override fun onTaskDetail(habit: Task) {
        vibratorAndSound()

        val bundle = Bundle().apply { putParcelable("task", habit) }
        switchActivity(TaskDetailActivity::class.java, bundle)
    }

    override fun onTaskEdit(habit: Task) {
        vibratorAndSound()

        val bundle = Bundle().apply { putParcelable("task", habit) }
        // Editing reuses AddTaskActivity and passes the task under the same "task" key that the
        // detail screen uses.
        switchActivity(AddTaskActivity::class.java, bundle)
    }

    override fun onTaskDelete(habit: Task) {
        vibratorAndSound()

        mListener?.onHabitDelete(habit)
    }

    private fun switch2Vip() {
        switchActivity(VipActivity::class.java, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // greenrobot EventBus delivers to the onEventMainThread methods below on the main thread
        // while the fragment is registered.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        mSubscriptions.cancel()
    }

    private fun initQuerySubscription() {
        // Errors from either query are ignored by the empty onError handlers, and each observer
        // runs on the main thread because it touches views.
        Task.queryHabits()
            .subscribe(mSubscriptions).on(AndroidScheduler.mainThread())
            .onError({})
            .observer({
                mHeaderView.setQueryList(it)
                mHeaderView.updateHabitData()

                // The empty view appears only when the header reports no habits to show after its
                // rebuild.
                mLlEmpty.visibility = if (mHeaderView.isDataEmpty) View.VISIBLE else View.GONE
            })

        // count done clock-ins per task id
        ClockIn.queryDoneClockIn()
            .subscribe(mSubscriptions).on(AndroidScheduler.mainThread())
            .transform({ cis ->
                val map: MutableMap<Long, Int> = LinkedHashMap()
                for (ci in cis) {
                    // Counts go by the id of the linked task: clock-ins for tasks 7, 7 and 3 give
                    // {7=2, 3=1}, in first-seen order because the map is a LinkedHashMap.
                    val tid: Long = ci.task.target.id
                    val cnt = map[tid]
                    map[tid] = (cnt ?: 0) + 1
                }
                return@transform map
            })
            .onError({})
            .observer({
                mHeaderView.setDoneCntMap(it)
            })
    }

    @Suppress("UNUSED_PARAMETER")
    fun onEventMainThread(event: HideSuspendedHabitEvent) {
        // refresh the list after suspended habits are hidden or shown in HabitsHeaderView
        mHeaderView.updateHabitData()
        // The same empty-view rule as the query observer, applied after the header rebuilds with
        // its new filter.
        mLlEmpty.visibility = if (mHeaderView.isDataEmpty) View.VISIBLE else View.GONE
    }

    /**
     * Until this is called mListener is null, and tab and delete requests are dropped.
     */
    fun setOnHabitsActionListener(listener: OnHabitsActionListener) {
        mListener = listener
    }

    @Suppress("UNUSED_PARAMETER")
    fun onEventMainThread(event: ThemePrefChangeEvent) {
        updateThemeBg()
    }

    /**
     * Runs once during initView and again whenever a ThemePrefChangeEvent arrives.
     */
    private fun updateThemeBg() { mThemeBg.setBgSource() }

    override fun getLayoutResID() = R.layout.fragment_habits

    /**
     * Implemented by the host, which handles tab visibility during sort mode and carries out habit
     * deletion.
     */
    interface OnHabitsActionListener {
        fun onHabitHideTabDown()

        fun onHabitShowTabUp()

        fun onHabitDelete(habit: Task)
    }

}
