/*
 * Binds the colorpicker_layout_preset_picker layout, whose root is itself a RecyclerView. No child
 * lookup takes place, and recycler is the same object as the root.
 */
package emmo.smiletodo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import emmo.smiletodo.app.R;

public final class ColorpickerLayoutPresetPickerBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recycler;

  private ColorpickerLayoutPresetPickerBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorpickerLayoutPresetPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorpickerLayoutPresetPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.colorpicker_layout_preset_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorpickerLayoutPresetPickerBinding bind(@NonNull View rootView) {
    // There is no child to search for, so the only check is this null test, which throws
    // NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here; after this line both fields refer
    // to this one view.
    RecyclerView recycler = (RecyclerView) rootView;

    return new ColorpickerLayoutPresetPickerBinding((RecyclerView) rootView, recycler);
  }
}
