/*
 * Decodes each photo theme's background image and sets its bgColor to the dominant swatch of a
 * palette capped at 30 colors, keeping the previous color when no swatch exists; the updated list
 * is then stored in PrefSet and saved as JSON under theme_options_photo.
 */
package emmo.smiletodo.app.activity

import android.graphics.BitmapFactory

import androidx.palette.graphics.Palette

import emmo.smiletodo.app.F
import emmo.smiletodo.app.constants.PrefSet
import emmo.smiletodo.app.model.ThemeOption

/**
 * 取每张主题图片的主色作为背景色，并保存主题列表
 * 耗时操作，需要异步线程执行
 * */
internal suspend fun MainActivity.initThemeColorPhotoThemes() {
    val photoThemes = ThemeOption.photoThemes
    for (t in photoThemes) {
        Palette.from(BitmapFactory.decodeResource(resources, t.bgImgRes))
            .maximumColorCount(30).generate().let { palette ->
                palette.dominantSwatch?.let {
                    t.bgColor = it.rgb
                }
            }
    }
    PrefSet.mThemePhotoList = photoThemes
    putString("theme_options_photo", F.toJson(PrefSet.mThemePhotoList))
}
