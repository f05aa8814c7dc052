/*
 * Window and keyboard helpers for activities. setStatusBar lets content draw behind transparent
 * system bars, and the barTextColor pair switch the status-bar icons between light and dark while
 * keeping that layout. Each of these three assigns the whole systemUiVisibility value, so
 * whichever runs last decides every flag.
 */
package emmo.app.common.expand

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

import emmo.app.common.util.SoftKeyboardUtils

fun Activity.setStatusBar() {
    // Assigning instead of or-ing drops any flags set earlier. These three let content lay out
    // under the status and navigation bars.
    window.decorView.systemUiVisibility =
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // 透明状态栏
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // 状态栏背景色
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // 设置状态栏颜色
        window.statusBarColor = Color.TRANSPARENT
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From Q on, this stops the system from adding its own scrim behind the transparent
            // navigation bar.
            window.isNavigationBarContrastEnforced = false
        }
        // 设置导航栏颜色
        window.navigationBarColor = Color.TRANSPARENT
    } else {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // 半透明黑色状态栏
        window.statusBarColor = 0x40000000
    }
}

fun Activity.barTextColorWhite() {
    // The light-status-bar flag needs M. Below that the call returns and leaves the current flags
    // as they are.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        return
    }
    val decor = window.decorView
    // These are the same layout flags as setStatusBar without LIGHT_STATUS_BAR, so the status-bar
    // icons draw light.
    decor.systemUiVisibility =
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
}

fun Activity.barTextColorBlack() {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        return
    }
    val decor = window.decorView
    // Adding LIGHT_STATUS_BAR asks for dark icons, keeping the edge-to-edge layout flags.
    decor.systemUiVisibility =
        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
}


fun Context.startActivity(target: Class<*>, bundle: Bundle? = null) {
    // A null bundle starts the target with an Intent that carries no extras.
    if (bundle == null) {
        this.startActivity(Intent(this, target))
    } else {
        this.startActivity(
            Intent(
                this, target
            )
                .putExtras(
                    bundle
                )
        )
    }
}

fun Activity.listenKeyboardChanged(listener: SoftKeyboardUtils.OnSoftKeyBoardChangeListener) {
    SoftKeyboardUtils.setListener(this, listener)
}

fun Activity.hideKeyboard() {
    // The content view anchors the insets controller. If none is returned, the safe call skips the
    // hide.
    WindowCompat.getInsetsController(
        window, findViewById(android.R.id.content)
    )?.hide(WindowInsetsCompat.Type.ime())
}

fun Activity.showKeyboard() {
    WindowCompat.getInsetsController(
        window, findViewById(android.R.id.content)
    )?.show(WindowInsetsCompat.Type.ime())
}
