/*
 * Binds the hour_minute_picker_view layout, a LinearLayout root holding two HmPicker views,
 * hourPick and minutePick. inflate produces the view tree, and bind resolves hour_pick then
 * minute_pick, building the holder only when both exist. A missing picker stops binding with a
 * NullPointerException whose message gives that picker's resource name.
 */
package emmo.smiletodo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.smiletodo.app.R;
import emmo.smiletodo.app.view.HmPicker;

/**
 * A view binding class for the layout emmo/smiletodo/app/R.layout.hour_minute_picker_view.
 */
public final class HourMinutePickerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HmPicker hourPick;

  @NonNull
  public final HmPicker minutePick;

  /**
   * Private: only bind creates instances, after it has checked both pickers.
   */
  private HourMinutePickerViewBinding(@NonNull LinearLayout rootView, @NonNull HmPicker hourPick,
      @NonNull HmPicker minutePick) {
    this.rootView = rootView;
    this.hourPick = hourPick;
    this.minutePick = minutePick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HourMinutePickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent to get layout params but attaches only when attachToParent is true, in
   * which case parent must not be null.
   */
  @NonNull
  public static HourMinutePickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hour_minute_picker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HourMinutePickerViewBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.hour_pick;
      HmPicker hourPick = ViewBindings.findChildViewById(rootView, id);
      if (hourPick == null) {
        break missingId;
      }

      // Reached only after hourPick was found. If this lookup fails, id already points at
      // minute_pick, so the error names it rather than hour_pick.
      id = R.id.minute_pick;
      HmPicker minutePick = ViewBindings.findChildViewById(rootView, id);
      if (minutePick == null) {
        break missingId;
      }

      return new HourMinutePickerViewBinding((LinearLayout) rootView, hourPick, minutePick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
