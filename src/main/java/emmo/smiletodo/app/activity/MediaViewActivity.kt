/*
 * Shows a swipeable pager of media file paths passed in the launch intent, opening at a chosen
 * index, with a circle indicator bound to the pager and buttons to go back or share the shown
 * file. init reads the extras first, so the path list and start index are filled before initView
 * sizes the indicator and builds the adapter over that same list. setListener then wires both
 * buttons to onClick.
 */
package emmo.smiletodo.app.activity

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.viewpager.widget.ViewPager

import emmo.app.common.util.statusbar.StatusBarCompat
import emmo.app.common.view.magicindicator.MagicIndicator
import emmo.app.common.view.magicindicator.ViewPagerHelper
import emmo.smiletodo.app.R
import emmo.smiletodo.app.adapter.PictPagerAdapter
import emmo.smiletodo.app.constants.PrefSet
import emmo.smiletodo.app.view.ScaleCircleNavigator

import java.io.File

/**
 * 图片查看界面
 */

class MediaViewActivity : EMMOActivity(), View.OnClickListener {

    /**
     * File paths from the note_media extra, in pager order; it stays empty when the extra is
     * missing or empty.
     */
    private val mMediaList = ArrayList<String>()
    private var mCurPos: Int = 0

    private lateinit var mPhotoViewPagerAdapter: PictPagerAdapter

    private lateinit var mLlAb: LinearLayout
    private lateinit var mViewPager: ViewPager


    override fun getLayoutResID(): Int {
        return R.layout.activity_photo_view
    }

    override fun init() {
        loadExtraData()
        initView()
        setListener()
    }


    private fun loadExtraData() {
        val extras = intent.extras
        if (extras != null) {
            extras.getStringArrayList("note_media")?.let {
                if (it.isNotEmpty()) {
                    mMediaList.addAll(it)
                }
            }
            // Falls back to page 0 when the media_cur_pos extra is absent.
            mCurPos = extras.getInt("media_cur_pos", 0)
        }

    }

    private fun initView() {
        StatusBarCompat.translucentStatusBar(this, true)
        StatusBarCompat.changeToLightStatusBar(this)

        mLlAb = findViewById(R.id.photo_view_ll_ab)
        // The bar's height is the status bar height plus the y100 dimension, and its top padding
        // equals the status bar height, so its content sits below the translucent status bar.
        mLlAb.layoutParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            statusBarHeight + resources.getDimensionPixelSize(R.dimen.y100)
        )
        mLlAb.setPadding(0, statusBarHeight, 0, 0)
        mViewPager = findViewById(R.id.photo_view_pager)
        mViewPager.setBackgroundColor(PrefSet.mThemeOp.darken(0.05f))

        val indicator = findViewById<MagicIndicator>(R.id.photo_view_indicator)
        val scaleCircleNavigator = ScaleCircleNavigator(this)
        // One circle per media item; tapping a circle moves the pager to that index.
        scaleCircleNavigator.circleCount = mMediaList.size
        scaleCircleNavigator.normalCircleColor = Color.parseColor("#ABABAB")
        scaleCircleNavigator.selectedCircleColor = Color.parseColor("#000000")
        scaleCircleNavigator.setCircleClickListener { index ->
            mViewPager.currentItem = index
        }
        indicator.navigator = scaleCircleNavigator
        ViewPagerHelper.bind(indicator, mViewPager)

        mPhotoViewPagerAdapter = PictPagerAdapter(this, mMediaList)
        mViewPager.adapter = mPhotoViewPagerAdapter
        mViewPager.currentItem = mCurPos

    }

    private fun setListener() {
        for (id in intArrayOf(
            R.id.btn_back,
            R.id.photo_view_btn_share
        )) {
            findViewById<View>(id).setOnClickListener(this)
        }
    }

    override fun onClick(v: View?) {
        // Click feedback runs on every click, before the view id is checked.
        vibratorAndSound()
        when (v?.id) {
            R.id.btn_back -> finish()
            R.id.photo_view_btn_share -> {
                // Uses the path at the page currently shown, shared with an image MIME type.
                val file = mMediaList[mViewPager.currentItem]
                shareFile(File(file), "image/*")
            }
        }
    }
}
