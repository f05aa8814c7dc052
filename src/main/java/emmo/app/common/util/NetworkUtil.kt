package emmo.app.common.util

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtil {

    /**
     * True when an active network is connected. A null context counts as no connection.
     */
    fun isNetworkConnected(context: Context?): Boolean {
        if (context == null) {
            return false
        }
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return cm.activeNetworkInfo?.isConnected == true
    }
}
