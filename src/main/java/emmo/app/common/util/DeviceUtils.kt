package emmo.app.common.util

import android.app.Activity
import android.util.DisplayMetrics

object DeviceUtils {

    /**
     * Height in pixels of the activity's display.
     */
    fun getScreenHeight(activity: Activity): Int {
        val dm = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(dm)
        return dm.heightPixels
    }
}
