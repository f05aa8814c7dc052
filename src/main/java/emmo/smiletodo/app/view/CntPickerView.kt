/*
 * A count picker view that inflates its layout, fills a NumPicker with the values 0 to 24, selects
 * the first value and keeps selectCnt in step with the picker's selection callback.
 */
package emmo.smiletodo.app.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import emmo.smiletodo.app.R

class CntPickerView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    private lateinit var mCntPicker: NumPicker
    //已经选择的次数
    var selectCnt = 0
        private set

    init {
        inflate(context, R.layout.cnt_picker_view, this)
        // This must run after inflate, because findViewById needs the inflated children.
        init()
    }

    private fun init() {
        mCntPicker = findViewById(R.id.cnt_pick)
        val r = ArrayList<Int>()
        for (i in 0..24) {
            r.add(i)
        }
        mCntPicker.setData(r)
        mCntPicker.setSelected(0)
        selectCnt = r[0]
        mCntPicker.setOnSelectListener { selectCnt = it }

    }



}
