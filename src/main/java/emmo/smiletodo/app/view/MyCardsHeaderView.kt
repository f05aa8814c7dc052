/*
 * Header that shows a card count through the cards_cnt format string, starting at 0 until
 * updateCardsCnt supplies a count.
 */
package emmo.smiletodo.app.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import emmo.smiletodo.app.R

class MyCardsHeaderView @JvmOverloads constructor(
    private val mContext: Context,
    attrs: AttributeSet? = null
) : LinearLayout(mContext,attrs) {
    private lateinit var mTvCardsCnt: TextView

    init {
        LinearLayout.inflate(mContext, R.layout.my_cards_header_view, this)
        init()
    }

    private fun init() {
        mTvCardsCnt = findViewById(R.id.my_cards_tv_cnt)
        val formatStr = mContext.getString(R.string.cards_cnt)
        val str = String.format(formatStr, "0")
        mTvCardsCnt.text = str
    }

    fun updateCardsCnt(cnt: Int) {
        val formatStr = mContext.getString(R.string.cards_cnt)
        // The count is formatted as text, so the resource's placeholder is filled with its string
        // form, for example "12".
        val str = String.format(formatStr, cnt.toString())
        mTvCardsCnt.text = str
    }
}
