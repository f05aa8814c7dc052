/*
 * Binds the activity_edit_motto layout to typed fields. inflate builds the view tree and passes
 * its root to bind, which looks up seven child views by id. Only when every lookup succeeds does
 * bind wrap them, with the root, in a new instance. All fields are final and set once, so a
 * returned binding always holds a complete set of views; a layout lacking any of the ids makes
 * bind throw instead.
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

public final class ActivityEditMottoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView editMottoBtnSubmit;

  @NonNull
  public final MediumBold08EditText editMottoEtMotto;

  @NonNull
  public final LinearLayout editMottoLlAb;

  @NonNull
  public final LinearLayout editMottoLlMotto;

  @NonNull
  public final ScrollView editMottoSvContent;

  @NonNull
  public final ThemeBgView themeBgView;

  /**
   * Private, so an instance can only come from bind after all seven lookups have returned non-null
   * views.
   */
  private ActivityEditMottoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView editMottoBtnSubmit, @NonNull MediumBold08EditText editMottoEtMotto,
      @NonNull LinearLayout editMottoLlAb, @NonNull LinearLayout editMottoLlMotto,
      @NonNull ScrollView editMottoSvContent, @NonNull ThemeBgView themeBgView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.editMottoBtnSubmit = editMottoBtnSubmit;
    this.editMottoEtMotto = editMottoEtMotto;
    this.editMottoLlAb = editMottoLlAb;
    this.editMottoLlMotto = editMottoLlMotto;
    this.editMottoSvContent = editMottoSvContent;
    this.themeBgView = themeBgView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditMottoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditMottoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attachToParent is false here, so the inflater can build
    // layout params for the root from it. Attaching is done separately below and needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_edit_motto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditMottoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labelled block, which skips the return and reaches the
    // throw with id still holding the missing view's id.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.edit_motto_btn_submit;
      ImageView editMottoBtnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (editMottoBtnSubmit == null) {
        break missingId;
      }

      id = R.id.edit_motto_et_motto;
      MediumBold08EditText editMottoEtMotto = ViewBindings.findChildViewById(rootView, id);
      if (editMottoEtMotto == null) {
        break missingId;
      }

      id = R.id.edit_motto_ll_ab;
      LinearLayout editMottoLlAb = ViewBindings.findChildViewById(rootView, id);
      if (editMottoLlAb == null) {
        break missingId;
      }

      id = R.id.edit_motto_ll_motto;
      LinearLayout editMottoLlMotto = ViewBindings.findChildViewById(rootView, id);
      if (editMottoLlMotto == null) {
        break missingId;
      }

      id = R.id.edit_motto_sv_content;
      ScrollView editMottoSvContent = ViewBindings.findChildViewById(rootView, id);
      if (editMottoSvContent == null) {
        break missingId;
      }

      id = R.id.theme_bg_view;
      ThemeBgView themeBgView = ViewBindings.findChildViewById(rootView, id);
      if (themeBgView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout, otherwise it throws
      // ClassCastException.
      return new ActivityEditMottoBinding((RelativeLayout) rootView, btnBack, editMottoBtnSubmit,
          editMottoEtMotto, editMottoLlAb, editMottoLlMotto, editMottoSvContent, themeBgView);
    }
    // getResourceName turns the int id into its full package:type/name form, so a missing back
    // button is reported by a name ending in id/btn_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
