/*
 * Binds the item_media layout and its one ImageView. Its root is a SquareRelativeLayout rather
 * than a LinearLayout, and getRoot returns that type, so callers get it without casting. bind
 * fails with a NullPointerException naming item_media_img_media when the image is absent.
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

public final class ItemMediaBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  @NonNull
  public final ImageView itemMediaImgMedia;

  private ItemMediaBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull ImageView itemMediaImgMedia) {
    this.rootView = rootView;
    this.itemMediaImgMedia = itemMediaImgMedia;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaBinding bind(@NonNull View rootView) {
    ImageView itemMediaImgMedia = ViewBindings.findChildViewById(rootView, R.id.item_media_img_media);
    if (itemMediaImgMedia == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.item_media_img_media)));
    }

    // The bound view must be the SquareRelativeLayout root itself, not its parent or a child; any
    // other view type throws ClassCastException.
    return new ItemMediaBinding((SquareRelativeLayout) rootView, itemMediaImgMedia);
  }
}
