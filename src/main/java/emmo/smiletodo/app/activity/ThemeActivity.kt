/*
 * Settings screen whose radio group switches ThemeFragment and FontFragment into one content
 * frame, over a ThemeBgView background. The action bar is stretched by the status bar height so
 * its content sits below the transparent status bar. A ThemePrefChangeEvent posted on EventBus
 * redraws the background; the activity registers in init and unregisters in onDestroy.
 */
package emmo.smiletodo.app.activity

import android.view.View
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.RelativeLayout

import de.greenrobot.event.EventBus

import emmo.app.common.util.statusbar.StatusBarCompat
import emmo.smiletodo.app.R
import emmo.smiletodo.app.fragment.FontFragment
import emmo.smiletodo.app.fragment.ThemeFragment
import emmo.smiletodo.app.model.ThemePrefChangeEvent
import emmo.smiletodo.app.view.ThemeBgView

/**
 * Theme and font settings: two tabs that show ThemeFragment and FontFragment in the content frame.
 */
class ThemeActivity : EMMOActivity(), View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    private lateinit var mLlAb: LinearLayout
    private lateinit var mThemeBg: ThemeBgView

    // Each tab keeps one fragment, so switching back shows the same one again.
    private val mThemeFragment by lazy { ThemeFragment() }
    private val mFontFragment by lazy { FontFragment() }

    override fun getLayoutResID(): Int = R.layout.activity_theme

    override fun init() {
        StatusBarCompat.translucentStatusBar(this, true)
        StatusBarCompat.changeToLightStatusBar(this)
        mLlAb = findViewById(R.id.theme_ll_ab)
        // Bar height is the status bar height plus y100; for example, 72 px plus 150 px gives 222
        // px, with the top 72 px used as padding.
        mLlAb.layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                statusBarHeight + resources.getDimensionPixelSize(R.dimen.y100))
        mLlAb.setPadding(0, statusBarHeight, 0, 0)
        mThemeBg = findViewById(R.id.theme_bg_view)

        findViewById<View>(R.id.btn_back).setOnClickListener(this)
        val rgTab = findViewById<RadioGroup>(R.id.theme_rg_tab)
        // The theme tab opens first.
        rgTab.check(R.id.theme_rb_theme)
        // The first fragment is switched in before the listener is set, so the initial check
        // neither vibrates nor switches a second time.
        switchFragment(mThemeFragment, R.id.theme_content_frame, null)
        rgTab.setOnCheckedChangeListener(this)
        // Registered after mThemeBg is found, since onEventMainThread uses it.
        EventBus.getDefault().register(this)
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        vibratorAndSound()
        when (checkedId) {
            R.id.theme_rb_theme -> switchFragment(mThemeFragment, R.id.theme_content_frame, null)
            R.id.theme_rb_font -> switchFragment(mFontFragment, R.id.theme_content_frame, null)
        }
    }

    override fun onClick(v: View?) {
        vibratorAndSound()
        when (v?.id) {
            R.id.btn_back -> finish()
        }
    }

    // A theme picked in ThemeFragment shows at once behind both tabs.
    fun onEventMainThread(event: ThemePrefChangeEvent) {
        mThemeBg.setBgSource()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering matches the register in init; otherwise EventBus keeps a reference to the
        // finished activity.
        EventBus.getDefault().unregister(this)
    }
}
