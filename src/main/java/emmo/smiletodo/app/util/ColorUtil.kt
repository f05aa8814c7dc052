package emmo.smiletodo.app.util

import android.graphics.Color

object ColorUtil {

    /**
     * "#RRGGBB" for an opaque colour, "#AARRGGBB" otherwise, in upper case like the colour bar's
     * defaults.
     */
    fun int2Hex(color: Int): String {
        return if (Color.alpha(color) == 255) String.format("#%06X", color and 0xFFFFFF)
        else String.format("#%08X", color)
    }

    /**
     * baseColor with its alpha replaced by alpha (0 to 1).
     */
    fun getColorWithAlpha(alpha: Float, baseColor: Int): Int {
        val a = Math.min(255, Math.max(0, (alpha * 255).toInt()))
        return (a shl 24) or (baseColor and 0xFFFFFF)
    }
}
