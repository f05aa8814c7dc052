package emmo.app.common.util

import android.content.Context

object ScreenUtil {

    /**
     * Width in pixels of the display area the app can use.
     */
    fun getDisplayWidth(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }

    /**
     * Height in pixels of the display area the app can use (system bars not counted).
     */
    fun getDisplayHeight(context: Context): Int {
        return context.resources.displayMetrics.heightPixels
    }
}
