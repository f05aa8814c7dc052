/*
 * A fade-in confirmation dialog with a settable title and body. Its cancel and confirm buttons
 * both go to onClick, which calls the optional listener on confirm only and then always dismisses.
 */
package emmo.smiletodo.app.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import emmo.app.common.dialog.BaseDialog
import emmo.app.common.dialog.effects.EffectsType
import emmo.smiletodo.app.R

open class ContentDialog(context: Context) :
    BaseDialog(context, R.style.DialogTheme),
    View.OnClickListener {

    private var mListener: OnConfirmListener? = null

    override fun initView() {
        mainView = findViewById(R.id.main)
    }

    /**实现监听的点击事件  */
    override fun setListener() {
        super.setListener()

        val ids = intArrayOf(
            R.id.imv_cancel,
            R.id.imv_confirm
        )
        val len = ids.size
        for (i in 0 until len) {
            findViewById<View>(ids[i]).setOnClickListener(this)
        }
    }

    /**
     * The title and content are looked up from the dialog's own view tree, so they need the layout
     * to be set first.
     */
    fun setTitle(title:String){
        findViewById<TextView>(R.id.tv_title).text = title
    }

    fun setContent(content:String){
        findViewById<TextView>(R.id.tv_content).text = content
    }

    /**
     * Any click closes the dialog. Only confirm notifies the listener, and nothing happens if no
     * listener was set.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            //取消
            R.id.imv_cancel -> {}
            //确认
            R.id.imv_confirm ->{
                mListener?.onConfirm()
            }
        }
        dismiss()
    }

    override fun initEffectsType(): EffectsType = EffectsType.Fadein

    /**
     * 为提示对话框设置监听
     */
    fun setOnConfirmDeleteListener(listener: OnConfirmListener) {
        mListener = listener
    }

    override fun getLayoutResID(): Int = R.layout.custom_content_dialog

    interface OnConfirmListener {
        fun onConfirm()
    }
}
