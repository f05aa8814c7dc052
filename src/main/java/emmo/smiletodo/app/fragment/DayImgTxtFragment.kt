/*
 * Shows today's card: a date header, an emoji for the share of today's clock-ins that are done,
 * and a flippable card with a daily image and text on the front and an editable thoughts field on
 * the back. init binds the views before opening the ObjectBox clock-in subscription, because the
 * observer writes to them. Each query result recomputes the ratio, sets the emoji and front
 * overlay, and requests the daily image and, outside Simplified Chinese, the daily text.
 * disposeResult fills mCardImg and mDayTxt in whichever order the responses come back.
 * saveCardIfNecessary stores today's Card once the overlay is hidden. Theme changes arrive through
 * EventBus between onCreate and onDestroy.
 */
package emmo.smiletodo.app.fragment

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import com.nostra13.universalimageloader.core.DisplayImageOptions

import de.greenrobot.event.EventBus

import emmo.app.common.util.ImageLoaderUtil
import emmo.smiletodo.app.F
import emmo.smiletodo.app.R
import emmo.smiletodo.app.constants.API
import emmo.smiletodo.app.constants.PrefSet
import emmo.smiletodo.app.dialog.DayImgTxtMenuDialog
import emmo.smiletodo.app.model.Card
import emmo.smiletodo.app.model.CardImg
import emmo.smiletodo.app.model.ClockIn
import emmo.smiletodo.app.model.MParam
import emmo.smiletodo.app.model.ThemePrefChangeEvent
import emmo.smiletodo.app.result.ResultDayImg
import emmo.smiletodo.app.result.ResultDayTxt
import emmo.smiletodo.app.util.FontHelper
import emmo.smiletodo.app.util.MultiLanguageUtil
import emmo.smiletodo.app.view.easyflipview.EasyFlipView

import io.objectbox.android.AndroidScheduler
import io.objectbox.reactive.DataSubscription

