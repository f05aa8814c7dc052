/*
 * Binds the item_vp_month_clock_in layout, a SquareRelativeLayout root that holds a PieProgressBar
 * and a MediumBold03TextView. inflate creates the tree, and bind looks up the pie and then the
 * date text by id. The private constructor stores all three in final fields. A failed lookup
 * throws instead of producing a partial binding.
 */
package emmo.smiletodo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.app.common.view.SquareRelativeLayout;
import emmo.smiletodo.app.R;
import emmo.smiletodo.app.view.MediumBold03TextView;
import emmo.smiletodo.app.view.PieProgressBar;

public final class ItemVpMonthClockInBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  /**
   * Non-null and fixed once bound, like the date text view below.
   */
  @NonNull
  public final PieProgressBar itemVpMonthClockInPie;

  @NonNull
  public final MediumBold03TextView itemVpMonthClockInTvDate;

  private ItemVpMonthClockInBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull PieProgressBar itemVpMonthClockInPie,
      @NonNull MediumBold03TextView itemVpMonthClockInTvDate) {
    this.rootView = rootView;
    this.itemVpMonthClockInPie = itemVpMonthClockInPie;
    this.itemVpMonthClockInTvDate = itemVpMonthClockInTvDate;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVpMonthClockInBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached item with no container for layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVpMonthClockInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the item root instead of the parent. attachToParent true then adds the
    // root to the parent, which must be non-null.
    View root = inflater.inflate(R.layout.item_vp_month_clock_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVpMonthClockInBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id for the error message.
    int id;
    // Example: if the pie is present but the date view is missing, id is overwritten with
    // item_vp_month_clock_in_tv_date before its check breaks, so that name appears in the message.
    missingId: {
      id = R.id.item_vp_month_clock_in_pie;
      PieProgressBar itemVpMonthClockInPie = ViewBindings.findChildViewById(rootView, id);
      if (itemVpMonthClockInPie == null) {
        break missingId;
      }

      id = R.id.item_vp_month_clock_in_tv_date;
      MediumBold03TextView itemVpMonthClockInTvDate = ViewBindings.findChildViewById(rootView, id);
      if (itemVpMonthClockInTvDate == null) {
        break missingId;
      }

      return new ItemVpMonthClockInBinding((SquareRelativeLayout) rootView, itemVpMonthClockInPie,
          itemVpMonthClockInTvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
