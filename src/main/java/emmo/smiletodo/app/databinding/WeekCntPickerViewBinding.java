/*
 * Binds the week_cnt_picker_view layout, whose root is a RelativeLayout, to a typed holder
 * exposing its DayCntPicker child. Both inflate overloads end in bind, which looks up the picker
 * by id and fails fast, with the resource name in the message, when the picker is absent.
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

public final class WeekCntPickerViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DayCntPicker cntPick;

  private WeekCntPickerViewBinding(@NonNull RelativeLayout rootView, @NonNull DayCntPicker cntPick) {
    this.rootView = rootView;
    this.cntPick = cntPick;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeekCntPickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeekCntPickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; when attachToParent is true the root is added
    // by hand below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.week_cnt_picker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeekCntPickerViewBinding bind(@NonNull View rootView) {
    // Breaking out of the labeled block reports the id of the missing view.
    int id;
    missingId: {
      id = R.id.cnt_pick;
      DayCntPicker cntPick = ViewBindings.findChildViewById(rootView, id);
      if (cntPick == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new WeekCntPickerViewBinding((RelativeLayout) rootView, cntPick);
    }
    // Turns the numeric id into its full resource name, e.g. "emmo.smiletodo.app:id/cnt_pick", for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
