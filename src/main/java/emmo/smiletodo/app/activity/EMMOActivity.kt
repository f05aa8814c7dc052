/*
 * Subclasses start requests with loadData. It checks connectivity, may show the shared loading
 * dialog, lets initParams fill an MParam, then sends the request by GET, form POST or JSON POST,
 * chosen by the API's HttpMethod. The reply or error of each sent request passes through the
 * private three-argument disposeResult. That method dismisses the dialog when this request showed
 * it, then calls the public two-argument hook with the body, or with null. The preference and JSON
 * helpers only forward to F.
 */
package emmo.smiletodo.app.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.content.FileProvider
import com.umeng.umcrash.UMCrash
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import emmo.app.common.activity.BaseActivity
import emmo.app.common.expand.shake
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

/**
 * Base of the app's screens, the activity twin of EMMOFragment: preferences and JSON through F,
 * requests whose results come back through the disposeResult(api, response) hook, and the shared
 * feedback, keyboard, clipboard and share helpers.
 */
abstract class EMMOActivity : BaseActivity() {
    protected fun toJson(src: Any): String {
        return F.toJson(src)
    }

    protected fun <T> fromJson(json: String, clazz: Class<T>): T {
        return F.fromJson(json, clazz)
    }

    /**
     * Public, because the MainActivity extension in MainActivityThemeColor.kt calls it.
     */
    fun putString(key: String, value: String) {
        F.putString(key, value)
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

    // JVM names kept apart from BaseActivity's showToast(Int) and showToast(String).
    @JvmName("showToastOfRes")
    fun Int.showToast() = showToast(this)

    /**
     * The call inside passes the receiver as an argument, so it reaches the one-argument
     * showToast, not this extension again.
     */
    @JvmName("showToastOfMsg")
    fun String.showToast() = showToast(this)

    /**
     * 加载数据
     *
     * @param loadHint 是否显示等待框
     */
    protected fun loadData(api: API, loadHint: Boolean) {
        // Offline: nothing is sent and the hook gets a null response at once.
        if (!NetworkUtil.isNetworkConnected(this)) {
            disposeResult(api, null)
            return
        }
        // loadHint also travels in the MParam, so the reply dismisses the dialog only when this
        // call showed it.
        if (loadHint) {
            showLoadingDialog()
        }
        val param = MParam(api, loadHint)
        // initParams runs after the dialog appears and before sending, so subclasses add the
        // request's parameters to param here.
        initParams(param)
        when (api.httpMethod) {
            // Each pair of methods shares one sender; any other HttpMethod sends nothing, so no
            // result comes back.
            HttpMethod.GET, HttpMethod.ST_GET -> okHttpGet(param)
            HttpMethod.POST, HttpMethod.ST_POST -> okHttpPost(param)
            HttpMethod.POST_JSON, HttpMethod.ST_POST_JSON -> okHttpPostJson(param)
            else -> {}
        }
    }

    /**
     * One dialog per activity, created on first use and reused by every later request.
     */
    private var mDataLoadingDialog: LoadingDialog? = null
    protected fun showLoadingDialog() {
        // Showing a dialog on a finishing or destroyed activity can throw a bad-token error, so
        // nothing is done then.
        if (isFinishing || isDestroyed) return
        if (mDataLoadingDialog == null) {
            mDataLoadingDialog = LoadingDialog(this)
        }
        // Overlapping requests share the dialog; a second show while it is already up is skipped.
        if (!mDataLoadingDialog!!.isShowing()) {
            mDataLoadingDialog!!.show()
        }
    }

    protected fun dismissLoadingDialog() {
        // A reply that arrives after the activity has closed skips the dismiss, because the window
        // is already gone.
        if (isFinishing || isDestroyed) return
        mDataLoadingDialog?.dismiss()
    }

    /**
     * Each request gets its own callback holding its MParam, so the reply is matched to its api
     * and loadHint.
     */
    private fun callbackOf(param: MParam) = object : StringCallback() {
        override fun onResponse(response: String?, id: Int) {
            disposeResult(param.api, response, param.loadHint)
        }

        override fun onError(call: Call?, e: Exception?, id: Int) {
            // The error is logged only when it has a message, then reaches the hook as a null
            // response, the same as when offline.
            if (e?.message != null) {
                L.d(e.message.toString())
            }
            disposeResult(param.api, null, param.loadHint)
        }
    }

    private fun okHttpGet(param: MParam) {
        L.d("Get-Request:" + param.getRequestUrl() + ",params:" + param.getParams())
        // Every request carries F.headers, and the logged line shows the URL with the parameters.
        OkHttpUtils.get()
            .url(param.getRequestUrl())
            .params(param.getParams())
            .headers(F.headers)
            .build()
            .execute(callbackOf(param))
    }

    /**
     * Sends the same parameters as okHttpGet, but as a form body.
     */
    private fun okHttpPost(param: MParam) {
        L.d("Post-Request:" + param.getRequestUrl() + ",params:" + param.getParams())
        OkHttpUtils.post()
            .url(param.getRequestUrl())
            .params(param.getParams())
            .headers(F.headers)
            .build()
            .execute(callbackOf(param))
    }

    private fun okHttpPostJson(param: MParam) {
        L.d("PostJson-Request:" + param.getRequestUrl() + ",params:" + param.getParams())
        // The parameter map is turned into JSON through F and sent as the body; the log still
        // prints getParams().
        OkHttpUtils.postString()
            .url(param.getRequestUrl())
            .content(F.toJson(param.getParamsMap()))
            .mediaType("application/json; charset=utf-8".toMediaTypeOrNull())
            .headers(F.headers)
            .build()
            .execute(callbackOf(param))
    }

    private fun disposeResult(api: API, response: String?, loadHint: Boolean) {
        // The dialog is dismissed before the hook runs, so the hook can show it again for a
        // follow-up request.
        if (loadHint) {
            dismissLoadingDialog()
        }
        // A null response is handed on without logging and outside the try.
        if (response == null) {
            disposeResult(api, null)
        } else {
            L.json(response)
            // Exceptions the hook throws while handling a real response are sent to UMCrash as a
            // custom log and not rethrown.
            try {
                disposeResult(api, response)
            } catch (e: Exception) {
                UMCrash.generateCustomLog(e, "EMMOActivity")
            }
        }
    }

    /***
     * 初始化参数
     */
    open fun initParams(param: MParam) {}

    /***
     * 对返回结果进行处理，用于子类重写；null 表示网络错误
     */
    open fun disposeResult(api: API, response: String?) {}

    protected fun vibratorAndSound() {
        // Vibration and sound 2 are both skipped when PrefSet.mSetVibrate is off.
        if (PrefSet.mSetVibrate) {
            VibrateHelp.vSimple(this, 38)
            SoundPoolUtil.getInstance(this).play(2)
        }
    }

    /**
     * Marks an invalid input by shaking it.
     */
    protected fun showErrorStatus(view: View) {
        view.shake()
    }

    protected fun hideSoftInput() {
        // peekDecorView is null before the window has a decor view, and then nothing is hidden;
        // flag 2 is InputMethodManager.HIDE_NOT_ALWAYS.
        val decorView = window.peekDecorView() ?: return
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(decorView.windowToken, 2)
    }

    protected fun hideSoftInputFromWindow(editText: EditText) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(editText.windowToken, 0)
    }

