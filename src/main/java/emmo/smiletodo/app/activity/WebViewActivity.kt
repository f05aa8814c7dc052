/*
 * Full-screen page viewer: init sizes the bar, sets up the WebView from the intent's extras and
 * wires the back button. The WebView gets JavaScript, pinch zoom without on-screen buttons, a wide
 * viewport fitted to the screen, a transparent background and a bounce on vertical over-scroll.
 */
package emmo.smiletodo.app.activity

import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import emmo.app.common.util.statusbar.StatusBarCompat
import emmo.smiletodo.app.R
import emmo.smiletodo.app.util.WebViewOverScrollDecorAdapter

import me.everything.android.ui.overscroll.VerticalOverScrollBounceEffectDecorator

/**
 * Shows the page passed under the "url" extra, with the "title" extra in the bar. PrivacyActivity
 * is the same screen for its fixed page.
 */
class WebViewActivity : EMMOActivity(), View.OnClickListener {

    private lateinit var mLlAb: LinearLayout

    private lateinit var mWebView: WebView

    override fun getLayoutResID(): Int = R.layout.activity_webview

    override fun init() {
        initView()
        findViewById<View>(R.id.btn_back).setOnClickListener(this)
    }

    private fun initView() {
        StatusBarCompat.translucentStatusBar(this, true)
        StatusBarCompat.changeToLightStatusBar(this)
        mLlAb = findViewById(R.id.privacy_ll_ab)
        // Same bar sizing as ThemeActivity: the status bar height plus y100, padded at the top by
        // the status bar height.
        mLlAb.layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                statusBarHeight + resources.getDimensionPixelSize(R.dimen.y100))
        mLlAb.setPadding(0, statusBarHeight, 0, 0)

        // A missing title extra leaves the title empty.
        findViewById<TextView>(R.id.tv_title).text = intent.getStringExtra("title") ?: ""

        mWebView = findViewById(R.id.privacy_webview)
        mWebView.settings?.let {
            it.builtInZoomControls = true
            it.displayZoomControls = false
            it.useWideViewPort = true
            it.loadWithOverviewMode = true
            it.javaScriptEnabled = true
        }
        // Color 0 is fully transparent, so the layout's background shows behind the page.
        mWebView.setBackgroundColor(0)
        VerticalOverScrollBounceEffectDecorator(WebViewOverScrollDecorAdapter(mWebView))

        // Without a url the page stays blank.
        intent.getStringExtra("url")?.let { mWebView.loadUrl(it) }
    }

    override fun onClick(v: View?) {
        vibratorAndSound()
        when (v?.id) {
            // Back only finishes the activity; it does not step back through the WebView's
            // history.
            R.id.btn_back -> finish()
        }
    }
}
