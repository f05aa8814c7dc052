/*
 * Binds the phone login dialog, login_by_phone_dialog. It exposes the phone and captcha inputs
 * with their clear buttons, the send-captcha, login and close controls, and the title, subtitle
 * and hint labels. The inflate overloads produce a root view and pass it to bind. bind resolves
 * ten child ids one at a time, stops at the first one that is absent, and reports that id by its
 * resource name. The main field is not looked up: it is the root itself, so main and getRoot
 * return the same LinearLayout.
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
import emmo.smiletodo.app.view.MediumBold03TextView;
import emmo.smiletodo.app.view.MediumBold06EditText;
import emmo.smiletodo.app.view.MediumBold06TextView;
import emmo.smiletodo.app.view.MediumBold08TextView;
import emmo.smiletodo.app.view.MediumBoldTextView;

public final class LoginByPhoneDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /** 验证码编辑栏后的清除按钮 */
  @NonNull
  public final ImageView loginByPhoneBtnClearCaptcha;

  /** 手机号编辑栏后的清除按钮 */
  @NonNull
  public final ImageView loginByPhoneBtnClearPhone;

  /** 关闭对话框按钮 */
  @NonNull
  public final ImageView loginByPhoneBtnClose;

  /** 登录按钮 */
  @NonNull
  public final MediumBold08TextView loginByPhoneBtnLogin;

  /** 发送验证码/获取验证码按钮 */
  @NonNull
  public final MediumBold03TextView loginByPhoneBtnSendCaptcha;

  /** 验证码编辑栏 */
  @NonNull
  public final MediumBold06EditText loginByPhoneEtCaptcha;

  /** 手机号编辑栏 */
  @NonNull
  public final MediumBold06EditText loginByPhoneEtPhone;

  /** RootView */
  @NonNull
  public final LinearLayout main;

  /** 提示信息 */
  @NonNull
  public final MediumBold06TextView tvHint;

  /** 子标题 */
  @NonNull
  public final MediumBoldTextView tvSubTitle;

  /** 标题 */
  @NonNull
  public final MediumBold08TextView tvTitle;

  /**
   * Private, so instances come only from bind once all ten children are present. rootView and main
   * receive the same object.
   */
  private LoginByPhoneDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView loginByPhoneBtnClearCaptcha, @NonNull ImageView loginByPhoneBtnClearPhone,
      @NonNull ImageView loginByPhoneBtnClose, @NonNull MediumBold08TextView loginByPhoneBtnLogin,
      @NonNull MediumBold03TextView loginByPhoneBtnSendCaptcha,
      @NonNull MediumBold06EditText loginByPhoneEtCaptcha,
      @NonNull MediumBold06EditText loginByPhoneEtPhone, @NonNull LinearLayout main,
      @NonNull MediumBold06TextView tvHint, @NonNull MediumBoldTextView tvSubTitle,
      @NonNull MediumBold08TextView tvTitle) {
    this.rootView = rootView;
    this.loginByPhoneBtnClearCaptcha = loginByPhoneBtnClearCaptcha;
    this.loginByPhoneBtnClearPhone = loginByPhoneBtnClearPhone;
    this.loginByPhoneBtnClose = loginByPhoneBtnClose;
    this.loginByPhoneBtnLogin = loginByPhoneBtnLogin;
    this.loginByPhoneBtnSendCaptcha = loginByPhoneBtnSendCaptcha;
    this.loginByPhoneEtCaptcha = loginByPhoneEtCaptcha;
    this.loginByPhoneEtPhone = loginByPhoneEtPhone;
    this.main = main;
    this.tvHint = tvHint;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginByPhoneDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root with no parent. The dialog host must then set this root as the
    // dialog's content itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginByPhoneDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned root is the dialog's LinearLayout rather than
    // the parent.
    View root = inflater.inflate(R.layout.login_by_phone_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginByPhoneDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    // The lookups run in field order. When several views are absent, only the first one reached is
    // named in the exception; for example, if both the close button and the title are absent, only
    // the close button's id is reported.
    missingId: {
      id = R.id.login_by_phone_btn_clear_captcha;
      ImageView loginByPhoneBtnClearCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (loginByPhoneBtnClearCaptcha == null) {
        break missingId;
      }

      id = R.id.login_by_phone_btn_clear_phone;
      ImageView loginByPhoneBtnClearPhone = ViewBindings.findChildViewById(rootView, id);
      if (loginByPhoneBtnClearPhone == null) {
        break missingId;
      }

      id = R.id.login_by_phone_btn_close;
      ImageView loginByPhoneBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (loginByPhoneBtnClose == null) {
        break missingId;
      }

      id = R.id.login_by_phone_btn_login;
      MediumBold08TextView loginByPhoneBtnLogin = ViewBindings.findChildViewById(rootView, id);
      if (loginByPhoneBtnLogin == null) {
        break missingId;
      }

      id = R.id.login_by_phone_btn_send_captcha;
      // The send-captcha control and the login control use different text view types, so each id
      // must sit on an element of the matching type, or the assignment throws ClassCastException.
      MediumBold03TextView loginByPhoneBtnSendCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (loginByPhoneBtnSendCaptcha == null) {
        break missingId;
      }

      id = R.id.login_by_phone_et_captcha;
      MediumBold06EditText loginByPhoneEtCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (loginByPhoneEtCaptcha == null) {
        break missingId;
      }

      id = R.id.login_by_phone_et_phone;
      MediumBold06EditText loginByPhoneEtPhone = ViewBindings.findChildViewById(rootView, id);
      if (loginByPhoneEtPhone == null) {
        break missingId;
      }

      // main needs no search because it is the root cast to LinearLayout. The cast does not change
      // id, so any failure after this point still reports a child's id.
      LinearLayout main = (LinearLayout) rootView;

      // From here on, the ids lack the login_by_phone prefix. The search is still limited to
      // children of this root, so views with the same names in other layouts are not picked up.
      id = R.id.tv_hint;
      MediumBold06TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      MediumBoldTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MediumBold08TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once through main, so both fields point to
      // one view.
      return new LoginByPhoneDialogBinding((LinearLayout) rootView, loginByPhoneBtnClearCaptcha,
          loginByPhoneBtnClearPhone, loginByPhoneBtnClose, loginByPhoneBtnLogin,
          loginByPhoneBtnSendCaptcha, loginByPhoneEtCaptcha, loginByPhoneEtPhone, main, tvHint,
          tvSubTitle, tvTitle);
    }
    // This line runs only after a break, so id names the first view found missing in the order
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
