/*
 * Wraps the item_app_widget layout so callers reach its done image, lump view, name text and
 * container through final fields instead of repeated lookups. Both inflate overloads build the
 * view tree and hand it to bind. bind resolves each required child in a fixed order and fails on
 * the first one absent. An instance only holds view references taken once at bind time and has no
 * other state.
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

public final class ItemAppWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemAppWidgetImgDone;

  /**
   * Refers to the same object as the root; bind takes it by casting rather than by a child lookup.
   */
  @NonNull
  public final LinearLayout itemAppWidgetLlContainer;

  @NonNull
  public final View itemAppWidgetLump;

  @NonNull
  public final MediumBold03TextView itemAppWidgetTvName;

  private ItemAppWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemAppWidgetImgDone, @NonNull LinearLayout itemAppWidgetLlContainer,
      @NonNull View itemAppWidgetLump, @NonNull MediumBold03TextView itemAppWidgetTvName) {
    this.rootView = rootView;
    this.itemAppWidgetImgDone = itemAppWidgetImgDone;
    this.itemAppWidgetLlContainer = itemAppWidgetLlContainer;
    this.itemAppWidgetLump = itemAppWidgetLump;
    this.itemAppWidgetTvName = itemAppWidgetTvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent;
    // attaching is then done by addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_app_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppWidgetBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the first missing view;
    // e.g. if img_done and lump are found but tv_name is not, the error reports tv_name.
    int id;
    missingId: {
      id = R.id.item_app_widget_img_done;
      ImageView itemAppWidgetImgDone = ViewBindings.findChildViewById(rootView, id);
      if (itemAppWidgetImgDone == null) {
        break missingId;
      }

      // The container is the root itself, so this cast throws ClassCastException if the root is
      // not a LinearLayout.
      LinearLayout itemAppWidgetLlContainer = (LinearLayout) rootView;

      id = R.id.item_app_widget_lump;
      View itemAppWidgetLump = ViewBindings.findChildViewById(rootView, id);
      if (itemAppWidgetLump == null) {
        break missingId;
      }

      id = R.id.item_app_widget_tv_name;
      MediumBold03TextView itemAppWidgetTvName = ViewBindings.findChildViewById(rootView, id);
      if (itemAppWidgetTvName == null) {
        break missingId;
      }

      return new ItemAppWidgetBinding((LinearLayout) rootView, itemAppWidgetImgDone,
          itemAppWidgetLlContainer, itemAppWidgetLump, itemAppWidgetTvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
