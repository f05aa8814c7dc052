/*
 * Receives the WeChat SDK's callback intent and lets the shared API object in F dispatch it to
 * onResp. onResp turns an authorization result into a toast or a WxLoginEvent on the default
 * EventBus, then closes the activity.
 */
package emmo.smiletodo.app.wxapi

import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

import de.greenrobot.event.EventBus

import emmo.smiletodo.app.F
import emmo.smiletodo.app.R
import emmo.smiletodo.app.activity.EMMOActivity
import emmo.smiletodo.app.model.WxLoginEvent

class WXEntryActivity : EMMOActivity(), IWXAPIEventHandler {
    override fun getLayoutResID(): Int {
        return R.layout.pay_result
    }

    override fun init() {
        F.mApi.handleIntent(intent, this)
    }

    override fun onReq(baseReq: BaseReq) {
    }

    override fun onResp(baseResp: BaseResp) {
        when (baseResp.errCode) {
            BaseResp.ErrCode.ERR_AUTH_DENIED -> showToast("授权出错")
            BaseResp.ErrCode.ERR_OK -> {
                // The cast to SendAuth.Resp happens only on success, and the returned code reaches
                // WxLoginEvent subscribers.
                val code = (baseResp as SendAuth.Resp).code
                EventBus.getDefault().post(WxLoginEvent(code))
            }
            BaseResp.ErrCode.ERR_USER_CANCEL -> showToast("授权取消")
        }
        // This runs after every error code, including ones not listed above, so the activity never
        // lingers.
        finish()
    }
}
