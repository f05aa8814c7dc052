/*
 * Wraps the colorpicker_item_color layout, a FrameLayout root with a single
 * SelectableCircleColorView, so callers reach that view through the color field instead of a
 * lookup. inflate builds the tree and delegates to bind. bind either returns the holder or throws
 * a NullPointerException that names the missing id.
 */
package emmo.smiletodo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.smiletodo.app.R;
import emmo.smiletodo.app.view.colorpicker.views.SelectableCircleColorView;

public final class ColorpickerItemColorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SelectableCircleColorView color;

  private ColorpickerItemColorBinding(@NonNull FrameLayout rootView,
      @NonNull SelectableCircleColorView color) {
    this.rootView = rootView;
    this.color = color;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorpickerItemColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorpickerItemColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params that suit parent.
    // addView then attaches it only when asked, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.colorpicker_item_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorpickerItemColorBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.color;
      SelectableCircleColorView color = ViewBindings.findChildViewById(rootView, id);
      if (color == null) {
        break missingId;
      }

      // If rootView is not a FrameLayout, this cast throws ClassCastException even though color
      // was found.
      return new ColorpickerItemColorBinding((FrameLayout) rootView, color);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
