/*
 * Binds the reset_time_picker_view layout, whose RelativeLayout root wraps a single
 * ResetTimePicker with id cnt_pick. inflate builds the view tree and passes it to bind, which
 * returns a binding only if that picker is found under the root.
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
import emmo.smiletodo.app.view.ResetTimePicker;

public final class ResetTimePickerViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ResetTimePicker cntPick;

  private ResetTimePickerViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ResetTimePicker cntPick) {
    this.rootView = rootView;
    this.cntPick = cntPick;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResetTimePickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResetTimePickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params here; attachment is done by hand below when requested.
    View root = inflater.inflate(R.layout.reset_time_picker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResetTimePickerViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // Only one view is required, so the only message this method can throw names cnt_pick.
      id = R.id.cnt_pick;
      ResetTimePicker cntPick = ViewBindings.findChildViewById(rootView, id);
      if (cntPick == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or the cast throws ClassCastException.
      return new ResetTimePickerViewBinding((RelativeLayout) rootView, cntPick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
