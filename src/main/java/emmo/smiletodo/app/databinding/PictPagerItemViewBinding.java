/*
 * Binds the pict_pager_item_view layout, whose FrameLayout root holds a PhotoView and a
 * SubsamplingScaleImageView. inflate produces the tree and bind resolves both views under the
 * root. bind returns a binding only when both views are present; otherwise it throws an exception
 * naming the first missing id.
 */
package emmo.smiletodo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.github.chrisbanes.photoview.PhotoView;

import emmo.smiletodo.app.R;

public final class PictPagerItemViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final SubsamplingScaleImageView subImageview;

  private PictPagerItemViewBinding(@NonNull FrameLayout rootView, @NonNull PhotoView photoView,
      @NonNull SubsamplingScaleImageView subImageview) {
    this.rootView = rootView;
    this.photoView = photoView;
    this.subImageview = subImageview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictPagerItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent-derived layout params; callers must add it to
    // a container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictPagerItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here only informs layout params; attachment happens by hand below when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.pict_pager_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictPagerItemViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.photoView;
      // findChildViewById returns null when no view with this id is found under the root. That
      // null routes control to the exception below instead of a later null dereference.
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      // Checked only after photoView is found, so a layout lacking both views reports photoView.
      id = R.id.sub_imageview;
      SubsamplingScaleImageView subImageview = ViewBindings.findChildViewById(rootView, id);
      if (subImageview == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise this cast throws ClassCastException.
      return new PictPagerItemViewBinding((FrameLayout) rootView, photoView, subImageview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
