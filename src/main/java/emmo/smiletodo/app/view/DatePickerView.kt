/*
 * A month-by-month calendar picker: a ViewPager2 shows one page per month, indexed as months
 * counted from January 1970, under a header that names the shown month and year. Tapping the
 * header switches between the day pages and a month wheel plus year wheel, and the two arrows step
 * one page back or forward. The page callback, both wheels and step2Date all write mSelectedYear
 * and mSelectedMonth, rebuild the page index from them as (year - 1970) * 12 + month, and refresh
 * the header. The chosen day lives in the adapter's mSelectedCal, which step2Date sets and
 * getSelectedDate reads.
 */
package emmo.smiletodo.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import emmo.smiletodo.app.R
import emmo.smiletodo.app.adapter.VpMonthAdapter
import emmo.smiletodo.app.constants.PrefSet
import emmo.smiletodo.app.util.SoundPoolUtil
import emmo.smiletodo.app.util.VibrateHelp
import java.util.Calendar
import java.util.Locale

class DatePickerView(context: Context,
                     attrs: AttributeSet) : LinearLayout(context, attrs), View.OnClickListener {


    private lateinit var mLlMonthDay: View
    private lateinit var mLlMonthYear: View
    private lateinit var mTvYearMonth: TextView
    private lateinit var mBtnPre: ImageView
    private lateinit var mBtnNext: ImageView
    private lateinit var mVpDate: ViewPager2
    private var mSelectMonthYear: Boolean = false
    private var mSelectedYear: Int = Calendar.getInstance().get(Calendar.YEAR)
    private var mSelectedMonth: Int = Calendar.getInstance().get(Calendar.MONTH)
    private lateinit var mMonthPicker: MonthPicker
    private lateinit var mYearPicker: YearPicker
    //是否显示上下月日期
    private var mBeyondEnable: Boolean = false
    private lateinit var mAdapter: VpMonthAdapter

    init {
        LinearLayout.inflate(context, R.layout.date_picker_view, this)

        val array = context.obtainStyledAttributes(
            attrs,
            R.styleable.DatePickerView,
            0,
            0
        )
        // Reads the first attribute of the DatePickerView styleable, defaulting to false. It must
        // be read before init(), because initView passes it to the adapter's constructor.
        mBeyondEnable = array.getBoolean(0,
            false)
        array.recycle()
        init()
    }

    private fun init() {
        initView()
        setListener()
    }


    private fun initView() {
        mLlMonthDay = findViewById(R.id.date_picker_ll_month_day)
        mLlMonthYear = findViewById(R.id.date_picker_ll_month_year)
        mTvYearMonth = findViewById(R.id.date_picker_tv_year_month)
        mBtnPre = findViewById(R.id.date_picker_btn_pre)
        mBtnNext = findViewById(R.id.date_picker_btn_next)
        mVpDate = findViewById(R.id.date_picker_vp_day)
        mAdapter = VpMonthAdapter(context, mBeyondEnable)
        mVpDate.setAdapter(mAdapter)

        mVpDate.registerOnPageChangeCallback(object:
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // each page is one month, counted from January 1970
                mSelectedYear = position / 12 + 1970
                // Example: position 30 gives 30 / 12 = 2, so year 1972, and 30 % 12 = 6, the
                // zero-based Calendar month for July.
                mSelectedMonth = position % 12
                updateMonthYear(mSelectedYear,mSelectedMonth)
            }
        })
        // Opens on the current month without animation. The callback is registered first so that
        // this jump also goes through onPageSelected.
        mVpDate.setCurrentItem((Calendar.getInstance().get(Calendar.YEAR) - 1970) * 12 + Calendar.getInstance().get(Calendar.MONTH), false)

        mMonthPicker = findViewById(R.id.date_picker_month_pick)
        mYearPicker = findViewById(R.id.date_picker_year_pick)
        val month = resources.getStringArray(R.array.month_array)
        mMonthPicker.setData(month.toMutableList())
        mMonthPicker.setSelected(mSelectedMonth)
        // The month wheel's value is a zero-based month index. It is combined with the stored year
        // to find the page.
        mMonthPicker.setOnSelectListener{
            mSelectedMonth = it
            mVpDate.setCurrentItem((mSelectedYear - 1970) * 12 + mSelectedMonth, false);
            updateMonthYear(mSelectedYear,mSelectedMonth)
        }

        val year = mutableListOf<Int>()
        // The year list starts at 1970, so a year's position in the list is year - 1970, which is
        // the index passed to setSelected.
        IntRange(1970, mSelectedYear + 100).forEach {
            year.add(it)
        }
        mYearPicker.setData(year)
        mYearPicker.setSelected(mSelectedYear - 1970)
        mYearPicker.setOnSelectListener {
            mSelectedYear = it
            mVpDate.setCurrentItem((mSelectedYear - 1970) * 12 + mSelectedMonth, false);
            updateMonthYear(mSelectedYear,mSelectedMonth)
        }



    }

    /**
     * Pins the day to 1 before changing month and year, so that a current day such as 31 cannot
     * roll a short month into the next one. The month name is formatted in the US locale and the
     * year as four digits, for example "January 1972".
     */
    private fun updateMonthYear(sYear:Int, sMonth:Int){
        val cal = Calendar.getInstance()
        cal.set(Calendar.YEAR, sYear)
        cal.set(Calendar.MONTH, sMonth)
        cal.set(Calendar.DAY_OF_MONTH, 1)
        val date = cal.time
        val formatMonth: String = String.format(Locale.US, "%tB", date)
        val formatYear: String = String.format(Locale.US, "%tY", date)
        mTvYearMonth.text= "$formatMonth $formatYear"
    }

    private fun setListener() {
        val listener = intArrayOf(R.id.date_picker_tv_year_month, R.id.date_picker_btn_pre, R.id.date_picker_btn_next)

        for (i in listener.indices) {
            // findViewById is nullable here, so an id that is not found is skipped instead of
            // throwing.
            val view: View? = findViewById(listener[i])
            view?.setOnClickListener(this)
        }
    }

    override fun onClick(view: View?) {
        // Vibration and the click sound both play only when the vibrate preference is on.
        if (PrefSet.mSetVibrate) {
            VibrateHelp.vSimple(context, 38)
            SoundPoolUtil.getInstance(context).play(2)
        }

        when (view?.id) {
            R.id.date_picker_tv_year_month -> {
                // Flips between day mode and month/year mode. The arrows are hidden while the
                // wheels show, and the header colour, arrow icon and the two panels follow the
                // same flag.
                mSelectMonthYear = !mSelectMonthYear
                mBtnPre.visibility = if (mSelectMonthYear) View.GONE else View.VISIBLE
                mBtnNext.visibility = if (mSelectMonthYear) View.GONE else View.VISIBLE
                mTvYearMonth.setTextColor(resources.getColor(if (mSelectMonthYear) R.color.bleu_de_france else R.color.black))
                mTvYearMonth.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
                if (mSelectMonthYear) R.mipmap.img_year_month_down_arrow else R.mipmap.img_year_month_right_arrow, 0)
                mLlMonthDay.visibility = if (mSelectMonthYear) View.GONE else View.VISIBLE
                mLlMonthYear.visibility = if (mSelectMonthYear) View.VISIBLE else View.GONE
            }
            R.id.date_picker_btn_pre -> {
                // Scrolls smoothly by one month. onPageSelected then updates the stored year,
                // month and header.
                mVpDate.setCurrentItem(mVpDate.getCurrentItem() - 1)
            }
            R.id.date_picker_btn_next -> {
                mVpDate.setCurrentItem(mVpDate.getCurrentItem() + 1)

            }
        }
    }

    /**
     * Moves the wheels, the pager and the header to cal's year and month. It then hands cal to the
     * adapter as the selected day and redraws every page so the mark appears.
     */
    fun step2Date(cal: Calendar) {
        mSelectedYear = cal.get(Calendar.YEAR)
        mYearPicker.setSelected(mSelectedYear - 1970)
        mSelectedMonth = cal.get(Calendar.MONTH)
        mMonthPicker.setSelected(mSelectedMonth)
        mVpDate.setCurrentItem((mSelectedYear - 1970) * 12 + mSelectedMonth, false);
        updateMonthYear(mSelectedYear,mSelectedMonth)
        mAdapter.mSelectedCal = cal
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Returns the adapter's current selection rather than a copy kept by this view.
     */
    fun getSelectedDate() = mAdapter.mSelectedCal

}
