/*
 * Wraps an inflated app_widget_layout_2 view tree so callers reach its 31 child views through
 * typed final fields instead of repeated findViewById calls. Control enters through either inflate
 * overload, which builds the tree and hands its root to bind, or through bind directly when the
 * tree already exists. bind looks up each required id under the root in a fixed order and stops at
 * the first one absent. If every view is found, bind passes them all to the private constructor.
 * The object holds only view references, fixed once it exists.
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
 * Instances come only from bind, because the constructor is private, so every public field has
 * been found in the tree before the object exists.
 */
public final class AppWidgetLayout2Binding implements ViewBinding {
  /**
   * The root itself, kept private and exposed through getRoot; bind casts the given view to
   * LinearLayout, so a root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of six numbered Bg image slots; field n is bound from id app_widget_2_bg_n, and the same
   * 1 to 6 numbering runs through the ImgDone, Lump, TvCnt and TvName groups.
   */
  @NonNull
  public final ImageView appWidget2Bg1;

  @NonNull
  public final ImageView appWidget2Bg2;

  @NonNull
  public final ImageView appWidget2Bg3;

  @NonNull
  public final ImageView appWidget2Bg4;

  @NonNull
  public final ImageView appWidget2Bg5;

  @NonNull
  public final ImageView appWidget2Bg6;

  @NonNull
  public final ImageView appWidget2ImgDone1;

  @NonNull
  public final ImageView appWidget2ImgDone2;

  @NonNull
  public final ImageView appWidget2ImgDone3;

  @NonNull
  public final ImageView appWidget2ImgDone4;

  @NonNull
  public final ImageView appWidget2ImgDone5;

  @NonNull
  public final ImageView appWidget2ImgDone6;

  /**
   * The only container among the fields, bound from app_widget_2_ll_content; bind requires it like
   * any other child, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final LinearLayout appWidget2LlContent;

  @NonNull
  public final ImageView appWidget2Lump1;

  @NonNull
  public final ImageView appWidget2Lump2;

  @NonNull
  public final ImageView appWidget2Lump3;

  @NonNull
  public final ImageView appWidget2Lump4;

  @NonNull
  public final ImageView appWidget2Lump5;

  @NonNull
  public final ImageView appWidget2Lump6;

  /**
   * Six TextView slots bound from app_widget_2_tv_cnt_1 to _6; the TvName group below follows the
   * same pattern with tv_name ids.
   */
  @NonNull
  public final TextView appWidget2TvCnt1;

  @NonNull
  public final TextView appWidget2TvCnt2;

  @NonNull
  public final TextView appWidget2TvCnt3;

  @NonNull
  public final TextView appWidget2TvCnt4;

  @NonNull
  public final TextView appWidget2TvCnt5;

  @NonNull
  public final TextView appWidget2TvCnt6;

  @NonNull
  public final TextView appWidget2TvName1;

  @NonNull
  public final TextView appWidget2TvName2;

  @NonNull
  public final TextView appWidget2TvName3;

  @NonNull
  public final TextView appWidget2TvName4;

  @NonNull
  public final TextView appWidget2TvName5;

  @NonNull
  public final TextView appWidget2TvName6;

