/*
 * Binds the day line screen layout, whose root is a RelativeLayout, to typed references for two
 * ImageViews, a LinearLayout, a TitleTextView, a ViewPager2 and a ThemeBgView. The inflate
 * overloads build the view tree and pass its root to bind. bind finds each of the six children by
 * ID in turn and builds the binding only when all of them are present. A missing view stops
 * binding with a NullPointerException that names that view's resource.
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
import androidx.viewpager2.widget.ViewPager2;

import emmo.smiletodo.app.R;
import emmo.smiletodo.app.view.ThemeBgView;
import emmo.smiletodo.app.view.TitleTextView;

public final class ActivityDayLineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView dayLineBtnShare;

  @NonNull
  public final LinearLayout dayLineLlAb;

  @NonNull
  public final TitleTextView dayLineTvTitle;

  /**
   * Typed as ViewPager2, so it is driven by a RecyclerView.Adapter rather than a PagerAdapter.
   */
  @NonNull
  public final ViewPager2 dayLineVpData;

  @NonNull
  public final ThemeBgView themeBgView;

  /**
   * Stores views that bind has already checked; callers get instances only through inflate or
   * bind.
   */
  private ActivityDayLineBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView dayLineBtnShare, @NonNull LinearLayout dayLineLlAb,
      @NonNull TitleTextView dayLineTvTitle, @NonNull ViewPager2 dayLineVpData,
      @NonNull ThemeBgView themeBgView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.dayLineBtnShare = dayLineBtnShare;
    this.dayLineLlAb = dayLineLlAb;
    this.dayLineTvTitle = dayLineTvTitle;
    this.dayLineVpData = dayLineVpData;
    this.themeBgView = themeBgView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDayLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns a binding whose root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDayLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the layout root, as bind expects; attaching, when
    // asked for, happens through addView, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_day_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDayLineBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported in the exception.
    int id;
    missingId: {
      // btn_back and theme_bg_view are the same IDs the other screen bindings look up; each
      // binding resolves them only inside its own root.
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.day_line_btn_share;
      ImageView dayLineBtnShare = ViewBindings.findChildViewById(rootView, id);
      if (dayLineBtnShare == null) {
        break missingId;
      }

      id = R.id.day_line_ll_ab;
      LinearLayout dayLineLlAb = ViewBindings.findChildViewById(rootView, id);
      if (dayLineLlAb == null) {
        break missingId;
      }

      id = R.id.day_line_tv_title;
      TitleTextView dayLineTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (dayLineTvTitle == null) {
        break missingId;
      }

      id = R.id.day_line_vp_data;
      ViewPager2 dayLineVpData = ViewBindings.findChildViewById(rootView, id);
      if (dayLineVpData == null) {
        break missingId;
      }

      id = R.id.theme_bg_view;
      ThemeBgView themeBgView = ViewBindings.findChildViewById(rootView, id);
      if (themeBgView == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root that is not a RelativeLayout
      // fails with ClassCastException instead of the missing-view error.
      return new ActivityDayLineBinding((RelativeLayout) rootView, btnBack, dayLineBtnShare,
          dayLineLlAb, dayLineTvTitle, dayLineVpData, themeBgView);
    }
    // id still holds the last ID tried; if the pager is absent it is R.id.day_line_vp_data, and
    // getResourceName gives its full name in package:id/day_line_vp_data form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
