/*
 * Hour and minute picker for a reminder time, with hours 0–23 and minutes 0–59. Each value equals
 * its index, so the selected position and the value are the same number. It starts at the next
 * full hour with minute 0. step2HourMin jumps to a given time. getHour and getMinute return the
 * last selection, which the picker listeners keep current.
 */
package emmo.smiletodo.app.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import emmo.smiletodo.app.R
import java.util.Calendar

class RemindTimePickerView(context: Context, attrs: AttributeSet) : LinearLayout(context,attrs) {
    private lateinit var mHourPicker: HmPicker
    private lateinit var mMinutePicker: HmPicker
    private var mSelectHour = 0
    private var mSelectMinute = 0
    private var mHourList: MutableList<Int> = ArrayList()
    private var mMinuteList: MutableList<Int> = ArrayList()

    init {
        LinearLayout.inflate(context, R.layout.hour_minute_picker_view, this)

        init()
    }

    private fun init() {
        mHourPicker = findViewById(R.id.hour_pick)
        mMinutePicker = findViewById(R.id.minute_pick)

        mHourList = ArrayList()
        for (i in 0..23)
            mHourList.add(i)
        val now = Calendar.getInstance()
        mHourPicker.setData(mHourList)
        // Next hour, wrapping: at 23:40, sel is 24, which is not below the 24 entries, so it
        // becomes 0.
        var sel = now[Calendar.HOUR_OF_DAY] + 1
        if (sel >= mHourList.size)
            sel = 0
        mHourPicker.setSelected(sel)
        mSelectHour = mHourList[sel]
        mHourPicker.setOnSelectListener { hour -> mSelectHour = hour }

        mMinuteList = ArrayList()
        for (i in 0..59)
            mMinuteList.add(i)
        mMinutePicker.setData(mMinuteList)
        mMinutePicker.setSelected(0)
        mSelectMinute = mMinuteList[0]
        mMinutePicker.setOnSelectListener { minute -> mSelectMinute = minute }
    }

    fun setDefaultTime() {
        var sel = Calendar.getInstance()[Calendar.HOUR_OF_DAY] + 1
        // Same wrap as init, because 24 would index past the list.
        if (sel == 24)
            sel = 0
        mHourPicker.setSelected(sel)
        mSelectHour = mHourList[sel]
        mMinutePicker.setSelected(0)
        mSelectMinute = mMinuteList[0]
    }

    fun step2HourMin(cal: Calendar) {
        // HOUR_OF_DAY is the 24-hour field, so 3 PM maps to index 15.
        step2HourMin(cal[Calendar.HOUR_OF_DAY], cal[Calendar.MINUTE])
    }

    /**
     * hour must be 0–23 and min 0–59, because other values index outside the lists and throw.
     */
    fun step2HourMin(hour: Int, min: Int) {
        mHourPicker.setSelected(hour)
        mSelectHour = mHourList[hour]
        mMinutePicker.setSelected(min)
        mSelectMinute = mMinuteList[min]
    }

    fun getHour(): Int {
        return mSelectHour
    }

    fun getMinute(): Int {
        return mSelectMinute
    }
}
