/*
 * Provides a fragment base class that runs network requests and hands their results to subclasses,
 * wraps the JSON and preference helpers in F, and adds keyboard, feedback, market, screenshot and
 * share helpers. A subclass calls loadData(api, loadHint). Offline, it gets disposeResult(api,
 * null) at once. Otherwise the optional loading dialog opens, the overridable initParams(param)
 * fills an MParam, and the API's httpMethod picks a GET, form POST or JSON POST sender. Every
 * request callback goes through the three-argument disposeResult, which closes the dialog when
 * loadHint was set and then calls the overridable disposeResult(api, response). A null response
 * means no network or a failed request.
 */
package emmo.smiletodo.app.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.content.FileProvider
import com.umeng.umcrash.UMCrash
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import emmo.app.common.fragment.BaseFragment
import emmo.app.common.util.ImageTools
import emmo.app.common.util.L
import emmo.app.common.util.NetworkUtil
import emmo.smiletodo.app.F
import emmo.smiletodo.app.R
import emmo.smiletodo.app.constants.API
import emmo.smiletodo.app.constants.HttpMethod
import emmo.smiletodo.app.constants.PrefSet
import emmo.smiletodo.app.dialog.LoadingDialog
import emmo.smiletodo.app.model.MParam
import emmo.smiletodo.app.util.SoundPoolUtil
import emmo.smiletodo.app.util.VibrateHelp
import okhttp3.Call
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import java.io.File
import java.lang.reflect.Type

abstract class EMMOFragment : BaseFragment() {
    protected fun toJson(src: Any): String {
        return F.toJson(src)
    }

    protected fun <T> fromJson(json: String, clazz: Class<T>): T {
        return F.fromJson(json, clazz)
    }

    protected fun <T> fromJson(json: String, typeOfT: Type): T {
        return F.fromJson(json, typeOfT)
    }

    protected fun putString(key: String, value: String) {
        F.putString(key, value)
    }

    protected fun getString(key: String, defValue: String): String {
        return F.getString(key, defValue)
    }

    protected fun putBoolean(key: String, value: Boolean) {
        F.putBoolean(key, value)
    }

    protected fun getBoolean(key: String, defValue: Boolean): Boolean {
        return F.getBoolean(key, defValue)
    }

    fun putInt(key: String, value: Int) {
        F.putInt(key, value)
    }

    fun getInt(key: String, defValue: Int): Int {
        return F.getInt(key, defValue)
    }

    /**
     * 加载数据
     *
     * @param loadHint 是否显示等待框
     */
    protected fun loadData(api: API, loadHint: Boolean) {
        // Offline, the dialog is never opened, so nothing needs closing; the subclass gets null,
        // exactly as for a failed request.
        if (!NetworkUtil.isNetworkConnected(mContext)) {
            disposeResult(api, null)
            return
        }
        // The same loadHint travels inside MParam, so the response handler knows whether to
        // dismiss the dialog opened here.
        if (loadHint) {
            showLoadingDialog()
        }
        loadData(initParams(api, loadHint))
    }

    /**
     * Created lazily on the first show and reused by later requests, so overlapping requests share
     * one dialog.
     */
    var mDataLoadingDialog: LoadingDialog? = null
    protected fun showLoadingDialog() {
        // Does nothing when the host activity is gone or finishing, so no dialog is attached to a
        // dead window.
        if (isActivityNotExist) return
        if (mDataLoadingDialog == null) {
            mDataLoadingDialog = LoadingDialog(mContext)
        }
        // The isShowing check keeps a second request from calling show on a dialog that is already
        // visible.
        if (mDataLoadingDialog != null && !mDataLoadingDialog!!.isShowing()) {
            mDataLoadingDialog!!.show()
        }
    }

    protected fun dismissLoadingDialog() {
        if (isActivityNotExist) return
        if (mDataLoadingDialog != null) {
            mDataLoadingDialog!!.dismiss()
        }
    }

    /**
     * The activity null check comes first because requireActivity throws IllegalStateException
     * when the fragment is detached.
     */
    private val isActivityNotExist: Boolean
        get() = activity == null || requireActivity().isDestroyed() || requireActivity().isFinishing()

    /**
     * 初始参数
     */
    private fun initParams(api: API, loadHint: Boolean): MParam {
        // The subclass adds its request parameters through initParams(param) before the request is
        // sent.
        val param = MParam(api, loadHint)
        initParams(param)
        return param
    }

    /**
     * 真正加载数据
     */
    private fun loadData(param: MParam) {
        // The ST_ variants take the same path as the plain methods. Any other value sends nothing
        // and triggers no disposeResult callback.
        when (param.api.httpMethod) {
            HttpMethod.GET, HttpMethod.ST_GET -> okHttpGet(param)
            HttpMethod.POST, HttpMethod.ST_POST -> okHttpPost(param)
            HttpMethod.POST_JSON, HttpMethod.ST_POST_JSON -> okHttpPostJson(param)
            else -> {}
        }
    }

    /**
     * OkHttp Get Request
     *
     */
    private fun okHttpGet(param: MParam) {
        L.d("Get-Request:" + param.getRequestUrl() + ",params:" + param.getParams())
        // Sends the parameters as query values along with the shared F.headers.
        OkHttpUtils.get()
            .url(param.getRequestUrl())
            .params(param.getParams())
            .headers(F.headers)
            .build()
            .execute(object : StringCallback() {
                override fun onResponse(response: String?, id: Int) {
                    disposeResult(param.api, response, param.loadHint)
                }

                // The error message is logged only, and the subclass receives null, the same as
                // when offline.
                override fun onError(call: Call?, e: Exception?, id: Int) {
                    if (e?.message != null) {
                        L.d(e.message.toString())
                    }
                    disposeResult(param.api, null, param.loadHint)
                }
            })
    }

