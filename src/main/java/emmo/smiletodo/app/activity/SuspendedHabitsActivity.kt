/*
 * Shows the user's suspended habits in a list and lets them open, toggle, long-press or delete
 * each one. init builds the views, wires the click listeners and then starts two ObjectBox query
 * subscriptions delivered on the main thread. One subscription refills the habit list and the
 * empty view; the other counts done clock-ins per task id for the adapter. A delete request stores
 * the chosen task in mActionHabit and fades in an overlay: confirm deletes that task, while
 * cancel, a tap outside the block or back fades the overlay out. Both subscriptions share one
 * list, which onDestroy cancels.
 */
package emmo.smiletodo.app.activity

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import emmo.app.common.util.statusbar.StatusBarCompat
import emmo.smiletodo.app.R
import emmo.smiletodo.app.adapter.HabitAdapter
import emmo.smiletodo.app.constants.PrefSet
import emmo.smiletodo.app.dialog.HabitMenuDialog
import emmo.smiletodo.app.model.ClockIn
import emmo.smiletodo.app.model.Task

import io.objectbox.android.AndroidScheduler
import io.objectbox.reactive.DataSubscriptionList

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper

class SuspendedHabitsActivity : EMMOActivity(),
        View.OnClickListener, HabitAdapter.OnHabitActionListener, HabitMenuDialog.OnHabitMenuListener {

    // 视图范围

    private lateinit var mRvHabit: RecyclerView
    private lateinit var mLlHabitDelete: View
    private lateinit var mLlAb: LinearLayout
    private lateinit var mLlEmpty: View

    /**
     * The same list instance is handed to HabitAdapter, so the query observer changes it in place
     * and notifies the adapter rather than replacing it.
     */
    private val mHabitList: MutableList<Task> = ArrayList()

    private lateinit var mAdapter: HabitAdapter
    private val mSubscriptions = DataSubscriptionList()

    /**
     * Set by onHabitDelete and onTaskDelete before the overlay is shown, and read when delete is
     * confirmed; it is not cleared afterwards.
     */
    private var mActionHabit: Task? = null;

    override fun getLayoutResID() = R.layout.activity_suspended_habits

    /**
     * Order matters: setListener uses mAdapter, which initView creates, and the query observers
     * write to mAdapter and mLlEmpty.
     */
    override fun init() {
        initView()
        setListener()
        initQuerySubscription()
    }

    private fun initView() {
        StatusBarCompat.translucentStatusBar(this, true)
        StatusBarCompat.changeToLightStatusBar(this)

        mLlAb = findViewById(R.id.suspended_habits_ll_ab)
        // The bar height is the status bar height plus the y100 dimension, and the top padding
        // keeps its content below the translucent status bar; for example, 72px plus 100px gives a
        // 172px bar with 72px of padding.
        mLlAb.layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                statusBarHeight + resources.getDimensionPixelSize(R.dimen.y100))
        mLlAb.setPadding(0, statusBarHeight, 0, 0)

        mLlEmpty = findViewById(R.id.suspended_habits_ll_empty)

        mAdapter = HabitAdapter(this, mHabitList)
        val rvHabit: RecyclerView = findViewById(R.id.suspended_habits_rv_habit)
        rvHabit.layoutManager = LinearLayoutManager(this)
        (rvHabit.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        rvHabit.adapter = mAdapter
        OverScrollDecoratorHelper.setUpOverScroll(rvHabit, OverScrollDecoratorHelper.ORIENTATION_VERTICAL)
        mRvHabit = rvHabit

        initHabitDeleteDialog()
    }

    /**
     * 初始化习惯删除对话框
     */
    private fun initHabitDeleteDialog() {
        val llHabitDelete = findViewById<View>(R.id.suspended_habits_ll_habit_delete)
        llHabitDelete.setBackgroundColor(PrefSet.mThemeOp.lighten(0.1f,  0.8))
        mLlHabitDelete = llHabitDelete

        val llHabitDeleteBlock = findViewById<View>(R.id.suspended_habits_ll_habit_delete_block)
        val blockColor = PrefSet.mThemeOp.lighten(0.3f)
        // The block's background must be a GradientDrawable or this cast throws; it is recoloured
        // with a lighter shade of the theme colour.
        val btnConfirm = llHabitDeleteBlock.background as GradientDrawable
        btnConfirm.setColor(blockColor)
    }

    //------------------------ 按钮事件 ------------------------//
    private fun setListener() {
        val intArrayOf = intArrayOf(
                R.id.btn_back,
                R.id.suspended_habits_ll_habit_delete,
                R.id.suspended_habits_btn_habit_delete_cancel,
                R.id.suspended_habits_btn_habit_delete_confirm)
        for (id in intArrayOf) {
            // The activity is the single click listener for all four views, and onClick dispatches
            // by view id.
            findViewById<View>(id).setOnClickListener(this)
        }
        mAdapter.setOnHabitActionListener(this)
    }

    override fun onClick(v: View?) {
        vibratorAndSound()
        when (v?.id) {
            R.id.btn_back -> finish()
            // The overlay root is clickable itself, so a tap outside the inner block closes it
            // just as cancel does.
            R.id.suspended_habits_ll_habit_delete, R.id.suspended_habits_btn_habit_delete_cancel ->
                // 点击外层则关闭对话框
                hideHabitDeleteBlock()
            R.id.suspended_habits_btn_habit_delete_confirm -> {
                // The fade starts first; the list refresh after the delete comes from the
                // suspended-habits subscription, not from this method.
                hideHabitDeleteBlock()
                // 删除记录
                mActionHabit?.apply { Task.CREATOR.delete(this) }
            }
        }
    }

    override fun onHabitDetail(habit: Task) {
        vibratorAndSound()
        val intent = Bundle()
        intent.putParcelable("task", habit)
        switchActivity(TaskDetailActivity::class.java, intent)

    }

    override fun onHabitStateChange(habit: Task) {
        vibratorAndSound()
        // 在两种状态之间切换
        val state = habit.state;
        // State 0 becomes 1 and any other value becomes 0. For example, state 1 is saved as 0, and
        // because the old state was not 0 the alarm is started; state 0 is saved as 1 with no
        // alarm.
        habit.state = if (state.toInt() == 0) 1 else 0
        Task.CREATOR.addOrUpdate(habit)

        // 原状态非0（暂停）时恢复提醒
        if (state.toInt() != 0) {
            habit.startAlarm(this)
        }

    }

    override fun onHabitLongClick(habit: Task, view: View) {
        HabitMenuDialog(this, habit, this)
            .setClickedView(view)
            .show()
    }

    override fun onHabitDelete(habit:Task) {
        vibratorAndSound()
        mActionHabit = habit
        showHabitDeleteBlock()
    }

    override fun onTaskDetail(habit: Task) {
        vibratorAndSound()
    }

    override fun onTaskEdit(habit: Task) {
        vibratorAndSound()
    }

    override fun onTaskDelete(habit: Task) {
        vibratorAndSound()
        mActionHabit = habit
        showHabitDeleteBlock()
    }

    // 隐藏包括取消删除模块
    private fun hideHabitDeleteBlock() {
        // fillAfter keeps the view transparent until onAnimationEnd sets it GONE, so it does not
        // flash back to full opacity first; it is then reset so the view does not keep the
        // finished alpha.
        val am = AlphaAnimation(1f, 0f)
        am.duration = 300
        am.fillAfter = true
        am.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                animation?.fillAfter = false
                mLlHabitDelete.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {}

        })
        mLlHabitDelete.startAnimation(am)
    }

    // 显示包括取消删除模块
    private fun showHabitDeleteBlock() {
        // The view must be VISIBLE before the fade-in, or the animation is not drawn;
        // onBackPressed also relies on this visibility.
        mLlHabitDelete.visibility = View.VISIBLE
        val am = AlphaAnimation(0f, 1f)
        am.duration = 300
        am.fillAfter = true
        am.setAnimationListener(object: Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                animation?.fillAfter = false
            }

            override fun onAnimationStart(animation: Animation?) {}

        })
        mLlHabitDelete.startAnimation(am)
    }

    /**
     * 点击返回键会拦截关闭删除对框
     */
    override fun onBackPressed() {
        // During a fade-out the overlay is still VISIBLE until the animation ends, so pressing
        // back again restarts the hide animation.
        if (mLlHabitDelete.visibility == View.VISIBLE) {
            hideHabitDeleteBlock()
        } else {
            super.onBackPressed()
        }
    }

    private fun initQuerySubscription() {
        Task.CREATOR.querySuspendedHabits()
            .subscribe(mSubscriptions)
            .on(AndroidScheduler.mainThread())
            .onError { }
            .observer {
                // This observer runs on the main thread and replaces the whole contents of the
                // list; query errors are ignored by the empty onError.
                mHabitList.clear()
                mHabitList.addAll(it)
                mAdapter.notifyDataSetChanged()
                // 如果没有暂停习惯则显示空布局
                mLlEmpty.visibility = if (mHabitList.isEmpty()) View.VISIBLE else View.GONE
            }

        ClockIn.CREATOR.queryDoneClockIn()
                .subscribe(mSubscriptions)
                .on(AndroidScheduler.mainThread())
                .transform {
                    // Counts done clock-ins per target task id; for clock-ins of tasks 5, 5 and 9
                    // the map is {5=2, 9=1}, with keys kept in first-seen order.
                    val hashMap = LinkedHashMap<Long, Int>()
                    for (c in it) {
                        val cnt = hashMap[c.task.target.id] ?: 0
                        hashMap[c.task.target.id] = cnt + 1
                    }
                    hashMap
                }
                .onError { }
                .observer {
                    mAdapter.setDoneCntMap(it)
                }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling both subscriptions stops the observers from touching the adapter and views
        // after the activity is destroyed.
        mSubscriptions.cancel()
    }
}
