/*
 * Binds the item_tracker_week_clock_in layout, a SquareRelativeLayout root around one
 * PieProgressBar. inflate creates the tree and passes it to bind, which confirms the bar exists
 * before building the holder.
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
import emmo.smiletodo.app.view.PieProgressBar;

public final class ItemTrackerWeekClockInBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  /**
   * Final, so one binding always refers to the bar that was found at bind time.
   */
  @NonNull
  public final PieProgressBar itemTrackerPpProgress;

  private ItemTrackerWeekClockInBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull PieProgressBar itemTrackerPpProgress) {
    this.rootView = rootView;
    this.itemTrackerPpProgress = itemTrackerPpProgress;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrackerWeekClockInBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached root with no container for layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrackerWeekClockInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attachToRoot stays false so it returns the item root, not the parent. Adding
    // the root to the parent is done separately below.
    View root = inflater.inflate(R.layout.item_tracker_week_clock_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrackerWeekClockInBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id for the error message.
    int id;
    // A missing bar breaks out with its id. A root that has the bar but is not a
    // SquareRelativeLayout fails the cast on return instead.
    missingId: {
      id = R.id.item_tracker_pp_progress;
      PieProgressBar itemTrackerPpProgress = ViewBindings.findChildViewById(rootView, id);
      if (itemTrackerPpProgress == null) {
        break missingId;
      }

      return new ItemTrackerWeekClockInBinding((SquareRelativeLayout) rootView,
          itemTrackerPpProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
