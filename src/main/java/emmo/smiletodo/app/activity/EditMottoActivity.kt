/*
 * Lets the user edit a personal signature. initView fills the field from F.mUser's
 * personalSignature, passed through F.decodeText. A submit tap runs checkBeforeSubmit, which
 * stores the text in mMotto and calls loadData for API.EDIT_USER. initParams sends userId and
 * mMotto for that request, and on success disposeResult copies mMotto into F.mUser, calls
 * F.updateUserInfo and closes the screen. mMotto is the state these steps share, so it is set just
 * before loadData.
 */
package emmo.smiletodo.app.activity

import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView

import emmo.app.common.util.statusbar.StatusBarCompat
import emmo.smiletodo.app.F
import emmo.smiletodo.app.R
import emmo.smiletodo.app.constants.API
import emmo.smiletodo.app.constants.PrefSet
import emmo.smiletodo.app.model.MParam
import emmo.smiletodo.app.result.Result

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper

/**
 * 编辑个人签名
 */

class EditMottoActivity : EMMOActivity(), View.OnClickListener {

    private lateinit var mLlAb: LinearLayout
    private lateinit var mSvContent: ScrollView
    private lateinit var mLlMotto: LinearLayout
    private lateinit var mEtMotto: EditText

    private var mMotto: String = ""

    override fun getLayoutResID(): Int {
        return R.layout.activity_edit_motto
    }

    override fun init() {
        initView()
        setListener()
    }

    private fun initView() {
        StatusBarCompat.translucentStatusBar(this, true)
        StatusBarCompat.changeToLightStatusBar(this)

        mLlAb = findViewById(R.id.edit_motto_ll_ab)
        // The bar's height is statusBarHeight plus the y100 dimension, and the next line pads its
        // top by statusBarHeight, so its children keep the y100 height below the status bar. For
        // example, with 60 px and 100 px the bar is 160 px tall and leaves 100 px for content.
        mLlAb.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                statusBarHeight + resources.getDimensionPixelSize(R.dimen.y100))
        mLlAb.setPadding(0, statusBarHeight, 0, 0)

        mSvContent = findViewById(R.id.edit_motto_sv_content)
        OverScrollDecoratorHelper.setUpOverScroll(mSvContent)

        mLlMotto = findViewById(R.id.edit_motto_ll_motto)
        // The layout background must be a GradientDrawable or the cast below throws; it is filled
        // with the theme colour lightened by 0.2.
        var color: Int = PrefSet.mThemeOp.lighten(0.2f)
        (mLlMotto.background as GradientDrawable).setColor(color)

        mEtMotto = findViewById(R.id.edit_motto_et_motto)
        F.mUser?.run {
            if (!TextUtils.isEmpty(personalSignature)) {
                mEtMotto.setText(F.decodeText(personalSignature))
            }
        }
    }

    private fun setListener() {
        val res = intArrayOf(
                R.id.btn_back,
                R.id.edit_motto_btn_submit
        )
        for (re in res) {
            findViewById<View>(re).setOnClickListener(this)
        }
    }

    override fun onClick(v: View?) {
        vibratorAndSound()
        when (v?.id) {
            R.id.btn_back -> finish()
            R.id.edit_motto_btn_submit -> checkBeforeSubmit()
        }
    }

    private fun checkBeforeSubmit() {
        mMotto = mEtMotto.text.toString()
        // Only a zero-length string is rejected here; text made only of spaces passes and is sent.
        if (TextUtils.isEmpty(mMotto)) {
            showErrorStatus(mLlMotto)
            return
        }
        loadData(API.EDIT_USER, true)
    }

    override fun initParams(param: MParam) {
        when (param.api) {
            API.EDIT_USER -> {
                param.addParam("userId", F.mUser.userId.toString())
                param.addParam("personalSignature", mMotto)
            }
            else -> {}
        }
    }

    override fun disposeResult(api: API, response: String?) {
        // A null response ends handling without any message, leaving the screen open.
        if (response == null) {
            return
        }
        when (api) {
            API.EDIT_USER -> {
                var result = fromJson(response, Result::class.java)
                // On failure the server message is shown and the screen stays open with the text
                // kept, so the user can submit again.
                if (!result.isSuccess) {
                    showToast(result.msg)
                    return
                }
                F.mUser.personalSignature = mMotto
                F.updateUserInfo()
                // The keyboard is hidden while the EditText is still attached, before finish
                // closes the screen.
                hideSoftInputFromWindow(mEtMotto)
                finish()
            }
            else -> {}
        }
    }
}
