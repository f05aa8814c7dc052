/*
 * Wraps a DayCntPicker that offers counts 1 to 6 and keeps the latest pick in mSelectCnt, which
 * selectCnt exposes.
 */
package emmo.smiletodo.app.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import emmo.smiletodo.app.R

class WeekCntPickerView
/**
 * Only the two-argument constructor exists, so the view is meant to be inflated from XML.
 */
constructor(context: Context, attrs: AttributeSet)
    : LinearLayout(context, attrs) {
    private lateinit var mCntPicker: DayCntPicker
    private var mSelectCnt = 0

    init {
        inflate(context, R.layout.week_cnt_picker_view, this)
        init()
    }

    private fun init() {
        mCntPicker = findViewById(R.id.cnt_pick)
        val dataset = mutableListOf<Int>().apply {
            // until excludes the end, giving 1..6.
            for (i in 1 until 7) {
                add(i)
            }
        }
        mCntPicker.setData(dataset)
        mCntPicker.setSelected(0)
        // Mirrors setSelected(0), so selectCnt returns 1 until the user picks something.
        mSelectCnt = dataset[0]
        mCntPicker.setOnSelectListener {
            mSelectCnt = it
        }
    }

    val selectCnt: Int
        get() = mSelectCnt
}
