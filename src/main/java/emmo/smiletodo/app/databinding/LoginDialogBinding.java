/*
 * Binds the login choice dialog, login_dialog. It has a close icon and three clickable
 * LinearLayout entries for phone, QQ and WeChat sign-in. bind checks the four child ids in order
 * and fails on the first one that is missing. The extra main field is the root cast to
 * LinearLayout rather than a child that is looked up, so it always equals getRoot().
 */
package emmo.smiletodo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.smiletodo.app.R;

public final class LoginDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /** 关闭按钮 */
  @NonNull
  public final ImageView loginBtnClose;

  /** 手机号登录按钮 */
  @NonNull
  public final LinearLayout loginBtnPhone;

  /** QQ登录按钮 */
  @NonNull
  public final LinearLayout loginBtnQq;

  /** 微信登录按钮 */
  @NonNull
  public final LinearLayout loginBtnWechat;

  /** RootView */
  @NonNull
  public final LinearLayout main;

  private LoginDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView loginBtnClose,
      @NonNull LinearLayout loginBtnPhone, @NonNull LinearLayout loginBtnQq,
      @NonNull LinearLayout loginBtnWechat, @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.loginBtnClose = loginBtnClose;
    this.loginBtnPhone = loginBtnPhone;
    this.loginBtnQq = loginBtnQq;
    this.loginBtnWechat = loginBtnWechat;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, which suits a dialog that sets this view as its content itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the inflated root and not the parent is what bind receives.
    View root = inflater.inflate(R.layout.login_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    // Each missing view breaks to the shared error path with id still set to that view's id.
    missingId: {
      id = R.id.login_btn_close;
      ImageView loginBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (loginBtnClose == null) {
        break missingId;
      }

      id = R.id.login_btn_phone;
      // The phone, QQ and WeChat entries are typed as LinearLayout, so those ids must stay on
      // LinearLayout elements in the layout, or these assignments throw ClassCastException.
      LinearLayout loginBtnPhone = ViewBindings.findChildViewById(rootView, id);
      if (loginBtnPhone == null) {
        break missingId;
      }

      id = R.id.login_btn_qq;
      LinearLayout loginBtnQq = ViewBindings.findChildViewById(rootView, id);
      if (loginBtnQq == null) {
        break missingId;
      }

      id = R.id.login_btn_wechat;
      LinearLayout loginBtnWechat = ViewBindings.findChildViewById(rootView, id);
      if (loginBtnWechat == null) {
        break missingId;
      }

      // main is taken from the root only after all lookups succeed, so it needs no null check.
      LinearLayout main = (LinearLayout) rootView;

      return new LoginDialogBinding((LinearLayout) rootView, loginBtnClose, loginBtnPhone, loginBtnQq,
          loginBtnWechat, main);
    }
    // This line runs only after a break; the first absent id in the order close, phone, QQ, WeChat
    // is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
