/*
 * Binds the single name TextView of the item_habit_lib layout, either by inflating
 * R.layout.item_habit_lib or by wrapping an existing view tree. With only one required child, bind
 * checks it directly rather than using a labelled block. It throws a NullPointerException naming
 * the id when that view is absent.
 */
package emmo.smiletodo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.smiletodo.app.R;

public final class ItemHabitLibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemHabitLibTvName;

  private ItemHabitLibBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemHabitLibTvName) {
    this.rootView = rootView;
    this.itemHabitLibTvName = itemHabitLibTvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHabitLibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHabitLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so bind always gets the row's own
    // LinearLayout. With attachToParent true, a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_habit_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHabitLibBinding bind(@NonNull View rootView) {
    TextView itemHabitLibTvName = ViewBindings.findChildViewById(rootView, R.id.item_habit_lib_tv_name);
    if (itemHabitLibTvName == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.item_habit_lib_tv_name)));
    }

    return new ItemHabitLibBinding((LinearLayout) rootView, itemHabitLibTvName);
  }
}
