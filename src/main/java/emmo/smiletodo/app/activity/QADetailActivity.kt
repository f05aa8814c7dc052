/*
 * Displays one question-and-answer entry in both Chinese and English, taken from a Parcelable
 * intent extra keyed "QA". init reads that extra before building the views, so mQA is already set
 * when initView fills the four text views. If the extra is absent, the text views keep whatever
 * the layout defines. The title bar is heightened and top-padded by the status bar height to sit
 * under the translucent bar, and the content scroll view gets an overscroll bounce. Only the back
 * button is handled.
 */
package emmo.smiletodo.app.activity

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import emmo.app.common.util.statusbar.StatusBarCompat
import emmo.smiletodo.app.R
import emmo.smiletodo.app.adapter.QAAdapter
import emmo.smiletodo.app.model.QA

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper

/**
 * QA 详情页面
 */
class QADetailActivity : EMMOActivity()
        , View.OnClickListener
        , QAAdapter.OnQAActionListener {

    /** 当前 QA */
    private var mQA: QA? = null

    /** 标题栏容器 */
    private lateinit var mLlAb: LinearLayout

    /** 问题容器 */
    private lateinit var mSvContent: ScrollView

    /** 中文问题 */
    private lateinit var mTvQuestionCn: TextView
    /** 英文问题 */
    private lateinit var mTvQuestionEn: TextView
    /** 中文答案 */
    private lateinit var mTvAnswerCn: TextView
    /** 英文答案 */
    private lateinit var mTvAnswerEn: TextView

    // loadExtraData must come before initView, since initView copies mQA into the text views only
    // if mQA is non-null at that moment.
    override fun init() {
        loadExtraData()
        initView()
        setListener()
    }

    /**
     * 获取外部数据
     */
    private fun loadExtraData() {
        intent.extras?.let {
            // A missing "QA" key leaves mQA null, so no text is filled in.
            mQA = it.getParcelable("QA")
        }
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
        mLlAb = findViewById(R.id.qa_detail_ll_ab)
        // 重置标题栏高度，增加状态栏高度以适配透明栏
        mLlAb.layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                getStatusBarHeight() + resources.getDimensionPixelSize(R.dimen.y100))
        // 添加状态栏高度的内边距
        mLlAb.setPadding(0, getStatusBarHeight(), 0, 0)

        // 问题容器
        mSvContent = findViewById(R.id.qa_detail_sv_content)
        // The overscroll decorator lets the question and answer content bounce at both ends of the
        // scroll.
        OverScrollDecoratorHelper.setUpOverScroll(mSvContent)

        // 中文问题
        mTvQuestionCn = findViewById(R.id.qa_detail_tv_question_cn)
        // 英文问题
        mTvQuestionEn = findViewById(R.id.qa_detail_tv_question_en)
        // 中文答案
        mTvAnswerCn = findViewById(R.id.qa_detail_tv_answer_cn)
        // 英文答案
        mTvAnswerEn = findViewById(R.id.qa_detail_tv_answer_en)

        // 初始化数据
        mQA?.let {
            // Each language's question and answer go to their own view, so both translations show
            // at once.
            mTvQuestionCn.text = it.questionCn
            mTvQuestionEn.text = it.questionEn
            mTvAnswerCn.text = it.answerCn
            mTvAnswerEn.text = it.answerEn
        }
    }

    /**
     * 设置监听
     */
    private fun setListener() {
        // 返回
        findViewById<View>(R.id.btn_back).setOnClickListener(this)
    }

    // The feedback call runs for every click, including a null view, before the id is matched.
    override fun onClick(v: View?) {
        vibratorAndSound()
        when(v?.id) {
            // 返回
            R.id.btn_back -> finish()
        }
    }

    override fun getLayoutResID(): Int = R.layout.activity_qa_detail

    override fun onQADetail(position: Int) {

    }

}
