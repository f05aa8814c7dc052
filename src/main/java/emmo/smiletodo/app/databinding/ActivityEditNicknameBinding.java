/*
 * Binds the activity_edit_nickname layout to typed fields for its eight child views: a back
 * button, a clear button, a submit button, an edit text, two linear layouts, a scroll view and a
 * ThemeBgView. inflate creates the view hierarchy from that layout and hands the root to bind.
 * bind fetches each child by id in a fixed order and builds an instance only if none is missing.
 * Callers show getRoot and reach children through the public final fields, which never change
 * after construction.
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

import emmo.smiletodo.app.R;
import emmo.smiletodo.app.view.MediumBold08EditText;
import emmo.smiletodo.app.view.ThemeBgView;

public final class ActivityEditNicknameBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, exposed through getRoot with the RelativeLayout type that bind
   * casts to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView editNicknameBtnClear;

  @NonNull
  public final ImageView editNicknameBtnSubmit;

  @NonNull
  public final MediumBold08EditText editNicknameEtNickname;

  @NonNull
  public final LinearLayout editNicknameLlAb;

  @NonNull
  public final LinearLayout editNicknameLlNickname;

  @NonNull
  public final ScrollView editNicknameSvContent;

  @NonNull
  public final ThemeBgView themeBgView;

  /**
   * Reached only from bind, so every argument has already been checked for null.
   */
  private ActivityEditNicknameBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView editNicknameBtnClear, @NonNull ImageView editNicknameBtnSubmit,
      @NonNull MediumBold08EditText editNicknameEtNickname, @NonNull LinearLayout editNicknameLlAb,
      @NonNull LinearLayout editNicknameLlNickname, @NonNull ScrollView editNicknameSvContent,
      @NonNull ThemeBgView themeBgView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.editNicknameBtnClear = editNicknameBtnClear;
    this.editNicknameBtnSubmit = editNicknameBtnSubmit;
    this.editNicknameEtNickname = editNicknameEtNickname;
    this.editNicknameLlAb = editNicknameLlAb;
    this.editNicknameLlNickname = editNicknameLlNickname;
    this.editNicknameSvContent = editNicknameSvContent;
    this.themeBgView = themeBgView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built without a parent's layout params and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps the returned root equal to the layout's
    // own root, which bind needs for its lookups and its cast.
    View root = inflater.inflate(R.layout.activity_edit_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditNicknameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The ids are checked in the order written, and the first null stops the checks. If both the
    // clear and submit buttons were missing, the error would name edit_nickname_btn_clear, because
    // it comes first.
    missingId: {
      id = R.id.btn_back;
      // findChildViewById looks among the views below rootView; null means the inflated layout has
      // no view with this id.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.edit_nickname_btn_clear;
      ImageView editNicknameBtnClear = ViewBindings.findChildViewById(rootView, id);
      if (editNicknameBtnClear == null) {
        break missingId;
      }

      id = R.id.edit_nickname_btn_submit;
      ImageView editNicknameBtnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (editNicknameBtnSubmit == null) {
        break missingId;
      }

      id = R.id.edit_nickname_et_nickname;
      MediumBold08EditText editNicknameEtNickname = ViewBindings.findChildViewById(rootView, id);
      if (editNicknameEtNickname == null) {
        break missingId;
      }

      id = R.id.edit_nickname_ll_ab;
      LinearLayout editNicknameLlAb = ViewBindings.findChildViewById(rootView, id);
      if (editNicknameLlAb == null) {
        break missingId;
      }

      id = R.id.edit_nickname_ll_nickname;
      LinearLayout editNicknameLlNickname = ViewBindings.findChildViewById(rootView, id);
      if (editNicknameLlNickname == null) {
        break missingId;
      }

      id = R.id.edit_nickname_sv_content;
      ScrollView editNicknameSvContent = ViewBindings.findChildViewById(rootView, id);
      if (editNicknameSvContent == null) {
        break missingId;
      }

      id = R.id.theme_bg_view;
      ThemeBgView themeBgView = ViewBindings.findChildViewById(rootView, id);
      if (themeBgView == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new ActivityEditNicknameBinding((RelativeLayout) rootView, btnBack,
          editNicknameBtnClear, editNicknameBtnSubmit, editNicknameEtNickname, editNicknameLlAb,
          editNicknameLlNickname, editNicknameSvContent, themeBgView);
    }
    // id still holds the value from the failed lookup, so the message names exactly that view
    // rather than a generic failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