import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DayImgTxtFragment : EMMOFragment(), View.OnClickListener, DayImgTxtMenuDialog.OnDayImgTxtMenuListener {
    private var mTodayCard: Card? = null
    private var mCardImg: CardImg? = null
    private var mDayTxt: ResultDayTxt? = null
    private lateinit var mImgEmj: ImageView
    private lateinit var mTvDate: TextView
    private lateinit var mFlipView: EasyFlipView
    private lateinit var mFrontView: View
    private lateinit var mImgImg: ImageView
    private lateinit var mTvTxt: TextView
    private lateinit var mFrontOverlay: View
    private lateinit var mBackView: View
    private lateinit var mEtThoughts: EditText
    private lateinit var mBtnShare: ImageView
    /**
     * Captured when the fragment is created; it fixes both the date shown in the header and the
     * day whose clock-ins are queried.
     */
    private var mCal = Calendar.getInstance()
    private var mSubscription: DataSubscription? = null
    private var mListener: TrackerFragment.OnTrackerActionListener? = null
    override fun getLayoutResID(): Int {
        return R.layout.fragment_day_img_txt
    }

    override fun init() {
        initView()
        setListener()
        initQuerySubscription()
    }

    private fun initView() {
        mImgEmj = findViewById(R.id.day_img_txt_img_emj) as ImageView
        mTvDate = findViewById(R.id.day_img_txt_tv_date) as TextView
        // Uses the US locale, so the header shows the full English month name, a two-digit
        // zero-padded day and a four-digit year, with no space after the comma.
        val month_str = String.format(Locale.US, "%tB", mCal.time)
        val date_str = String.format(Locale.US, "%td", mCal.time)
        val year_str = String.format(Locale.US, "%tY", mCal.time)
        mTvDate.text = "$month_str $date_str,$year_str"
        mFlipView = findViewById(R.id.day_img_txt_flip_view) as EasyFlipView
        mFrontView = findViewById(R.id.day_img_txt_sl_front) as View
        mImgImg = findViewById(R.id.day_img_txt_img_img) as ImageView
        mTvTxt = findViewById(R.id.day_img_txt_tv_txt) as TextView
        mFrontOverlay = findViewById(R.id.day_img_txt_fl_overlay) as View
        mBackView = findViewById(R.id.day_img_txt_sl_back) as View
        mEtThoughts = findViewById(R.id.day_img_txt_et_thoughts) as EditText
        FontHelper.applyFont(mEtThoughts, "fonts/shitoujiandaobu.ttf", true)
        mBtnShare = findViewById(R.id.day_img_txt_btn_share) as ImageView
        // Must run after mFrontView and mBackView are bound above, since it colours both.
        setImgTxtBackground()
    }

    //Make the thoughts EditText focusable once it is touched.
    private fun setListener() {
        findViewById(R.id.day_img_txt_et_thoughts)?.setOnTouchListener(
            View.OnTouchListener { v, _ ->
                v.isFocusable = true
                v.isFocusableInTouchMode = true
                // Returning false leaves the touch unconsumed, so the EditText still handles it
                // and takes focus.
                false
            })
        val onClickIds = intArrayOf(
            R.id.day_img_txt_btn_share,
            R.id.day_img_txt_sl_front,
            R.id.day_img_txt_btn_complete
        )
        for (id in onClickIds) {
            findViewById(id)?.setOnClickListener(this)
        }
    }

    override fun onClick(v: View?) {
        vibratorAndSound()
        when (v?.id) {
            R.id.day_img_txt_btn_share -> {
                // A visible overlay means under half of today's tasks are done, so sharing is
                // refused through the listener instead of opening the menu.
                if (mFrontOverlay.visibility == View.VISIBLE) {
                    mListener?.onDayTaskNotComplete()
                } else {
                    DayImgTxtMenuDialog(requireContext(),this)
                        .setClickedView(mBtnShare).show()
                }
            }
            R.id.day_img_txt_sl_front -> mFlipView.flipTheView()
            R.id.day_img_txt_btn_complete -> {
                mFlipView.flipTheView()
                // Thoughts are stored only on a card already loaded by saveCardIfNecessary; with
                // mTodayCard null the typed text is not saved here.
                mTodayCard?.run {
                    myFeel = mEtThoughts.text.toString()
                    updateDate = Date().time
                    Card.addOrUpdate(this)
                }
                hideSoftInput()
            }
        }
    }

    //Render the card front to a file off the main thread, then share it.
    override fun onShareAndDownload() {
        vibratorAndSound()
        mFrontView.run {
            lifecycleScope.launch {
                // Rendering and writing the file run on the IO dispatcher; the coroutine belongs
                // to the fragment's lifecycleScope, and this@run is the front view.
                val file = withContext(Dispatchers.IO) { createShareFile(this@run) }
                file?.run { shareFile(this, "image/*") }
            }
        }
    }

    override fun onSave2Pack() {
        vibratorAndSound()
        // An existing card is not saved again, but the toast shows either way, even when no image
        // has loaded yet and nothing could be created.
        if (mTodayCard == null) {
            saveCardIfNecessary()
        }
        showToast(R.string.card_has_saved)
    }

    override fun initParams(param: MParam) {
        when (param.api) {
            // Both daily-content requests carry the API key; other APIs get no extra parameters.
            API.EVERYDAY_IMG, API.EVERYDAY_TXT -> param.addParam("key", F.tApiKey)
            else -> {
            }
        }
    }

    override fun disposeResult(api: API, response: String?) {
        // A null response is ignored, as is any result whose success flag is false.
        response ?: return
        when (api) {
            API.EVERYDAY_IMG -> {
                val resultImg = fromJson(response, ResultDayImg::class.java)
                if (!resultImg.isTSuccess) return
                val newslist = resultImg.newslist
                if (newslist != null && newslist.isNotEmpty()) {
                    // Only the first list entry is used.
                    mCardImg = newslist[0]
                    mCardImg?.run {
                        ImageLoaderUtil.display(imgurl, mImgImg, DisplayImageOptions.Builder()
                            .showImageOnLoading(R.mipmap.img_photo_none)
                            .showImageForEmptyUri(R.mipmap.img_photo_none)
                            .showImageOnFail(R.mipmap.img_photo_none)
                            .cacheInMemory(true)
                            .cacheOnDisc(true)
                            .bitmapConfig(Bitmap.Config.RGB_565).build())
                        // In Simplified Chinese the image's own word is displayed; otherwise an
                        // already-received English text replaces the word for saving, and the text
                        // branch below sets the label.
                        if (MultiLanguageUtil.getInstance().languageLocale == Locale.SIMPLIFIED_CHINESE)
                            mTvTxt.text = word.toString()
                        else
                            mDayTxt?.newslist?.firstOrNull()?.let { word = it.en }
                        mFlipView.visibility = View.VISIBLE
                    }
                    // Saves only when the overlay is hidden, which the subscription sets once the
                    // ratio reaches 0.5.
                    if (mFrontOverlay.visibility == View.GONE) saveCardIfNecessary()
                }
            }
            API.EVERYDAY_TXT -> {
                val resultTxt = fromJson(response, ResultDayTxt::class.java)
                if (!resultTxt.isTSuccess) return
                mDayTxt = resultTxt
                val newslist = resultTxt.newslist
                if (newslist != null && newslist.isNotEmpty()) {
                    val freeTalk = newslist[0]
                    freeTalk?.run {
                        // If the text result arrives before the image, mCardImg is still null, so
                        // the word is applied when the image result arrives.
                        mCardImg?.word = en
                        mTvTxt.text = en.toString()
                        if (mFrontOverlay.visibility == View.GONE) saveCardIfNecessary()
                    }
                }
            }
            else -> {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        mSubscription?.cancel()
    }

    /**
     * EventBus finds this handler by its name and calls it on the main thread, so theme colours
     * can change while the fragment is shown.
     */
    fun onEventMainThread(@Suppress("UNUSED_PARAMETER") event: ThemePrefChangeEvent) =
        setImgTxtBackground()

    private fun setImgTxtBackground() {
        mFrontView.setBackgroundColor(PrefSet.mThemeOp.lighten(0.2f))
        mBackView.setBackgroundColor(PrefSet.mThemeOp.lighten(0.2f))
    }

    private fun initQuerySubscription() {
        // The observer is delivered on the Android main thread, so it can touch views; the
        // subscription is cancelled in onDestroy.
        mSubscription = ClockIn.queryDayClockIn(mCal).subscribe().on(AndroidScheduler.mainThread())
            .transform<Double> {
                var count = 0
                var doneCount = 0
                // One clock-in per task, as the tasks page counts: a task's second row for the day
                // (the widgets' refresh and the tasks page may both make one) counts once.
                for (clockIn in it.groupBy { c -> c.taskId }.map { g -> g.value.first() }) {
                    if (clockIn.done) doneCount++
                    val task = clockIn.task.target
                    val rateType = task.rateType
                    // A task counts toward the total when its rate type is 0 or 3, or when it is
                    // done. Example: A (type 0, open), B (type 1, done), C (type 1, open), D (type
                    // 3, done) give count 3 and doneCount 2, so the ratio is about 0.67.
                    if (rateType == 0 || rateType == 3 || clockIn.done) ++count
                }
                // With no counted tasks the ratio is 0.0 rather than a division by zero, which
                // gives the lowest emoji and a visible overlay.
                return@transform if (count == 0)
                    0.0
                else
                    doneCount * 1.0 / count
            }.onError {

            }.observer {
                // Upper bounds are inclusive: 0.67 falls in the 0.6 to 0.8 band and shows emj_3,
                // while exactly 0.2 still shows emj_0.
                when {
                    it <= 0.2 -> mImgEmj.setImageResource(R.mipmap.emj_0)
                    it <= 0.4 -> mImgEmj.setImageResource(R.mipmap.emj_1)
                    it <= 0.6 -> mImgEmj.setImageResource(R.mipmap.emj_2)
                    it <= 0.8 -> mImgEmj.setImageResource(R.mipmap.emj_3)
                    else -> mImgEmj.setImageResource(R.mipmap.emj_4)
                }
                mFrontOverlay.visibility = if (it >= 0.5) View.GONE else View.VISIBLE
                // The image is fetched only while none is held. Later emissions at 0.5 or above
                // save the card instead.
                if (mCardImg == null) {
                    loadData(API.EVERYDAY_IMG, true)
                } else if (it >= 0.5) saveCardIfNecessary()
                // The text request is repeated on every emission outside Simplified Chinese.
                if (MultiLanguageUtil.getInstance().languageLocale != Locale.SIMPLIFIED_CHINESE)
                    loadData(API.EVERYDAY_TXT, false)
            }
    }

    /**
     * Reads today's card. If there is none, creates one from mCardImg, doing nothing while no
     * image result exists, and reads it back to hold the stored entity. If a card exists, its
     * saved thoughts are restored into the EditText.
     */
    private fun saveCardIfNecessary() {
        mTodayCard = Card.queryTodayCard()
        if (mTodayCard == null) {
            mCardImg?.run {
                Card.addOrUpdate(
                    Card(
                        imageUrl = imgurl,
                        content = word
                    )
                )
            }
            mTodayCard = Card.queryTodayCard()
        } else {
            mEtThoughts.setText(mTodayCard!!.myFeel)
        }
    }

    /**
     * The listener is told when sharing is tried before half the tasks are done.
     */
    fun setOnTrackerActionListener(listener: TrackerFragment.OnTrackerActionListener?) {
        mListener = listener
    }

}
