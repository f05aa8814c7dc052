/*
 * Wraps the fragment_task_list layout: both inflate overloads build the view tree and pass it to
 * bind, which looks up eleven required child views by id and hands them, with the root, to the
 * private constructor. Each public field then holds a direct reference to one view. Callers can
 * also call bind on a tree they inflated themselves, so every path goes through bind. As a result,
 * a layout missing any listed id fails at once with an exception naming that id, and no object
 * with a null field is ever built.
 */
package emmo.smiletodo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.smiletodo.app.R;
import emmo.smiletodo.app.view.MediumBold03TextView;
import emmo.smiletodo.app.view.MediumBold06TextView;
import emmo.smiletodo.app.view.MediumBoldTextView;

import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * 每日任务列表布局的 View Binding 类
 * */
public final class FragmentTaskListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; the cast in bind makes a RelativeLayout top
   * element a precondition.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView taskListBtnAdd;

  @NonNull
  public final MediumBoldTextView taskListBtnEmptyAdd;

  @NonNull
  public final ImageView taskListImgEmj;

  @NonNull
  public final KonfettiView taskListKonfetti;

  @NonNull
  public final LinearLayout taskListLlAb;

  @NonNull
  public final LinearLayout taskListLlEmpty;

  @NonNull
  public final LinearLayout taskListLlLeftTime;

  @NonNull
  public final RecyclerView taskListRvDummy;

  @NonNull
  public final MediumBold03TextView taskListTvDate;

  @NonNull
  public final MediumBold06TextView taskListTvDayOfWeek;

  @NonNull
  public final MediumBold03TextView taskListTvLeftTime;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null; the final fields are not reassigned afterwards.
   */
  private FragmentTaskListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView taskListBtnAdd,
      @NonNull MediumBoldTextView taskListBtnEmptyAdd, @NonNull ImageView taskListImgEmj,
      @NonNull KonfettiView taskListKonfetti, @NonNull LinearLayout taskListLlAb,
      @NonNull LinearLayout taskListLlEmpty, @NonNull LinearLayout taskListLlLeftTime,
      @NonNull RecyclerView taskListRvDummy, @NonNull MediumBold03TextView taskListTvDate,
      @NonNull MediumBold06TextView taskListTvDayOfWeek,
      @NonNull MediumBold03TextView taskListTvLeftTime) {
    this.rootView = rootView;
    this.taskListBtnAdd = taskListBtnAdd;
    this.taskListBtnEmptyAdd = taskListBtnEmptyAdd;
    this.taskListImgEmj = taskListImgEmj;
    this.taskListKonfetti = taskListKonfetti;
    this.taskListLlAb = taskListLlAb;
    this.taskListLlEmpty = taskListLlEmpty;
    this.taskListLlLeftTime = taskListLlLeftTime;
    this.taskListRvDummy = taskListRvDummy;
    this.taskListTvDate = taskListTvDate;
    this.taskListTvDayOfWeek = taskListTvDayOfWeek;
    this.taskListTvLeftTime = taskListTvLeftTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams from, so the root's layout
    // attributes take effect only once the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true, so the parent only supplies
    // LayoutParams; bind then receives the inflated root rather than the parent that an attaching
    // inflate would return.
    View root = inflater.inflate(R.layout.fragment_task_list, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // The lookups follow the alphabetical order of the ids, and each sets id first, so when
    // several views are missing the exception names the first one in this order.
    missingId: {
      id = R.id.task_list_btn_add;
      ImageView taskListBtnAdd = ViewBindings.findChildViewById(rootView, id);
      if (taskListBtnAdd == null) {
        break missingId;
      }

      id = R.id.task_list_btn_empty_add;
      MediumBoldTextView taskListBtnEmptyAdd = ViewBindings.findChildViewById(rootView, id);
      if (taskListBtnEmptyAdd == null) {
        break missingId;
      }

      id = R.id.task_list_img_emj;
      ImageView taskListImgEmj = ViewBindings.findChildViewById(rootView, id);
      if (taskListImgEmj == null) {
        break missingId;
      }

      id = R.id.task_list_konfetti;
      KonfettiView taskListKonfetti = ViewBindings.findChildViewById(rootView, id);
      if (taskListKonfetti == null) {
        break missingId;
      }

      id = R.id.task_list_ll_ab;
      LinearLayout taskListLlAb = ViewBindings.findChildViewById(rootView, id);
      if (taskListLlAb == null) {
        break missingId;
      }

      id = R.id.task_list_ll_empty;
      LinearLayout taskListLlEmpty = ViewBindings.findChildViewById(rootView, id);
      if (taskListLlEmpty == null) {
        break missingId;
      }

      id = R.id.task_list_ll_left_time;
      LinearLayout taskListLlLeftTime = ViewBindings.findChildViewById(rootView, id);
      if (taskListLlLeftTime == null) {
        break missingId;
      }

      id = R.id.task_list_rv_dummy;
      RecyclerView taskListRvDummy = ViewBindings.findChildViewById(rootView, id);
      if (taskListRvDummy == null) {
        break missingId;
      }

      id = R.id.task_list_tv_date;
      MediumBold03TextView taskListTvDate = ViewBindings.findChildViewById(rootView, id);
      if (taskListTvDate == null) {
        break missingId;
      }

      id = R.id.task_list_tv_day_of_week;
      MediumBold06TextView taskListTvDayOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (taskListTvDayOfWeek == null) {
        break missingId;
      }

      id = R.id.task_list_tv_left_time;
      MediumBold03TextView taskListTvLeftTime = ViewBindings.findChildViewById(rootView, id);
      if (taskListTvLeftTime == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null; the cast throws ClassCastException
      // if rootView is not a RelativeLayout.
      return new FragmentTaskListBinding((RelativeLayout) rootView, taskListBtnAdd,
          taskListBtnEmptyAdd, taskListImgEmj, taskListKonfetti, taskListLlAb, taskListLlEmpty,
          taskListLlLeftTime, taskListRvDummy, taskListTvDate, taskListTvDayOfWeek,
          taskListTvLeftTime);
    }
    // Example: if task_list_btn_add is found but task_list_btn_empty_add is not, the break leaves
    // id as R.id.task_list_btn_empty_add, and the message ends with that view's full resource name
    // in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
