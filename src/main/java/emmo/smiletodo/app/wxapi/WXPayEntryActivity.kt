/*
 * Receives WeChat payment callbacks. init and onNewIntent pass the current intent to an API
 * instance that init creates. onResp rebroadcasts pay results to the app under a fixed action,
 * with the error code as an extra, and then closes the activity.
 */
package emmo.smiletodo.app.wxapi

import android.content.Intent

import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import emmo.app.common.util.L
import emmo.smiletodo.app.R
import emmo.smiletodo.app.activity.EMMOActivity

class WXPayEntryActivity : EMMOActivity(), IWXAPIEventHandler {

    companion object {
        private const val TAG = "MicroMsg.SDKSample.WXPayEntryActivity"
    }
    /**
     * This is null until init creates it, and the ?. calls do nothing while it is null.
     */
    private var api: IWXAPI? = null
    override fun init() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        api?.handleIntent(intent, this)
    }

    override fun getLayoutResID(): Int {
        return R.layout.pay_result
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent keeps getIntent in step with the intent now being handled.
        setIntent(intent)
        api?.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {}

    override fun onResp(resp: BaseResp) {
        L.d(TAG, "onPayFinish, errCode = " + resp.errCode)
        // Forward the payment result to the app by broadcast
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            sendBroadcast(Intent("emmo.smiletodo.app.WECHAT_PAY").apply {
                putExtra("wechat_pay_err_code", resp.errCode)
            })
            finish()
        }
    }
}
