/*
 * Wraps the fragment_tasks layout, whose RelativeLayout root must contain a ViewPager2 under
 * tasks_vp_day_task and a ThemeBgView under theme_bg_view. Both inflate overloads lead into bind,
 * which looks up the two views and throws an exception naming the first id it cannot find.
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
import androidx.viewpager2.widget.ViewPager2;

import emmo.smiletodo.app.R;
import emmo.smiletodo.app.view.ThemeBgView;

/**
 * 每日任务布局的 View Binding 类
 * */
public final class FragmentTasksBinding implements ViewBinding {
  /**
   * Returned by getRoot; because bind casts the root to RelativeLayout, any other root type fails
   * there instead.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager2 tasksVpDayTask;

  @NonNull
  public final ThemeBgView themeBgView;

  private FragmentTasksBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager2 tasksVpDayTask, @NonNull ThemeBgView themeBgView) {
    this.rootView = rootView;
    this.tasksVpDayTask = tasksVpDayTask;
    this.themeBgView = themeBgView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTasksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; when attachToParent is true the root is added below
    // with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tasks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTasksBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.tasks_vp_day_task;
      ViewPager2 tasksVpDayTask = ViewBindings.findChildViewById(rootView, id);
      if (tasksVpDayTask == null) {
        break missingId;
      }

      id = R.id.theme_bg_view;
      ThemeBgView themeBgView = ViewBindings.findChildViewById(rootView, id);
      if (themeBgView == null) {
        break missingId;
      }

      // Both lookups have succeeded by this point; if tasks_vp_day_task is missing, id still holds
      // R.id.tasks_vp_day_task and the second lookup never runs.
      return new FragmentTasksBinding((RelativeLayout) rootView, tasksVpDayTask, themeBgView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
