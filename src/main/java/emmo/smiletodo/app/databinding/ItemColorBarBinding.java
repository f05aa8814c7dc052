/*
 * Wraps the item_color_bar layout, a RelativeLayout holding an add button image and a CircleView
 * swatch. The inflate overloads build the tree and delegate to bind, which fetches both children
 * and fails with the missing view's resource name if either is absent.
 */
package emmo.smiletodo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.smiletodo.app.R;
import emmo.smiletodo.app.view.CircleView;

public final class ItemColorBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemColorBarBtnAdd;

  @NonNull
  public final CircleView itemColorBarCvColor;

  private ItemColorBarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemColorBarBtnAdd, @NonNull CircleView itemColorBarCvColor) {
    this.rootView = rootView;
    this.itemColorBarBtnAdd = itemColorBarBtnAdd;
    this.itemColorBarCvColor = itemColorBarCvColor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColorBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColorBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the optional addView below does it, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_color_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorBarBinding bind(@NonNull View rootView) {
    // Tracks the ID being resolved so the message after the block names exactly the child that
    // broke out; e.g. with btn_add present and cv_color absent, cv_color is named.
    int id;
    missingId: {
      id = R.id.item_color_bar_btn_add;
      ImageView itemColorBarBtnAdd = ViewBindings.findChildViewById(rootView, id);
      if (itemColorBarBtnAdd == null) {
        break missingId;
      }

      id = R.id.item_color_bar_cv_color;
      CircleView itemColorBarCvColor = ViewBindings.findChildViewById(rootView, id);
      if (itemColorBarCvColor == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException
      // here.
      return new ItemColorBarBinding((RelativeLayout) rootView, itemColorBarBtnAdd,
          itemColorBarCvColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
