/*
 * Shows a permission explanation dialog that fades in and uses the DialogTheme style. It sets no
 * click handlers itself; callers fetch the confirm and cancel TextViews and attach their own. Both
 * getters and showCameraDes rely on initView having set mainView.
 */
package emmo.smiletodo.app.dialog

import android.content.Context
import android.view.View
import android.widget.TextView

import emmo.app.common.dialog.BaseDialog
import emmo.app.common.dialog.effects.EffectsType
import emmo.smiletodo.app.R

class PermissionDialog(context: Context) : BaseDialog(context, R.style.DialogTheme) {

    override fun getLayoutResID(): Int {
        return R.layout.permission_dialog
    }

    override fun initView() {
        mainView = findViewById(R.id.main)
    }

    override fun initEffectsType(): EffectsType? {
        return EffectsType.Fadein
    }

    fun getConfirmView(): TextView {
        return mainView.findViewById(R.id.tv_confirm)
    }

    fun getCancelView(): TextView {
        return mainView.findViewById(R.id.tv_cancel)
    }

    /**
     * The description is overwritten, not appended, so repeated calls give the same text: the
     * storage reason, a blank line, then the camera reason.
     */
    fun showCameraDes() {
        (mainView.findViewById<TextView>(R.id.tv_des)).text = context.getString(R.string.permission_storage_des) + "\n\n" +
                context.getString(R.string.permission_camera_des)
    }
}
