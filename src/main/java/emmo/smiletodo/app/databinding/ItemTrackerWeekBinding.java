/*
 * Gives typed access to the item_tracker_week layout, a SquareRelativeLayout root with one
 * MediumBold03TextView. bind finds the text view either after inflate creates the tree or on a
 * tree the caller already has.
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

public final class ItemTrackerWeekBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  /**
   * Found by id among the root's descendants, so it need not be a direct child.
   */
  @NonNull
  public final MediumBold03TextView itemTrackerWeekTvName;

  private ItemTrackerWeekBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull MediumBold03TextView itemTrackerWeekTvName) {
    this.rootView = rootView;
    this.itemTrackerWeekTvName = itemTrackerWeekTvName;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    // Returns the same root instance that was passed to bind, typed as SquareRelativeLayout.
    return rootView;
  }

  @NonNull
  public static ItemTrackerWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrackerWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens below when attachToParent
    // is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_tracker_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrackerWeekBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id for the error message.
    int id;
    // If the text view is absent, id still holds item_tracker_week_tv_name and control falls
    // through to the exception instead of returning.
    missingId: {
      id = R.id.item_tracker_week_tv_name;
      MediumBold03TextView itemTrackerWeekTvName = ViewBindings.findChildViewById(rootView, id);
      if (itemTrackerWeekTvName == null) {
        break missingId;
      }

      return new ItemTrackerWeekBinding((SquareRelativeLayout) rootView, itemTrackerWeekTvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
