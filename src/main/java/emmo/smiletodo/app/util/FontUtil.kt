/*
 * Derives text sizes and font scale factors from dimension resources and the stored font-size
 * preference.
 */
package emmo.smiletodo.app.util

import android.content.Context

import emmo.smiletodo.app.R
import emmo.smiletodo.app.constants.PrefSet

object FontUtil {
    /**
     * Adds x3 once per size step to the x23 base; size 2 gives x23 + 2·x3 pixels.
     */
    fun calTxtSize(context: Context, size: Int) : Float {
        return (context.resources.getDimensionPixelSize(R.dimen.x23) + context.resources.getDimensionPixelSize(R.dimen.x3) * size).toFloat()
    }

    fun calFontScale(): Float {
        // Levels 1–7 map to fixed scales; any other value falls back to 1.0.
        return when (PrefSet.mFontSize) {
            1 -> 0.90f
            2 -> 0.93f
            3 -> 0.96f
            4 -> 1.0f
            5 -> 1.05f
            6 -> 1.11f
            7 -> 1.17f
            else -> 1.0f
        }
    }
}
