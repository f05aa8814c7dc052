/*
 * Binds the theme_bg_view layout: a RelativeLayout root holding a ThemeBackground view and an
 * ImageView with ids theme_background and theme_photo_bg. inflate builds the tree and bind
 * resolves both children under the root. bind returns a binding only when both exist.
 */
package emmo.smiletodo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.smiletodo.app.R;
import emmo.smiletodo.app.view.ThemeBackground;

public final class ThemeBgViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ThemeBackground themeBackground;

  @NonNull
  public final ImageView themePhotoBg;

  private ThemeBgViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ThemeBackground themeBackground, @NonNull ImageView themePhotoBg) {
    this.rootView = rootView;
    this.themeBackground = themeBackground;
    this.themePhotoBg = themePhotoBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeBgViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemeBgViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent informs only the root's layout params; adding the root to it is done below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.theme_bg_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemeBgViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // ThemeBackground is checked first, so when both views are absent the message names
      // theme_background.
      id = R.id.theme_background;
      ThemeBackground themeBackground = ViewBindings.findChildViewById(rootView, id);
      if (themeBackground == null) {
        break missingId;
      }

      id = R.id.theme_photo_bg;
      ImageView themePhotoBg = ViewBindings.findChildViewById(rootView, id);
      if (themePhotoBg == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new ThemeBgViewBinding((RelativeLayout) rootView, themeBackground, themePhotoBg);
    }
    // After a break leaves the labeled block, id still holds the id of the failing lookup, which
    // is turned into its resource name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
