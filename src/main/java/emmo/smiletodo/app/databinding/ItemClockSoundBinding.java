/*
 * Wraps the item_clock_sound layout, a LinearLayout row with a selection image and a name text.
 * inflate builds the tree and passes it to bind, which looks up both children and returns a
 * binding holding them, or throws naming the first one not found.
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

public final class ItemClockSoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemClockSoundImgSelected;

  @NonNull
  public final MediumBold03TextView itemClockSoundTvName;

  private ItemClockSoundBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemClockSoundImgSelected,
      @NonNull MediumBold03TextView itemClockSoundTvName) {
    this.rootView = rootView;
    this.itemClockSoundImgSelected = itemClockSoundImgSelected;
    this.itemClockSoundTvName = itemClockSoundTvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClockSoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClockSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params during inflation, but attaching is left to the addView below.
    View root = inflater.inflate(R.layout.item_clock_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClockSoundBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run image first, then name; when both are absent only the image's ID is reported,
    // since the first break ends the block.
    missingId: {
      id = R.id.item_clock_sound_img_selected;
      ImageView itemClockSoundImgSelected = ViewBindings.findChildViewById(rootView, id);
      if (itemClockSoundImgSelected == null) {
        break missingId;
      }

      id = R.id.item_clock_sound_tv_name;
      MediumBold03TextView itemClockSoundTvName = ViewBindings.findChildViewById(rootView, id);
      if (itemClockSoundTvName == null) {
        break missingId;
      }

      return new ItemClockSoundBinding((LinearLayout) rootView, itemClockSoundImgSelected,
          itemClockSoundTvName);
    }
    // A missing child surfaces here as a NullPointerException carrying the resource name, not as a
    // null field later.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
