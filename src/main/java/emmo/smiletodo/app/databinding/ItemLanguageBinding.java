/*
 * Wraps the item_language row, exposing its selected-mark image and its name text as typed fields.
 * inflate builds R.layout.item_language and passes the result to bind, which resolves both
 * children by id and rejects a tree lacking either one. A caller that already has the row view can
 * call bind directly and skip inflation.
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

public final class ItemLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemLanguageImgSelected;

  @NonNull
  public final MediumBold03TextView itemLanguageTvName;

  private ItemLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemLanguageImgSelected,
      @NonNull MediumBold03TextView itemLanguageTvName) {
    this.rootView = rootView;
    this.itemLanguageImgSelected = itemLanguageImgSelected;
    this.itemLanguageTvName = itemLanguageTvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached here, so the caller is responsible for placing getRoot into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The image is checked first, so a layout missing both children reports
    // item_language_img_selected.
    missingId: {
      id = R.id.item_language_img_selected;
      ImageView itemLanguageImgSelected = ViewBindings.findChildViewById(rootView, id);
      if (itemLanguageImgSelected == null) {
        break missingId;
      }

      id = R.id.item_language_tv_name;
      MediumBold03TextView itemLanguageTvName = ViewBindings.findChildViewById(rootView, id);
      if (itemLanguageTvName == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ItemLanguageBinding((LinearLayout) rootView, itemLanguageImgSelected,
          itemLanguageTvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
