// Stand-in for Umeng's UMCrash (com.umeng.umsdk:apm, a crash-log service): a plain stand-in that
// writes the custom log to the Android log instead of uploading it.
package com.umeng.umcrash

import android.util.Log

object UMCrash {
    @JvmStatic
    fun generateCustomLog(e: Throwable, type: String) {
        Log.e("UMCrash", type, e)
    }
}
