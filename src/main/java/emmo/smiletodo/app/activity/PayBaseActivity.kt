/*
 * Gives pay screens two payment routes and three overridable result hooks, payFailed, payCanceled
 * and paySucceed. Alipay runs payV2 on an AsyncTask and maps its status string to a hook on the
 * main thread. WeChat sends a PayReq built from WXPayInfo, and its result comes back as a
 * broadcast that this activity listens for. If the activity resumes after a WeChat payment with no
 * broadcast received, the payment counts as cancelled.
 */
package emmo.smiletodo.app.activity

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.AsyncTask
import android.os.Build
import android.text.TextUtils

import androidx.core.content.ContextCompat

import com.alipay.sdk.app.PayTask
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import emmo.app.common.util.L
import emmo.smiletodo.app.R
import emmo.smiletodo.app.model.WXPayInfo
import emmo.smiletodo.app.pay.alipay.PayResult

abstract class PayBaseActivity : WxLoginActivity() {
    private val TAG = "MicroMsg.SDKSample.PayActivity"
    val wxpayapi: IWXAPI by lazy {
        WXAPIFactory.createWXAPI(this, null)
    }
    var req = PayReq()

    /**
     * payFailed shows a toast by default, while payCanceled and paySucceed do nothing unless a
     * subclass overrides them.
     */
    open fun payFailed() {
        showToast(R.string.pay_failed)
    }

    protected fun payByAlipay(payInfo: String) {
        // The anonymous AsyncTask holds the activity, which the lint suppression accepts.
        @SuppressLint("StaticFieldLeak")
        object : AsyncTask<String, Void, Map<String, String>>() {
            override fun doInBackground(vararg params: String): Map<String, String> {
                val alipay = PayTask(this@PayBaseActivity)
                return alipay.payV2(params[0], true)
            }

            override fun onPostExecute(result: Map<String, String>) {
                super.onPostExecute(result)
                val payResult = PayResult(result)
                val resultInfo = payResult.result
                val resultStatus = payResult.resultStatus
                L.d(resultStatus)
                // "9000" calls paySucceed, "8000" only shows a confirming toast, "6001" calls
                // payCanceled, and any other status, null included, calls payFailed.
                if (TextUtils.equals(resultStatus, "9000")) {
                    paySucceed()
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    showToast(R.string.pay_confirming)
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    payCanceled()
                } else {
                    payFailed()
                }
            }
        }.execute(payInfo)
    }

    private var info: WXPayInfo? = null
    var isWechatPay = false
    var isWechatHasCallBack = false
    protected fun payByWechat(info: WXPayInfo) {
        this.info = info
        isWechatPay = true
        // A fresh PayReq per payment keeps fields from an earlier request from carrying over.
        req = PayReq()
        wxpayapi.registerApp("YOUR_WECHAT_APP_ID")
        genPayReq()
    }

    private fun genPayReq() {
        req.appId = "YOUR_WECHAT_APP_ID"
        req.partnerId = info?.partnerId
        req.prepayId = info?.prepayId
        req.packageValue = info?.mpackage
        req.nonceStr = info?.nonceStr
        req.timeStamp = info?.timestamp
        req.sign = info?.sign
        sendPayReq()
    }

    private fun sendPayReq() {
        wxpayapi.registerApp("YOUR_WECHAT_APP_ID")
        wxpayapi.sendReq(req)
    }

    override fun onResume() {
        super.onResume()
        // Returning from WeChat without the broadcast having set isWechatHasCallBack is treated as
        // a cancel, and both flags are reset.
        if (isWechatPay && !isWechatHasCallBack) {
            payCanceled()
            isWechatPay = false
            isWechatHasCallBack = false
        }
        registerReceiver()
    }

    private fun registerReceiver() {
        val intentFilter = IntentFilter("emmo.smiletodo.app.WECHAT_PAY")
        // The flag-taking registerReceiver overload is available from API 26, so older versions
        // use the plain one.
        if (Build.VERSION.SDK_INT >= 26) registerReceiver(mWechatPayReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
        else registerReceiver(mWechatPayReceiver, intentFilter)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver()
    }

    private fun unregisterReceiver() {
        unregisterReceiver(mWechatPayReceiver)
    }

    open fun payCanceled() {}

    open fun paySucceed() {}

    private val mWechatPayReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            isWechatHasCallBack = true
            // A missing extra defaults to -1 and is reported as a failure, while codes other than
            // -2, -1 and 0 call no hook but still mark the callback as received.
            val code = intent.getIntExtra("wechat_pay_err_code", -1)
            if (code == -2) {
                payCanceled()
            } else if (code == -1) {
                payFailed()
            } else if (code == 0) {
                paySucceed()
            }
        }
    }
}
