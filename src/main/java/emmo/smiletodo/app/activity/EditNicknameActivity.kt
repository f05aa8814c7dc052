/*
 * Lets the user edit a nickname by the same flow as the signature screen. initView fills the field
 * from F.mUser's nickname via F.decodeText, and submit copies the text into mNickname and calls
 * loadData for API.EDIT_USER. initParams sends userId and mNickname, and on success disposeResult
 * writes mNickname into F.mUser, calls F.updateUserInfo and finishes. A clear button is visible
 * only while the field has focus and holds text; a text watcher and a focus listener keep that
 * state, and tapping the button empties the field.
 */
package emmo.smiletodo.app.activity

import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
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
 * 编辑用户昵称
 */

class EditNicknameActivity : EMMOActivity(), View.OnClickListener {

    private lateinit var mLlAb: LinearLayout
    private lateinit var mSvContent: ScrollView
    private lateinit var mLlNickname: LinearLayout
    private lateinit var mEtNickname: EditText
    private lateinit var mBtnClear: ImageView

    private var mNickname: String = ""

    override fun getLayoutResID(): Int {
        return R.layout.activity_edit_nickname
    }

    override fun init() {
        initView()
        setListener()
    }

    private fun initView() {
        StatusBarCompat.translucentStatusBar(this, true)
        StatusBarCompat.changeToLightStatusBar(this)

        mLlAb = findViewById(R.id.edit_nickname_ll_ab)
        // Height is statusBarHeight plus y100 with matching top padding, so the bar's contents
        // keep the y100 height below the status bar.
        mLlAb.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                statusBarHeight + resources.getDimensionPixelSize(R.dimen.y100))
        mLlAb.setPadding(0, statusBarHeight, 0, 0)

        mSvContent = findViewById(R.id.edit_nickname_sv_content)
        OverScrollDecoratorHelper.setUpOverScroll(mSvContent)

        mLlNickname = findViewById(R.id.edit_nickname_ll_nickname)
        // The cast requires the layout background to be a GradientDrawable; it is filled with the
        // theme colour lightened by 0.2.
        var color: Int = PrefSet.mThemeOp.lighten(0.2f)
        (mLlNickname.background as GradientDrawable).setColor(color)

        mEtNickname = findViewById(R.id.edit_nickname_et_nickname)
        mBtnClear = findViewById(R.id.edit_nickname_btn_clear)
        // initView runs before setListener, so this setText fires no text watcher and the clear
        // button starts with the visibility the layout gives it.
        F.mUser?.run {
            if (!TextUtils.isEmpty(nickname)) {
                mEtNickname.setText(F.decodeText(nickname))
            }
        }
    }

    private fun setListener() {
        val res = intArrayOf(
                R.id.btn_back,
                R.id.edit_nickname_btn_submit,
                R.id.edit_nickname_btn_clear
        )
        for (re in res) {
            findViewById<View>(re).setOnClickListener(this)
        }
        mEtNickname.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Only this callback acts, and it reads the field length. Typing one character
                // shows the button, while deleting the last character or tapping clear (which sets
                // "") brings the length to 0 and hides it.
                mBtnClear.visibility = if (mEtNickname.text.length > 0) View.VISIBLE else View.INVISIBLE
            }
        })
        // 输入框未得到焦点时清空按钮不可见
        mEtNickname.setOnFocusChangeListener({ _, hasFocus ->
            if (!hasFocus) {
                // INVISIBLE keeps the button's space in the layout, so the field does not shift
                // when the button toggles.
                mBtnClear.visibility = View.INVISIBLE
            } else {
                // On regaining focus the button reappears only if text is already there.
                mBtnClear.visibility = if (mEtNickname.text.length > 0) View.VISIBLE else View.INVISIBLE
            }
        })
    }

    override fun onClick(v: View?) {
        vibratorAndSound()
        when (v?.id) {
            R.id.btn_back -> finish()
            R.id.edit_nickname_btn_submit -> checkBeforeSubmit()
            R.id.edit_nickname_btn_clear -> mEtNickname.setText("")
        }
    }

    private fun checkBeforeSubmit() {
        mNickname = mEtNickname.text.toString()
        // Only empty text is rejected; spaces alone pass.
        if (TextUtils.isEmpty(mNickname)) {
            showErrorStatus(mLlNickname)
            return
        }
        loadData(API.EDIT_USER, true)
    }

    override fun initParams(param: MParam) {
        when (param.api) {
            API.EDIT_USER -> {
                param.addParam("userId", F.mUser.userId.toString())
                param.addParam("nickname", mNickname)
            }
            else -> {}
        }
    }

    override fun disposeResult(api: API, response: String?) {
        if (response == null) {
            return
        }
        when (api) {
            API.EDIT_USER -> {
                var result = fromJson(response, Result::class.java)
                // On failure the message is shown and the screen stays open with the input kept.
                if (!result.isSuccess) {
                    showToast(result.msg)
                    return
                }
                // The text is stored as typed, not passed through F.decodeText.
                F.mUser.nickname = mNickname
                F.updateUserInfo()
                hideSoftInputFromWindow(mEtNickname)
                finish()
            }
            else -> {}
        }
    }
}
