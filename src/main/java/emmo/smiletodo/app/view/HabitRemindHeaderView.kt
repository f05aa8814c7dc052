/*
 * Shows the daily habit reminder switch and its time, read from PrefSet, and forwards user actions
 * to one listener. initView fills the views from the stored preferences before setListener runs,
 * so the initial checkbox state does not fire the toggle callback. Tapping the time text or
 * toggling the checkbox calls the listener only if one has been set.
 */
package emmo.smiletodo.app.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import emmo.smiletodo.app.R
import emmo.smiletodo.app.constants.PrefSet

class HabitRemindHeaderView : LinearLayout, View.OnClickListener {
    private var mLlContainer: View? = null
    private var mTvRemindTime: TextView? = null
    private var mCbEverydayRemind: CheckBox? = null
    private var mListener: OnHabitRemindActionListener? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        LinearLayout.inflate(context, R.layout.habit_remind_header_view, this)
        init()
    }

    private fun init() {
        initView()
        setListener()
    }

    private fun initView() {
        mLlContainer = findViewById(R.id.habit_remind_header_ll_container)
        val color = PrefSet.mThemeOp.lighten(0.2f)
        (mLlContainer!!.background as GradientDrawable).setColor(color)

        mTvRemindTime = findViewById(R.id.habit_remind_header_tv_remind_time)
        mCbEverydayRemind = findViewById(R.id.habit_remind_header_cb_everyday_remind)

        updateRemindInfo()

        mCbEverydayRemind!!.isChecked = PrefSet.mEverydayRemind
        // INVISIBLE rather than GONE keeps the time's space in the layout while reminders are off.
        mTvRemindTime!!.visibility = if (PrefSet.mEverydayRemind) View.VISIBLE else View.INVISIBLE
    }

    fun updateRemindInfo() {
        val hour = PrefSet.mEverydayRemindHour
        val min = PrefSet.mEverydayRemindMin
        // Each part is padded to two digits, so hour 7 and minute 5 give 07:05.
        mTvRemindTime!!.text = StringBuilder().append(
                if (hour < 10) "0" + hour else hour.toString()).append(':').append(if (min < 10) "0" + min else min.toString()).toString()
    }

    private fun setListener() {
        findViewById<View>(R.id.habit_remind_header_tv_remind_time).setOnClickListener(this)
        mCbEverydayRemind!!.setOnCheckedChangeListener { _, isChecked ->
            mTvRemindTime!!.visibility = if (isChecked) View.VISIBLE else View.INVISIBLE
            mListener?.let { it.onHabitRemindToggle(isChecked) }
        }
    }

    /**
     * Only the time text is registered with this handler, so clicks from any other id fall through
     * without action.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.habit_remind_header_tv_remind_time -> mListener?.let { it.onHabitRemindTime() }
        }
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    fun setOnHabitRemindActionListener(listener: OnHabitRemindActionListener) {
        mListener = listener
    }

    interface OnHabitRemindActionListener {
        fun onHabitRemindToggle(enable: Boolean)

        fun onHabitRemindTime()
    }
}
