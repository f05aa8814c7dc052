/*
 * Binds the activity_habit_lib layout to typed fields for ten child views. These include the back
 * and add buttons, cancel and confirm buttons beside a name edit text, three linear layouts, a
 * RecyclerView and a ThemeBgView. inflate turns the layout into a view tree and delegates to bind.
 * bind resolves each view by id in a fixed order, then passes all ten with the root to the private
 * constructor. If any view cannot be found, bind throws a NullPointerException naming the first
 * missing id, so no caller ever sees a half-filled binding.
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
import emmo.smiletodo.app.view.MediumBold08EditText;
import emmo.smiletodo.app.view.ThemeBgView;

public final class ActivityHabitLibBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. Its type matches the cast in bind, so the layout's top
   * element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView habitLibBtnAdd;

  @NonNull
  public final ImageView habitLibBtnAddHabitCancel;

  @NonNull
  public final ImageView habitLibBtnAddHabitConfirm;

  @NonNull
  public final MediumBold08EditText habitLibEtAddHabitName;

  @NonNull
  public final LinearLayout habitLibLlAb;

  @NonNull
  public final LinearLayout habitLibLlAddHabit;

  @NonNull
  public final LinearLayout habitLibLlAddHabitBlock;

  @NonNull
  public final RecyclerView habitLibRvHabit;

  @NonNull
  public final ThemeBgView themeBgView;

  /**
   * Private so the only way to obtain an instance is through bind, which guarantees each of the
   * ten view arguments is non-null.
   */
  private ActivityHabitLibBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView habitLibBtnAdd, @NonNull ImageView habitLibBtnAddHabitCancel,
      @NonNull ImageView habitLibBtnAddHabitConfirm,
      @NonNull MediumBold08EditText habitLibEtAddHabitName, @NonNull LinearLayout habitLibLlAb,
      @NonNull LinearLayout habitLibLlAddHabit, @NonNull LinearLayout habitLibLlAddHabitBlock,
      @NonNull RecyclerView habitLibRvHabit, @NonNull ThemeBgView themeBgView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.habitLibBtnAdd = habitLibBtnAdd;
    this.habitLibBtnAddHabitCancel = habitLibBtnAddHabitCancel;
    this.habitLibBtnAddHabitConfirm = habitLibBtnAddHabitConfirm;
    this.habitLibEtAddHabitName = habitLibEtAddHabitName;
    this.habitLibLlAb = habitLibLlAb;
    this.habitLibLlAddHabit = habitLibLlAddHabit;
    this.habitLibLlAddHabitBlock = habitLibLlAddHabitBlock;
    this.habitLibRvHabit = habitLibRvHabit;
    this.themeBgView = themeBgView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHabitLibBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent: the root is neither attached nor given layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHabitLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root instead of
    // the parent; bind then searches and casts that root.
    View root = inflater.inflate(R.layout.activity_habit_lib, parent, false);
    if (attachToParent) {
      // parent is marked Nullable but is dereferenced here, so it must be non-null whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHabitLibBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The labelled block lets any failed lookup jump straight to the throw after it, skipping the
    // constructor call. id always holds the id of the lookup that just ran.
    missingId: {
      id = R.id.btn_back;
      // findChildViewById searches the views beneath rootView and returns null when no view has
      // this id.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.habit_lib_btn_add;
      ImageView habitLibBtnAdd = ViewBindings.findChildViewById(rootView, id);
      if (habitLibBtnAdd == null) {
        break missingId;
      }

      id = R.id.habit_lib_btn_add_habit_cancel;
      ImageView habitLibBtnAddHabitCancel = ViewBindings.findChildViewById(rootView, id);
      if (habitLibBtnAddHabitCancel == null) {
        break missingId;
      }

      id = R.id.habit_lib_btn_add_habit_confirm;
      ImageView habitLibBtnAddHabitConfirm = ViewBindings.findChildViewById(rootView, id);
      if (habitLibBtnAddHabitConfirm == null) {
        break missingId;
      }

      id = R.id.habit_lib_et_add_habit_name;
      MediumBold08EditText habitLibEtAddHabitName = ViewBindings.findChildViewById(rootView, id);
      if (habitLibEtAddHabitName == null) {
        break missingId;
      }

      id = R.id.habit_lib_ll_ab;
      LinearLayout habitLibLlAb = ViewBindings.findChildViewById(rootView, id);
      if (habitLibLlAb == null) {
        break missingId;
      }

      id = R.id.habit_lib_ll_add_habit;
      LinearLayout habitLibLlAddHabit = ViewBindings.findChildViewById(rootView, id);
      if (habitLibLlAddHabit == null) {
        break missingId;
      }

      id = R.id.habit_lib_ll_add_habit_block;
      LinearLayout habitLibLlAddHabitBlock = ViewBindings.findChildViewById(rootView, id);
      if (habitLibLlAddHabitBlock == null) {
        break missingId;
      }

      id = R.id.habit_lib_rv_habit;
      // The generic return type is inferred from the variable, so a view with this id that is not
      // a RecyclerView would fail with ClassCastException rather than yield null.
      RecyclerView habitLibRvHabit = ViewBindings.findChildViewById(rootView, id);
      if (habitLibRvHabit == null) {
        break missingId;
      }

      id = R.id.theme_bg_view;
      ThemeBgView themeBgView = ViewBindings.findChildViewById(rootView, id);
      if (themeBgView == null) {
        break missingId;
      }

      // Only reached after all ten lookups succeed, so the constructor receives a complete set of
      // views.
      return new ActivityHabitLibBinding((RelativeLayout) rootView, btnBack, habitLibBtnAdd,
          habitLibBtnAddHabitCancel, habitLibBtnAddHabitConfirm, habitLibEtAddHabitName,
          habitLibLlAb, habitLibLlAddHabit, habitLibLlAddHabitBlock, habitLibRvHabit,
          themeBgView);
    }
    // getResourceName converts the numeric id to its full package:type/name form. A missing
    // confirm button, for example, is reported with a name ending in
    // id/habit_lib_btn_add_habit_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
