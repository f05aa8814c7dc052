/*
 * Gives typed access to the item_puzzle_selector_preview_easy_photos layout: a ConstraintLayout
 * root holding a delete ImageView, a photo ImageView and a type TextView. Callers either inflate
 * through one of the two inflate overloads or pass an already inflated view to bind. Both paths
 * end in bind, which checks that each of the three children exists before the private constructor
 * stores them. Any missing child stops binding with an exception naming its ID.
 */
package emmo.smiletodo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.smiletodo.app.R;

public final class ItemPuzzleSelectorPreviewEasyPhotosBinding implements ViewBinding {

  @NonNull

  private final ConstraintLayout rootView;



  @NonNull

  public final ImageView ivDelete;



  @NonNull

  public final ImageView ivPhoto;



  @NonNull

  public final TextView tvType;



  /**
   * Private so that instances come only from bind, which has already confirmed that all three
   * views are present.
   */
  private ItemPuzzleSelectorPreviewEasyPhotosBinding(@NonNull ConstraintLayout rootView,

      @NonNull ImageView ivDelete, @NonNull ImageView ivPhoto, @NonNull TextView tvType) {

    this.rootView = rootView;

    this.ivDelete = ivDelete;

    this.ivPhoto = ivPhoto;

    this.tvType = tvType;

  }



  @Override

  @NonNull

  public ConstraintLayout getRoot() {

    return rootView;

  }



  @NonNull

  public static ItemPuzzleSelectorPreviewEasyPhotosBinding inflate(

      @NonNull LayoutInflater inflater) {

    return inflate(inflater, null, false);

  }



  @NonNull

  public static ItemPuzzleSelectorPreviewEasyPhotosBinding inflate(

      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {

    // attachToRoot is false so that the returned view is the layout root bind expects; the parent,
    // if given, only shapes its layout params.
    View root = inflater.inflate(R.layout.item_puzzle_selector_preview_easy_photos, parent, false);

    if (attachToParent) {

      parent.addView(root);

    }

    return bind(root);

  }



  @NonNull

  public static ItemPuzzleSelectorPreviewEasyPhotosBinding bind(@NonNull View rootView) {

    // Leaves the block with the ID of the first missing child view.

    int id;

    missingId: {

      // Lookups run iv_delete, then iv_photo, then tv_type; for example, a layout lacking both
      // iv_photo and tv_type reports iv_photo, because the first null breaks out before tv_type is
      // tried.
      id = R.id.iv_delete;

      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);

      if (ivDelete == null) {

        break missingId;

      }



      id = R.id.iv_photo;

      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);

      if (ivPhoto == null) {

        break missingId;

      }



      id = R.id.tv_type;

      TextView tvType = ViewBindings.findChildViewById(rootView, id);

      if (tvType == null) {

        break missingId;

      }



      return new ItemPuzzleSelectorPreviewEasyPhotosBinding((ConstraintLayout) rootView, ivDelete,

          ivPhoto, tvType);

    }

    String missingId = rootView.getResources().getResourceName(id);

    throw new NullPointerException("Missing required view with ID: ".concat(missingId));

  }

}
