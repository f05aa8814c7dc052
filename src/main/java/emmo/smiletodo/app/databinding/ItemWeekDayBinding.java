/*
 * Binds the week-day cell layout, item_week_day, whose RelativeLayout root holds a single weekday
 * label. inflate creates the view detached, attaches it only on request, and ends in bind. bind
 * can also be called on a view that was inflated elsewhere.
 */
package emmo.smiletodo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.smiletodo.app.R;
import emmo.smiletodo.app.view.MediumBold08TextView;

public final class ItemWeekDayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /** 星期显示 */
  @NonNull
  public final MediumBold08TextView itemWeekDayTvWeekday;

  /**
   * Private, so instances exist only after bind has found the weekday label.
   */
  private ItemWeekDayBinding(@NonNull RelativeLayout rootView,
      @NonNull MediumBold08TextView itemWeekDayTvWeekday) {
    this.rootView = rootView;
    this.itemWeekDayTvWeekday = itemWeekDayTvWeekday;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeekDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent, so the caller must add the view to a container or use
    // it directly.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeekDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_week_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeekDayBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    missingId: {
      // The weekday label is the only required child; if it is absent, the code breaks out to the
      // error path with this id.
      id = R.id.item_week_day_tv_weekday;
      MediumBold08TextView itemWeekDayTvWeekday = ViewBindings.findChildViewById(rootView, id);
      if (itemWeekDayTvWeekday == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a RelativeLayout; a root of another type makes
      // bind throw ClassCastException rather than the missing-view error.
      return new ItemWeekDayBinding((RelativeLayout) rootView, itemWeekDayTvWeekday);
    }
    // This line runs only after a break, so id is the weekday label's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
