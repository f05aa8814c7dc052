/*
 * Shows a message as a toast at the centre of the screen, using DToast: each call inflates
 * center_toast, puts the text into its tips_msg view and shows it.
 */
package emmo.smiletodo.app.view.easyphotos.utils

import android.content.Context
import android.view.Gravity
import android.view.View

import com.dovar.dtoast.DToast

import emmo.smiletodo.app.R

/**
 * 小吐司工具类
 */
object ToastUtils {
    /**
     * 吐司方法和布局
     * @param context Context
     * @param msg String
     */
    @JvmStatic
    fun showToast(context: Context, msg: String) {
        DToast.make(context).setView(View.inflate(context, R.layout.center_toast, null))
            .setText(R.id.tips_msg, msg).setGravity(Gravity.CENTER, 0, 0).show()
    }

    /**
     * Same as the String version, except that msg is a string resource id that is looked up with
     * getString before it is shown.
     */
    @JvmStatic
    fun showToast(context: Context, msg: Int) {
        DToast.make(context).setView(View.inflate(context, R.layout.center_toast, null))
            .setText(R.id.tips_msg, context.getString(msg)).setGravity(Gravity.CENTER, 0, 0).show()
    }
}