    /**
     * Focuses the field and opens the keyboard once the field is laid out.
     */
    protected fun showSoftInputFromWindowDelay(editText: EditText) {
        editText.isFocusable = true
        editText.isFocusableInTouchMode = true
        editText.requestFocus()
        // Resize mode shrinks the window for the keyboard, so the keyboard does not cover the
        // field.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        editText.postDelayed({
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(editText, 0)
        }, 300)
    }

    protected fun copyText(text: String) {
        val cm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip's label is the app name; only plain text is copied.
        cm.setPrimaryClip(ClipData.newPlainText(getString(R.string.app_name), text))
    }

    /**
     * Draws the view at its width and the given height, e.g. the full height of a scrolling card.
     */
    protected fun createBitmap(view: View, height: Int): Bitmap {
        // Bitmap.createBitmap rejects a zero width or height, which is why createShareFile checks
        // the size before calling this.
        val bitmap = Bitmap.createBitmap(view.width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.TRANSPARENT)
        view.draw(canvas)
        return bitmap
    }

    /**
     * Saves the view as a PNG in the temp folder; null if the view has no size yet.
     */
    protected fun createShareFile(view: View): File? {
        if (view.width == 0 || view.height == 0) return null
        val bitmap = createBitmap(view, view.height)
        // The current time in milliseconds names the file, so each share gets a new name, and the
        // ".png" ending makes ImageTools write PNG.
        val path = System.currentTimeMillis().toString() + ".png"
        ImageTools.savePhotoToSDCard(bitmap, F.tempFolder, path)
        // The bitmap is recycled once it is written, because only the file is returned.
        bitmap.recycle()
        return File(F.tempFolder, path)
    }

    protected fun shareFile(file: File, type: String) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = type
        // getUriForFile throws unless the file lies under a path that the
        // "$packageName.FileProvider" authority shares; the read grant lets the chosen app open
        // that URI.
        shareIntent.putExtra(
            Intent.EXTRA_STREAM,
            FileProvider.getUriForFile(this, "$packageName.FileProvider", file)
        )
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // The chooser is titled with the app name.
        startActivity(Intent.createChooser(shareIntent, getString(R.string.app_name)))
    }
}
