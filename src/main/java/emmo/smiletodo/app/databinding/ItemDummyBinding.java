/*
 * Wraps the item_dummy layout, which has no looked-up children, so the binding holds only its
 * LinearLayout root.
 */
package emmo.smiletodo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import emmo.smiletodo.app.R;

public final class ItemDummyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemDummyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDummyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDummyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_dummy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDummyBinding bind(@NonNull View rootView) {
    // With no child lookups, the only check is that the root exists; a null root throws
    // NullPointerException with message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the root is not a LinearLayout.
    return new ItemDummyBinding((LinearLayout) rootView);
  }
}
