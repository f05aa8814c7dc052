/*
 * Reads this app's version code and version name from the PackageManager entry for the context's
 * own package, querying it again with no flags on each call.
 */
package emmo.app.common.util

import android.content.Context
import android.content.pm.PackageInfo

object VersionUtil {
    fun getVersionCode(context: Context): Int {
        val packageInfo = getPackageInfo(context)
        return packageInfo.versionCode
    }

    fun getVersionName(context: Context): String {
        val packageInfo = getPackageInfo(context)
        return packageInfo.versionName
    }

    private fun getPackageInfo(context: Context): PackageInfo {
        val packageManager = context.packageManager
        return packageManager.getPackageInfo(context.packageName, 0)
    }
}
