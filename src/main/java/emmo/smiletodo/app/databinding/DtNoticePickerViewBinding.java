/*
 * Binds the dt_notice_picker_view layout, a RelativeLayout root holding a StrPicker, an HourPicker
 * and a MinutePicker, to typed fields. inflate turns the layout into a view tree and hands its
 * root to bind. bind resolves the three pickers by ID in date, hour, minute order and throws for
 * the first one absent. The root has no field besides rootView and is reached through getRoot.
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
import emmo.smiletodo.app.view.HourPicker;
import emmo.smiletodo.app.view.MinutePicker;
import emmo.smiletodo.app.view.StrPicker;

public final class DtNoticePickerViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final StrPicker dtNoticeDatePick;

  @NonNull
  public final HourPicker dtNoticeHourPick;

  @NonNull
  public final MinutePicker dtNoticeMinutePick;

  private DtNoticePickerViewBinding(@NonNull RelativeLayout rootView,
      @NonNull StrPicker dtNoticeDatePick, @NonNull HourPicker dtNoticeHourPick,
      @NonNull MinutePicker dtNoticeMinutePick) {
    this.rootView = rootView;
    this.dtNoticeDatePick = dtNoticeDatePick;
    this.dtNoticeHourPick = dtNoticeHourPick;
    this.dtNoticeMinutePick = dtNoticeMinutePick;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DtNoticePickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DtNoticePickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dt_notice_picker_view, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DtNoticePickerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dt_notice_date_pick;
      StrPicker dtNoticeDatePick = ViewBindings.findChildViewById(rootView, id);
      if (dtNoticeDatePick == null) {
        break missingId;
      }

      id = R.id.dt_notice_hour_pick;
      HourPicker dtNoticeHourPick = ViewBindings.findChildViewById(rootView, id);
      if (dtNoticeHourPick == null) {
        break missingId;
      }

      id = R.id.dt_notice_minute_pick;
      MinutePicker dtNoticeMinutePick = ViewBindings.findChildViewById(rootView, id);
      if (dtNoticeMinutePick == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast requires the root to be a
      // RelativeLayout and throws a ClassCastException otherwise.
      return new DtNoticePickerViewBinding((RelativeLayout) rootView, dtNoticeDatePick,
          dtNoticeHourPick, dtNoticeMinutePick);
    }
    // id still holds the failed lookup's ID, for example R.id.dt_notice_hour_pick when only the
    // hour picker is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
