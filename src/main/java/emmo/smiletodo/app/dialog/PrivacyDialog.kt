/*
 * Shows a modal privacy notice as a themed dialog whose body is a bundled HTML page in a WebView,
 * picked by the device language. initView styles the panel and loads the page, and setListener
 * wires the two buttons. onClick passes the user's choice to the registered OnPrivacyListener,
 * plays feedback and dismisses. Because cancelling is turned off, those two buttons are the only
 * way the shown code closes the dialog.
 */
package emmo.smiletodo.app.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.webkit.WebView

import emmo.app.common.dialog.BaseDialog
import emmo.app.common.dialog.effects.EffectsType
import emmo.smiletodo.app.R
import emmo.smiletodo.app.constants.PrefSet
import emmo.smiletodo.app.util.SoundPoolUtil
import emmo.smiletodo.app.util.VibrateHelp
import emmo.smiletodo.app.util.WebViewOverScrollDecorAdapter

import me.everything.android.ui.overscroll.VerticalOverScrollBounceEffectDecorator
import me.everything.android.ui.overscroll.adapters.IOverScrollDecoratorAdapter

class PrivacyDialog(
        context: Context
) : BaseDialog(context, R.style.DialogTheme), View.OnClickListener {

    private var mListener: OnPrivacyListener? = null

    private lateinit var mWebView: WebView

    override fun initView() {
        mainView = findViewById(R.id.main);
        (mainView.background as GradientDrawable).setColor(PrefSet.mThemeOp.darken(0.1F))
        // Back presses and touches outside the panel don't cancel the dialog, so the user has to
        // choose accept or decline.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        mWebView = findViewById(R.id.privacy_webview)
        mWebView.settings?.run {
            this.builtInZoomControls = true
            this.displayZoomControls = false
            this.useWideViewPort = true
            this.loadWithOverviewMode = true
            this.javaScriptEnabled = true
            this.allowFileAccess = true
        }
        mWebView.setBackgroundColor(Color.TRANSPARENT)

        // Bounce effect when the web view is over-scrolled vertically
        val decorator: IOverScrollDecoratorAdapter = WebViewOverScrollDecorAdapter(mWebView)
        VerticalOverScrollBounceEffectDecorator(decorator)
        // Any language code ending in "zh" loads privacy_cn.html; "en", "fr" or any other code
        // loads privacy_en.html.
        val language = mContext.resources.configuration.locale.language
        mWebView.loadUrl("file:///android_asset/html/privacy${if(language.endsWith("zh")) "_cn" else "_en"}.html")
    }


    //region ========== Listener ==========
    override fun setListener() {
        super.setListener()
        val ids = intArrayOf(R.id.privacy_btn_accept, R.id.privacy_btn_decline)
        ids.forEach { findViewById<View>(it).setOnClickListener(this) }
    }

    /**
     * Feedback and dismiss run after the when block, so a tap on either button closes the dialog
     * even when no listener is set, and the callback fires before the dialog is dismissed.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.privacy_btn_decline -> {
                mListener?.onPrivacyDecline()
            }
            R.id.privacy_btn_accept -> {
                mListener?.onPrivacyAccept()
            }
        }
        vibratorAndSound()
        dismiss()
    }

    private fun vibratorAndSound() {
        // Vibration and the sound both depend on the single mSetVibrate flag; when it is false,
        // neither happens.
        if (PrefSet.mSetVibrate) {
            VibrateHelp.vSimple(mContext, 38)
            SoundPoolUtil.getInstance(mContext).play(2)
        }
    }
    //endregion

    override fun initEffectsType(): EffectsType = EffectsType.SlideBottom

    override fun getLayoutResID(): Int = R.layout.privacy_dialog


    fun setOnPrivacyListener(listener: OnPrivacyListener){
        mListener = listener
    }

    interface OnPrivacyListener{

        fun onPrivacyDecline()

        fun onPrivacyAccept()

    }
}
