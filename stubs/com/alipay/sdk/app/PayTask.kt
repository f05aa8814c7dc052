// Stand-in for Alipay's PayTask (com.alipay.sdk:alipaysdk-android, a billing service not served on
// Maven Central): a plain stand-in that pays nothing. payV2 answers as Alipay does when the user
// leaves without paying: resultStatus "6001" (cancelled), no result.
package com.alipay.sdk.app

import android.app.Activity

class PayTask(private val activity: Activity) {
    @Synchronized
    fun payV2(orderInfo: String, isShowPayLoading: Boolean): Map<String, String> =
        mapOf("resultStatus" to "6001", "result" to "", "memo" to "not paid: no Alipay in this build")
}
