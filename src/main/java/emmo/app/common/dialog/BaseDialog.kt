package emmo.app.common.dialog

import android.app.Dialog
import android.content.Context
import android.view.View

import emmo.app.common.dialog.effects.EffectsType

/**
 * Subclasses supply the layout, initView() and the entry effect. The constructor sets the content
 * view and runs initView() and setListener(), so the views can be used before the first show().
 * initView() must set mainView when initEffectsType() returns an effect.
 */
abstract class BaseDialog : Dialog {

    protected val mContext: Context

    protected lateinit var mainView: View

    constructor(context: Context) : super(context) {
        mContext = context
        setUp()
    }

    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        mContext = context
        setUp()
    }

    private fun setUp() {
        setContentView(getLayoutResID())
        initView()
        setListener()
    }

    protected abstract fun getLayoutResID(): Int

    protected abstract fun initView()

    /**
     * The effect played on mainView each time the dialog is shown; null plays none.
     */
    protected abstract fun initEffectsType(): EffectsType?

    protected open fun setListener() {
    }

    override fun show() {
        super.show()
        initEffectsType()?.start(mainView)
    }
}
