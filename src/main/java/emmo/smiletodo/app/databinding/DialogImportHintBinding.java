/*
 * Binds the dialog_import_hint layout's two image views and its root LinearLayout to typed fields.
 * Both inflate overloads end in bind, which requires imv_cancel and imv_confirm under the root and
 * throws for the first one that is absent.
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

public final class DialogImportHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvCancel;

  @NonNull
  public final ImageView imvConfirm;

  @NonNull
  public final LinearLayout mainLlHabitDeleteBlock;

  private DialogImportHintBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvCancel,
      @NonNull ImageView imvConfirm, @NonNull LinearLayout mainLlHabitDeleteBlock) {
    this.rootView = rootView;
    this.imvCancel = imvCancel;
    this.imvConfirm = imvConfirm;
    this.mainLlHabitDeleteBlock = mainLlHabitDeleteBlock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImportHintBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImportHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_import_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImportHintBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, so if both IDs are missing the exception reports imv_cancel, the first
    // one checked.
    missingId: {
      id = R.id.imv_cancel;
      ImageView imvCancel = ViewBindings.findChildViewById(rootView, id);
      if (imvCancel == null) {
        break missingId;
      }

      id = R.id.imv_confirm;
      ImageView imvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (imvConfirm == null) {
        break missingId;
      }

      // mainLlHabitDeleteBlock is the root itself, so this field and getRoot refer to one view. A
      // root that is not a LinearLayout throws a ClassCastException here.
      LinearLayout mainLlHabitDeleteBlock = (LinearLayout) rootView;

      return new DialogImportHintBinding((LinearLayout) rootView, imvCancel, imvConfirm,
          mainLlHabitDeleteBlock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the resource name signals a layout that lacks a required
    // view, instead of leaving a null field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
