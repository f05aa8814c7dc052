// Stand-in for Umeng's UMConfigure (com.umeng.umsdk:common, an analytics service): a plain stand-in
// that records the settings and sends nothing.
package com.umeng.commonsdk

import android.content.Context
import android.util.Log

object UMConfigure {
    @JvmStatic
    fun preInit(context: Context, appkey: String?, channel: String?) {
        Log.d("UMConfigure", "preInit appkey=$appkey channel=$channel (stand-in, nothing is sent)")
    }

    @JvmStatic
    fun init(context: Context, appkey: String?, channel: String?, deviceType: Int, pushSecret: String?) {
        Log.d("UMConfigure", "init appkey=$appkey channel=$channel deviceType=$deviceType (stand-in, nothing is sent)")
    }
}
