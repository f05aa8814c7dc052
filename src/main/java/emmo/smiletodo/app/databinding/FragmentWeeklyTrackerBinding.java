/*
 * Binds the fragment_weekly_tracker layout: a LinearLayout root holding a content LinearLayout,
 * two RecyclerViews, two MediumBold03TextView labels and one MediumBold06TextView. bind looks up
 * the six children in a fixed order and builds the holder only once all six are found, so every
 * public field is non-null for the holder's lifetime. The inflate overloads inflate the layout and
 * pass its root to bind, and getRoot returns that root. Any missing child ends binding with a
 * NullPointerException that names the child's resource id.
 */
package emmo.smiletodo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.smiletodo.app.R;
import emmo.smiletodo.app.view.MediumBold03TextView;
import emmo.smiletodo.app.view.MediumBold06TextView;

/**
 * A view binding class for the layout emmo/smiletodo/app/R.layout.fragment_weekly_tracker.
 */
public final class FragmentWeeklyTrackerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout weeklyTrackerLlContent;

  @NonNull
  public final RecyclerView weeklyTrackerRvData;

  @NonNull
  public final RecyclerView weeklyTrackerRvWeek;

  @NonNull
  public final MediumBold03TextView weeklyTrackerTvPeriod;

  @NonNull
  public final MediumBold03TextView weeklyTrackerTvTail;

  @NonNull
  public final MediumBold06TextView weeklyTrackerTvTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentWeeklyTrackerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout weeklyTrackerLlContent, @NonNull RecyclerView weeklyTrackerRvData,
      @NonNull RecyclerView weeklyTrackerRvWeek,
      @NonNull MediumBold03TextView weeklyTrackerTvPeriod,
      @NonNull MediumBold03TextView weeklyTrackerTvTail,
      @NonNull MediumBold06TextView weeklyTrackerTvTitle) {
    this.rootView = rootView;
    this.weeklyTrackerLlContent = weeklyTrackerLlContent;
    this.weeklyTrackerRvData = weeklyTrackerRvData;
    this.weeklyTrackerRvWeek = weeklyTrackerRvWeek;
    this.weeklyTrackerTvPeriod = weeklyTrackerTvPeriod;
    this.weeklyTrackerTvTail = weeklyTrackerTvTail;
    this.weeklyTrackerTvTitle = weeklyTrackerTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeeklyTrackerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeeklyTrackerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to derive layout params. Attaching is done
    // separately below, so it happens at most once and only when requested.
    View root = inflater.inflate(R.layout.fragment_weekly_tracker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeeklyTrackerBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in constructor-argument order. The first null breaks out of the labeled block
      // with id still holding that child's id.
      id = R.id.weekly_tracker_ll_content;
      LinearLayout weeklyTrackerLlContent = ViewBindings.findChildViewById(rootView, id);
      if (weeklyTrackerLlContent == null) {
        break missingId;
      }

      id = R.id.weekly_tracker_rv_data;
      RecyclerView weeklyTrackerRvData = ViewBindings.findChildViewById(rootView, id);
      if (weeklyTrackerRvData == null) {
        break missingId;
      }

      id = R.id.weekly_tracker_rv_week;
      RecyclerView weeklyTrackerRvWeek = ViewBindings.findChildViewById(rootView, id);
      if (weeklyTrackerRvWeek == null) {
        break missingId;
      }

      id = R.id.weekly_tracker_tv_period;
      MediumBold03TextView weeklyTrackerTvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (weeklyTrackerTvPeriod == null) {
        break missingId;
      }

      id = R.id.weekly_tracker_tv_tail;
      MediumBold03TextView weeklyTrackerTvTail = ViewBindings.findChildViewById(rootView, id);
      if (weeklyTrackerTvTail == null) {
        break missingId;
      }

      // Checked last, so if both weekly_tracker_tv_period and this view were missing, the error
      // would name tv_period, because the block exits at that earlier lookup.
      id = R.id.weekly_tracker_tv_title;
      MediumBold06TextView weeklyTrackerTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (weeklyTrackerTvTitle == null) {
        break missingId;
      }

      return new FragmentWeeklyTrackerBinding((LinearLayout) rootView, weeklyTrackerLlContent,
          weeklyTrackerRvData, weeklyTrackerRvWeek, weeklyTrackerTvPeriod, weeklyTrackerTvTail,
          weeklyTrackerTvTitle);
    }
    // Reached only via break; the return inside the block skips this path when every child was
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
