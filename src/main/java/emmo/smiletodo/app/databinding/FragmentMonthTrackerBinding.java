/*
 * Binds the fragment_month_tracker layout, whose root is a LinearLayout, to six typed child views:
 * a LinearLayout, two RecyclerViews and three views of the MediumBold03TextView and
 * MediumBold06TextView types. inflate creates the tree and passes its root to bind. bind resolves
 * the children in the order the fields are declared and stops at the first one not found.
 * Otherwise it builds the binding through the private constructor, so every public field is
 * non-null.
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

public final class FragmentMonthTrackerBinding implements ViewBinding {
  /**
   * getRoot returns this field typed as LinearLayout rather than the plain View declared by
   * ViewBinding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout monthTrackerLlContent;

  @NonNull
  public final RecyclerView monthTrackerRvData;

  @NonNull
  public final RecyclerView monthTrackerRvWeek;

  @NonNull
  public final MediumBold03TextView monthTrackerTvMonth;

  @NonNull
  public final MediumBold03TextView monthTrackerTvTail;

  @NonNull
  public final MediumBold06TextView monthTrackerTvTitle;

  /**
   * Reached only from bind after every lookup has succeeded, so it stores its arguments without
   * checks.
   */
  private FragmentMonthTrackerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout monthTrackerLlContent, @NonNull RecyclerView monthTrackerRvData,
      @NonNull RecyclerView monthTrackerRvWeek, @NonNull MediumBold03TextView monthTrackerTvMonth,
      @NonNull MediumBold03TextView monthTrackerTvTail,
      @NonNull MediumBold06TextView monthTrackerTvTitle) {
    this.rootView = rootView;
    this.monthTrackerLlContent = monthTrackerLlContent;
    this.monthTrackerRvData = monthTrackerRvData;
    this.monthTrackerRvWeek = monthTrackerRvWeek;
    this.monthTrackerTvMonth = monthTrackerTvMonth;
    this.monthTrackerTvTail = monthTrackerTvTail;
    this.monthTrackerTvTitle = monthTrackerTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMonthTrackerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonthTrackerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the addView call below rather than by the inflater, which
    // requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.fragment_month_tracker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonthTrackerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is reassigned before each lookup, so after a break it holds the id of the missing view.
    // Example: if month_tracker_rv_data and month_tracker_rv_week are present but
    // month_tracker_tv_month is absent, the block exits with id equal to
    // R.id.month_tracker_tv_month. The remaining two views are then never searched.
    missingId: {
      id = R.id.month_tracker_ll_content;
      LinearLayout monthTrackerLlContent = ViewBindings.findChildViewById(rootView, id);
      if (monthTrackerLlContent == null) {
        break missingId;
      }

      id = R.id.month_tracker_rv_data;
      RecyclerView monthTrackerRvData = ViewBindings.findChildViewById(rootView, id);
      if (monthTrackerRvData == null) {
        break missingId;
      }

      id = R.id.month_tracker_rv_week;
      RecyclerView monthTrackerRvWeek = ViewBindings.findChildViewById(rootView, id);
      if (monthTrackerRvWeek == null) {
        break missingId;
      }

      id = R.id.month_tracker_tv_month;
      MediumBold03TextView monthTrackerTvMonth = ViewBindings.findChildViewById(rootView, id);
      if (monthTrackerTvMonth == null) {
        break missingId;
      }

      id = R.id.month_tracker_tv_tail;
      MediumBold03TextView monthTrackerTvTail = ViewBindings.findChildViewById(rootView, id);
      if (monthTrackerTvTail == null) {
        break missingId;
      }

      id = R.id.month_tracker_tv_title;
      MediumBold06TextView monthTrackerTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (monthTrackerTvTitle == null) {
        break missingId;
      }

      // The cast assumes rootView is the LinearLayout root of this layout; any other type throws
      // ClassCastException.
      return new FragmentMonthTrackerBinding((LinearLayout) rootView, monthTrackerLlContent,
          monthTrackerRvData, monthTrackerRvWeek, monthTrackerTvMonth, monthTrackerTvTail,
          monthTrackerTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
