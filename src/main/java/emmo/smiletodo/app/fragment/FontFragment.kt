/*
 * Builds the font-size settings screen: a top bar that extends under the status bar, a scrollable
 * preview text and a seek bar. The bar starts at PrefSet.mFontSize and the preview is refreshed on
 * open. Each seek change plays feedback, updates PrefSet, stores the value under "font_size" and
 * refreshes the preview.
 */
package emmo.smiletodo.app.fragment

import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import emmo.smiletodo.app.R
import emmo.smiletodo.app.constants.PrefSet
import emmo.smiletodo.app.view.ScalableTextView
import emmo.smiletodo.app.view.indicatorseekbar.IndicatorSeekBar
import emmo.smiletodo.app.view.indicatorseekbar.OnSeekChangeListener
import emmo.smiletodo.app.view.indicatorseekbar.SeekParams
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper

class FontFragment : EMMOFragment(), View.OnClickListener, OnSeekChangeListener {
    private lateinit var mLlAb: LinearLayout
    private lateinit var mSvContent: ScrollView
    private lateinit var mTvContent: ScalableTextView
    private lateinit var mIsbScore: IndicatorSeekBar

    override fun getLayoutResID(): Int {
        return R.layout.fragment_font
    }

    override fun init() {
        initView()
        setListener()
    }

    private fun initView() {
        mLlAb = findViewById(R.id.font_ll_ab) as LinearLayout
        // -1 is MATCH_PARENT. The bar's height is the status bar height plus the y100 dimen, and
        // the top padding below pushes its contents beneath the status bar.
        mLlAb.layoutParams = LinearLayout.LayoutParams(-1, getStatusBarHeight() + resources.getDimensionPixelSize(R.dimen.y100))
        mLlAb.setPadding(0, getStatusBarHeight(), 0, 0)

        mSvContent = findViewById(R.id.font_sv_content) as ScrollView
        OverScrollDecoratorHelper.setUpOverScroll(mSvContent)
        mTvContent = findViewById(R.id.font_tv_content) as ScalableTextView
        // Runs during setup, so the preview matches the saved size as soon as the screen opens.
        updateContentSize()
        mIsbScore = findViewById(R.id.font_isb_size) as IndicatorSeekBar
        mIsbScore.setProgress(PrefSet.mFontSize)
    }

    private fun setListener() {
        mIsbScore.setOnSeekChangeListener(this)
    }

    override fun onClick(v: View?) {
        vibratorAndSound()
        when (v?.id) {
        }
    }

    /**
     * Fires on each progress change while dragging, so feedback and the stored write repeat at
     * every step.
     */
    override fun onSeeking(seekParams: SeekParams?) {
        if (seekParams != null) {
            vibratorAndSound()
            // PrefSet holds the value in memory, while putInt persists it under "font_size"; both
            // are updated before the preview refreshes.
            PrefSet.mFontSize = seekParams.progress
            putInt("font_size", seekParams.progress)
            updateContentSize()
        }
    }

    override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
    }

    private fun updateContentSize() {
        mTvContent.refreshTextSize()
    }
}
