/*
 * Binds the item_preview_photo_easy_photos layout, whose RelativeLayout root holds a
 * SubsamplingScaleImageView, a PhotoView and a play ImageView. inflate builds the layout and then
 * calls bind. bind resolves the three children in order and throws a NullPointerException naming
 * the first missing id. All three fields are set on every returned binding, so callers never need
 * a null check on them.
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

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.github.chrisbanes.photoview.PhotoView;

import emmo.smiletodo.app.R;

public final class ItemPreviewPhotoEasyPhotosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as SubsamplingScaleImageView so its API is available without a cast. A view of another
   * class under iv_long_photo makes bind throw ClassCastException.
   */
  @NonNull
  public final SubsamplingScaleImageView ivLongPhoto;

  @NonNull
  public final PhotoView ivPhotoView;

  @NonNull
  public final ImageView ivPlay;

  private ItemPreviewPhotoEasyPhotosBinding(@NonNull RelativeLayout rootView,
      @NonNull SubsamplingScaleImageView ivLongPhoto, @NonNull PhotoView ivPhotoView,
      @NonNull ImageView ivPlay) {
    this.rootView = rootView;
    this.ivLongPhoto = ivLongPhoto;
    this.ivPhotoView = ivPhotoView;
    this.ivPlay = ivPlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreviewPhotoEasyPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout unattached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreviewPhotoEasyPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_preview_photo_easy_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreviewPhotoEasyPhotosBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The long-photo view is checked first, so a layout missing all three children reports
      // iv_long_photo.
      id = R.id.iv_long_photo;
      SubsamplingScaleImageView ivLongPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivLongPhoto == null) {
        break missingId;
      }

      id = R.id.iv_photo_view;
      PhotoView ivPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoView == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      // The root must be the RelativeLayout itself; any other view type throws ClassCastException.
      return new ItemPreviewPhotoEasyPhotosBinding((RelativeLayout) rootView, ivLongPhoto,
          ivPhotoView, ivPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
