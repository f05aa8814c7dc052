/*
 * Binds the item_notify_sound row, which holds a selected-mark image and a name text. inflate
 * builds R.layout.item_notify_sound and passes it to bind, and bind can also wrap an existing row
 * directly. bind resolves the image and then the name, and throws a NullPointerException naming
 * the first id it cannot find.
 */
package emmo.smiletodo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.smiletodo.app.R;
import emmo.smiletodo.app.view.MediumBold03TextView;

public final class ItemNotifySoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemNotifySoundImgSelected;

  @NonNull
  public final MediumBold03TextView itemNotifySoundTvName;

  private ItemNotifySoundBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemNotifySoundImgSelected,
      @NonNull MediumBold03TextView itemNotifySoundTvName) {
    this.rootView = rootView;
    this.itemNotifySoundImgSelected = itemNotifySoundImgSelected;
    this.itemNotifySoundTvName = itemNotifySoundTvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotifySoundBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotifySoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_notify_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotifySoundBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If both children are missing, the message names item_notify_sound_img_selected, because id
    // still holds it when the block exits.
    missingId: {
      id = R.id.item_notify_sound_img_selected;
      ImageView itemNotifySoundImgSelected = ViewBindings.findChildViewById(rootView, id);
      if (itemNotifySoundImgSelected == null) {
        break missingId;
      }

      id = R.id.item_notify_sound_tv_name;
      MediumBold03TextView itemNotifySoundTvName = ViewBindings.findChildViewById(rootView, id);
      if (itemNotifySoundTvName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not the layout's LinearLayout
      // root.
      return new ItemNotifySoundBinding((LinearLayout) rootView, itemNotifySoundImgSelected,
          itemNotifySoundTvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
