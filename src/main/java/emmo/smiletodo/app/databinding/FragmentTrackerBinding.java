/*
 * Wraps the fragment_tracker layout: a RelativeLayout root holding a ThemeBgView, a FrameLayout, a
 * LinearLayout, a RadioGroup and three RadioButtons. inflate produces the tree and calls bind.
 * bind resolves all seven ids in order and builds the binding, or throws a NullPointerException
 * naming the first id it could not find.
 */
package emmo.smiletodo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

/**
 * 统计布局的 View Binding 类
 * */
public final class FragmentTrackerBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; the cast in bind requires the layout's root element to be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ThemeBgView themeBgView;

  @NonNull
  public final FrameLayout trackerContentFrame;

  @NonNull
  public final LinearLayout trackerLlAb;

  /**
   * Each RadioButton gets its own field, found under its own id and separate from trackerRgTab, so
   * a missing button fails binding even when the group is present.
   */
  @NonNull
  public final RadioButton trackerRbImgTxt;

  @NonNull
  public final RadioButton trackerRbMonthReport;

  @NonNull
  public final RadioButton trackerRbWeekReport;

  @NonNull
  public final RadioGroup trackerRgTab;

  private FragmentTrackerBinding(@NonNull RelativeLayout rootView,
      @NonNull ThemeBgView themeBgView, @NonNull FrameLayout trackerContentFrame,
      @NonNull LinearLayout trackerLlAb, @NonNull RadioButton trackerRbImgTxt,
      @NonNull RadioButton trackerRbMonthReport, @NonNull RadioButton trackerRbWeekReport,
      @NonNull RadioGroup trackerRgTab) {
    this.rootView = rootView;
    this.themeBgView = themeBgView;
    this.trackerContentFrame = trackerContentFrame;
    this.trackerLlAb = trackerLlAb;
    this.trackerRbImgTxt = trackerRbImgTxt;
    this.trackerRbMonthReport = trackerRbMonthReport;
    this.trackerRbWeekReport = trackerRbWeekReport;
    this.trackerRgTab = trackerRgTab;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrackerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, leaving the caller to place getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrackerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, whatever attachToParent says; the explicit addView below does
    // the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tracker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrackerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The lookup only searches below this rootView, so the same theme_bg_view id used in another
      // layout does not interfere with it.
      id = R.id.theme_bg_view;
      ThemeBgView themeBgView = ViewBindings.findChildViewById(rootView, id);
      if (themeBgView == null) {
        break missingId;
      }

      id = R.id.tracker_content_frame;
      FrameLayout trackerContentFrame = ViewBindings.findChildViewById(rootView, id);
      if (trackerContentFrame == null) {
        break missingId;
      }

      id = R.id.tracker_ll_ab;
      LinearLayout trackerLlAb = ViewBindings.findChildViewById(rootView, id);
      if (trackerLlAb == null) {
        break missingId;
      }

      id = R.id.tracker_rb_img_txt;
      RadioButton trackerRbImgTxt = ViewBindings.findChildViewById(rootView, id);
      if (trackerRbImgTxt == null) {
        break missingId;
      }

      id = R.id.tracker_rb_month_report;
      RadioButton trackerRbMonthReport = ViewBindings.findChildViewById(rootView, id);
      if (trackerRbMonthReport == null) {
        break missingId;
      }

      id = R.id.tracker_rb_week_report;
      RadioButton trackerRbWeekReport = ViewBindings.findChildViewById(rootView, id);
      if (trackerRbWeekReport == null) {
        break missingId;
      }

      id = R.id.tracker_rg_tab;
      RadioGroup trackerRgTab = ViewBindings.findChildViewById(rootView, id);
      if (trackerRgTab == null) {
        break missingId;
      }

      // Reached after all seven lookups succeed; for example, a missing tracker_rg_tab breaks on
      // the last check with id still equal to R.id.tracker_rg_tab, and the throw below reports it.
      return new FragmentTrackerBinding((RelativeLayout) rootView, themeBgView, trackerContentFrame,
          trackerLlAb, trackerRbImgTxt, trackerRbMonthReport, trackerRbWeekReport, trackerRgTab);
    }
    // getResourceName turns the numeric id back into its full name, so the message names the
    // missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
