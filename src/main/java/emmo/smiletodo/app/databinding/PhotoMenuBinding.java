/*
 * Binds the photo_menu layout and exposes its two LinearLayout children with ids
 * photo_menu_ll_from_gallery and photo_menu_ll_take_photo. inflate creates the tree and passes it
 * to bind. bind looks both children up under the root and constructs the binding only when both
 * exist; getRoot returns the root LinearLayout.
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

public final class PhotoMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout photoMenuLlFromGallery;

  @NonNull
  public final LinearLayout photoMenuLlTakePhoto;

  private PhotoMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout photoMenuLlFromGallery, @NonNull LinearLayout photoMenuLlTakePhoto) {
    this.rootView = rootView;
    this.photoMenuLlFromGallery = photoMenuLlFromGallery;
    this.photoMenuLlTakePhoto = photoMenuLlTakePhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root stays unattached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive the root's layout params
    // from it. The root is added to the parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.photo_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoMenuBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // The gallery entry is checked first, so if both entries are absent the exception names
      // photo_menu_ll_from_gallery.
      id = R.id.photo_menu_ll_from_gallery;
      LinearLayout photoMenuLlFromGallery = ViewBindings.findChildViewById(rootView, id);
      if (photoMenuLlFromGallery == null) {
        break missingId;
      }

      id = R.id.photo_menu_ll_take_photo;
      LinearLayout photoMenuLlTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (photoMenuLlTakePhoto == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new PhotoMenuBinding((LinearLayout) rootView, photoMenuLlFromGallery,
          photoMenuLlTakePhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