  /**
   * Arguments follow the same order as the field declarations and the lookups in bind, so adding a
   * view to the layout means editing all three in step.
   */
  private AppWidgetLayout2Binding(@NonNull LinearLayout rootView, @NonNull ImageView appWidget2Bg1,
      @NonNull ImageView appWidget2Bg2, @NonNull ImageView appWidget2Bg3,
      @NonNull ImageView appWidget2Bg4, @NonNull ImageView appWidget2Bg5,
      @NonNull ImageView appWidget2Bg6, @NonNull ImageView appWidget2ImgDone1,
      @NonNull ImageView appWidget2ImgDone2, @NonNull ImageView appWidget2ImgDone3,
      @NonNull ImageView appWidget2ImgDone4, @NonNull ImageView appWidget2ImgDone5,
      @NonNull ImageView appWidget2ImgDone6, @NonNull LinearLayout appWidget2LlContent,
      @NonNull ImageView appWidget2Lump1, @NonNull ImageView appWidget2Lump2,
      @NonNull ImageView appWidget2Lump3, @NonNull ImageView appWidget2Lump4,
      @NonNull ImageView appWidget2Lump5, @NonNull ImageView appWidget2Lump6,
      @NonNull TextView appWidget2TvCnt1, @NonNull TextView appWidget2TvCnt2,
      @NonNull TextView appWidget2TvCnt3, @NonNull TextView appWidget2TvCnt4,
      @NonNull TextView appWidget2TvCnt5, @NonNull TextView appWidget2TvCnt6,
      @NonNull TextView appWidget2TvName1, @NonNull TextView appWidget2TvName2,
      @NonNull TextView appWidget2TvName3, @NonNull TextView appWidget2TvName4,
      @NonNull TextView appWidget2TvName5, @NonNull TextView appWidget2TvName6) {
    // Stores each reference as given; the null checks have already happened in bind, which is the
    // only caller.
    this.rootView = rootView;
    this.appWidget2Bg1 = appWidget2Bg1;
    this.appWidget2Bg2 = appWidget2Bg2;
    this.appWidget2Bg3 = appWidget2Bg3;
    this.appWidget2Bg4 = appWidget2Bg4;
    this.appWidget2Bg5 = appWidget2Bg5;
    this.appWidget2Bg6 = appWidget2Bg6;
    this.appWidget2ImgDone1 = appWidget2ImgDone1;
    this.appWidget2ImgDone2 = appWidget2ImgDone2;
    this.appWidget2ImgDone3 = appWidget2ImgDone3;
    this.appWidget2ImgDone4 = appWidget2ImgDone4;
    this.appWidget2ImgDone5 = appWidget2ImgDone5;
    this.appWidget2ImgDone6 = appWidget2ImgDone6;
    this.appWidget2LlContent = appWidget2LlContent;
    this.appWidget2Lump1 = appWidget2Lump1;
    this.appWidget2Lump2 = appWidget2Lump2;
    this.appWidget2Lump3 = appWidget2Lump3;
    this.appWidget2Lump4 = appWidget2Lump4;
    this.appWidget2Lump5 = appWidget2Lump5;
    this.appWidget2Lump6 = appWidget2Lump6;
    this.appWidget2TvCnt1 = appWidget2TvCnt1;
    this.appWidget2TvCnt2 = appWidget2TvCnt2;
    this.appWidget2TvCnt3 = appWidget2TvCnt3;
    this.appWidget2TvCnt4 = appWidget2TvCnt4;
    this.appWidget2TvCnt5 = appWidget2TvCnt5;
    this.appWidget2TvCnt6 = appWidget2TvCnt6;
    this.appWidget2TvName1 = appWidget2TvName1;
    this.appWidget2TvName2 = appWidget2TvName2;
    this.appWidget2TvName3 = appWidget2TvName3;
    this.appWidget2TvName4 = appWidget2TvName4;
    this.appWidget2TvName5 = appWidget2TvName5;
    this.appWidget2TvName6 = appWidget2TvName6;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, which on the inflate path is the
   * freshly inflated tree, attached to parent or not according to attachToParent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the inflater builds no layout params from a
   * parent and the caller must add the root to a hierarchy itself.
   */
  @NonNull
  public static AppWidgetLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppWidgetLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true, so the inflater returns
    // the layout's own root rather than parent; passing parent still lets it build layout params
    // that fit that parent.
    View root = inflater.inflate(R.layout.app_widget_layout_2, parent, false);
    // Attachment is done by hand after inflation; with attachToParent true the parent must be
    // non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both creation paths go through bind, so they share the same id checks.
    return bind(root);
  }

