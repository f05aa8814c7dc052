package emmo.smiletodo.app.util

import android.view.View
import android.webkit.WebView
import me.everything.android.ui.overscroll.adapters.IOverScrollDecoratorAdapter

/**
 * Lets the bounce effect know when the page is scrolled to its top or its bottom.
 */
class WebViewOverScrollDecorAdapter(private val mWebView: WebView) : IOverScrollDecoratorAdapter {

    override fun getView(): View = mWebView

    override fun isInAbsoluteStart(): Boolean = !mWebView.canScrollVertically(-1)

    override fun isInAbsoluteEnd(): Boolean = !mWebView.canScrollVertically(1)
}
