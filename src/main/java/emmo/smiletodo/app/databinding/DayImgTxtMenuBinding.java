/*
 * Binds the day_img_txt_menu layout: a LinearLayout root with two LinearLayout children, reached
 * through dayImgTxtMenuLlSave and dayImgTxtMenuLlShare. inflate builds the tree, and bind looks up
 * both children by ID, throwing if either is absent.
 */
package emmo.smiletodo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.smiletodo.app.R;

/**
 * Holds view references only; nothing here sets listeners, so any behaviour for the two rows must
 * be added through the fields.
 */
public final class DayImgTxtMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dayImgTxtMenuLlSave;

  @NonNull
  public final LinearLayout dayImgTxtMenuLlShare;

  private DayImgTxtMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dayImgTxtMenuLlSave, @NonNull LinearLayout dayImgTxtMenuLlShare) {
    this.rootView = rootView;
    this.dayImgTxtMenuLlSave = dayImgTxtMenuLlSave;
    this.dayImgTxtMenuLlShare = dayImgTxtMenuLlShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DayImgTxtMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DayImgTxtMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards only on request, so bind always receives the menu
    // root and never the parent.
    View root = inflater.inflate(R.layout.day_img_txt_menu, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DayImgTxtMenuBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.day_img_txt_menu_ll_save;
      LinearLayout dayImgTxtMenuLlSave = ViewBindings.findChildViewById(rootView, id);
      if (dayImgTxtMenuLlSave == null) {
        break missingId;
      }

      // Reached only after the save row was found; if both rows are missing, the message names
      // day_img_txt_menu_ll_save.
      id = R.id.day_img_txt_menu_ll_share;
      LinearLayout dayImgTxtMenuLlShare = ViewBindings.findChildViewById(rootView, id);
      if (dayImgTxtMenuLlShare == null) {
        break missingId;
      }

      // The LinearLayout cast of the root runs last, after both lookups have succeeded.
      return new DayImgTxtMenuBinding((LinearLayout) rootView, dayImgTxtMenuLlSave,
          dayImgTxtMenuLlShare);
    }
    // id still holds whichever of the two IDs failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
