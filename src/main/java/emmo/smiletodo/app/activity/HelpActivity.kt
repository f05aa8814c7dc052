/*
 * Builds a help screen that lists question-and-answer pairs, taken from four string-array
 * resources holding Chinese and English text, in a vertical list with overscroll. Each QA is built
 * from the entries at the same index in all four arrays. Tapping an entry calls onQADetail, which
 * opens QADetailActivity with that QA as a Parcelable under "QA". The back button finishes the
 * screen.
 */
package emmo.smiletodo.app.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import emmo.app.common.util.statusbar.StatusBarCompat
import emmo.smiletodo.app.R
import emmo.smiletodo.app.adapter.QAAdapter
import emmo.smiletodo.app.model.QA

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper

class HelpActivity : EMMOActivity(), View.OnClickListener, QAAdapter.OnQAActionListener {

    private lateinit var mLlAb: LinearLayout

    /**
     * Filled once in initView, and positions reported by the adapter index into it.
     */
    private val mQAList = mutableListOf<QA>()

    override fun getLayoutResID(): Int {
        return R.layout.activity_help
    }

    override fun init() {
        loadExtraData()

        initView()

        setListener()
    }

    private fun loadExtraData() {
        intent.extras
    }

    private fun initView() {
        StatusBarCompat.translucentStatusBar(this, true)
        StatusBarCompat.changeToLightStatusBar(this)

        mLlAb = findViewById(R.id.help_ll_ab)
        var lp = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            getStatusBarHeight() + resources.getDimensionPixelSize(R.dimen.y100)
        )
        mLlAb.layoutParams = lp
        mLlAb.setPadding(0, getStatusBarHeight(), 0, 0)

        val cnQuestionArr = resources.getStringArray(R.array.help_question_cn)
        val enQuestionArr = resources.getStringArray(R.array.help_question_en)
        val cnAnswerArr = resources.getStringArray(R.array.help_answer_cn)
        val enAnswerArr = resources.getStringArray(R.array.help_answer_en)

        // The Chinese question array sets the count. Each other array needs at least as many
        // entries, or the indexing throws ArrayIndexOutOfBoundsException, and any extra entries
        // are ignored. For example, five Chinese questions give five QA items built from entries 0
        // to 4.
        var index = 0
        cnQuestionArr.forEach {
            mQAList.add(QA(it, enQuestionArr[index], cnAnswerArr[index], enAnswerArr[index]))
            ++index
        }
        val rvQuestion = findViewById<RecyclerView>(R.id.help_rv_question)
        rvQuestion.layoutManager = LinearLayoutManager(this)
        val adapter = QAAdapter(this, mQAList)
        // The listener is set before the adapter is attached, so taps on entries reach onQADetail.
        adapter.setOnQAActionListener(this)
        rvQuestion.adapter = adapter
        OverScrollDecoratorHelper.setUpOverScroll(
            rvQuestion,
            OverScrollDecoratorHelper.ORIENTATION_VERTICAL
        )
    }

    private fun setListener() {
        intArrayOf(
            R.id.btn_back
        ).forEach {
            findViewById<View>(it).setOnClickListener(this)
        }
    }

    override fun onClick(v: View?) {
        vibratorAndSound()

        // Back is the only view registered in setListener, so it is the only case here.
        when (v?.id) {
            R.id.btn_back -> {
                finish()
            }
        }
    }

    /**
     * 跳转到问题详情界面
     */
    override fun onQADetail(position: Int) {
        vibratorAndSound()

        var bundle = Bundle()
        bundle.putParcelable("QA", mQAList[position])
        switchActivity(QADetailActivity::class.java, bundle)
    }

}
