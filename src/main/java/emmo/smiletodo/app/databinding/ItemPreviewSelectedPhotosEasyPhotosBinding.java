/*
 * Binds the item_preview_selected_photos_easy_photos layout: a FrameLayout root holding a
 * PressedImageView, a type label and a plain selector View. inflate builds the layout, optionally
 * adds it to the parent, and then calls bind. bind resolves the three children in order and throws
 * a NullPointerException naming the first id it cannot find.
 */
package emmo.smiletodo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.smiletodo.app.R;
import emmo.smiletodo.app.view.easyphotos.ui.widget.PressedImageView;

public final class ItemPreviewSelectedPhotosEasyPhotosBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PressedImageView ivPhoto;

  @NonNull
  public final TextView tvType;

  /**
   * Held as a plain View, so only View methods such as setVisibility or setBackground are
   * available without a cast.
   */
  @NonNull
  public final View vSelector;

  private ItemPreviewSelectedPhotosEasyPhotosBinding(@NonNull FrameLayout rootView,
      @NonNull PressedImageView ivPhoto, @NonNull TextView tvType, @NonNull View vSelector) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.tvType = tvType;
    this.vSelector = vSelector;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreviewSelectedPhotosEasyPhotosBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreviewSelectedPhotosEasyPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never passed to the inflater, so bind always gets the item's root. Calling
    // with attachToParent true and a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.item_preview_selected_photos_easy_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreviewSelectedPhotosEasyPhotosBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The photo is checked first, so an item missing every child reports iv_photo.
      id = R.id.iv_photo;
      PressedImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.v_selector;
      View vSelector = ViewBindings.findChildViewById(rootView, id);
      if (vSelector == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout.
      return new ItemPreviewSelectedPhotosEasyPhotosBinding((FrameLayout) rootView, ivPhoto,
          tvType, vSelector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
