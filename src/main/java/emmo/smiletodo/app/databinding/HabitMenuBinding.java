/*
 * Gives typed access to the habit_menu layout, whose root is a LinearLayout and whose three
 * entries are MediumBold06TextView views for delete, edit and detail. inflate creates the layout,
 * and bind resolves the three entries in that order before constructing the holder. bind
 * guarantees each public field is non-null, or it throws a NullPointerException naming the first
 * missing entry.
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
import emmo.smiletodo.app.view.MediumBold06TextView;

/**
 * A view binding class for the layout emmo/smiletodo/app/R.layout.habit_menu.
 */
public final class HabitMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MediumBold06TextView habitMenuBtnDelete;

  @NonNull
  public final MediumBold06TextView habitMenuBtnEdit;

  @NonNull
  public final MediumBold06TextView habitMenuDetail;

  private HabitMenuBinding(@NonNull LinearLayout rootView,
      @NonNull MediumBold06TextView habitMenuBtnDelete,
      @NonNull MediumBold06TextView habitMenuBtnEdit,
      @NonNull MediumBold06TextView habitMenuDetail) {
    this.rootView = rootView;
    this.habitMenuBtnDelete = habitMenuBtnDelete;
    this.habitMenuBtnEdit = habitMenuBtnEdit;
    this.habitMenuDetail = habitMenuDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HabitMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a null parent and attachToParent false, as the single-argument overload passes, the root
   * is returned detached and without parent layout params.
   */
  @NonNull
  public static HabitMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.habit_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HabitMenuBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Leaving the labeled block with break skips the return, so control always falls through to
    // the error path below with id set.
    missingId: {
      id = R.id.habit_menu_btn_delete;
      MediumBold06TextView habitMenuBtnDelete = ViewBindings.findChildViewById(rootView, id);
      if (habitMenuBtnDelete == null) {
        break missingId;
      }

      id = R.id.habit_menu_btn_edit;
      MediumBold06TextView habitMenuBtnEdit = ViewBindings.findChildViewById(rootView, id);
      if (habitMenuBtnEdit == null) {
        break missingId;
      }

      id = R.id.habit_menu_detail;
      MediumBold06TextView habitMenuDetail = ViewBindings.findChildViewById(rootView, id);
      if (habitMenuDetail == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A view with a different root type fails here even though
      // all three children were found.
      return new HabitMenuBinding((LinearLayout) rootView, habitMenuBtnDelete, habitMenuBtnEdit,
          habitMenuDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
