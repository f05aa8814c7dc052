/*
 * Hosts a ResetTimePicker filled with a fixed list of candidate reset values. It preselects the
 * one stored in PrefSet.mEverydayResetTime and keeps selectCnt equal to the picker's current
 * choice, so callers can read it after the user scrolls.
 */
package emmo.smiletodo.app.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import emmo.smiletodo.app.R
import emmo.smiletodo.app.constants.PrefSet

class ResetTimePickerView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    private var mCntPicker: ResetTimePicker? = null

    var selectCnt = 0
        private set

    init {
        inflate(context, R.layout.reset_time_picker_view, this)
        init()
    }

    private fun init() {
        mCntPicker = findViewById(R.id.cnt_pick)
        // The list is in display order, 21 through 24 and then 1 through 5, so it wraps past 24
        // instead of being sorted.
        val data: MutableList<Int?> = ArrayList()
        data.add(21)
        data.add(22)
        data.add(23)
        data.add(24)
        data.add(1)
        data.add(2)
        data.add(3)
        data.add(4)
        data.add(5)

        val position = data.indexOf(PrefSet.mEverydayResetTime)
        mCntPicker!!.setData(data)
        mCntPicker!!.setSelected(position)
        selectCnt = data[position]!!
        mCntPicker!!.setOnSelectListener { selected: Int? -> selectCnt = selected!! }
    }
}
