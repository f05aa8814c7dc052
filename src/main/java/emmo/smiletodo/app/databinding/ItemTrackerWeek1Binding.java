/*
 * Wraps the item_tracker_week_1 layout, whose SquareRelativeLayout root holds one
 * MediumBold03TextView. inflate builds the layout, and bind locates that text view by id to
 * produce a holder whose two references never change.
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

public final class ItemTrackerWeek1Binding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  @NonNull
  public final MediumBold03TextView itemTrackerWeekTvName1;

  /**
   * Private so that every instance comes from bind, which has already checked that the text view
   * exists.
   */
  private ItemTrackerWeek1Binding(@NonNull SquareRelativeLayout rootView,
      @NonNull MediumBold03TextView itemTrackerWeekTvName1) {
    this.rootView = rootView;
    this.itemTrackerWeekTvName1 = itemTrackerWeekTvName1;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrackerWeek1Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrackerWeek1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the item root even when a parent is given. The
    // root goes into the parent only if attachToParent is true.
    View root = inflater.inflate(R.layout.item_tracker_week_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrackerWeek1Binding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.item_tracker_week_tv_name_1;
      MediumBold03TextView itemTrackerWeekTvName1 = ViewBindings.findChildViewById(rootView, id);
      if (itemTrackerWeekTvName1 == null) {
        break missingId;
      }

      // With only one required child, the missing-view message from this method can only name
      // item_tracker_week_tv_name_1.
      return new ItemTrackerWeek1Binding((SquareRelativeLayout) rootView,
          itemTrackerWeekTvName1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
