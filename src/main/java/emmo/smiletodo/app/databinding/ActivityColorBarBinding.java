/*
 * Binds the color bar screen layout, whose root is a RelativeLayout, to typed references for three
 * ImageViews, a MediumBold03TextView, three LinearLayouts, a RecyclerView and a ThemeBgView.
 * inflate creates the layout and passes its root to bind. bind resolves the nine views in
 * declaration order and either constructs the binding or throws for the first ID it cannot find.
 * Instances share no state; each binding holds only the references it was built with.
 */
package emmo.smiletodo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.smiletodo.app.R;
import emmo.smiletodo.app.view.MediumBold03TextView;
import emmo.smiletodo.app.view.ThemeBgView;

public final class ActivityColorBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView colorBarBtnCancel;

  @NonNull
  public final ImageView colorBarBtnOk;

  /**
   * Typed as the app's MediumBold03TextView, so the layout element with this ID must be that class
   * or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final MediumBold03TextView colorBarBtnOriginal;

  @NonNull
  public final LinearLayout colorBarLlAb;

  @NonNull
  public final LinearLayout colorBarLlReset;

  @NonNull
  public final LinearLayout colorBarLlResetBlock;

  @NonNull
  public final RecyclerView colorBarRvData;

  @NonNull
  public final ThemeBgView themeBgView;

  /**
   * Only bind calls this, after confirming that each of the nine views exists.
   */
  private ActivityColorBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView colorBarBtnCancel, @NonNull ImageView colorBarBtnOk,
      @NonNull MediumBold03TextView colorBarBtnOriginal, @NonNull LinearLayout colorBarLlAb,
      @NonNull LinearLayout colorBarLlReset, @NonNull LinearLayout colorBarLlResetBlock,
      @NonNull RecyclerView colorBarRvData, @NonNull ThemeBgView themeBgView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.colorBarBtnCancel = colorBarBtnCancel;
    this.colorBarBtnOk = colorBarBtnOk;
    this.colorBarBtnOriginal = colorBarBtnOriginal;
    this.colorBarLlAb = colorBarLlAb;
    this.colorBarLlReset = colorBarLlReset;
    this.colorBarLlResetBlock = colorBarLlResetBlock;
    this.colorBarRvData = colorBarRvData;
    this.themeBgView = themeBgView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityColorBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityColorBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root rather than the parent, as bind
    // expects; attaching is done below by addView only when attachToParent is true, and that needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_color_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityColorBarBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported in the exception.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor arguments, and id tracks the one in
      // progress so the throw at the end can name it.
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.color_bar_btn_cancel;
      ImageView colorBarBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (colorBarBtnCancel == null) {
        break missingId;
      }

      id = R.id.color_bar_btn_ok;
      ImageView colorBarBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (colorBarBtnOk == null) {
        break missingId;
      }

      id = R.id.color_bar_btn_original;
      // findChildViewById returns whatever type the receiving variable asks for, so a mismatched
      // element class shows up as a ClassCastException rather than the missing-ID error.
      MediumBold03TextView colorBarBtnOriginal = ViewBindings.findChildViewById(rootView, id);
      if (colorBarBtnOriginal == null) {
        break missingId;
      }

      id = R.id.color_bar_ll_ab;
      LinearLayout colorBarLlAb = ViewBindings.findChildViewById(rootView, id);
      if (colorBarLlAb == null) {
        break missingId;
      }

      id = R.id.color_bar_ll_reset;
      LinearLayout colorBarLlReset = ViewBindings.findChildViewById(rootView, id);
      if (colorBarLlReset == null) {
        break missingId;
      }

      id = R.id.color_bar_ll_reset_block;
      LinearLayout colorBarLlResetBlock = ViewBindings.findChildViewById(rootView, id);
      if (colorBarLlResetBlock == null) {
        break missingId;
      }

      id = R.id.color_bar_rv_data;
      RecyclerView colorBarRvData = ViewBindings.findChildViewById(rootView, id);
      if (colorBarRvData == null) {
        break missingId;
      }

      id = R.id.theme_bg_view;
      ThemeBgView themeBgView = ViewBindings.findChildViewById(rootView, id);
      if (themeBgView == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the root cast then requires a
      // RelativeLayout.
      return new ActivityColorBarBinding((RelativeLayout) rootView, btnBack, colorBarBtnCancel,
          colorBarBtnOk, colorBarBtnOriginal, colorBarLlAb, colorBarLlReset, colorBarLlResetBlock,
          colorBarRvData, themeBgView);
    }
    // For example, a layout that has the first seven views but lacks color_bar_ll_reset_block
    // stops at that lookup, and the message carries its name in
    // package:id/color_bar_ll_reset_block form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
