/*
 * Binds the dialog_custom_bg layout's views to typed final fields. inflate builds the view tree
 * and passes its root to bind, which resolves each child by ID in a fixed order and throws on the
 * first one it cannot find. The root must be a LinearLayout, and it is both what getRoot returns
 * and what llDialogContent holds.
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

import com.lihang.ShadowLayout;

import emmo.app.common.view.AspectRatioFrameLayout;
import emmo.smiletodo.app.R;

public final class DialogCustomBgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AspectRatioFrameLayout flItem;

  @NonNull
  public final ImageView imvBg;

  @NonNull
  public final ImageView imvCancel;

  @NonNull
  public final ImageView imvOk;

  @NonNull
  public final LinearLayout llDialogContent;

  @NonNull
  public final LinearLayout llPoint;

  @NonNull
  public final ShadowLayout slPoint;

  private DialogCustomBgBinding(@NonNull LinearLayout rootView, @NonNull AspectRatioFrameLayout flItem,
      @NonNull ImageView imvBg, @NonNull ImageView imvCancel, @NonNull ImageView imvOk,
      @NonNull LinearLayout llDialogContent, @NonNull LinearLayout llPoint,
      @NonNull ShadowLayout slPoint) {
    this.rootView = rootView;
    this.flItem = flItem;
    this.imvBg = imvBg;
    this.imvCancel = imvCancel;
    this.imvOk = imvOk;
    this.llDialogContent = llDialogContent;
    this.llPoint = llPoint;
    this.slPoint = slPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout parameters from parent without
    // attaching the root; addView below does the attaching. If attachToParent is true and parent
    // is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_custom_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomBgBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that was not
    // found. For example, if imv_bg is absent, the remaining lookups are skipped and id holds
    // R.id.imv_bg.
    missingId: {
      id = R.id.fl_item;
      AspectRatioFrameLayout flItem = ViewBindings.findChildViewById(rootView, id);
      if (flItem == null) {
        break missingId;
      }

      id = R.id.imv_bg;
      ImageView imvBg = ViewBindings.findChildViewById(rootView, id);
      if (imvBg == null) {
        break missingId;
      }

      id = R.id.imv_cancel;
      ImageView imvCancel = ViewBindings.findChildViewById(rootView, id);
      if (imvCancel == null) {
        break missingId;
      }

      id = R.id.imv_ok;
      ImageView imvOk = ViewBindings.findChildViewById(rootView, id);
      if (imvOk == null) {
        break missingId;
      }

      // llDialogContent is not looked up: it is the root cast to LinearLayout, the same object
      // getRoot returns. A root of any other type fails here with a ClassCastException.
      LinearLayout llDialogContent = (LinearLayout) rootView;

      id = R.id.ll_point;
      LinearLayout llPoint = ViewBindings.findChildViewById(rootView, id);
      if (llPoint == null) {
        break missingId;
      }

      id = R.id.sl_point;
      ShadowLayout slPoint = ViewBindings.findChildViewById(rootView, id);
      if (slPoint == null) {
        break missingId;
      }

      return new DialogCustomBgBinding((LinearLayout) rootView, flItem, imvBg, imvCancel, imvOk,
          llDialogContent, llPoint, slPoint);
    }
    // getResourceName yields the package:type/entry name, so the message shows the readable ID
    // rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
