/*
 * Holds typed references to the views of the permission_dialog layout so callers need no id
 * lookups of their own. inflate builds the view tree and hands it to bind. bind finds the cancel,
 * confirm and description views under the root and only then creates the instance. The root
 * LinearLayout serves both as getRoot() and as the main field.
 */
package emmo.smiletodo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.smiletodo.app.R;
import emmo.smiletodo.app.view.MediumBold03TextView;
import emmo.smiletodo.app.view.MediumBold08TextView;

public final class PermissionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final MediumBold03TextView tvCancel;

  @NonNull
  public final MediumBold08TextView tvConfirm;

  @NonNull
  public final TextView tvDes;

  private PermissionDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout main,
      @NonNull MediumBold03TextView tvCancel, @NonNull MediumBold08TextView tvConfirm,
      @NonNull TextView tvDes) {
    this.rootView = rootView;
    this.main = main;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvDes = tvDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is attached nowhere and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so LayoutInflater can build the root's layout
    // params from it. Adding the root to the parent is left to the attachToParent flag.
    View root = inflater.inflate(R.layout.permission_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // main is the root itself, not a child, so the root must be a LinearLayout or this cast
      // throws ClassCastException.
      LinearLayout main = (LinearLayout) rootView;

      // id is set before each lookup so that after a break it still names the view that failed.
      // For example, a missing tv_confirm leaves id at R.id.tv_confirm, and tv_des is never
      // searched.
      id = R.id.tv_cancel;
      MediumBold03TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      MediumBold08TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      return new PermissionDialogBinding((LinearLayout) rootView, main, tvCancel, tvConfirm, tvDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
