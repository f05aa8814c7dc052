/*
 * Wraps the layout R.layout.activity_profile so callers reach each required child view through a
 * typed field instead of repeated lookups. Both inflate overloads turn the layout into a view tree
 * and pass its root to bind. bind finds the twenty-five child views by id in a fixed order and
 * either builds the binding or throws on the first id it cannot find. The private constructor only
 * stores what bind found, so a binding exists only when all of those views were present. getRoot
 * then returns the same RelativeLayout that bind was given.
 */
package emmo.smiletodo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import emmo.smiletodo.app.R;
import emmo.smiletodo.app.view.MediumBold03TextView;
import emmo.smiletodo.app.view.MediumBold08TextView;
import emmo.smiletodo.app.view.ThemeBgView;

/**
 * All fields are final, so a binding keeps pointing at the views of the one tree it was bound to;
 * a different tree needs a fresh inflate or bind.
 */
public final class ActivityProfileBinding implements ViewBinding {
  /**
   * The view passed to bind, exposed only through getRoot; bind casts it to RelativeLayout, so a
   * root of any other type fails with ClassCastException before this is set.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public view field here, this is assigned only in the constructor, which bind calls
   * only after the lookup for each id returned a view, so it is never null on a built binding.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final MediumBold08TextView profileBtnConfirmDeleteAccount;

  @NonNull
  public final MediumBold08TextView profileBtnConfirmSignOut;

  @NonNull
  public final MediumBold03TextView profileBtnDeleteAccount;

  @NonNull
  public final MediumBold03TextView profileBtnDeleteAccountCancel;

  @NonNull
  public final MediumBold08TextView profileBtnSignOut;

  @NonNull
  public final MediumBold03TextView profileBtnSignOutCancel;

  @NonNull
  public final RoundedImageView profileImgAvatar;

  @NonNull
  public final LinearLayout profileLlAb;

  @NonNull
  public final LinearLayout profileLlAvatar;

  @NonNull
  public final LinearLayout profileLlBlock;

  @NonNull
  public final LinearLayout profileLlConfirmDeleteAccount;

  @NonNull
  public final LinearLayout profileLlConfirmDeleteAccountBlock;

  @NonNull
  public final LinearLayout profileLlConfirmSignOut;

  @NonNull
  public final LinearLayout profileLlConfirmSignOutBlock;

  @NonNull
  public final LinearLayout profileLlId;

  @NonNull
  public final LinearLayout profileLlMotto;

  @NonNull
  public final LinearLayout profileLlNickname;

  @NonNull
  public final LinearLayout profileLlPhone;

  @NonNull
  public final ScrollView profileSvContent;

  @NonNull
  public final MediumBold03TextView profileTvId;

  @NonNull
  public final MediumBold03TextView profileTvMotto;

  @NonNull
  public final MediumBold03TextView profileTvNickname;

  @NonNull
  public final MediumBold03TextView profileTvPhone;

  @NonNull
  public final ThemeBgView themeBgView;

  /**
   * Private, so the only way to get an instance is through bind; it stores each argument as given,
   * without further checks.
   */
  private ActivityProfileBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull MediumBold08TextView profileBtnConfirmDeleteAccount,
      @NonNull MediumBold08TextView profileBtnConfirmSignOut,
      @NonNull MediumBold03TextView profileBtnDeleteAccount,
      @NonNull MediumBold03TextView profileBtnDeleteAccountCancel,
      @NonNull MediumBold08TextView profileBtnSignOut,
      @NonNull MediumBold03TextView profileBtnSignOutCancel,
      @NonNull RoundedImageView profileImgAvatar, @NonNull LinearLayout profileLlAb,
      @NonNull LinearLayout profileLlAvatar, @NonNull LinearLayout profileLlBlock,
      @NonNull LinearLayout profileLlConfirmDeleteAccount,
      @NonNull LinearLayout profileLlConfirmDeleteAccountBlock,
      @NonNull LinearLayout profileLlConfirmSignOut,
      @NonNull LinearLayout profileLlConfirmSignOutBlock, @NonNull LinearLayout profileLlId,
      @NonNull LinearLayout profileLlMotto, @NonNull LinearLayout profileLlNickname,
      @NonNull LinearLayout profileLlPhone, @NonNull ScrollView profileSvContent,
      @NonNull MediumBold03TextView profileTvId, @NonNull MediumBold03TextView profileTvMotto,
      @NonNull MediumBold03TextView profileTvNickname, @NonNull MediumBold03TextView profileTvPhone,
      @NonNull ThemeBgView themeBgView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.profileBtnConfirmDeleteAccount = profileBtnConfirmDeleteAccount;
    this.profileBtnConfirmSignOut = profileBtnConfirmSignOut;
    this.profileBtnDeleteAccount = profileBtnDeleteAccount;
    this.profileBtnDeleteAccountCancel = profileBtnDeleteAccountCancel;
    this.profileBtnSignOut = profileBtnSignOut;
    this.profileBtnSignOutCancel = profileBtnSignOutCancel;
    this.profileImgAvatar = profileImgAvatar;
    this.profileLlAb = profileLlAb;
    this.profileLlAvatar = profileLlAvatar;
    this.profileLlBlock = profileLlBlock;
    this.profileLlConfirmDeleteAccount = profileLlConfirmDeleteAccount;
    this.profileLlConfirmDeleteAccountBlock = profileLlConfirmDeleteAccountBlock;
    this.profileLlConfirmSignOut = profileLlConfirmSignOut;
    this.profileLlConfirmSignOutBlock = profileLlConfirmSignOutBlock;
    this.profileLlId = profileLlId;
    this.profileLlMotto = profileLlMotto;
    this.profileLlNickname = profileLlNickname;
    this.profileLlPhone = profileLlPhone;
    this.profileSvContent = profileSvContent;
    this.profileTvId = profileTvId;
    this.profileTvMotto = profileTvMotto;
    this.profileTvNickname = profileTvNickname;
    this.profileTvPhone = profileTvPhone;
    this.themeBgView = themeBgView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root from the
    // layout's attributes; attaching stays false here and is done separately below, because with
    // true the inflater would return the parent and bind would receive the wrong view.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup leave with break while id still holds the value
    // that failed; a full run returns inside the block, so leaving it is the only way to reach the
    // throw below.
    missingId: {
      id = R.id.btn_back;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when no view has the id; assigning the result to the declared
      // type means a view of another class with this id throws ClassCastException here.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.profile_btn_confirm_delete_account;
      MediumBold08TextView profileBtnConfirmDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (profileBtnConfirmDeleteAccount == null) {
        break missingId;
      }

      id = R.id.profile_btn_confirm_sign_out;
      MediumBold08TextView profileBtnConfirmSignOut = ViewBindings.findChildViewById(rootView, id);
      if (profileBtnConfirmSignOut == null) {
        break missingId;
      }

      id = R.id.profile_btn_delete_account;
      MediumBold03TextView profileBtnDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (profileBtnDeleteAccount == null) {
        break missingId;
      }

      id = R.id.profile_btn_delete_account_cancel;
      MediumBold03TextView profileBtnDeleteAccountCancel = ViewBindings.findChildViewById(rootView, id);
      if (profileBtnDeleteAccountCancel == null) {
        break missingId;
      }

      id = R.id.profile_btn_sign_out;
      MediumBold08TextView profileBtnSignOut = ViewBindings.findChildViewById(rootView, id);
      if (profileBtnSignOut == null) {
        break missingId;
      }

      id = R.id.profile_btn_sign_out_cancel;
      MediumBold03TextView profileBtnSignOutCancel = ViewBindings.findChildViewById(rootView, id);
      if (profileBtnSignOutCancel == null) {
        break missingId;
      }

      id = R.id.profile_img_avatar;
      RoundedImageView profileImgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (profileImgAvatar == null) {
        break missingId;
      }

      id = R.id.profile_ll_ab;
      LinearLayout profileLlAb = ViewBindings.findChildViewById(rootView, id);
      if (profileLlAb == null) {
        break missingId;
      }

      id = R.id.profile_ll_avatar;
      LinearLayout profileLlAvatar = ViewBindings.findChildViewById(rootView, id);
      if (profileLlAvatar == null) {
        break missingId;
      }

      id = R.id.profile_ll_block;
      LinearLayout profileLlBlock = ViewBindings.findChildViewById(rootView, id);
      if (profileLlBlock == null) {
        break missingId;
      }

      id = R.id.profile_ll_confirm_delete_account;
      LinearLayout profileLlConfirmDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (profileLlConfirmDeleteAccount == null) {
        break missingId;
      }

      id = R.id.profile_ll_confirm_delete_account_block;
      LinearLayout profileLlConfirmDeleteAccountBlock = ViewBindings.findChildViewById(rootView, id);
      if (profileLlConfirmDeleteAccountBlock == null) {
        break missingId;
      }

      id = R.id.profile_ll_confirm_sign_out;
      LinearLayout profileLlConfirmSignOut = ViewBindings.findChildViewById(rootView, id);
      if (profileLlConfirmSignOut == null) {
        break missingId;
      }

      id = R.id.profile_ll_confirm_sign_out_block;
      LinearLayout profileLlConfirmSignOutBlock = ViewBindings.findChildViewById(rootView, id);
      if (profileLlConfirmSignOutBlock == null) {
        break missingId;
      }

      id = R.id.profile_ll_id;
      LinearLayout profileLlId = ViewBindings.findChildViewById(rootView, id);
      if (profileLlId == null) {
        break missingId;
      }

      id = R.id.profile_ll_motto;
      LinearLayout profileLlMotto = ViewBindings.findChildViewById(rootView, id);
      if (profileLlMotto == null) {
        break missingId;
      }

      id = R.id.profile_ll_nickname;
      LinearLayout profileLlNickname = ViewBindings.findChildViewById(rootView, id);
      if (profileLlNickname == null) {
        break missingId;
      }

      id = R.id.profile_ll_phone;
      LinearLayout profileLlPhone = ViewBindings.findChildViewById(rootView, id);
      if (profileLlPhone == null) {
        break missingId;
      }

      id = R.id.profile_sv_content;
      ScrollView profileSvContent = ViewBindings.findChildViewById(rootView, id);
      if (profileSvContent == null) {
        break missingId;
      }

      id = R.id.profile_tv_id;
      MediumBold03TextView profileTvId = ViewBindings.findChildViewById(rootView, id);
      if (profileTvId == null) {
        break missingId;
      }

      id = R.id.profile_tv_motto;
      MediumBold03TextView profileTvMotto = ViewBindings.findChildViewById(rootView, id);
      if (profileTvMotto == null) {
        break missingId;
      }

      id = R.id.profile_tv_nickname;
      MediumBold03TextView profileTvNickname = ViewBindings.findChildViewById(rootView, id);
      if (profileTvNickname == null) {
        break missingId;
      }

      id = R.id.profile_tv_phone;
      MediumBold03TextView profileTvPhone = ViewBindings.findChildViewById(rootView, id);
      if (profileTvPhone == null) {
        break missingId;
      }

      id = R.id.theme_bg_view;
      ThemeBgView themeBgView = ViewBindings.findChildViewById(rootView, id);
      if (themeBgView == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeeded; the cast gives getRoot its
      // RelativeLayout type.
      return new ActivityProfileBinding((RelativeLayout) rootView, btnBack,
          profileBtnConfirmDeleteAccount, profileBtnConfirmSignOut, profileBtnDeleteAccount,
          profileBtnDeleteAccountCancel, profileBtnSignOut, profileBtnSignOutCancel,
          profileImgAvatar, profileLlAb, profileLlAvatar, profileLlBlock,
          profileLlConfirmDeleteAccount, profileLlConfirmDeleteAccountBlock,
          profileLlConfirmSignOut, profileLlConfirmSignOutBlock, profileLlId, profileLlMotto,
          profileLlNickname, profileLlPhone, profileSvContent, profileTvId, profileTvMotto,
          profileTvNickname, profileTvPhone, themeBgView);
    }
    // Turns the failing id back into its resource name, of the form package:id/entry; for example,
    // a missing R.id.profile_tv_phone leaves id at that value and the message ends in
    // id/profile_tv_phone.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown so that no caller ever gets a binding with a null field; the message carries the
    // resource name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
