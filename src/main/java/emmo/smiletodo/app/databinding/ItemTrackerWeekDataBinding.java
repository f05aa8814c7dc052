/*
 * Binds the item_tracker_week_data layout, a LinearLayout root that contains a RecyclerView and a
 * MediumBold03TextView. inflate creates the tree and forwards its root to bind. bind looks up both
 * children by id in a set order and throws for the first one missing. Otherwise it stores the root
 * and both children in final fields for callers to use.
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

public final class ItemTrackerWeekDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the RecyclerView reference is held; this code sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView itemTrackerWeekDataRvClockIn;

  @NonNull
  public final MediumBold03TextView itemTrackerWeekDataTvTaskName;

  private ItemTrackerWeekDataBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView itemTrackerWeekDataRvClockIn,
      @NonNull MediumBold03TextView itemTrackerWeekDataTvTaskName) {
    this.rootView = rootView;
    this.itemTrackerWeekDataRvClockIn = itemTrackerWeekDataRvClockIn;
    this.itemTrackerWeekDataTvTaskName = itemTrackerWeekDataTvTaskName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrackerWeekDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrackerWeekDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than the parent because attachToRoot is false. A true
    // attachToParent then adds the root, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tracker_week_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrackerWeekDataBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id for the error message.
    int id;
    // Order decides the message: if both children are absent, the RecyclerView check breaks first,
    // so its id is reported and the text view is never searched.
    missingId: {
      id = R.id.item_tracker_week_data_rv_clock_in;
      RecyclerView itemTrackerWeekDataRvClockIn = ViewBindings.findChildViewById(rootView, id);
      if (itemTrackerWeekDataRvClockIn == null) {
        break missingId;
      }

      id = R.id.item_tracker_week_data_tv_task_name;
      MediumBold03TextView itemTrackerWeekDataTvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (itemTrackerWeekDataTvTaskName == null) {
        break missingId;
      }

      return new ItemTrackerWeekDataBinding((LinearLayout) rootView, itemTrackerWeekDataRvClockIn,
          itemTrackerWeekDataTvTaskName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
