/*
 * Binds the app_widget_layout_1 layout, whose root is a LinearLayout, to an object with sixteen
 * named child views. By their names, the fields form three numbered sets, each with a bg
 * ImageView, an img_done ImageView, a lump ImageView, a cnt TextView and a name TextView, plus a
 * single ll_content LinearLayout. inflate builds the tree and passes it to bind, which looks up
 * all sixteen IDs in a fixed order. bind throws a NullPointerException naming the first missing
 * ID, and otherwise constructs the binding, so every field of a returned instance is non-null.
 */
package emmo.smiletodo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.smiletodo.app.R;

/**
 * The index of each set exists only in the field names; no array or list groups the three sets, so
 * code that treats them alike must name each field separately.
 */
public final class AppWidgetLayout1Binding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that class before construction; getRoot
   * returns it with that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView appWidget1Bg1;

  @NonNull
  public final ImageView appWidget1Bg2;

  @NonNull
  public final ImageView appWidget1Bg3;

  @NonNull
  public final ImageView appWidget1ImgDone1;

  @NonNull
  public final ImageView appWidget1ImgDone2;

  @NonNull
  public final ImageView appWidget1ImgDone3;

  @NonNull
  public final LinearLayout appWidget1LlContent;

  @NonNull
  public final ImageView appWidget1Lump1;

  @NonNull
  public final ImageView appWidget1Lump2;

  @NonNull
  public final ImageView appWidget1Lump3;

  @NonNull
  public final TextView appWidget1TvCnt1;

  @NonNull
  public final TextView appWidget1TvCnt2;

  @NonNull
  public final TextView appWidget1TvCnt3;

  @NonNull
  public final TextView appWidget1TvName1;

  @NonNull
  public final TextView appWidget1TvName2;

  @NonNull
  public final TextView appWidget1TvName3;

  /**
   * Private so the only path to an instance is bind, after all sixteen lookups have passed their
   * null checks; the constructor just stores the references.
   */
  private AppWidgetLayout1Binding(@NonNull LinearLayout rootView, @NonNull ImageView appWidget1Bg1,
      @NonNull ImageView appWidget1Bg2, @NonNull ImageView appWidget1Bg3,
      @NonNull ImageView appWidget1ImgDone1, @NonNull ImageView appWidget1ImgDone2,
      @NonNull ImageView appWidget1ImgDone3, @NonNull LinearLayout appWidget1LlContent,
      @NonNull ImageView appWidget1Lump1, @NonNull ImageView appWidget1Lump2,
      @NonNull ImageView appWidget1Lump3, @NonNull TextView appWidget1TvCnt1,
      @NonNull TextView appWidget1TvCnt2, @NonNull TextView appWidget1TvCnt3,
      @NonNull TextView appWidget1TvName1, @NonNull TextView appWidget1TvName2,
      @NonNull TextView appWidget1TvName3) {
    this.rootView = rootView;
    this.appWidget1Bg1 = appWidget1Bg1;
    this.appWidget1Bg2 = appWidget1Bg2;
    this.appWidget1Bg3 = appWidget1Bg3;
    this.appWidget1ImgDone1 = appWidget1ImgDone1;
    this.appWidget1ImgDone2 = appWidget1ImgDone2;
    this.appWidget1ImgDone3 = appWidget1ImgDone3;
    this.appWidget1LlContent = appWidget1LlContent;
    this.appWidget1Lump1 = appWidget1Lump1;
    this.appWidget1Lump2 = appWidget1Lump2;
    this.appWidget1Lump3 = appWidget1Lump3;
    this.appWidget1TvCnt1 = appWidget1TvCnt1;
    this.appWidget1TvCnt2 = appWidget1TvCnt2;
    this.appWidget1TvCnt3 = appWidget1TvCnt3;
    this.appWidget1TvName1 = appWidget1TvName1;
    this.appWidget1TvName2 = appWidget1TvName2;
    this.appWidget1TvName3 = appWidget1TvName3;
  }

  /**
   * Returns the root with its concrete LinearLayout type, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and false, so the root has no
   * container to take layout parameters from.
   */
  @NonNull
  public static AppWidgetLayout1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppWidgetLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout root itself; when attachToParent
    // is true the root is added afterwards, which needs a non-null parent, otherwise addView
    // cannot be called.
    View root = inflater.inflate(R.layout.app_widget_layout_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a failed lookup throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static AppWidgetLayout1Binding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so the exception below names the first missing view.
    int id;
    // Any failed lookup breaks out of this block to the throw below, and full success returns from
    // inside it. For example, if the three bg and three img_done lookups pass but
    // app_widget_1_ll_content is absent, the seventh lookup breaks with id set to
    // R.id.app_widget_1_ll_content, and the nine lookups after it are never attempted.
    missingId: {
      id = R.id.app_widget_1_bg_1;
      ImageView appWidget1Bg1 = ViewBindings.findChildViewById(rootView, id);
      if (appWidget1Bg1 == null) {
        break missingId;
      }

      id = R.id.app_widget_1_bg_2;
      ImageView appWidget1Bg2 = ViewBindings.findChildViewById(rootView, id);
      if (appWidget1Bg2 == null) {
        break missingId;
      }

      id = R.id.app_widget_1_bg_3;
      ImageView appWidget1Bg3 = ViewBindings.findChildViewById(rootView, id);
      if (appWidget1Bg3 == null) {
        break missingId;
      }

      id = R.id.app_widget_1_img_done_1;
      ImageView appWidget1ImgDone1 = ViewBindings.findChildViewById(rootView, id);
      if (appWidget1ImgDone1 == null) {
        break missingId;
      }

      id = R.id.app_widget_1_img_done_2;
      ImageView appWidget1ImgDone2 = ViewBindings.findChildViewById(rootView, id);
      if (appWidget1ImgDone2 == null) {
        break missingId;
      }

      id = R.id.app_widget_1_img_done_3;
      ImageView appWidget1ImgDone3 = ViewBindings.findChildViewById(rootView, id);
      if (appWidget1ImgDone3 == null) {
        break missingId;
      }

      id = R.id.app_widget_1_ll_content;
      LinearLayout appWidget1LlContent = ViewBindings.findChildViewById(rootView, id);
      if (appWidget1LlContent == null) {
        break missingId;
      }

      id = R.id.app_widget_1_lump_1;
      ImageView appWidget1Lump1 = ViewBindings.findChildViewById(rootView, id);
      if (appWidget1Lump1 == null) {
        break missingId;
      }

      id = R.id.app_widget_1_lump_2;
      ImageView appWidget1Lump2 = ViewBindings.findChildViewById(rootView, id);
      if (appWidget1Lump2 == null) {
        break missingId;
      }

      id = R.id.app_widget_1_lump_3;
      ImageView appWidget1Lump3 = ViewBindings.findChildViewById(rootView, id);
      if (appWidget1Lump3 == null) {
        break missingId;
      }

      id = R.id.app_widget_1_tv_cnt_1;
      TextView appWidget1TvCnt1 = ViewBindings.findChildViewById(rootView, id);
      if (appWidget1TvCnt1 == null) {
        break missingId;
      }

      id = R.id.app_widget_1_tv_cnt_2;
      TextView appWidget1TvCnt2 = ViewBindings.findChildViewById(rootView, id);
      if (appWidget1TvCnt2 == null) {
        break missingId;
      }

      id = R.id.app_widget_1_tv_cnt_3;
      TextView appWidget1TvCnt3 = ViewBindings.findChildViewById(rootView, id);
      if (appWidget1TvCnt3 == null) {
        break missingId;
      }

      id = R.id.app_widget_1_tv_name_1;
      TextView appWidget1TvName1 = ViewBindings.findChildViewById(rootView, id);
      if (appWidget1TvName1 == null) {
        break missingId;
      }

      id = R.id.app_widget_1_tv_name_2;
      TextView appWidget1TvName2 = ViewBindings.findChildViewById(rootView, id);
      if (appWidget1TvName2 == null) {
        break missingId;
      }

      id = R.id.app_widget_1_tv_name_3;
      TextView appWidget1TvName3 = ViewBindings.findChildViewById(rootView, id);
      if (appWidget1TvName3 == null) {
        break missingId;
      }

      // All sixteen children were found; the cast throws ClassCastException if the tree's root is
      // not a LinearLayout.
      return new AppWidgetLayout1Binding((LinearLayout) rootView, appWidget1Bg1, appWidget1Bg2,
          appWidget1Bg3, appWidget1ImgDone1, appWidget1ImgDone2, appWidget1ImgDone3,
          appWidget1LlContent, appWidget1Lump1, appWidget1Lump2, appWidget1Lump3, appWidget1TvCnt1,
          appWidget1TvCnt2, appWidget1TvCnt3, appWidget1TvName1, appWidget1TvName2,
          appWidget1TvName3);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // points at the ID as declared in resources rather than at an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
