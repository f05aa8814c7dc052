/*
 * Binds the item_puzzle_selector_easy_photos layout, exposing its ConstraintLayout root, an
 * ImageView and a TextView as typed fields. The short inflate overload delegates to the long one
 * with no parent. The long overload inflates the layout and hands its root to bind. bind looks up
 * each child by ID and either builds the binding or throws, naming the first ID it could not find.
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

public final class ItemPuzzleSelectorEasyPhotosBinding implements ViewBinding {

  @NonNull

  private final ConstraintLayout rootView;



  @NonNull

  public final ImageView ivPhoto;



  @NonNull

  public final TextView tvType;



  private ItemPuzzleSelectorEasyPhotosBinding(@NonNull ConstraintLayout rootView,

      @NonNull ImageView ivPhoto, @NonNull TextView tvType) {

    this.rootView = rootView;

    this.ivPhoto = ivPhoto;

    this.tvType = tvType;

  }



  @Override

  @NonNull

  public ConstraintLayout getRoot() {

    return rootView;

  }



  @NonNull

  public static ItemPuzzleSelectorEasyPhotosBinding inflate(@NonNull LayoutInflater inflater) {

    // With a null parent, the inflated root takes no layout params from a container and is never
    // attached to one.
    return inflate(inflater, null, false);

  }



  @NonNull

  public static ItemPuzzleSelectorEasyPhotosBinding inflate(@NonNull LayoutInflater inflater,

      @Nullable ViewGroup parent, boolean attachToParent) {

    View root = inflater.inflate(R.layout.item_puzzle_selector_easy_photos, parent, false);

    if (attachToParent) {

      parent.addView(root);

    }

    return bind(root);

  }



  @NonNull

  public static ItemPuzzleSelectorEasyPhotosBinding bind(@NonNull View rootView) {

    // Leaves the block with the ID of the first missing child view.

    int id;

    missingId: {

      // Children are checked in this order, so if both are missing the exception names iv_photo,
      // not tv_type.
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



      return new ItemPuzzleSelectorEasyPhotosBinding((ConstraintLayout) rootView, ivPhoto, tvType);

    }

    String missingId = rootView.getResources().getResourceName(id);

    // The message carries the resource name that getResourceName returns for the missing int ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));

  }

}
