/*
 * Shows a welcome screen that holds back third-party SDK setup until privacy consent, then moves
 * on to MainActivity. init calls initView, which reads the stored "first_open" flag. Without
 * stored consent it shows PrivacyDialog: accepting stores consent and continues as initView would,
 * and declining finishes the activity. On a first open, mRunnable switches screens after 5000 ms
 * and clears the flag, so later launches switch right away in onResume.
 */
package emmo.smiletodo.app.activity

import android.os.Handler
import android.view.View
import com.tencent.tauth.Tencent
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import emmo.app.common.util.statusbar.StatusBarCompat
import emmo.smiletodo.app.F
import emmo.smiletodo.app.R
import emmo.smiletodo.app.dialog.PrivacyDialog
import emmo.smiletodo.app.util.SoundPoolUtil

class WelcomeActivity : EMMOActivity(), View.OnClickListener {

    private var mHandler = Handler()

    /**
     * Starts true until initView reads "first_open"; true means a delayed switch, false an
     * immediate one in onResume.
     */
    private var mFirstOpen = true

    private var mRunnable = Runnable {
        switch2Next()
        // The flag is cleared only after the delay fires, so a first launch left before then waits
        // again next time.
        putBoolean("first_open", false)
    }

    override fun init() {
        initView()
        setListener()
    }

    /**
     * 初始化布局
     */
    private fun initView() {
        StatusBarCompat.translucentStatusBar(this, true)
        StatusBarCompat.changeToLightStatusBar(this)

        mFirstOpen = getBoolean("first_open", true)

        // Without stored consent, no SDK starts and no switch is scheduled; the dialog's listener
        // picks the flow up from here.
        if (!getBoolean("privacy_accept", false)) {
            showPrivacyDialog()
            return
        }

        initThirdPartSDK()
        if (mFirstOpen) {
            mHandler.postDelayed(mRunnable, 5000)
        }
    }

    /**
     * The empty body keeps back from leaving this screen; only declining privacy or the switch
     * ends it.
     */
    override fun onBackPressed() {
        // 禁止返回键
    }

    /**
     * 初始化监听
     */
    private fun setListener() {

    }

    /**
     * onClick事件集合
     */
    override fun onClick(v: View?) {
        vibratorAndSound()
        when (v?.id) {

        }
    }

    override fun onResume() {
        super.onResume()

        // first_open is false only after mRunnable ran, which needs prior consent, so this path
        // never skips the privacy check.
        if (!mFirstOpen) {
            switch2Next()
        }
    }

    /**
     * 跳转到主页面
     */
    private fun switch2Next() {
        switchActivityAndFinish(MainActivity::class.java, null)
    }

    override fun getLayoutResID(): Int {
        return R.layout.activity_welcome
    }

    private fun showPrivacyDialog() {
        val dialog = PrivacyDialog(this)
        dialog.setOnPrivacyListener(object : PrivacyDialog.OnPrivacyListener {
            // Repeats the end of initView so a fresh acceptance continues the same way as a stored
            // one.
            override fun onPrivacyAccept() {
                putBoolean("privacy_accept", true)
                initThirdPartSDK()
                if (mFirstOpen) {
                    mHandler.postDelayed(mRunnable, 5000)
                }
            }

            override fun onPrivacyDecline() {
                finish()
            }
        })
        dialog.show()
    }

    private fun initThirdPartSDK() {
        initJPush()
        initUmeng()
        Tencent.setIsPermissionGranted(true)
        F.initWxApi(this)
    }

    private fun initUmeng() {
        UMConfigure.init(
            applicationContext,
            F.mUmengAppkey,
            F.mUmengChannel,
            1,
            ""
        )

        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
    }

    override fun onStart() {
        super.onStart()
        // The returned instance is unused; the call runs on every start.
        SoundPoolUtil.getInstance(this)
    }

    override fun onDestroy() {
        // Drops a pending switch so MainActivity doesn't open after this screen is destroyed.
        mHandler.removeCallbacks(mRunnable)
        super.onDestroy()
    }

    private fun initJPush() {
    }
}
