/*
 * Binds the item_tracker_month_clock_in layout. inflate creates it and hands its root to bind,
 * which finds an ImageView and a MediumBold06TextView under a SquareRelativeLayout root and wraps
 * all three in a holder whose fields never change.
 */
package emmo.smiletodo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.app.common.view.SquareRelativeLayout;
import emmo.smiletodo.app.R;
import emmo.smiletodo.app.view.MediumBold06TextView;

/**
 * Only bind can build an instance, so the two public view fields are never null.
 */
public final class ItemTrackerMonthClockInBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  @NonNull
  public final ImageView itemTrackerMonthClockImgEmj;

  @NonNull
  public final MediumBold06TextView itemTrackerMonthClockInTvDate;

  private ItemTrackerMonthClockInBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull ImageView itemTrackerMonthClockImgEmj,
      @NonNull MediumBold06TextView itemTrackerMonthClockInTvDate) {
    this.rootView = rootView;
    this.itemTrackerMonthClockImgEmj = itemTrackerMonthClockImgEmj;
    this.itemTrackerMonthClockInTvDate = itemTrackerMonthClockInTvDate;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrackerMonthClockInBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without a parent for layout parameters, so the caller decides
    // where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrackerMonthClockInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the inflater returns the item root itself. When
    // attachToParent is true the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tracker_month_clock_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrackerMonthClockInBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id for the error message.
    int id;
    // Lookups run image first, then date text, so if both are missing the message names the image
    // id.
    missingId: {
      id = R.id.item_tracker_month_clock_img_emj;
      ImageView itemTrackerMonthClockImgEmj = ViewBindings.findChildViewById(rootView, id);
      if (itemTrackerMonthClockImgEmj == null) {
        break missingId;
      }

      id = R.id.item_tracker_month_clock_in_tv_date;
      MediumBold06TextView itemTrackerMonthClockInTvDate = ViewBindings.findChildViewById(rootView, id);
      if (itemTrackerMonthClockInTvDate == null) {
        break missingId;
      }

      // Because the cast comes after the lookups, a root of the wrong type fails with
      // ClassCastException, not with the missing-view message.
      return new ItemTrackerMonthClockInBinding((SquareRelativeLayout) rootView,
          itemTrackerMonthClockImgEmj, itemTrackerMonthClockInTvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
