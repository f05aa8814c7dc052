/*
 * Binds month_cnt_picker_view, a RelativeLayout that holds one DayCntPicker under the id cnt_pick.
 * inflate builds the view detached, adds it to the parent only when asked, and returns the result
 * of bind, which fails if cnt_pick is absent.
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
import emmo.smiletodo.app.view.DayCntPicker;

public final class MonthCntPickerViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /** 天数选择器 */
  @NonNull
  public final DayCntPicker cntPick;

  /**
   * Private, so instances come only from bind after the picker has been found.
   */
  private MonthCntPickerViewBinding(@NonNull RelativeLayout rootView,
      @NonNull DayCntPicker cntPick) {
    this.rootView = rootView;
    this.cntPick = cntPick;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonthCntPickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the caller receives an unattached RelativeLayout.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonthCntPickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.month_cnt_picker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonthCntPickerViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    missingId: {
      // The picker is the only required child, so this is the only id that can appear in the
      // exception.
      id = R.id.cnt_pick;
      DayCntPicker cntPick = ViewBindings.findChildViewById(rootView, id);
      if (cntPick == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException instead of the
      // missing-view error.
      return new MonthCntPickerViewBinding((RelativeLayout) rootView, cntPick);
    }
    // This line runs only after a break, so id is cnt_pick here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
