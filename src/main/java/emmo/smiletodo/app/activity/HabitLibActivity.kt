/*
 * Shows the habit names kept in PrefSet.mHabitLib as a two-column grid, lets the user add names
 * through an overlay input block and delete them from a long-press menu, and can hand a chosen
 * habit back to the caller. init runs loadExtraData, initView and setListener in that order.
 * mDataList is the adapter's own copy of the preference list, and every add or delete changes both
 * lists at the same index and then saves the whole list as JSON under "habit_lib". When started
 * with "add_task_select_habit" set to true, tapping a habit ends the screen with RESULT_OK and the
 * name under "common_habit".
 */
package emmo.smiletodo.app.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import emmo.app.common.util.statusbar.StatusBarCompat
import emmo.smiletodo.app.R
import emmo.smiletodo.app.adapter.HabitLibAdapter
import emmo.smiletodo.app.constants.PrefSet
import emmo.smiletodo.app.dialog.DelMenuDialog

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper

class HabitLibActivity : EMMOActivity(), View.OnClickListener, HabitLibAdapter.OnHabitChooseListener,
    DelMenuDialog.OnDelMenuListener {

    /**
     * When false, tapping a habit only records it in mSelectedHabit and the screen stays open.
     */
    private var mAddTaskSelectHabit = false

    /**
     * Positions reported by the adapter index both this list and PrefSet.mHabitLib, so the two
     * must stay in the same order.
     */
    private val mDataList = mutableListOf<String>()

    private lateinit var mLlAb: LinearLayout

    private lateinit var mAdapter: HabitLibAdapter
    private lateinit var mRvHabit: RecyclerView
    private lateinit var mLlAddHabitName: View
    private lateinit var mEtAddHabitName: EditText
    private lateinit var mBtnAddConfirm: ImageView

    private var mSelectedHabit: String = ""

    override fun getLayoutResID(): Int {
        return R.layout.activity_habit_lib
    }

    /**
     * The order matters: initView assigns the lateinit views and the adapter that setListener
     * uses, so calling setListener first would throw UninitializedPropertyAccessException.
     */
    override fun init() {
        loadExtraData()

        initView()

        setListener()
    }

    private fun loadExtraData() {
        val extras = intent.extras
        if (extras != null) {
            // Missing extras or a missing key leave select mode off.
            mAddTaskSelectHabit = extras.getBoolean("add_task_select_habit", false)
        }
    }

    private fun initView() {
        StatusBarCompat.translucentStatusBar(this, true)
        StatusBarCompat.changeToLightStatusBar(this)

        mLlAb = findViewById(R.id.habit_lib_ll_ab)
        // The bar's height is the status bar height plus the y100 dimension, and its top padding
        // is the status bar height, so its content sits below the translucent status bar. For
        // example, a 60 px status bar and a 100 px dimension give a 160 px bar with content
        // starting 60 px down.
        var lp = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            getStatusBarHeight() + resources.getDimensionPixelSize(R.dimen.y100)
        )
        mLlAb.layoutParams = lp
        mLlAb.setPadding(0, getStatusBarHeight(), 0, 0)

        // The copy is taken once, at startup.
        mDataList.addAll(PrefSet.mHabitLib)

        mAdapter = HabitLibAdapter(this, mDataList)
        mRvHabit = findViewById(R.id.habit_lib_rv_habit)
        // The cast below assumes the default DefaultItemAnimator. Turning off change animations
        // means notifyDataSetChanged redraws items without a cross-fade.
        mRvHabit.layoutManager = GridLayoutManager(this, 2)
        (mRvHabit.itemAnimator as DefaultItemAnimator).supportsChangeAnimations =
            false
        mRvHabit.adapter = mAdapter
        OverScrollDecoratorHelper.setUpOverScroll(mRvHabit, OverScrollDecoratorHelper.ORIENTATION_VERTICAL)

        initAddHabitNameDialog()
    }

    private fun initAddHabitNameDialog() {
        mLlAddHabitName = findViewById(R.id.habit_lib_ll_add_habit)
        // The cast of the inner block's background needs a GradientDrawable background, or it
        // throws ClassCastException.
        mLlAddHabitName.setBackgroundColor(PrefSet.mThemeOp.lighten(0.1F, 0.8))

        var view = findViewById<View>(R.id.habit_lib_ll_add_habit_block)
        var color = PrefSet.mThemeOp.lighten(0.3F)
        var bg = view.background as GradientDrawable
        bg.setColor(color)

        mEtAddHabitName = findViewById(R.id.habit_lib_et_add_habit_name)
        mBtnAddConfirm = findViewById(R.id.habit_lib_btn_add_habit_confirm)
        // Starts disabled because the field starts empty, and onTextChanged turns it on once text
        // appears.
        mBtnAddConfirm.isEnabled = false
    }

    private fun setListener() {
        mEtAddHabitName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any non-empty text enables confirm, including text made only of spaces, so an
                // empty name can never be added.
                var enable = mEtAddHabitName.text.length > 0
                mBtnAddConfirm.isEnabled = enable
                mBtnAddConfirm.setColorFilter(Color.parseColor(if (enable) "#000000" else "#818074"))
            }

        })

        // A tap on the overlay itself (habit_lib_ll_add_habit) acts the same as cancel.
        intArrayOf(
            R.id.btn_back,
            R.id.habit_lib_btn_add,
            R.id.habit_lib_ll_add_habit,
            R.id.habit_lib_btn_add_habit_cancel,
            R.id.habit_lib_btn_add_habit_confirm
        ).forEach {
            findViewById<View>(it).setOnClickListener(this)
        }

        mAdapter.setOnHabitChooseListener(this)
    }

    override fun onClick(v: View?) {
        vibratorAndSound()

        when (v?.id) {
            R.id.btn_back -> {
                finish()
            }
            R.id.habit_lib_btn_add -> {
                showAddHabitNameBlock()
                showSoftInputFromWindowDelay(mEtAddHabitName)
            }
            R.id.habit_lib_ll_add_habit, R.id.habit_lib_btn_add_habit_cancel -> {
                hideAddHabitNameBlock()
            }
            R.id.habit_lib_btn_add_habit_confirm -> {
                // The name is not checked for duplicates, so adding an existing name shows it
                // twice. For example, [A, B] plus C becomes [C, A, B] in both lists and in the
                // saved JSON.
                var text = mEtAddHabitName.text.toString()
                PrefSet.mHabitLib.add(0, text)
                var json = toJson(PrefSet.mHabitLib)
                putString("habit_lib", json)
                mDataList.add(0, text)
                mAdapter.notifyDataSetChanged()

                // Clearing the field fires onTextChanged, which disables confirm again for the
                // next time the block opens.
                mEtAddHabitName.setText("")

                hideAddHabitNameBlock()
            }
        }
    }

    override fun onHabitChoose(position: Int) {
        // The choice is recorded even when not in select mode.
        mSelectedHabit = mDataList[position]

        if (mAddTaskSelectHabit) {
            vibratorAndSound()
            setResult(RESULT_OK, Intent().putExtra("common_habit", mSelectedHabit))
            finish()
        }
    }

    /**
     * The dialog keeps the position and reports it back through onItemDelete.
     */
    override fun onHabitLongClick(position: Int, view: View) {
        DelMenuDialog(this, position, this)
            .setClickedView(view)
            .show()
    }

    override fun onItemDelete(position: Int) {
        // The same index is removed from both lists, so this only stays correct while they mirror
        // each other. For example, deleting position 1 from [C, A, B] removes A and saves [C, B].
        PrefSet.mHabitLib.removeAt(position)
        var json = toJson(PrefSet.mHabitLib)
        putString("habit_lib", json)

        mDataList.removeAt(position)
        mAdapter.notifyDataSetChanged()
    }

    private fun showAddHabitNameBlock() {
        mLlAddHabitName.visibility = View.VISIBLE
        // fillAfter holds full opacity until the end, and the end listener then clears it.
        var animation = AlphaAnimation(0F, 1F)
        animation.duration = 300L
        animation.fillAfter = true
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                animation?.fillAfter = false
            }

            override fun onAnimationStart(animation: Animation?) {
            }

        })
        mLlAddHabitName.startAnimation(animation)
    }

    private fun hideAddHabitNameBlock() {
        hideSoftInputFromWindow(mEtAddHabitName)

        var animation = AlphaAnimation(1F, 0F)
        animation.duration = 300L
        animation.fillAfter = true
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                animation?.fillAfter = false
                // The block is set to GONE only after the fade ends. Until then it stays visible
                // and still takes clicks.
                mLlAddHabitName.visibility = View.GONE
            }

            override fun onAnimationStart(animation: Animation?) {
            }

        })
        mLlAddHabitName.startAnimation(animation)
    }

    override fun onBackPressed() {
        // Back closes an open add block first, and only leaves the screen when the block is
        // hidden.
        if (mLlAddHabitName.visibility == View.VISIBLE) {
            hideAddHabitNameBlock()
        } else {
            super.onBackPressed()
        }
    }
}
