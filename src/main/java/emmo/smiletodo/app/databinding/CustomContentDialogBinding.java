/*
 * Wraps a view tree built from the custom_content_dialog layout and exposes its two image views,
 * the inner LinearLayout and the two text views as fields. Both inflate overloads build the tree
 * and hand it to bind. bind looks up each child by ID and either returns a complete binding or
 * throws. The constructor is private, so a binding with a missing view can never exist.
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
import emmo.smiletodo.app.view.MediumBold06TextView;

/**
 * Every field is final and set once in the constructor, so a binding points at the same views for
 * its whole life.
 */
public final class CustomContentDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvCancel;

  @NonNull
  public final ImageView imvConfirm;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final MediumBold03TextView tvContent;

  @NonNull
  public final MediumBold06TextView tvTitle;

  private CustomContentDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvCancel,
      @NonNull ImageView imvConfirm, @NonNull LinearLayout main,
      @NonNull MediumBold03TextView tvContent, @NonNull MediumBold06TextView tvTitle) {
    this.rootView = rootView;
    this.imvCancel = imvCancel;
    this.imvConfirm = imvConfirm;
    this.main = main;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomContentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, nothing is attached and the root's XML layout parameters are not applied
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomContentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the root gets matching layout parameters. Attaching is
    // done separately below, so the root is added at most once.
    View root = inflater.inflate(R.layout.custom_content_dialog, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomContentDialogBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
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

      // main is found by ID lookup rather than taken from rootView, so it can be a different
      // LinearLayout from the one getRoot returns.
      id = R.id.main;
      LinearLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.tv_content;
      MediumBold03TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MediumBold06TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed. A root that is not a LinearLayout
      // therefore fails with a ClassCastException, not the missing-view error.
      return new CustomContentDialogBinding((LinearLayout) rootView, imvCancel, imvConfirm, main,
          tvContent, tvTitle);
    }
    // id still holds the last ID tried, which is the missing one. For example, a missing
    // imv_confirm gives a message ending in a resource name of the form package:id/imv_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
