/*
 * Combines a day-type picker and hour and minute pickers into one reminder-time chooser whose
 * current choice is mirrored in three fields. Each picker's select listener writes its own field.
 * updateTime pushes a DtNotice into both the pickers and the fields, and the getters read the
 * fields back.
 */
package emmo.smiletodo.app.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import emmo.smiletodo.app.R
import emmo.smiletodo.app.model.DtNotice

class DtNoticePickerView : LinearLayout {
    private lateinit var mDatePicker: StrPicker
    private lateinit var mHourPicker: HourPicker
    private lateinit var mMinutePicker: MinutePicker

    /**
     * These cached selections are kept in step with the pickers so the getters never need to query
     * them.
     */
    private var mSelectDayType: Int = 0
    private var mSelectHour: Int = 0
    private var mSelectMinute: Int = 0

    private var mDateList: MutableList<String> = ArrayList()
    private var mHourList: MutableList<Int> = ArrayList()
    private var mMinuteList: MutableList<Int> = ArrayList()

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        LinearLayout.inflate(context, R.layout.dt_notice_picker_view, this)
        init()
    }

    private fun init() {
        mDatePicker = findViewById(R.id.dt_notice_date_pick)
        mDateList.addAll(resources.getStringArray(R.array.dt_notice_array))
        mDatePicker.setData(mDateList)
        mDatePicker.setSelected(0)
        mSelectDayType = 0
        mDatePicker.setOnSelectListener { type -> mSelectDayType = type }

        mHourPicker = findViewById(R.id.dt_notice_hour_pick)
        mHourList = ArrayList()
        for (hour in 0..23) {
            mHourList.add(hour)
        }
        mHourPicker.setData(mHourList)
        // The hour list holds 0 to 23, so index 8 is also the value 8. Together with minute index
        // 30, the initial choice reads 08:30, the same time addNewTime sets.
        mHourPicker.setSelected(8)
        mSelectHour = mHourList[8]
        mHourPicker.setOnSelectListener { hour -> mSelectHour = hour }

        mMinutePicker = findViewById(R.id.dt_notice_minute_pick)
        mMinuteList = ArrayList()
        for (min in 0..59) {
            mMinuteList.add(min)
        }
        mMinutePicker.setData(mMinuteList)
        mMinutePicker.setSelected(30)
        mSelectMinute = mMinuteList[30]
        mMinutePicker.setOnSelectListener { min -> mSelectMinute = min }
    }

    fun addNewTime() {
        updateTime(DtNotice(dayType = 0, hour = 8, min = 30))
    }

    /**
     * A null notice leaves the current choice unchanged. Otherwise hour must be 0 to 23 and min 0
     * to 59, because they index the lists directly and would throw outside those ranges.
     */
    fun updateTime(notice: DtNotice?) {
        if (notice != null) {
            mDatePicker.setSelected(notice.dayType)
            mSelectDayType = notice.dayType
            mHourPicker.setSelected(notice.hour)
            mSelectHour = mHourList[notice.hour]
            mMinutePicker.setSelected(notice.min)
            mSelectMinute = mMinuteList[notice.min]
        }
    }

    fun getDayType(): Int {
        return mSelectDayType
    }

    fun getHour(): Int {
        return mSelectHour
    }

    fun getMinute(): Int {
        return mSelectMinute
    }
}
