/*
 * Holds typed references to the RelativeLayout root and eight child views of the
 * item_theme_option_view layout, so callers can reach those views without their own id lookups.
 * Either inflate overload creates the layout and passes its root to bind. bind finds each child by
 * id in a fixed order and only then calls the private constructor. bind can also be called
 * directly on a view tree that was inflated elsewhere. Every reference is final, so a binding
 * stays tied to one view tree for its whole life.
 */
package emmo.smiletodo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;

import emmo.smiletodo.app.R;
import emmo.smiletodo.app.view.CircleView;
import emmo.smiletodo.app.view.MediumBold08TextView;
import emmo.smiletodo.app.view.ThemeBackground;

/**
 * Instances are built only through bind, because the constructor is private, so a binding a caller
 * receives holds no null view reference.
 */
public final class ItemThemeOptionViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleView itemThemeOptionCvDark;

  @NonNull
  public final CircleView itemThemeOptionCvLight;

  @NonNull
  public final LinearLayout itemThemeOptionLlCircle;

  /**
   * Typed as plain View, so callers get only the View API for it unless they cast.
   */
  @NonNull
  public final View itemThemeOptionProFlag;

  @NonNull
  public final ShadowLayout itemThemeOptionSlContent;

  @NonNull
  public final ThemeBackground itemThemeOptionThemeBackground;

  @NonNull
  public final ImageView itemThemeOptionThemePhotoBg;

  @NonNull
  public final MediumBold08TextView itemThemeOptionTvName;

  private ItemThemeOptionViewBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleView itemThemeOptionCvDark, @NonNull CircleView itemThemeOptionCvLight,
      @NonNull LinearLayout itemThemeOptionLlCircle, @NonNull View itemThemeOptionProFlag,
      @NonNull ShadowLayout itemThemeOptionSlContent,
      @NonNull ThemeBackground itemThemeOptionThemeBackground,
      @NonNull ImageView itemThemeOptionThemePhotoBg,
      @NonNull MediumBold08TextView itemThemeOptionTvName) {
    this.rootView = rootView;
    this.itemThemeOptionCvDark = itemThemeOptionCvDark;
    this.itemThemeOptionCvLight = itemThemeOptionCvLight;
    this.itemThemeOptionLlCircle = itemThemeOptionLlCircle;
    this.itemThemeOptionProFlag = itemThemeOptionProFlag;
    this.itemThemeOptionSlContent = itemThemeOptionSlContent;
    this.itemThemeOptionThemeBackground = itemThemeOptionThemeBackground;
    this.itemThemeOptionThemePhotoBg = itemThemeOptionThemePhotoBg;
    this.itemThemeOptionTvName = itemThemeOptionTvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout type rather than View, so layout-specific methods need no cast.
    return rootView;
  }

  @NonNull
  public static ItemThemeOptionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container generates layout parameters for the root and it is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemeOptionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the inflater returns the layout's own root, which bind
    // needs, rather than the parent. A given parent still supplies layout parameters. Attaching is
    // done by hand below, and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_theme_option_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemeOptionViewBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id for the error message.
    int id;
    // Each lookup stores its id before searching, so later lookups are skipped after a break.
    // Example: if both circles are found but item_theme_option_ll_circle is not, the third check
    // breaks and the message names that id.
    missingId: {
      id = R.id.item_theme_option_cv_dark;
      CircleView itemThemeOptionCvDark = ViewBindings.findChildViewById(rootView, id);
      if (itemThemeOptionCvDark == null) {
        break missingId;
      }

      id = R.id.item_theme_option_cv_light;
      CircleView itemThemeOptionCvLight = ViewBindings.findChildViewById(rootView, id);
      if (itemThemeOptionCvLight == null) {
        break missingId;
      }

      id = R.id.item_theme_option_ll_circle;
      LinearLayout itemThemeOptionLlCircle = ViewBindings.findChildViewById(rootView, id);
      if (itemThemeOptionLlCircle == null) {
        break missingId;
      }

      id = R.id.item_theme_option_pro_flag;
      View itemThemeOptionProFlag = ViewBindings.findChildViewById(rootView, id);
      if (itemThemeOptionProFlag == null) {
        break missingId;
      }

      id = R.id.item_theme_option_sl_content;
      ShadowLayout itemThemeOptionSlContent = ViewBindings.findChildViewById(rootView, id);
      if (itemThemeOptionSlContent == null) {
        break missingId;
      }

      id = R.id.item_theme_option_theme_background;
      ThemeBackground itemThemeOptionThemeBackground = ViewBindings.findChildViewById(rootView, id);
      if (itemThemeOptionThemeBackground == null) {
        break missingId;
      }

      id = R.id.item_theme_option_theme_photo_bg;
      ImageView itemThemeOptionThemePhotoBg = ViewBindings.findChildViewById(rootView, id);
      if (itemThemeOptionThemePhotoBg == null) {
        break missingId;
      }

      id = R.id.item_theme_option_tv_name;
      MediumBold08TextView itemThemeOptionTvName = ViewBindings.findChildViewById(rootView, id);
      if (itemThemeOptionTvName == null) {
        break missingId;
      }

      // The cast runs only after all eight lookups succeed. A root that is not a RelativeLayout
      // throws ClassCastException here instead of the missing-view error.
      return new ItemThemeOptionViewBinding((RelativeLayout) rootView, itemThemeOptionCvDark,
          itemThemeOptionCvLight, itemThemeOptionLlCircle, itemThemeOptionProFlag,
          itemThemeOptionSlContent, itemThemeOptionThemeBackground, itemThemeOptionThemePhotoBg,
          itemThemeOptionTvName);
    }
    // Reached only by a break. getResourceName turns the numeric id into its full
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
