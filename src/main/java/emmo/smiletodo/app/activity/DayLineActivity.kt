/*
 * Shows a horizontally paged timeline of days, where each page index stands for one calendar day,
 * and keeps the header title in step with the selected page. updateDate turns the current index
 * into mCal, both from initView and on every page change. The share action reads mCal, so it
 * always uses the day last selected. It loads that day's cards and clock-ins off the main thread,
 * renders them into an offscreen view, saves a PNG to the temp folder and shares the file.
 */
package emmo.smiletodo.app.activity

import android.graphics.Bitmap
import android.util.DisplayMetrics
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import emmo.app.common.util.ImageTools
import emmo.app.common.util.statusbar.StatusBarCompat
import emmo.smiletodo.app.F
import emmo.smiletodo.app.R
import emmo.smiletodo.app.adapter.DayLinePageAdapter
import emmo.smiletodo.app.model.Card
import emmo.smiletodo.app.model.ClockIn
import emmo.smiletodo.app.util.DateUtil
import emmo.smiletodo.app.view.ShareDayLineView
import java.io.File
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * @description: 生活轴
 */
class DayLineActivity : EMMOActivity(), View.OnClickListener {

    private lateinit var mLlAb: LinearLayout
    private lateinit var mTvTitle: TextView
    private lateinit var mVpData: ViewPager2

    /**
     * Starts from the "page_index" extra (default 0) and is overwritten on each page selection.
     */
    private var mDayPos: Int = 0
    /**
     * Replaced by updateDate on each call; shareDayLine reads whatever day it last held.
     */
    var mCal = Calendar.getInstance()

    override fun getLayoutResID(): Int = R.layout.activity_day_line

    /**
     * loadExtraData must run before initView so setCurrentItem uses the requested page.
     */
    override fun init() {
        loadExtraData()
        initView()
        setListener()
    }

    private fun loadExtraData() {
        val bundle = intent.extras
        if (bundle != null) {
            mDayPos = bundle.getInt("page_index", 0)
        }
    }

    private fun initView() {
        StatusBarCompat.translucentStatusBar(this, true)
        StatusBarCompat.changeToLightStatusBar(this)

        mLlAb = findViewById(R.id.day_line_ll_ab)
        // Height is the status bar height plus y100, and the top padding of the status bar height
        // keeps the title below the translucent status bar.
        mLlAb.layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            getStatusBarHeight() + resources.getDimensionPixelSize(R.dimen.y100)
        )
        mLlAb.setPadding(0, getStatusBarHeight(), 0, 0)

        mTvTitle = findViewById(R.id.day_line_tv_title)

        mVpData = findViewById(R.id.day_line_vp_data)
        mVpData.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        mVpData.adapter = DayLinePageAdapter(this)
        // Passing false jumps straight to the page without a smooth scroll.
        mVpData.setCurrentItem(mDayPos, false)

        // Called directly because the page-change callback is only registered later in
        // setListener.
        updateDate()
    }

    private fun setListener() {
        val ids = intArrayOf(R.id.btn_back, R.id.day_line_btn_share)
        for (id in ids) {
            findViewById<View>(id).setOnClickListener(this)
        }

        mVpData.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                mDayPos = position
                updateDate()
            }
        })
    }

    // The page index is the number of days since 1970-01-01
    private fun updateDate() {
        val calendar = Calendar.getInstance()
        calendar.set(1970, Calendar.JANUARY, 1, 0, 0, 0)
        // mCal is the same object that add mutates on the next line, so it ends up on the target
        // day.
        mCal = calendar
        // For example, mDayPos = 3 gives 1970-01-04.
        calendar.add(Calendar.DAY_OF_MONTH, mDayPos)
        val today = Calendar.getInstance()
        // The formatted date is the fallback title, replaced below only when a relative label
        // matches.
        mTvTitle.text = DateUtil.getTime(mCal.timeInMillis, getString(R.string.date_format))

        if (mCal.get(Calendar.YEAR) == today.get(Calendar.YEAR) && mCal.get(Calendar.MONTH) == today.get(
                Calendar.MONTH
            )
        ) {
            // Matching is only done inside the same year and month. If today is the 1st, the last
            // day of the previous month keeps the formatted date instead of "yesterday". When no
            // branch matches, the title is left unchanged.
            when {
                mCal.get(Calendar.DAY_OF_MONTH) == today.get(Calendar.DAY_OF_MONTH) - 1 -> {
                    mTvTitle.setText(R.string.yesterday)
                }
                mCal.get(Calendar.DAY_OF_MONTH) == today.get(Calendar.DAY_OF_MONTH) -> {
                    mTvTitle.setText(R.string.today)
                }
                mCal.get(Calendar.DAY_OF_MONTH) == today.get(Calendar.DAY_OF_MONTH) + 1 -> {
                    mTvTitle.setText(R.string.tomorrow)
                }
            }
        }
    }

    override fun onClick(v: View?) {
        vibratorAndSound()
        when (v?.id) {
            R.id.btn_back -> {
                finish()
            }
            R.id.day_line_btn_share -> {
                shareDayLine()
            }
        }
    }

    private fun shareDayLine() {
        lifecycleScope.launch {
            val cardView = ShareDayLineView(this@DayLineActivity)
            // Database queries run on the IO dispatcher, while the view is filled back on the main
            // thread.
            val cardWithDate = withContext(Dispatchers.IO) {
                Card.queryCardWithDate(mCal)
            }
            cardView.setCardData(mCal, cardWithDate)
            val dayClockInList = withContext(Dispatchers.IO) {
                ClockIn.queryDayClockInList(mCal)
            }
            cardView.setClockInData(dayClockInList)

            val dm = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(dm)
            // The view is not attached to a window. It is measured with the screen width exactly
            // and the screen height as an upper bound, then laid out at its measured size.
            cardView.layout(0, 0, dm.widthPixels, dm.heightPixels)
            val widthSpec = View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY)
            val heightSpec = View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.AT_MOST)
            cardView.measure(widthSpec, heightSpec)
            cardView.layout(0, 0, cardView.measuredWidth, cardView.measuredHeight)
            cardView.isDrawingCacheEnabled = true
            cardView.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
            val bitmap: Bitmap = createBitmap(cardView, cardView.getSvHeight())
            // A millisecond timestamp gives each share its own file name.
            val fileName = System.currentTimeMillis().toString() + ".png"
            ImageTools.savePhotoToSDCard(bitmap, F.tempFolder, fileName)
            // Freed after saving, because sharing uses the file rather than the bitmap.
            bitmap.recycle()
            shareFile(File(F.tempFolder, fileName), "image/*")
        }
    }
}
