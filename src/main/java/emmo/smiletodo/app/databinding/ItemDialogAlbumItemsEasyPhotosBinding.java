/*
 * Wraps the item_dialog_album_items_easy_photos layout, a ConstraintLayout row with a guideline,
 * cover and selection images, and album name and photo count texts. inflate builds the tree and
 * delegates to bind. bind resolves five children in order and takes mRootView from the root
 * itself. It then either constructs the binding or throws with the first missing ID's name.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.smiletodo.app.R;

public final class ItemDialogAlbumItemsEasyPhotosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivAlbumCover;

  @NonNull
  public final ImageView ivSelected;

  /**
   * Same object as the private root, so this field and getRoot return the same view.
   */
  @NonNull
  public final ConstraintLayout mRootView;

  @NonNull
  public final TextView tvAlbumName;

  @NonNull
  public final TextView tvAlbumPhotosCount;

  private ItemDialogAlbumItemsEasyPhotosBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ImageView ivAlbumCover, @NonNull ImageView ivSelected,
      @NonNull ConstraintLayout mRootView, @NonNull TextView tvAlbumName,
      @NonNull TextView tvAlbumPhotosCount) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivAlbumCover = ivAlbumCover;
    this.ivSelected = ivSelected;
    this.mRootView = mRootView;
    this.tvAlbumName = tvAlbumName;
    this.tvAlbumPhotosCount = tvAlbumPhotosCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogAlbumItemsEasyPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogAlbumItemsEasyPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent informs the root's layout params; attachment happens only through the addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dialog_album_items_easy_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogAlbumItemsEasyPhotosBinding bind(@NonNull View rootView) {
    // Holds the current lookup's ID; the guideline is checked first, so when several children are
    // absent the error names whichever comes earliest in this order.
    int id;
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_album_cover;
      ImageView ivAlbumCover = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumCover == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      // Taken from the root by cast, not by lookup, and placed between the image and text checks;
      // a root that is not a ConstraintLayout throws ClassCastException here before the text
      // lookups run.
      ConstraintLayout mRootView = (ConstraintLayout) rootView;

      id = R.id.tv_album_name;
      TextView tvAlbumName = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumName == null) {
        break missingId;
      }

      id = R.id.tv_album_photos_count;
      TextView tvAlbumPhotosCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumPhotosCount == null) {
        break missingId;
      }

      // Runs only when all five lookups succeed; root and mRootView receive the same object.
      return new ItemDialogAlbumItemsEasyPhotosBinding((ConstraintLayout) rootView, guideline,
          ivAlbumCover, ivSelected, mRootView, tvAlbumName, tvAlbumPhotosCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
