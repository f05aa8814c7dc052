package emmo.smiletodo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.smiletodo.app.R;
import emmo.smiletodo.app.view.MediumBold06TextView;

public final class TaskListHeaderViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * taskListHeaderLlHabit and taskListHeaderRvHabitContainer come from lookups with different ids,
   * so they are two separate LinearLayouts even though both belong to the habit group.
   */
  @NonNull
  public final LinearLayout taskListHeaderLlHabit;

  @NonNull
  public final LinearLayout taskListHeaderLlTodo;

  @NonNull
  public final RecyclerView taskListHeaderRvHabit;

  @NonNull
  public final LinearLayout taskListHeaderRvHabitContainer;

  @NonNull
  public final RecyclerView taskListHeaderRvTodo;

  @NonNull
  public final LinearLayout taskListHeaderRvTodoContainer;

  @NonNull
  public final MediumBold06TextView taskListHeaderTvHabitTitle;

  @NonNull
  public final MediumBold06TextView taskListHeaderTvTodoTitle;

  /**
   * The only caller is bind, which passes each view only after its own null check, so none of
   * these references is null.
   */
  private TaskListHeaderViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout taskListHeaderLlHabit, @NonNull LinearLayout taskListHeaderLlTodo,
      @NonNull RecyclerView taskListHeaderRvHabit,
      @NonNull LinearLayout taskListHeaderRvHabitContainer, @NonNull RecyclerView taskListHeaderRvTodo,
      @NonNull LinearLayout taskListHeaderRvTodoContainer,
      @NonNull MediumBold06TextView taskListHeaderTvHabitTitle,
      @NonNull MediumBold06TextView taskListHeaderTvTodoTitle) {
    this.rootView = rootView;
    this.taskListHeaderLlHabit = taskListHeaderLlHabit;
    this.taskListHeaderLlTodo = taskListHeaderLlTodo;
    this.taskListHeaderRvHabit = taskListHeaderRvHabit;
    this.taskListHeaderRvHabitContainer = taskListHeaderRvHabitContainer;
    this.taskListHeaderRvTodo = taskListHeaderRvTodo;
    this.taskListHeaderRvTodoContainer = taskListHeaderRvTodoContainer;
    this.taskListHeaderTvHabitTitle = taskListHeaderTvHabitTitle;
    this.taskListHeaderTvTodoTitle = taskListHeaderTvTodoTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskListHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is unattached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskListHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params for the root; attachment happens below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.task_list_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskListHeaderViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // Lookup order is ll_habit, ll_todo, rv_habit, rv_habit_container, rv_todo,
      // rv_todo_container, tv_habit_title, tv_todo_title. If both task_list_header_rv_todo and
      // task_list_header_tv_habit_title are missing, id holds R.id.task_list_header_rv_todo at the
      // break, since that view is checked fifth and the title seventh.
      id = R.id.task_list_header_ll_habit;
      LinearLayout taskListHeaderLlHabit = ViewBindings.findChildViewById(rootView, id);
      if (taskListHeaderLlHabit == null) {
        break missingId;
      }

      id = R.id.task_list_header_ll_todo;
      LinearLayout taskListHeaderLlTodo = ViewBindings.findChildViewById(rootView, id);
      if (taskListHeaderLlTodo == null) {
        break missingId;
      }

      id = R.id.task_list_header_rv_habit;
      RecyclerView taskListHeaderRvHabit = ViewBindings.findChildViewById(rootView, id);
      if (taskListHeaderRvHabit == null) {
        break missingId;
      }

      id = R.id.task_list_header_rv_habit_container;
      LinearLayout taskListHeaderRvHabitContainer = ViewBindings.findChildViewById(rootView, id);
      if (taskListHeaderRvHabitContainer == null) {
        break missingId;
      }

      id = R.id.task_list_header_rv_todo;
      RecyclerView taskListHeaderRvTodo = ViewBindings.findChildViewById(rootView, id);
      if (taskListHeaderRvTodo == null) {
        break missingId;
      }

      id = R.id.task_list_header_rv_todo_container;
      LinearLayout taskListHeaderRvTodoContainer = ViewBindings.findChildViewById(rootView, id);
      if (taskListHeaderRvTodoContainer == null) {
        break missingId;
      }

      id = R.id.task_list_header_tv_habit_title;
      MediumBold06TextView taskListHeaderTvHabitTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskListHeaderTvHabitTitle == null) {
        break missingId;
      }

      id = R.id.task_list_header_tv_todo_title;
      MediumBold06TextView taskListHeaderTvTodoTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskListHeaderTvTodoTitle == null) {
        break missingId;
      }

      // All eight views are resolved by this point; the root must be a RelativeLayout or this cast
      // throws ClassCastException.
      return new TaskListHeaderViewBinding((RelativeLayout) rootView, taskListHeaderLlHabit,
          taskListHeaderLlTodo, taskListHeaderRvHabit, taskListHeaderRvHabitContainer,
          taskListHeaderRvTodo, taskListHeaderRvTodoContainer, taskListHeaderTvHabitTitle,
          taskListHeaderTvTodoTitle);
    }
    // getResourceName turns the numeric id left by the failing lookup into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
