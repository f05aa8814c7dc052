/*
 * Binds the cnt_picker_view layout, a RelativeLayout root holding one NumPicker; inflate builds
 * the tree, and bind looks up the picker and throws if it is absent.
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
import emmo.smiletodo.app.view.NumPicker;

public final class CntPickerViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from id cnt_pick anywhere below the root; a view with that id of another type fails with
   * ClassCastException at the assignment in bind.
   */
  @NonNull
  public final NumPicker cntPick;

  private CntPickerViewBinding(@NonNull RelativeLayout rootView, @NonNull NumPicker cntPick) {
    this.rootView = rootView;
    this.cntPick = cntPick;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CntPickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CntPickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cnt_picker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CntPickerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cnt_pick;
      NumPicker cntPick = ViewBindings.findChildViewById(rootView, id);
      if (cntPick == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast fails with ClassCastException.
      return new CntPickerViewBinding((RelativeLayout) rootView, cntPick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, for example one ending in id/cnt_pick, rather than
    // the bare numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
