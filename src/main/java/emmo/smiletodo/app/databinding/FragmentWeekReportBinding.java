/*
 * Binds the fragment_week_report layout: a RelativeLayout root with an ImageView and a ViewPager2.
 * The inflate overloads delegate to bind, which resolves the two children in order, share button
 * first, and then builds the holder, whose fields stay fixed for its lifetime. The first child not
 * found aborts binding with a NullPointerException carrying that child's resource name.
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
import androidx.viewpager2.widget.ViewPager2;

import emmo.smiletodo.app.R;

/**
 * A view binding class for the layout emmo/smiletodo/app/R.layout.fragment_week_report.
 */
public final class FragmentWeekReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView weekReportBtnShare;

  @NonNull
  public final ViewPager2 weekReportVpTracker;

  private FragmentWeekReportBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView weekReportBtnShare, @NonNull ViewPager2 weekReportVpTracker) {
    this.rootView = rootView;
    this.weekReportBtnShare = weekReportBtnShare;
    this.weekReportVpTracker = weekReportVpTracker;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeekReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeekReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_week_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeekReportBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.week_report_btn_share;
      ImageView weekReportBtnShare = ViewBindings.findChildViewById(rootView, id);
      if (weekReportBtnShare == null) {
        break missingId;
      }

      // Reusing id for each lookup means the error names the child that failed first. If both
      // views were absent, the message names week_report_btn_share, because the block exits before
      // this lookup.
      id = R.id.week_report_vp_tracker;
      ViewPager2 weekReportVpTracker = ViewBindings.findChildViewById(rootView, id);
      if (weekReportVpTracker == null) {
        break missingId;
      }

      return new FragmentWeekReportBinding((RelativeLayout) rootView, weekReportBtnShare,
          weekReportVpTracker);
    }
    // The NullPointerException is thrown on purpose as the failure signal for an incomplete
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
