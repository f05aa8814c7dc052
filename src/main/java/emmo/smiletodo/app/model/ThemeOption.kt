/*
 * Describes one background theme as colors, a bundled image or a custom path, and derives related
 * shades from bgColor. Each shade helper splits bgColor into RGB channels or HSV, scales them by a
 * fixed or given factor and rebuilds a color int, so none of them change the theme itself. The
 * companion getters build the grid, solid and photo preset lists anew on every access.
 */
package emmo.smiletodo.app.model

import android.graphics.Color
import emmo.smiletodo.app.R

/**
 * nameRes and bgImgRes hold Android resource ids and default to 0, which the photo presets keep
 * for nameRes; gridColor and bgColor are packed ARGB ints that default to opaque white.
 */
data class ThemeOption(
        var nameRes: Int = 0,
        var bgImgRes: Int = 0,
        var bgImgName: String = "",
        var gridColor: Int = Color.parseColor("#ffffff"),//Vertical lines
        var bgColor: Int = Color.parseColor("#ffffff"),//Background
        var isGird : Boolean = false,
        var customBgPath: String = "") {

    /**
     * Multiplies red, green and blue by 0.9 and truncates, keeping alpha, so the result sits 10%
     * nearer black than bgColor; for #EDECE4 the channels 237, 236, 228 become 213, 212, 205.
     */
    fun getLightColor(): Int {
        val red = Color.red(this.bgColor) * 0.9
        val green = Color.green(this.bgColor) * 0.9
        val blue = Color.blue(this.bgColor) * 0.9
        return Color.argb(Color.alpha(this.bgColor), red.toInt(), green.toInt(), blue.toInt())
    }

    /**
     * Works in HSV: saturation is scaled by 1 - lighten and value by 1 + lighten, and alpha is
     * taken from bgColor. With lighten 0.2, saturation 0.5 and value 0.8 become 0.4 and 0.96; a
     * factor between 0 and 1 keeps saturation non-negative.
     */
    fun lighten(lighten: Float): Int {
        val hsv = floatArrayOf(0f, 0f, 0f)
        //Color Int to HSV
        Color.RGBToHSV(Color.red(this.bgColor), Color.green(this.bgColor), Color.blue(this.bgColor), hsv);
        hsv[1] = hsv[1] * (1 - lighten);
        hsv[2] = hsv[2] * (1 + lighten);
        //HSV to Color Int
        return Color.HSVToColor(Color.alpha(this.bgColor), hsv)
    }

    /**
     * Same HSV shift as the one-argument lighten, but alpha comes from the alpha argument as a
     * fraction of 255 rather than from bgColor: 0.5 gives 127 after truncation and 1.0 gives 255,
     * with no clamping here.
     */
    fun lighten(lighten: Float, alpha: Double): Int {
        val hsv = floatArrayOf(0f, 0f, 0f)
        //Color Int to HSV
        Color.RGBToHSV(Color.red(this.bgColor), Color.green(this.bgColor), Color.blue(this.bgColor), hsv);
        hsv[1] = hsv[1] * (1 - lighten);
        hsv[2] = hsv[2] * (1 + lighten);
        //HSV to Color Int
        return Color.HSVToColor((255f * alpha).toInt(), hsv)
    }

    /**
     * Mirror of lighten: saturation grows by 1 + darken and value shrinks by 1 - darken, so darken
     * 0.2 turns value 0.8 into 0.64. The HSVToColor overload without alpha is used, so the result
     * is opaque whatever alpha bgColor has.
     */
    fun darken(darken: Float): Int {
        val hsv = floatArrayOf(0f, 0f, 0f)
        //Color Int to HSV
        Color.RGBToHSV(Color.red(this.bgColor), Color.green(this.bgColor), Color.blue(this.bgColor), hsv);
        hsv[1] = hsv[1] * (1 + darken);
        hsv[2] = hsv[2] * (1 - darken);
        //HSV to Color Int
        return Color.HSVToColor(hsv)
    }
    /**
     * Like getLightColor but scales alpha by 0.9 as well, so an opaque bgColor ends with alpha 229
     * (255 * 0.9 = 229.5, truncated) and the shade becomes slightly see-through.
     */
    fun getLightColorA(): Int {
        val alpha = Color.alpha(this.bgColor) * 0.9
        val red = Color.red(this.bgColor) * 0.9
        val green = Color.green(this.bgColor) * 0.9
        val blue = Color.blue(this.bgColor) * 0.9
        return Color.argb(alpha.toInt(), red.toInt(), green.toInt(), blue.toInt())
    }

    /**
     * Each preset list is a computed property: every read runs its getter and builds new
     * ThemeOption objects in a new MutableList, so a caller editing a list or its items does not
     * affect later reads.
     */
    companion object {
        //Two-dimensional background
        val gridThemes: MutableList<ThemeOption>
            get() {
                // The three grid presets share bgColor #EDECE4 and set isGird; they differ only in
                // nameRes and gridColor.
                val theme3 = ThemeOption(
                        R.string.grid_1, gridColor = Color.parseColor("#C3DAE5"),
                        bgColor = Color.parseColor("#EDECE4"),
                        isGird = true);
                val theme5 = ThemeOption(
                        R.string.grid_2, gridColor = Color.parseColor("#E6E5DE"),
                        bgColor = Color.parseColor("#EDECE4"),
                        isGird = true);
                val theme6 = ThemeOption(
                        R.string.grid_3, gridColor = Color.parseColor("#D1E5A4"),
                        bgColor = Color.parseColor("#EDECE4"),
                        isGird = true);
                return mutableListOf(theme3, theme5, theme6);
            }
        val solidThemes: MutableList<ThemeOption>
            get() {
                // The twelve solid presets leave isGird false and share one gridColor; only
                // nameRes and bgColor vary between them.
                val theme8 = ThemeOption(
                        R.string.solid_1,
                        gridColor= Color.parseColor("#C3DAE5"),
                        bgColor = Color.parseColor("#EDECE4"));
                val theme9 = ThemeOption(
                        R.string.solid_2,
                        gridColor = Color.parseColor("#C3DAE5"),
                        bgColor = Color.parseColor("#F1EBD6"));
                val theme10 = ThemeOption(
                        R.string.solid_3,
                        gridColor = Color.parseColor("#C3DAE5"),
                        bgColor = Color.parseColor("#E7E0D3"));

                val theme11 = ThemeOption(
                        R.string.solid_4,
                        gridColor = Color.parseColor("#C3DAE5"),
                        bgColor = Color.parseColor("#F1C9BC"));
                val theme12 = ThemeOption(
                        R.string.solid_5,
                        gridColor = Color.parseColor("#C3DAE5"),
                        bgColor = Color.parseColor("#EDCFD3"));
                val theme13 = ThemeOption(
                        R.string.solid_6,
                        gridColor = Color.parseColor("#C3DAE5"),
                        bgColor = Color.parseColor("#D6CAE8"));
                val theme14 = ThemeOption(
                        R.string.solid_7,
                        gridColor = Color.parseColor("#C3DAE5"),
                        bgColor = Color.parseColor("#D9E6D0"));
                val theme15 = ThemeOption(
                        R.string.solid_8,
                        gridColor = Color.parseColor("#C3DAE5"),
                        bgColor = Color.parseColor("#D3D3B2"));
                val theme16 = ThemeOption(
                        R.string.solid_9,
                        gridColor = Color.parseColor("#C3DAE5"),
                        bgColor = Color.parseColor("#ABBBAF"));
                val theme17 = ThemeOption(
                        R.string.solid_10,
                        gridColor = Color.parseColor("#C3DAE5"),
                        bgColor = Color.parseColor("#CED3D9"));
                val theme18 = ThemeOption(
                        R.string.solid_11,
                        gridColor = Color.parseColor("#C3DAE5"),
                        bgColor = Color.parseColor("#DDB779"));
                val theme19 = ThemeOption(
                        R.string.solid_12,
                        gridColor = Color.parseColor("#C3DAE5"),
                        bgColor = Color.parseColor("#848A7E"));
                return mutableListOf(theme8, theme9, theme10, theme11
                        , theme12, theme13, theme14, theme15, theme16, theme17, theme18, theme19);
            }
        /**
         * The 27 photo presets pair bgImgRes with bgImgName, which repeats the resource's name as
         * text, and zero both colors, meaning fully transparent black, so darken on them returns
         * opaque black.
         */
        val photoThemes: MutableList<ThemeOption>
            get() {
                return mutableListOf(
                        ThemeOption(bgImgRes = R.mipmap.img_photo_bg_1, bgImgName = "img_photo_bg_1", gridColor = 0, bgColor = 0),
                        ThemeOption(bgImgRes = R.mipmap.img_photo_bg_2, bgImgName = "img_photo_bg_2", gridColor = 0, bgColor = 0),
                        ThemeOption(bgImgRes = R.mipmap.img_photo_bg_3, bgImgName = "img_photo_bg_3", gridColor = 0, bgColor = 0),
                        ThemeOption(bgImgRes = R.mipmap.img_photo_bg_4, bgImgName = "img_photo_bg_4", gridColor = 0, bgColor = 0),
                        ThemeOption(bgImgRes = R.mipmap.img_photo_bg_5, bgImgName = "img_photo_bg_5", gridColor = 0, bgColor = 0),
                        ThemeOption(bgImgRes = R.mipmap.img_photo_bg_6, bgImgName = "img_photo_bg_6", gridColor = 0, bgColor = 0),
                        ThemeOption(bgImgRes = R.mipmap.img_photo_bg_7, bgImgName = "img_photo_bg_7", gridColor = 0, bgColor = 0),
                        ThemeOption(bgImgRes = R.mipmap.img_photo_bg_8, bgImgName = "img_photo_bg_8", gridColor = 0, bgColor = 0),
                        ThemeOption(bgImgRes = R.mipmap.img_photo_bg_9, bgImgName = "img_photo_bg_9", gridColor = 0, bgColor = 0),
                        ThemeOption(bgImgRes = R.mipmap.img_photo_bg_10, bgImgName = "img_photo_bg_10", gridColor = 0, bgColor = 0),
                        ThemeOption(bgImgRes = R.mipmap.img_photo_bg_11, bgImgName = "img_photo_bg_11", gridColor = 0, bgColor = 0),
                        ThemeOption(bgImgRes = R.mipmap.img_photo_bg_12, bgImgName = "img_photo_bg_12", gridColor = 0, bgColor = 0),
                        ThemeOption(bgImgRes = R.mipmap.img_photo_bg_13, bgImgName = "img_photo_bg_13", gridColor = 0, bgColor = 0),
                        ThemeOption(bgImgRes = R.mipmap.img_photo_bg_14, bgImgName = "img_photo_bg_14", gridColor = 0, bgColor = 0),
                        ThemeOption(bgImgRes = R.mipmap.img_photo_bg_15, bgImgName = "img_photo_bg_15", gridColor = 0, bgColor = 0),
                        ThemeOption(bgImgRes = R.mipmap.img_photo_bg_16, bgImgName = "img_photo_bg_16", gridColor = 0, bgColor = 0),
                        ThemeOption(bgImgRes = R.mipmap.img_photo_bg_17, bgImgName = "img_photo_bg_17", gridColor = 0, bgColor = 0),
                        ThemeOption(bgImgRes = R.mipmap.img_photo_bg_18, bgImgName = "img_photo_bg_18", gridColor = 0, bgColor = 0),
                        ThemeOption(bgImgRes = R.mipmap.img_photo_bg_19, bgImgName = "img_photo_bg_19", gridColor = 0, bgColor = 0),
                        ThemeOption(bgImgRes = R.mipmap.img_photo_bg_20, bgImgName = "img_photo_bg_20", gridColor = 0, bgColor = 0),
                        ThemeOption(bgImgRes = R.mipmap.img_photo_bg_21, bgImgName = "img_photo_bg_21", gridColor = 0, bgColor = 0),
                        ThemeOption(bgImgRes = R.mipmap.img_photo_bg_22, bgImgName = "img_photo_bg_22", gridColor = 0, bgColor = 0),
                        ThemeOption(bgImgRes = R.mipmap.img_photo_bg_23, bgImgName = "img_photo_bg_23", gridColor = 0, bgColor = 0),
                        ThemeOption(bgImgRes = R.mipmap.img_photo_bg_24, bgImgName = "img_photo_bg_24", gridColor = 0, bgColor = 0),
                        ThemeOption(bgImgRes = R.mipmap.img_photo_bg_25, bgImgName = "img_photo_bg_25", gridColor = 0, bgColor = 0),
                        ThemeOption(bgImgRes = R.mipmap.img_photo_bg_26, bgImgName = "img_photo_bg_26", gridColor = 0, bgColor = 0),
                        ThemeOption(bgImgRes = R.mipmap.img_photo_bg_27, bgImgName = "img_photo_bg_27", gridColor = 0, bgColor = 0)
                )
            }
    }
}
