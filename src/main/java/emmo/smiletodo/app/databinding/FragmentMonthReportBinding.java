/*
 * Binds the fragment_month_report layout to typed references. inflate builds the tree and hands
 * its root to bind, which looks up monthReportBtnShare and monthReportVpTracker by id and fails on
 * whichever is absent first. A returned binding holds both as non-null finals alongside the
 * RelativeLayout root given to bind.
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

public final class FragmentMonthReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView monthReportBtnShare;

  @NonNull
  public final ViewPager2 monthReportVpTracker;

  private FragmentMonthReportBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView monthReportBtnShare, @NonNull ViewPager2 monthReportVpTracker) {
    this.rootView = rootView;
    this.monthReportBtnShare = monthReportBtnShare;
    this.monthReportVpTracker = monthReportVpTracker;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMonthReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonthReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_month_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonthReportBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // With only two lookups, id at a break is either R.id.month_report_btn_share or
    // R.id.month_report_vp_tracker. The second case means the ImageView was found but the
    // ViewPager2 was not.
    missingId: {
      id = R.id.month_report_btn_share;
      ImageView monthReportBtnShare = ViewBindings.findChildViewById(rootView, id);
      if (monthReportBtnShare == null) {
        break missingId;
      }

      id = R.id.month_report_vp_tracker;
      ViewPager2 monthReportVpTracker = ViewBindings.findChildViewById(rootView, id);
      if (monthReportVpTracker == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentMonthReportBinding((RelativeLayout) rootView, monthReportBtnShare,
          monthReportVpTracker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
