/*
 * Lists theme choices as cards whose look comes from each ThemeOption: either a bundled background
 * image with two color circles, or a plain color with the theme name. One card at a time is
 * selected through mSelectedPos and drawn 5% larger. A tap plays feedback and then either selects
 * the card and passes the option with the adapter's mType to the listener, or, on a pro list when
 * the user lacks isVip_2, asks the listener to handle the VIP requirement.
 */
package emmo.smiletodo.app.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import emmo.smiletodo.app.F
import emmo.smiletodo.app.R
import emmo.smiletodo.app.constants.PrefSet
import emmo.smiletodo.app.model.ThemeOption
import emmo.smiletodo.app.util.GlideEngine
import emmo.smiletodo.app.util.SoundPoolUtil
import emmo.smiletodo.app.util.VibrateHelp
import emmo.smiletodo.app.view.CircleView
import emmo.smiletodo.app.view.ThemeBackground

/**
 * 主题选项列表
 */
class ThemeOptionAdapter(context: Context, data: List<ThemeOption>,
                         private var mType: Int, private var mProFlag: Boolean = false) : RecyclerView.Adapter<ThemeOptionAdapter.MyHolder>() {

    private var mContext: Context = context
    private var mData: List<ThemeOption> = data
    /**
     * -1 means no card is selected, so every card draws at normal size until setSelectedPos is
     * called.
     */
    private var mSelectedPos = -1
    private var mListener: OnThemeOptionListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_theme_option_view, parent, false)
        return MyHolder(view)
    }

    override fun getItemCount(): Int = mData.size

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        holder.setContent(mData[position])

        // Three cards fit per row between four x32 gaps, and the height keeps a 6.2:8.6 ratio. For
        // a width of 300 px the height is 416, and the selected card grows to 315 by 436.
        val width = ((F.mDisplayWidth - mContext.resources.getDimensionPixelSize(R.dimen.x32) * 4) / 3.0).toInt()
        val height = (width / 6.2 * 8.6).toInt()
        val margin = mContext.resources.getDimensionPixelSize(R.dimen.x16)
        val scale = if (mSelectedPos == position) 1.05f else 1f
        holder.slContent.layoutParams = LinearLayout.LayoutParams(
                (width * scale).toInt(), (height * scale).toInt()
        ).apply {
            setMargins(margin, margin, margin, margin / 2)
        }
        holder.slContent.setOnClickListener {
            /* 点击时震动+音效 */
            vibratorAndSound()
            when {
                // Selection is allowed for isVip_2 users or on any list not flagged pro; otherwise
                // the selection stays unchanged and only onThemeNeedVip fires.
                F.mUser.isVip_2 || !mProFlag -> {
                    setSelectedPos(position)
                    mListener?.onThemeOptionChoose(mData[position], mType)
                }
                else -> mListener?.onThemeNeedVip()
            }
        }
    }

    /*添加反馈：震动＋音效*/
    private fun vibratorAndSound() {
        // A single vibrate preference gates both the vibration and the sound.
        if (PrefSet.mSetVibrate) {
            VibrateHelp.vSimple(mContext, 38)
            SoundPoolUtil.getInstance(mContext).play(2)
        }
    }

    /**
     * Every card is rebound because both the old and the new selection change size; callers can
     * also use this to preset the highlighted card.
     */
    fun setSelectedPos(position: Int) {
        mSelectedPos = position
        notifyDataSetChanged()
    }

    fun setOnThemeOptionListener(listener: OnThemeOptionListener) {
        mListener = listener
    }

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var proFlag: View
        var slContent: View
        var themeBg: ThemeBackground
        var imgPhotoBg: ImageView
        var tvName: TextView
        var llCircle: View
        var cvLight: CircleView
        var cvDark: CircleView

        init {
            proFlag = itemView.findViewById(R.id.item_theme_option_pro_flag)
            slContent = itemView.findViewById(R.id.item_theme_option_sl_content)
            themeBg = itemView.findViewById(R.id.item_theme_option_theme_background)
            imgPhotoBg = itemView.findViewById(R.id.item_theme_option_theme_photo_bg)
            tvName = itemView.findViewById(R.id.item_theme_option_tv_name)
            llCircle = itemView.findViewById(R.id.item_theme_option_ll_circle)
            cvLight = itemView.findViewById(R.id.item_theme_option_cv_light)
            cvDark = itemView.findViewById(R.id.item_theme_option_cv_dark)
        }

        /*绘制视图 更新状态*/
        fun setContent(item: ThemeOption) {
            // The pro badge shows only on a pro list for users without isVip_2.
            proFlag.visibility = if (mProFlag && !F.mUser.isVip_2) View.VISIBLE else View.INVISIBLE
            if (TextUtils.isEmpty(item.customBgPath)) {
                /* 无自定义背景 */
                GlideEngine.getInstance().clear(mContext, imgPhotoBg)
                // A bgImgRes of 0 means there is no bundled image, so the card shows the theme
                // name over a themeBg colored from the item.
                if (item.bgImgRes != 0) {
                    /* 自带背景图片 */
                    tvName.visibility = View.GONE
                    llCircle.visibility = View.VISIBLE
                    imgPhotoBg.visibility = View.VISIBLE
                    GlideEngine.getInstance().loadPhoto(mContext, item.bgImgRes, imgPhotoBg)
                    // The light circle takes the item's lighten(0.2f) color, and the dark circle
                    // takes its raw bgColor.
                    cvLight.setCircleColor(item.lighten(0.2f))
                    cvDark.setCircleColor(item.bgColor)
                } else {
                    /* 自带的背景颜色 */
                    tvName.setText(item.nameRes)
                    tvName.visibility = View.VISIBLE
                    imgPhotoBg.visibility = View.GONE
                    llCircle.visibility = View.GONE
                    themeBg.setColor(item)
                }
            }
        }
    }

    /**
     * onThemeOptionChoose receives the adapter's mType unchanged, so one listener can tell apart
     * several lists of options.
     */
    interface OnThemeOptionListener {
        fun onThemeNeedVip()
        fun onThemeOptionChoose(option: ThemeOption, type: Int)
    }
}
