/*
 * Binds the item_add_media layout, whose root is a SquareRelativeLayout holding two ImageViews, a
 * delete button and a media image. inflate creates the item, adds it to a parent if asked, and
 * passes it to bind. bind resolves the delete button before the media image and returns a holder
 * only when both are present. getRoot returns the SquareRelativeLayout itself, and a missing child
 * gives a NullPointerException naming its resource id.
 */
package emmo.smiletodo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.app.common.view.SquareRelativeLayout;
import emmo.smiletodo.app.R;

/**
 * A view binding class for the layout emmo/smiletodo/app/R.layout.item_add_media.
 */
public final class ItemAddMediaBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  @NonNull
  public final ImageView itemAddMediaBtnDel;

  @NonNull
  public final ImageView itemAddMediaImgMedia;

  private ItemAddMediaBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull ImageView itemAddMediaBtnDel, @NonNull ImageView itemAddMediaImgMedia) {
    this.rootView = rootView;
    this.itemAddMediaBtnDel = itemAddMediaBtnDel;
    this.itemAddMediaImgMedia = itemAddMediaImgMedia;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params to the inflated root even though attaching is left to the
    // check below, so a null parent leaves the root without them.
    View root = inflater.inflate(R.layout.item_add_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddMediaBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.item_add_media_btn_del;
      ImageView itemAddMediaBtnDel = ViewBindings.findChildViewById(rootView, id);
      if (itemAddMediaBtnDel == null) {
        break missingId;
      }

      id = R.id.item_add_media_img_media;
      ImageView itemAddMediaImgMedia = ViewBindings.findChildViewById(rootView, id);
      if (itemAddMediaImgMedia == null) {
        break missingId;
      }

      // Casts to SquareRelativeLayout, matching getRoot's return type. Binding a view whose root
      // is another class throws ClassCastException here.
      return new ItemAddMediaBinding((SquareRelativeLayout) rootView, itemAddMediaBtnDel,
          itemAddMediaImgMedia);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
