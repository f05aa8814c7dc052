/*
 * Binds the year clock-in item layout, item_vp_year_clock_in, to typed references for its day
 * RecyclerView and its month label. Both inflate overloads inflate the layout detached, add it to
 * the parent only when asked, and then pass it to bind. The constructor is private, so every
 * instance comes through bind. bind looks up each required id in a fixed order and stops at the
 * first one that is absent, so a binding never holds a missing view.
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
import emmo.smiletodo.app.view.MediumBold06TextView;

public final class ItemVpYearClockInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /** 日期列表 */
  @NonNull
  public final RecyclerView itemVpYearClockInRvDay;

  /** 月份 */
  @NonNull
  public final MediumBold06TextView itemVpYearClockInTvMonth;

  /**
   * Only bind calls this, after both children have been found under the root.
   */
  private ItemVpYearClockInBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView itemVpYearClockInRvDay,
      @NonNull MediumBold06TextView itemVpYearClockInTvMonth) {
    this.rootView = rootView;
    this.itemVpYearClockInRvDay = itemVpYearClockInRvDay;
    this.itemVpYearClockInTvMonth = itemVpYearClockInTvMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVpYearClockInBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the returned root is not attached to anything and takes no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVpYearClockInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply layout params, but attachToParent is false here;
    // attaching is done separately on the next lines, so the inflated root is what gets returned.
    View root = inflater.inflate(R.layout.item_vp_year_clock_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVpYearClockInBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    // The labelled block sends every failed lookup to one error path below, and id still holds the
    // value it had at the failed lookup.
    missingId: {
      id = R.id.item_vp_year_clock_in_rv_day;
      RecyclerView itemVpYearClockInRvDay = ViewBindings.findChildViewById(rootView, id);
      if (itemVpYearClockInRvDay == null) {
        break missingId;
      }

      id = R.id.item_vp_year_clock_in_tv_month;
      MediumBold06TextView itemVpYearClockInTvMonth = ViewBindings.findChildViewById(rootView, id);
      if (itemVpYearClockInTvMonth == null) {
        break missingId;
      }

      return new ItemVpYearClockInBinding((LinearLayout) rootView, itemVpYearClockInRvDay,
          itemVpYearClockInTvMonth);
    }
    // getResourceName turns the numeric id into its full resource name, such as a name ending in
    // id/item_vp_year_clock_in_tv_month, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
