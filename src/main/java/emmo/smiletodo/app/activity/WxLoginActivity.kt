/*
 * Base activity that runs WeChat and QQ login and hands each result to a subclass. For WeChat,
 * wxLogin sends a SendAuth request through F.mApi; the code comes back as a WxLoginEvent over
 * EventBus, and onEventMainThread passes it to loginWxSuccess. For QQ, qqLogin starts Tencent
 * login with this activity as listener, onActivityResult forwards the result, and onComplete
 * fetches the user info off the main thread before calling loginQQSuccess. mTencent and the
 * EventBus registration are set up in onCreate, so both login paths rely on it having run.
 */
package emmo.smiletodo.app.activity

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import de.greenrobot.event.EventBus
import emmo.smiletodo.app.F
import emmo.smiletodo.app.model.WxLoginEvent
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

abstract class WxLoginActivity : EMMOActivity(), IUiListener {

    /**
     * Null until onCreate; qqLogin and the user-info request are skipped while it is null.
     */
    private var mTencent: Tencent? = null

    abstract fun loginWxSuccess(code: String)
    /**
     * code receives the QQ openid; nickname is empty when the user-info request returns null.
     */
    abstract fun loginQQSuccess(code: String, nickname: String)

    protected fun wxLogin() {
        val api = F.mApi
        // With no API in F, wxLogin does nothing, not even a toast.
        if (api != null) {
            if (api.isWXAppInstalled) {
                val req = SendAuth.Req()
                req.scope = "snsapi_userinfo"
                req.state = "wx_cc"
                api.sendReq(req)
            } else {
                showToast("未安装微信客户端")
            }
        }
    }

    protected fun qqLogin() {
        val tencent = mTencent
        // A still-valid session skips login, so no callback and no loginQQSuccess follow.
        if (tencent != null && !tencent.isSessionValid) {
            tencent.login(this, "all", this)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // QQ login request code
        if (requestCode == 11101) {
            // Tencent parses the result and calls onComplete, onError or onCancel on this
            // activity.
            Tencent.onActivityResultData(requestCode, resultCode, data, this)
        }
    }

    /**
     * Cancel, error and warning are ignored, so the subclass gets no callback in those cases.
     */
    override fun onCancel() {

    }

    override fun onError(err: UiError?) {

    }

    override fun onWarning(warning: Int) {

    }

    override fun onComplete(res: Any?) {
        // Expects a JSONObject holding openid and access_token; getString throws if either is
        // absent, before the coroutine starts.
        val json = res as JSONObject
        val openid = json.getString("openid")
        val accessToken = json.getString("access_token")

        // A failed user-info request, or a reply without a nickname, ends in the handler, and no
        // login follows.
        lifecycleScope.launch(CoroutineExceptionHandler { _, e -> e.printStackTrace() }) {
            val url = "https://graph.qq.com/user/get_user_info?" +
                    "access_token=$accessToken&oauth_consumer_key=YOUR_QQ_APP_ID&openid=$openid"

            // The request runs on the IO dispatcher; lifecycleScope brings the result back to the
            // main thread for loginQQSuccess.
            val resp = withContext(Dispatchers.IO) {
                mTencent?.request(url, null, "GET")
            }
            var nickname = ""
            if (resp != null) {
                nickname = resp.getString("nickname")
            }
            loginQQSuccess(openid, nickname)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration lets EventBus deliver WxLoginEvent to onEventMainThread until onDestroy
        // unregisters.
        EventBus.getDefault().register(this)
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", applicationContext)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * greenrobot EventBus finds this method by its name and calls it on the main thread.
     */
    fun onEventMainThread(event: WxLoginEvent) {
        loginWxSuccess(event.code)
    }
}
