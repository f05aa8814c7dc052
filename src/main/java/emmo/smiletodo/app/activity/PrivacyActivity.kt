/*
 * Shows a privacy guide by loading an HTML page bundled in the app's assets into a WebView, under
 * a title bar that reaches up beneath a translucent status bar. initView sizes and pads the title
 * bar, configures the WebView, adds a vertical bounce effect and picks the Chinese or English page
 * from the device locale. setListener then wires the back button, which is the only click handled.
 */
package emmo.smiletodo.app.activity

import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import emmo.app.common.util.statusbar.StatusBarCompat
import emmo.smiletodo.app.R
import emmo.smiletodo.app.util.WebViewOverScrollDecorAdapter

import me.everything.android.ui.overscroll.VerticalOverScrollBounceEffectDecorator

/**
 * 隐私指南
 */
class PrivacyActivity : EMMOActivity(), View.OnClickListener {

    /** 标题栏容器 */
    private lateinit var mLlAb: LinearLayout

    /** WebView */
    private lateinit var mWebView: WebView

    override fun init() {
        initView()
        setListener()
    }

    /**
     * 初始化视图
     */
    private fun initView() {
        // 设置状态栏透明
        StatusBarCompat.translucentStatusBar(this, true)
        // 因为透明所以使用状态栏前景色功能为深色
        StatusBarCompat.changeToLightStatusBar(this)
        // 标题栏容器
        mLlAb = findViewById(R.id.privacy_ll_ab)
        // 重置标题栏高度，增加状态栏高度以适配透明栏
        mLlAb.layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                getStatusBarHeight() + resources.getDimensionPixelSize(R.dimen.y100))
        // 添加状态栏高度的内边距
        mLlAb.setPadding(0, getStatusBarHeight(), 0, 0)

        // WebView
        mWebView = findViewById(R.id.privacy_webview)
        // The settings block runs only when settings is non-null; otherwise the WebView keeps its
        // defaults.
        mWebView.settings?.let {
            // 手势
            it.builtInZoomControls = true
            // Pinch zoom stays on while the on-screen zoom buttons are hidden.
            it.displayZoomControls = false
            // 支持 viewport
            it.useWideViewPort = true
            // 缩放至屏幕的大小
            it.loadWithOverviewMode = true
            // JS
            it.javaScriptEnabled = true
            // 文件访问
            it.allowFileAccess = true
        }
        // 背景色透明
        mWebView.setBackgroundColor(0)

        // 回弹效果
        VerticalOverScrollBounceEffectDecorator(WebViewOverScrollDecorAdapter(mWebView))

        // Any language code ending in "zh" loads privacy_cn.html, while any other code, such as
        // "en" or "fr", loads privacy_en.html.
        val language = resources.configuration.locale.language
        mWebView.loadUrl("file:///android_asset/html/privacy${if (language.endsWith("zh")) {
            "_cn"
        } else {
            "_en"
        }}.html")
    }

    /**
     * 设置监听
     */
    private fun setListener() {
        // 返回
        findViewById<View>(R.id.btn_back).setOnClickListener(this)
    }

    /**
     * A null view matches no branch, but vibratorAndSound still runs first.
     */
    override fun onClick(v: View?) {
        vibratorAndSound()
        when(v?.id) {
            // 返回
            R.id.btn_back -> finish()
        }
    }

    override fun getLayoutResID(): Int = R.layout.activity_privacy

}