  /**
   * Looks up every child id under rootView via ViewBindings.findChildViewById, which searches the
   * descendants but not rootView itself. The first id that yields null ends the search and leads
   * to the exception below, so a layout missing several views reports only the earliest one in
   * this order.
   */
  @NonNull
  public static AppWidgetLayout2Binding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id of the
    // view that was not found.
    int id;
    // Labelled block used as a forward jump: each break skips the remaining lookups and the
    // return, landing on the throw after the block; reaching the return means all 31 lookups
    // succeeded.
    missingId: {
      id = R.id.app_widget_2_bg_1;
      // The result type is inferred from the variable, so a view with this id that is not an
      // ImageView fails with ClassCastException at the assignment rather than with the
      // missing-view exception.
      ImageView appWidget2Bg1 = ViewBindings.findChildViewById(rootView, id);
      if (appWidget2Bg1 == null) {
        break missingId;
      }

      id = R.id.app_widget_2_bg_2;
      ImageView appWidget2Bg2 = ViewBindings.findChildViewById(rootView, id);
      if (appWidget2Bg2 == null) {
        break missingId;
      }

      id = R.id.app_widget_2_bg_3;
      ImageView appWidget2Bg3 = ViewBindings.findChildViewById(rootView, id);
      if (appWidget2Bg3 == null) {
        break missingId;
      }

      id = R.id.app_widget_2_bg_4;
      ImageView appWidget2Bg4 = ViewBindings.findChildViewById(rootView, id);
      if (appWidget2Bg4 == null) {
        break missingId;
      }

      id = R.id.app_widget_2_bg_5;
      ImageView appWidget2Bg5 = ViewBindings.findChildViewById(rootView, id);
      if (appWidget2Bg5 == null) {
        break missingId;
      }

      id = R.id.app_widget_2_bg_6;
      ImageView appWidget2Bg6 = ViewBindings.findChildViewById(rootView, id);
      if (appWidget2Bg6 == null) {
        break missingId;
      }

      id = R.id.app_widget_2_img_done_1;
      ImageView appWidget2ImgDone1 = ViewBindings.findChildViewById(rootView, id);
      if (appWidget2ImgDone1 == null) {
        break missingId;
      }

      id = R.id.app_widget_2_img_done_2;
      ImageView appWidget2ImgDone2 = ViewBindings.findChildViewById(rootView, id);
      if (appWidget2ImgDone2 == null) {
        break missingId;
      }

      id = R.id.app_widget_2_img_done_3;
      ImageView appWidget2ImgDone3 = ViewBindings.findChildViewById(rootView, id);
      if (appWidget2ImgDone3 == null) {
        break missingId;
      }

      id = R.id.app_widget_2_img_done_4;
      ImageView appWidget2ImgDone4 = ViewBindings.findChildViewById(rootView, id);
      if (appWidget2ImgDone4 == null) {
        break missingId;
      }

      id = R.id.app_widget_2_img_done_5;
      ImageView appWidget2ImgDone5 = ViewBindings.findChildViewById(rootView, id);
      if (appWidget2ImgDone5 == null) {
        break missingId;
      }

      id = R.id.app_widget_2_img_done_6;
      ImageView appWidget2ImgDone6 = ViewBindings.findChildViewById(rootView, id);
      if (appWidget2ImgDone6 == null) {
        break missingId;
      }

      // Like every lookup here, this one searches from rootView, so nothing checks that the
      // numbered slots actually sit inside this container.
      id = R.id.app_widget_2_ll_content;
      LinearLayout appWidget2LlContent = ViewBindings.findChildViewById(rootView, id);
      if (appWidget2LlContent == null) {
        break missingId;
      }

      id = R.id.app_widget_2_lump_1;
      ImageView appWidget2Lump1 = ViewBindings.findChildViewById(rootView, id);
      if (appWidget2Lump1 == null) {
        break missingId;
      }

      id = R.id.app_widget_2_lump_2;
      ImageView appWidget2Lump2 = ViewBindings.findChildViewById(rootView, id);
      if (appWidget2Lump2 == null) {
        break missingId;
      }

      id = R.id.app_widget_2_lump_3;
      ImageView appWidget2Lump3 = ViewBindings.findChildViewById(rootView, id);
      if (appWidget2Lump3 == null) {
        break missingId;
      }

      id = R.id.app_widget_2_lump_4;
      ImageView appWidget2Lump4 = ViewBindings.findChildViewById(rootView, id);
      if (appWidget2Lump4 == null) {
        break missingId;
      }

      id = R.id.app_widget_2_lump_5;
      ImageView appWidget2Lump5 = ViewBindings.findChildViewById(rootView, id);
      if (appWidget2Lump5 == null) {
        break missingId;
      }

      id = R.id.app_widget_2_lump_6;
      ImageView appWidget2Lump6 = ViewBindings.findChildViewById(rootView, id);
      if (appWidget2Lump6 == null) {
        break missingId;
      }

      id = R.id.app_widget_2_tv_cnt_1;
      TextView appWidget2TvCnt1 = ViewBindings.findChildViewById(rootView, id);
      if (appWidget2TvCnt1 == null) {
        break missingId;
      }

      id = R.id.app_widget_2_tv_cnt_2;
      TextView appWidget2TvCnt2 = ViewBindings.findChildViewById(rootView, id);
      if (appWidget2TvCnt2 == null) {
        break missingId;
      }

      id = R.id.app_widget_2_tv_cnt_3;
      TextView appWidget2TvCnt3 = ViewBindings.findChildViewById(rootView, id);
      if (appWidget2TvCnt3 == null) {
        break missingId;
      }

      id = R.id.app_widget_2_tv_cnt_4;
      TextView appWidget2TvCnt4 = ViewBindings.findChildViewById(rootView, id);
      if (appWidget2TvCnt4 == null) {
        break missingId;
      }

      id = R.id.app_widget_2_tv_cnt_5;
      TextView appWidget2TvCnt5 = ViewBindings.findChildViewById(rootView, id);
      if (appWidget2TvCnt5 == null) {
        break missingId;
      }

      id = R.id.app_widget_2_tv_cnt_6;
      TextView appWidget2TvCnt6 = ViewBindings.findChildViewById(rootView, id);
      if (appWidget2TvCnt6 == null) {
        break missingId;
      }

      id = R.id.app_widget_2_tv_name_1;
      TextView appWidget2TvName1 = ViewBindings.findChildViewById(rootView, id);
      if (appWidget2TvName1 == null) {
        break missingId;
      }

      id = R.id.app_widget_2_tv_name_2;
      TextView appWidget2TvName2 = ViewBindings.findChildViewById(rootView, id);
      if (appWidget2TvName2 == null) {
        break missingId;
      }

      id = R.id.app_widget_2_tv_name_3;
      TextView appWidget2TvName3 = ViewBindings.findChildViewById(rootView, id);
      if (appWidget2TvName3 == null) {
        break missingId;
      }

      id = R.id.app_widget_2_tv_name_4;
      TextView appWidget2TvName4 = ViewBindings.findChildViewById(rootView, id);
      if (appWidget2TvName4 == null) {
        break missingId;
      }

      id = R.id.app_widget_2_tv_name_5;
      TextView appWidget2TvName5 = ViewBindings.findChildViewById(rootView, id);
      if (appWidget2TvName5 == null) {
        break missingId;
      }

      id = R.id.app_widget_2_tv_name_6;
      TextView appWidget2TvName6 = ViewBindings.findChildViewById(rootView, id);
      if (appWidget2TvName6 == null) {
        break missingId;
      }

      // Only path that returns; the cast assumes the root is a LinearLayout even though all
      // children have been found.
      return new AppWidgetLayout2Binding((LinearLayout) rootView, appWidget2Bg1, appWidget2Bg2,
          appWidget2Bg3, appWidget2Bg4, appWidget2Bg5, appWidget2Bg6, appWidget2ImgDone1,
          appWidget2ImgDone2, appWidget2ImgDone3, appWidget2ImgDone4, appWidget2ImgDone5,
          appWidget2ImgDone6, appWidget2LlContent, appWidget2Lump1, appWidget2Lump2,
          appWidget2Lump3, appWidget2Lump4, appWidget2Lump5, appWidget2Lump6, appWidget2TvCnt1,
          appWidget2TvCnt2, appWidget2TvCnt3, appWidget2TvCnt4, appWidget2TvCnt5, appWidget2TvCnt6,
          appWidget2TvName1, appWidget2TvName2, appWidget2TvName3, appWidget2TvName4,
          appWidget2TvName5, appWidget2TvName6);
    }
    // Resolves the numeric id back to its resource name in package:type/entry form, so the message
    // names the view, for example one ending in id/app_widget_2_bg_1 when the first lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
