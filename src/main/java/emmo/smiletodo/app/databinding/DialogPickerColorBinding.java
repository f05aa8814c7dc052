/*
 * Binds the dialog_picker_color layout's views to typed fields: a ColorPickerView, a plain View
 * named displayView, two image views and the root LinearLayout. Instances come only from bind,
 * reached directly or through either inflate overload. bind checks the four child IDs in order and
 * throws naming the first one that is absent.
 */
package emmo.smiletodo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.smiletodo.app.R;

import top.defaults.colorpicker.ColorPickerView;

public final class DialogPickerColorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColorPickerView colorPickerView;

  /**
   * Typed as plain View, so a view of any class with the displayView ID binds here without a cast
   * failure.
   */
  @NonNull
  public final View displayView;

  @NonNull
  public final ImageView imvCancel;

  @NonNull
  public final ImageView imvOk;

  @NonNull
  public final LinearLayout llDialogContent;

  private DialogPickerColorBinding(@NonNull LinearLayout rootView,
      @NonNull ColorPickerView colorPickerView, @NonNull View displayView,
      @NonNull ImageView imvCancel, @NonNull ImageView imvOk,
      @NonNull LinearLayout llDialogContent) {
    this.rootView = rootView;
    this.colorPickerView = colorPickerView;
    this.displayView = displayView;
    this.imvCancel = imvCancel;
    this.imvOk = imvOk;
    this.llDialogContent = llDialogContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPickerColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPickerColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root while parent still supplies layout
    // parameters; the attach step follows.
    View root = inflater.inflate(R.layout.dialog_picker_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPickerColorBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup share one exit. break skips to the throw below
    // with id set to the ID that failed, for example R.id.colorPickerView when the picker is
    // absent.
    missingId: {
      id = R.id.colorPickerView;
      ColorPickerView colorPickerView = ViewBindings.findChildViewById(rootView, id);
      if (colorPickerView == null) {
        break missingId;
      }

      id = R.id.displayView;
      View displayView = ViewBindings.findChildViewById(rootView, id);
      if (displayView == null) {
        break missingId;
      }

      id = R.id.imv_cancel;
      ImageView imvCancel = ViewBindings.findChildViewById(rootView, id);
      if (imvCancel == null) {
        break missingId;
      }

      id = R.id.imv_ok;
      ImageView imvOk = ViewBindings.findChildViewById(rootView, id);
      if (imvOk == null) {
        break missingId;
      }

      // llDialogContent is the root itself, so both refer to one LinearLayout. The cast throws a
      // ClassCastException for a root of another type.
      LinearLayout llDialogContent = (LinearLayout) rootView;

      return new DialogPickerColorBinding((LinearLayout) rootView, colorPickerView, displayView,
          imvCancel, imvOk, llDialogContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
