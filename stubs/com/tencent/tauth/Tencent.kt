// Stand-in for the QQ open SDK's Tencent (com.tencent.tauth, a sign-in service, not served): a plain
// stand-in. No QQ client is present, so no session ever opens: login() reports onError to the listener
// on the main thread, and results handed back find no request to answer.
package com.tencent.tauth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import org.json.JSONObject
import java.net.URL

class Tencent private constructor(private val appId: String) {

    /** No sign-in ever completes here, so there is never a valid session. */
    val isSessionValid: Boolean
        get() = false

    fun login(activity: Activity, scope: String, listener: IUiListener): Int {
        Handler(Looper.getMainLooper()).post {
            listener.onError(UiError(-1, "QQ sign-in is not available (app $appId)", null))
        }
        return -1
    }

    /** Reads a Graph API address (GET) and returns its JSON reply. */
    fun request(graphPath: String, params: Bundle?, httpMethod: String): JSONObject {
        val url = if (graphPath.startsWith("http")) graphPath else "https://graph.qq.com/$graphPath"
        return JSONObject(URL(url).readText())
    }

    companion object {
        @JvmStatic
        fun createInstance(appId: String, context: Context): Tencent = Tencent(appId)

        @JvmStatic
        fun setIsPermissionGranted(granted: Boolean) {}

        /** No request of this stand-in waits for an activity result, so nothing is handled. */
        @JvmStatic
        fun onActivityResultData(requestCode: Int, resultCode: Int, data: Intent?, listener: IUiListener?): Boolean = false

        @JvmStatic
        fun handleResultData(data: Intent?, listener: IUiListener?): Boolean = false
    }
}
