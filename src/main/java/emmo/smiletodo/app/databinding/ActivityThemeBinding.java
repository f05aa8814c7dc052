/*
 * Binds the theme screen layout, R.layout.activity_theme, to seven typed view fields under a
 * RelativeLayout root. Both inflate methods build the tree and pass it to bind. bind resolves each
 * id in alphabetical order and throws on the first one that is absent, so it returns only complete
 * bindings.
 */
package emmo.smiletodo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.smiletodo.app.R;
import emmo.smiletodo.app.view.ThemeBgView;

public final class ActivityThemeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ThemeBgView themeBgView;

  @NonNull
  public final FrameLayout themeContentFrame;

  @NonNull
  public final LinearLayout themeLlAb;

  @NonNull
  public final RadioButton themeRbFont;

  @NonNull
  public final RadioButton themeRbTheme;

  @NonNull
  public final RadioGroup themeRgTab;

  /**
   * Only bind calls this constructor. The two RadioButton arguments share a type, so swapping them
   * would compile but store each button in the other's field.
   */
  private ActivityThemeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull ThemeBgView themeBgView, @NonNull FrameLayout themeContentFrame,
      @NonNull LinearLayout themeLlAb, @NonNull RadioButton themeRbFont,
      @NonNull RadioButton themeRbTheme, @NonNull RadioGroup themeRgTab) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.themeBgView = themeBgView;
    this.themeContentFrame = themeContentFrame;
    this.themeLlAb = themeLlAb;
    this.themeRbFont = themeRbFont;
    this.themeRbTheme = themeRbTheme;
    this.themeRgTab = themeRgTab;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot set to false and attaches by hand afterwards, so the binding wraps
   * the layout root rather than parent. parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThemeBinding bind(@NonNull View rootView) {
    // The first lookup that fails leaves the block with its id still in "id".
    int id;
    // All seven lookups share the single throw below. A view that is found but has the wrong class
    // fails with ClassCastException instead and never reaches it.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.theme_bg_view;
      ThemeBgView themeBgView = ViewBindings.findChildViewById(rootView, id);
      if (themeBgView == null) {
        break missingId;
      }

      id = R.id.theme_content_frame;
      FrameLayout themeContentFrame = ViewBindings.findChildViewById(rootView, id);
      if (themeContentFrame == null) {
        break missingId;
      }

      id = R.id.theme_ll_ab;
      LinearLayout themeLlAb = ViewBindings.findChildViewById(rootView, id);
      if (themeLlAb == null) {
        break missingId;
      }

      id = R.id.theme_rb_font;
      RadioButton themeRbFont = ViewBindings.findChildViewById(rootView, id);
      if (themeRbFont == null) {
        break missingId;
      }

      id = R.id.theme_rb_theme;
      RadioButton themeRbTheme = ViewBindings.findChildViewById(rootView, id);
      if (themeRbTheme == null) {
        break missingId;
      }

      // Suppose theme_content_frame, theme_rb_font and theme_rg_tab are all absent. Only
      // theme_content_frame is reported, because it is checked first.
      id = R.id.theme_rg_tab;
      RadioGroup themeRgTab = ViewBindings.findChildViewById(rootView, id);
      if (themeRgTab == null) {
        break missingId;
      }

      // The root is cast only after all seven views have been found, so a wrong root type surfaces
      // here as ClassCastException.
      return new ActivityThemeBinding((RelativeLayout) rootView, btnBack, themeBgView,
          themeContentFrame, themeLlAb, themeRbFont, themeRbTheme, themeRgTab);
    }
    // getResourceName gives the full package:id/entry name, so the message names the view exactly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
