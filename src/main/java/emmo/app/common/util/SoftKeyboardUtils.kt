package emmo.app.common.util

import android.app.Activity
import android.graphics.Rect
import android.view.ViewTreeObserver

object SoftKeyboardUtils {

    /**
     * Watches the activity's visible window height: a shrink of more than 200 px counts as the
     * soft keyboard showing (height = the shrink), growing back by as much as hiding.
     */
    fun setListener(activity: Activity, listener: OnSoftKeyBoardChangeListener) {
        val rootView = activity.window.decorView
        var rootViewVisibleHeight = 0
        rootView.viewTreeObserver.addOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener {
            val r = Rect()
            rootView.getWindowVisibleDisplayFrame(r)
            val visibleHeight = r.height()
            if (rootViewVisibleHeight == 0) {
                rootViewVisibleHeight = visibleHeight
                return@OnGlobalLayoutListener
            }
            if (rootViewVisibleHeight - visibleHeight > 200) {
                listener.keyBoardShow(rootViewVisibleHeight - visibleHeight)
                rootViewVisibleHeight = visibleHeight
            } else if (visibleHeight - rootViewVisibleHeight > 200) {
                listener.keyBoardHide(visibleHeight - rootViewVisibleHeight)
                rootViewVisibleHeight = visibleHeight
            }
        })
    }

    interface OnSoftKeyBoardChangeListener {
        fun keyBoardShow(height: Int)
        fun keyBoardHide(height: Int)
    }
}
