/*
 * Wraps the fragment_theme layout, rooted at a FrameLayout. bind attaches eight required children:
 * views of type CustomBgDialog and ColorPickerDialog, a MediumBold03TextView, a LinearLayout,
 * three RecyclerViews and a NestedScrollView. Both inflate overloads route through bind, which
 * finds each view by id. It then either builds the binding through the private constructor or
 * throws an exception naming the first missing id.
 */
package emmo.smiletodo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.smiletodo.app.R;
import emmo.smiletodo.app.dialog.ColorPickerDialog;
import emmo.smiletodo.app.dialog.CustomBgDialog;
import emmo.smiletodo.app.view.MediumBold03TextView;

/**
 * 主题的 View Binding 类
 * */
public final class FragmentThemeBinding implements ViewBinding {
  /**
   * getRoot returns this FrameLayout; the cast in bind makes a FrameLayout root a precondition.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Both CustomBgDialog and ColorPickerDialog are found with findChildViewById, so here they are
   * views inside this layout, and each must be present for bind to succeed.
   */
  @NonNull
  public final CustomBgDialog dvCustomBg;

  @NonNull
  public final ColorPickerDialog dvPickColor;

  @NonNull
  public final MediumBold03TextView themeBtnCustomBg;

  @NonNull
  public final LinearLayout themeLlAb;

  /**
   * The three RecyclerView fields share a type, so only their ids theme_rv_grid, theme_rv_photo
   * and theme_rv_solid tell them apart; swapping ids in the XML would swap the fields without any
   * error.
   */
  @NonNull
  public final RecyclerView themeRvGrid;

  @NonNull
  public final RecyclerView themeRvPhoto;

  @NonNull
  public final RecyclerView themeRvSolid;

  @NonNull
  public final NestedScrollView themeSvContent;

  private FragmentThemeBinding(@NonNull FrameLayout rootView, @NonNull CustomBgDialog dvCustomBg,
      @NonNull ColorPickerDialog dvPickColor, @NonNull MediumBold03TextView themeBtnCustomBg,
      @NonNull LinearLayout themeLlAb, @NonNull RecyclerView themeRvGrid,
      @NonNull RecyclerView themeRvPhoto, @NonNull RecyclerView themeRvSolid,
      @NonNull NestedScrollView themeSvContent) {
    this.rootView = rootView;
    this.dvCustomBg = dvCustomBg;
    this.dvPickColor = dvPickColor;
    this.themeBtnCustomBg = themeBtnCustomBg;
    this.themeLlAb = themeLlAb;
    this.themeRvGrid = themeRvGrid;
    this.themeRvPhoto = themeRvPhoto;
    this.themeRvSolid = themeRvSolid;
    this.themeSvContent = themeSvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout attributes are not turned into LayoutParams until the
    // caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent used only for LayoutParams; when attaching is asked for,
    // the addView below does it and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThemeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // The ids are tried in alphabetical order starting at dv_custom_bg, so when several are
    // missing the one reported is the earliest in that order.
    missingId: {
      id = R.id.dv_custom_bg;
      CustomBgDialog dvCustomBg = ViewBindings.findChildViewById(rootView, id);
      if (dvCustomBg == null) {
        break missingId;
      }

      id = R.id.dv_pick_color;
      ColorPickerDialog dvPickColor = ViewBindings.findChildViewById(rootView, id);
      if (dvPickColor == null) {
        break missingId;
      }

      id = R.id.theme_btn_custom_bg;
      MediumBold03TextView themeBtnCustomBg = ViewBindings.findChildViewById(rootView, id);
      if (themeBtnCustomBg == null) {
        break missingId;
      }

      id = R.id.theme_ll_ab;
      LinearLayout themeLlAb = ViewBindings.findChildViewById(rootView, id);
      if (themeLlAb == null) {
        break missingId;
      }

      id = R.id.theme_rv_grid;
      RecyclerView themeRvGrid = ViewBindings.findChildViewById(rootView, id);
      if (themeRvGrid == null) {
        break missingId;
      }

      id = R.id.theme_rv_photo;
      RecyclerView themeRvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (themeRvPhoto == null) {
        break missingId;
      }

      id = R.id.theme_rv_solid;
      RecyclerView themeRvSolid = ViewBindings.findChildViewById(rootView, id);
      if (themeRvSolid == null) {
        break missingId;
      }

      id = R.id.theme_sv_content;
      NestedScrollView themeSvContent = ViewBindings.findChildViewById(rootView, id);
      if (themeSvContent == null) {
        break missingId;
      }

      // Example: if theme_sv_content is absent, the first seven lookups succeed, the eighth breaks
      // with id equal to R.id.theme_sv_content, and control skips this line and reaches the throw
      // below.
      return new FragmentThemeBinding((FrameLayout) rootView, dvCustomBg, dvPickColor,
          themeBtnCustomBg, themeLlAb, themeRvGrid, themeRvPhoto, themeRvSolid, themeSvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
