/*
 * Shows a day header made of an optional card summary (creation date, image, text and note), a
 * date label and a count, all inflated from one layout. The constructor inflates the layout and
 * only then looks up the child views, so every setter can be called after construction.
 * setCardData, setDayInfo and setThingsCnt each update only their own views and can be called in
 * any order.
 */
package emmo.smiletodo.app.view

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.nostra13.universalimageloader.core.DisplayImageOptions
import emmo.app.common.util.ImageLoaderUtil
import emmo.smiletodo.app.R
import emmo.smiletodo.app.constants.PrefSet
import emmo.smiletodo.app.model.Card
import emmo.smiletodo.app.util.DateUtil
import java.util.Date
import java.util.Locale

class DayLineHeaderView : LinearLayout {
    private lateinit var mLlCardContainer: View
    private lateinit var mTvDate: TextView
    private lateinit var mLlCard: View
    private lateinit var mImgImg: ImageView
    private lateinit var mTvTxt: TextView
    private lateinit var mTvNote: TextView
    private lateinit var mTvDateTxt: TextView
    private lateinit var mTvCnt: TextView

    private var mContext: Context? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        mContext = context
        // Inflation attaches the children to this view; init must run after it, or findViewById
        // finds nothing.
        LinearLayout.inflate(context, R.layout.day_line_header_view, this)
        init()
    }

    private fun init() {
        mLlCardContainer = findViewById(R.id.day_line_header_view_ll_card_container)
        mTvDate = findViewById(R.id.day_line_header_view_tv_date)
        mLlCard = findViewById(R.id.day_line_header_view_ll_card)
        mImgImg = findViewById(R.id.day_line_header_view_img_img)
        mTvTxt = findViewById(R.id.day_line_header_view_tv_txt)
        mTvNote = findViewById(R.id.day_line_header_view_tv_note)
        mTvDateTxt = findViewById(R.id.day_line_header_view_tv_date_txt)
        mTvCnt = findViewById(R.id.day_line_header_view_tv_cnt)
    }

    fun setCardData(card: Card?) {
        // A null card hides the whole card section and returns before any card field is read.
        mLlCardContainer.visibility = if (card == null) View.GONE else View.VISIBLE
        if (card == null) return
        mLlCard.setBackgroundColor(PrefSet.mThemeOp.lighten(0.2f))

        if (mTvDate != null) {
            // The date is built as the full month name in US English, a space, a two-digit day, a
            // comma and a four-digit year, with no space after the comma.
            val mdStr = String.format(Locale.US, "%tB", card.createDate)
            val dayStr = String.format(Locale.US, "%td", card.createDate)
            val yearStr = String.format(Locale.US, "%tY", card.createDate)
            mTvDate.text = mdStr + " " + dayStr + "," + yearStr
        }

        val imgUri = card.imageUrl
        // The same placeholder covers loading, an empty URI and a failed load. RGB_565 stores two
        // bytes per pixel with no alpha, which halves memory compared with ARGB_8888.
        val options = DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.img_photo_none)
                .showImageForEmptyUri(R.mipmap.img_photo_none)
                .showImageOnFail(R.mipmap.img_photo_none)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build()
        ImageLoaderUtil.display(imgUri, mImgImg, options)

        mTvTxt.text = card.content.toString()
        // The note row is hidden when the feeling text is null or empty.
        mTvNote.visibility = if (!TextUtils.isEmpty(card.myFeel)) View.VISIBLE else View.GONE
        mTvNote.text = card.myFeel.toString()
    }

    fun setDayInfo(date: Date) {
        mTvDateTxt.text = DateUtil.getTime(date.time, resources.getString(R.string.year_month_day_format))
    }

    fun setThingsCnt(cnt: Int) {
        mTvCnt.text = cnt.toString()
    }
}
