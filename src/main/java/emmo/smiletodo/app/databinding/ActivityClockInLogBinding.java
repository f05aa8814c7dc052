/*
 * Binds the clock-in log screen layout, whose root is a RelativeLayout, to typed references for a
 * back ImageView, two LinearLayouts, a RecyclerView, a NestedScrollView and a ThemeBgView. Both
 * inflate overloads inflate the layout and hand its root to bind. bind looks up each view by ID in
 * a fixed order and either builds the binding or throws, naming the first ID it could not find.
 * Once built, every field is final and non-null, so callers can use the fields without further
 * lookups.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.smiletodo.app.R;
import emmo.smiletodo.app.view.ThemeBgView;

public final class ActivityClockInLogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout clockInLogLlAb;

  @NonNull
  public final LinearLayout clockInLogLlEmpty;

  @NonNull
  public final RecyclerView clockInLogRvLog;

  @NonNull
  public final NestedScrollView clockInLogSvContent;

  @NonNull
  public final ThemeBgView themeBgView;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityClockInLogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull LinearLayout clockInLogLlAb, @NonNull LinearLayout clockInLogLlEmpty,
      @NonNull RecyclerView clockInLogRvLog, @NonNull NestedScrollView clockInLogSvContent,
      @NonNull ThemeBgView themeBgView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.clockInLogLlAb = clockInLogLlAb;
    this.clockInLogLlEmpty = clockInLogLlEmpty;
    this.clockInLogRvLog = clockInLogRvLog;
    this.clockInLogSvContent = clockInLogSvContent;
    this.themeBgView = themeBgView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClockInLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClockInLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, which is what bind needs; any parent
    // serves only for layout params until the explicit addView below, and attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_clock_in_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClockInLogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported in the exception.
    int id;
    missingId: {
      // id is set again before each lookup, so after a break it still holds the ID that failed.
      id = R.id.btn_back;
      // findChildViewById searches the root's descendants, not the root view itself.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.clock_in_log_ll_ab;
      LinearLayout clockInLogLlAb = ViewBindings.findChildViewById(rootView, id);
      if (clockInLogLlAb == null) {
        break missingId;
      }

      id = R.id.clock_in_log_ll_empty;
      LinearLayout clockInLogLlEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clockInLogLlEmpty == null) {
        break missingId;
      }

      id = R.id.clock_in_log_rv_log;
      RecyclerView clockInLogRvLog = ViewBindings.findChildViewById(rootView, id);
      if (clockInLogRvLog == null) {
        break missingId;
      }

      id = R.id.clock_in_log_sv_content;
      NestedScrollView clockInLogSvContent = ViewBindings.findChildViewById(rootView, id);
      if (clockInLogSvContent == null) {
        break missingId;
      }

      id = R.id.theme_bg_view;
      ThemeBgView themeBgView = ViewBindings.findChildViewById(rootView, id);
      if (themeBgView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all six lookups succeed; a root of another
      // class fails here with ClassCastException.
      return new ActivityClockInLogBinding((RelativeLayout) rootView, btnBack, clockInLogLlAb,
          clockInLogLlEmpty, clockInLogRvLog, clockInLogSvContent, themeBgView);
    }
    // For example, if clock_in_log_rv_log is the first absent view, getResourceName turns its
    // integer ID into a name of the form package:id/clock_in_log_rv_log, which ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
