/*
 * Binds the item_rv_photos_easy_photos layout, a ConstraintLayout holding a PressedImageView for
 * the photo, a play ImageView, two TextViews and a plain selector View. Construction goes through
 * inflate or bind; inflate creates the tree, attaches it only when asked, then calls bind. bind
 * fills five required fields, checking them one by one in a fixed order, and either returns a
 * fully populated binding or throws with the resource name of the first child it could not find.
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
import emmo.smiletodo.app.view.easyphotos.ui.widget.PressedImageView;

public final class ItemRvPhotosEasyPhotosBinding implements ViewBinding {

  @NonNull

  private final ConstraintLayout rootView;



  @NonNull

  public final PressedImageView ivPhoto;



  @NonNull

  public final ImageView ivPlay;



  @NonNull

  public final TextView tvSelector;



  @NonNull

  public final TextView tvType;



  @NonNull

  public final View vSelector;



  private ItemRvPhotosEasyPhotosBinding(@NonNull ConstraintLayout rootView,

      @NonNull PressedImageView ivPhoto, @NonNull ImageView ivPlay, @NonNull TextView tvSelector,

      @NonNull TextView tvType, @NonNull View vSelector) {

    this.rootView = rootView;

    this.ivPhoto = ivPhoto;

    this.ivPlay = ivPlay;

    this.tvSelector = tvSelector;

    this.tvType = tvType;

    this.vSelector = vSelector;

  }



  @Override

  @NonNull

  public ConstraintLayout getRoot() {

    return rootView;

  }



  @NonNull

  public static ItemRvPhotosEasyPhotosBinding inflate(@NonNull LayoutInflater inflater) {

    return inflate(inflater, null, false);

  }



  @NonNull

  public static ItemRvPhotosEasyPhotosBinding inflate(@NonNull LayoutInflater inflater,

      @Nullable ViewGroup parent, boolean attachToParent) {

    // Passing false keeps the inflater from attaching, so it returns this layout's root instead of
    // the parent; a supplied parent still provides layout params.
    View root = inflater.inflate(R.layout.item_rv_photos_easy_photos, parent, false);

    if (attachToParent) {

      parent.addView(root);

    }

    return bind(root);

  }



  @NonNull

  public static ItemRvPhotosEasyPhotosBinding bind(@NonNull View rootView) {

    // Leaves the block with the ID of the first missing child view.

    int id;

    missingId: {

      // Five lookups run iv_photo, iv_play, tv_selector, tv_type, v_selector; a layout missing
      // only tv_type passes the first three checks and breaks out with id set to tv_type.
      id = R.id.iv_photo;

      PressedImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);

      if (ivPhoto == null) {

        break missingId;

      }



      id = R.id.iv_play;

      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);

      if (ivPlay == null) {

        break missingId;

      }



      id = R.id.tv_selector;

      TextView tvSelector = ViewBindings.findChildViewById(rootView, id);

      if (tvSelector == null) {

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



      // The root must be a ConstraintLayout; a different root type throws ClassCastException at
      // this cast.
      return new ItemRvPhotosEasyPhotosBinding((ConstraintLayout) rootView, ivPhoto, ivPlay,

          tvSelector, tvType, vSelector);

    }

    String missingId = rootView.getResources().getResourceName(id);

    // Throwing here, rather than returning null, keeps the @NonNull promise made by bind and by
    // both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));

  }

}
