/*
 * Chooses the background from PrefSet.mThemeOp. A custom image path takes priority and is loaded
 * from file. Otherwise a bundled image resource is used if bgImgRes is nonzero, or else the image
 * view is hidden and ThemeBackground paints the theme colour. It runs at construction, and
 * setBgSource can be called again to apply later changes.
 */
package emmo.smiletodo.app.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import emmo.app.common.expand.getImageRes
import emmo.smiletodo.app.R
import emmo.smiletodo.app.constants.PrefSet
import emmo.smiletodo.app.util.GlideEngine
import java.io.File

class ThemeBgView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {
    private val mContext = context
    private lateinit var mThemeBg: ThemeBackground
    private lateinit var mImgPhotoBg: ImageView
    init {
        View.inflate(context, R.layout.theme_bg_view, this)
        init()
    }

    private fun init() {
        mThemeBg = findViewById(R.id.theme_background)
        mImgPhotoBg = findViewById(R.id.theme_photo_bg)
        setBgSource()
    }
    fun setBgSource() {
        val mThemeOp = PrefSet.mThemeOp
        // 未设置自定背景，使用主题背景
        if (TextUtils.isEmpty(mThemeOp.customBgPath)) {
            // Clears any earlier Glide load on the photo view, such as a previous custom image,
            // before switching to a theme source.
            GlideEngine.getInstance().clear(mContext, mImgPhotoBg)
            // 设置背景图片资源
            if (mThemeOp.bgImgRes != 0) {
                mImgPhotoBg.visibility = View.VISIBLE
                var bgImgResId: Int = mThemeOp.bgImgRes
                var bgImgName: String? = mThemeOp.bgImgName
                // A stored name is resolved to a mipmap id through getImageRes; without one, the
                // name is taken from the id with getResourceName, so loadPhoto always receives
                // both.
                if (!TextUtils.isEmpty(bgImgName)) {
                    // 如果图片名字不为空，优先使用图片名id
                    bgImgResId = mThemeOp.bgImgName.getImageRes(context, "mipmap")
                } else {
                    // 图片名字为空，则从id中获取
                    bgImgName = context.resources.getResourceName(bgImgResId)
                }
                GlideEngine
                        .getInstance()
                        .loadPhoto(context, bgImgResId, mImgPhotoBg, bgImgName)
            } else {
                // 设置背景颜色资源
                mImgPhotoBg.visibility = View.GONE
                mThemeBg.setColor(mThemeOp)
            }
        } else {
            // 设置自定背景图片
            mImgPhotoBg.visibility = View.VISIBLE
            GlideEngine
                    .getInstance()
                    .loadPhoto(
                            this.mContext,
                            File(mThemeOp.customBgPath),
                            mImgPhotoBg
                    )
        }
    }
}
