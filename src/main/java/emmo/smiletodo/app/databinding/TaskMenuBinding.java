/*
 * Binds the task_menu layout: a LinearLayout root holding four MediumBold06TextView buttons with
 * ids task_menu_btn_delete, task_menu_btn_edit, task_menu_btn_reset and task_menu_btn_write_not.
 * inflate creates the tree and passes it to bind. bind looks up the four buttons in that order and
 * builds the binding only when all of them are found.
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

public final class TaskMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four button fields are final and set once in the constructor. They point at views inside
   * the tree held in rootView.
   */
  @NonNull
  public final MediumBold06TextView taskMenuBtnDelete;

  @NonNull
  public final MediumBold06TextView taskMenuBtnEdit;

  @NonNull
  public final MediumBold06TextView taskMenuBtnReset;

  @NonNull
  public final MediumBold06TextView taskMenuBtnWriteNot;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private TaskMenuBinding(@NonNull LinearLayout rootView,
      @NonNull MediumBold06TextView taskMenuBtnDelete,
      @NonNull MediumBold06TextView taskMenuBtnEdit, @NonNull MediumBold06TextView taskMenuBtnReset,
      @NonNull MediumBold06TextView taskMenuBtnWriteNot) {
    this.rootView = rootView;
    this.taskMenuBtnDelete = taskMenuBtnDelete;
    this.taskMenuBtnEdit = taskMenuBtnEdit;
    this.taskMenuBtnReset = taskMenuBtnReset;
    this.taskMenuBtnWriteNot = taskMenuBtnWriteNot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays unattached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach set to false so it only shapes the root's layout params; the
    // flag below decides whether the root is added.
    View root = inflater.inflate(R.layout.task_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskMenuBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // Trace: if task_menu_btn_reset is missing, delete and edit are found first. id is
      // R.id.task_menu_btn_reset when the break happens, and task_menu_btn_write_not is never
      // searched.
      id = R.id.task_menu_btn_delete;
      MediumBold06TextView taskMenuBtnDelete = ViewBindings.findChildViewById(rootView, id);
      if (taskMenuBtnDelete == null) {
        break missingId;
      }

      id = R.id.task_menu_btn_edit;
      MediumBold06TextView taskMenuBtnEdit = ViewBindings.findChildViewById(rootView, id);
      if (taskMenuBtnEdit == null) {
        break missingId;
      }

      id = R.id.task_menu_btn_reset;
      MediumBold06TextView taskMenuBtnReset = ViewBindings.findChildViewById(rootView, id);
      if (taskMenuBtnReset == null) {
        break missingId;
      }

      id = R.id.task_menu_btn_write_not;
      MediumBold06TextView taskMenuBtnWriteNot = ViewBindings.findChildViewById(rootView, id);
      if (taskMenuBtnWriteNot == null) {
        break missingId;
      }

      // Reached only when all four buttons exist; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new TaskMenuBinding((LinearLayout) rootView, taskMenuBtnDelete, taskMenuBtnEdit,
          taskMenuBtnReset, taskMenuBtnWriteNot);
    }
    // id still holds the failing lookup's value, and the resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