    /***
     * OkHttp Post Request
     *
     */
    private fun okHttpPost(param: MParam) {
        L.d("Post-Request:" + param.getRequestUrl() + ",params:" + param.getParams())
        // Same flow as the GET request, but the parameters go as form fields.
        OkHttpUtils.post()
            .url(param.getRequestUrl())
            .params(param.getParams())
            .headers(F.headers)
            .build()
            .execute(object : StringCallback() {
                override fun onResponse(response: String?, id: Int) {
                    disposeResult(param.api, response, param.loadHint)
                }

                override fun onError(call: Call?, e: Exception?, id: Int) {
                    if (e?.message != null) {
                        L.d(e.message.toString())
                    }
                    disposeResult(param.api, null, param.loadHint)
                }
            })
    }

    /***
     * OkHttp Post Json Request
     *
     */
    private fun okHttpPostJson(param: MParam) {
        L.d("PostJson-Request:" + param.getRequestUrl() + ",params:" + param.getParams())
        // The body is the JSON of getParamsMap(), sent with a UTF-8 JSON media type. The log line
        // above prints getParams() instead.
        OkHttpUtils.postString()
            .url(param.getRequestUrl())
            .content(F.toJson(param.getParamsMap()))
            .mediaType("application/json; charset=utf-8".toMediaTypeOrNull())
            .headers(F.headers)
            .build()
            .execute(object : StringCallback() {
                override fun onError(call: Call, e: Exception?, id: Int) {
                    if (e?.message != null) {
                        L.d(e.message.toString())
                    }
                    disposeResult(param.api, null, param.loadHint)
                }

                override fun onResponse(response: String, id: Int) {
                    disposeResult(param.api, response, param.loadHint)
                }
            })
    }

    /***
     * 处理返回数据
     */
    private fun disposeResult(api: API, response: String?, loadHint: Boolean) {
        // The dialog is dismissed before the subclass handler runs, so it closes even if that
        // handler throws.
        if (loadHint) {
            dismissLoadingDialog()
        }
        if (response == null) {
            disposeResult(api, null)
        } else {
            L.json(response)
            // An exception thrown by the subclass while handling a real response is reported as a
            // UMCrash custom log and does not propagate. The null branch above is not wrapped.
            try {
                disposeResult(api, response)
            } catch (e: Exception) {
                UMCrash.generateCustomLog(
                    e,
                    "EMMOFragment"
                )
            }
        }
    }

    /***
     * 初始化参数
     *
     */
    open fun initParams(param: MParam) {}

    /***
     * 对返回结果进行处理，用于子类重写
     *
     */
    open fun disposeResult(api: API, response: String?) {}

    protected fun showSoftInput(view: View) {
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, 0)
    }

    /**
     * peekDecorView returns null before the window's decor exists; in that case nothing is hidden.
     * Flag 2 is the value of InputMethodManager.HIDE_NOT_ALWAYS.
     */
    protected fun hideSoftInput() {
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val window = activity?.window
        val decorView = window!!.peekDecorView()
        if (null != decorView) {
            imm.hideSoftInputFromWindow(decorView.windowToken, 2)
        }
    }

    protected fun vibratorAndSound() {
        // Vibration and sound are controlled together by the single mSetVibrate setting.
        if (PrefSet.mSetVibrate) {
            VibrateHelp.vSimple(mContext, 38)
            SoundPoolUtil.getInstance(mContext).play(2)
        }
    }

    protected fun switch2Market() {
        val intent: Intent
        try {
            intent = Intent(Intent.ACTION_VIEW)
            intent.setData(Uri.parse("market://details?id=" + requireActivity().packageName))
            startActivity(intent)
        } catch (e: Exception) {
            showToast(R.string.not_install_market_app)
        }
    }

    /**
     * Each call writes a new PNG into F.tempFolder, named by the current time in milliseconds. The
     * bitmap is recycled once it is saved, and the returned File points to that same path.
     */
    protected fun createShareFile(view: View): File {
        val screenBitmap = createBitmap(view)
        val path = System.currentTimeMillis().toString() + ".png"
        ImageTools.savePhotoToSDCard(screenBitmap, F.tempFolder, path)
        screenBitmap.recycle()
        return File(F.tempFolder, path)
    }

    private fun createBitmap(shareView: View): Bitmap {
        // Uses the view's current size, so the view must already be laid out. Bitmap.createBitmap
        // throws when the width or height is zero.
        val screenBitmap = Bitmap.createBitmap(
            shareView.width, shareView.height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(screenBitmap)
        // Filling with transparent keeps any area the view does not paint transparent in the saved
        // PNG.
        canvas.drawColor(Color.TRANSPARENT)
        shareView.draw(canvas)
        return screenBitmap
    }

    protected fun shareFile(file: File, type: String) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = type
        shareIntent.putExtra(
            Intent.EXTRA_STREAM,
            FileProvider.getUriForFile(
                mContext!!,
                mContext?.packageName + ".FileProvider",
                file
            )
        )
        startActivity(Intent.createChooser(shareIntent, getString(R.string.app_name)))
    }

    /**
     * Does not show the keyboard itself. It makes the field focusable and focused, and sets the
     * window to resize when the keyboard appears.
     */
    protected fun showSoftInputFromWindowNow(editText: EditText) {
        editText.isFocusable = true
        editText.isFocusableInTouchMode = true
        editText.requestFocus()
        val window = activity?.window
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }
}
