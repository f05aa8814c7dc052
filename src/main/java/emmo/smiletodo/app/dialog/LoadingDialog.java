/*
 * Configures a loading dialog on the base dialog class, supplying the DialogTheme_ style, the
 * loading_dialog layout and no effects type.
 */
package emmo.smiletodo.app.dialog;

import android.content.Context;

import emmo.app.common.dialog.BaseDialog;
import emmo.app.common.dialog.effects.EffectsType;
import emmo.smiletodo.app.R;

public class LoadingDialog extends BaseDialog {
    public LoadingDialog(Context context) {
        super(context, R.style.DialogTheme_);
    }

    @Override
    protected void initView() {
        // The back key can dismiss it, but taps outside the window cannot.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.loading_dialog;
    }

    @Override
    protected EffectsType initEffectsType() {
        return null;
    }
}
