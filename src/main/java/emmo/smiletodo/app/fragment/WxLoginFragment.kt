/*
 * Base fragment that starts a WeChat or QQ sign-in and hands the result to subclasses through
 * loginWxSuccess or loginQQSuccess. For WeChat, wxLogin sends an auth request through the shared
 * API in F, and the code comes back only as a WxLoginEvent on the EventBus, which
 * onEventMainThread forwards. For QQ, qqLogin opens the Tencent login with this fragment as
 * listener, onActivityResult passes the result to the SDK, and onComplete fetches the nickname on
 * IO before calling loginQQSuccess. onCreate must run before either login, since it registers for
 * events and creates mTencent.
 */
package emmo.smiletodo.app.fragment

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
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

abstract class WxLoginFragment : EMMOFragment(), IUiListener {
    /**
     * Set in onCreate and null before it, so qqLogin does nothing if called earlier.
     */
    var mTencent : Tencent? = null
    /**
     *   QQ and wx login
     */
    protected fun wxLogin() {
        // When F.mApi is null, nothing happens at all, not even the toast.
        val api: IWXAPI? = F.mApi
        api?.run {
            if (isWXAppInstalled) {
                // send oauth request
                val req = SendAuth.Req()
                req.scope = "snsapi_userinfo"
                req.state = "wx_cc"
                // No result comes back from this call; the code reaches this class only through
                // onEventMainThread.
                sendReq(req)
            } else {
                showToast("未安装微信客户端")
            }
        }
    }

    protected fun qqLogin() {
        mTencent?.run {
            // If the session is still valid, no login opens and no callback follows, so
            // loginQQSuccess is not called.
            if (!isSessionValid) {
                mTencent?.login(requireActivity(), "all", this@WxLoginFragment)
            }
        }
    }

    abstract fun loginQQSuccess(code: String, nickname: String)
    abstract fun loginWxSuccess(code: String)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both calls route the result to the SDK with this fragment as listener, which is how
        // onComplete gets reached.
        Tencent.onActivityResultData(requestCode, resultCode, data, this)
        Tencent.handleResultData(data, this)
    }

    override fun onComplete(res: Any?) {
        try {
            // A failed cast or a missing key lands in the catch below, and no success callback is
            // made. A failed user-info request, or a reply without a nickname, lands in the
            // coroutine's handler, likewise with no success callback.
            val response = res as JSONObject
            // The openid is what loginQQSuccess receives as its code argument.
            val openId = response.getString("openid")
            val accessToken = response.getString("access_token")
            // lifecycleScope cancels this coroutine when the fragment is destroyed, so no success
            // callback runs after that.
            lifecycleScope.launch(CoroutineExceptionHandler { _, e -> e.printStackTrace() }) {
                //拿到openId 和 Token后，就去拿用户昵称
                val url = "https://graph.qq.com/user/get_user_info?access_token=$accessToken" +
                        "&oauth_consumer_key=YOUR_QQ_APP_ID&openid=$openId"
                // Only the network request runs on IO; the code after it resumes on the scope's
                // main dispatcher.
                val userResp = withContext(Dispatchers.IO){
                    mTencent?.request(url, null, "GET")
                }
                // Stays empty when the request returns null, and loginQQSuccess then gets an empty
                // nickname.
                var nickName = ""
                userResp?.run {
                    nickName = getString("nickname")
                }
                //登录成功，并返回昵称
                loginQQSuccess(openId, nickName)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onError(err: UiError?) {

    }

    override fun onCancel() {

    }

    override fun onWarning(warning: Int) {

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy, so events reach this fragment only while it
        // exists.
        EventBus.getDefault().register(this)
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID",
                requireActivity().applicationContext)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * EventBus finds this method by its name and calls it on the main thread for each WxLoginEvent
     * posted.
     */
    fun onEventMainThread(event : WxLoginEvent) {
        loginWxSuccess(event.code)
    }
}
