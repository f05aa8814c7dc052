/*
 * Wraps a DayCntPicker holding counts 1 to 30 and keeps the last picked count, which starts at 1.
 */
package emmo.smiletodo.app.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import emmo.smiletodo.app.R

class MonthCntPickerView(context: Context, attrs: AttributeSet) : LinearLayout(context,attrs) {
    private lateinit var mCntPicker: DayCntPicker
    private var mSelectCnt = 0

    init {
        LinearLayout.inflate(context, R.layout.month_cnt_picker_view, this)

        init()
    }

    private fun init() {
        mCntPicker = findViewById(R.id.cnt_pick)

        val lst: MutableList<Int> = ArrayList()
        // until excludes 31, giving 30 entries from 1 to 30.
        for (i in 1 until 31)
            lst.add(i)
        mCntPicker.setData(lst)
        mCntPicker.setSelected(0)
        mSelectCnt = lst[0]
        // The listener gets the value, not its index, so it is stored directly.
        mCntPicker.setOnSelectListener { count -> mSelectCnt = count }
    }

    fun getSelectCnt(): Int {
        return mSelectCnt
    }
}
