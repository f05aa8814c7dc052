/*
 * Holds typed references to the views of the fragment_habits layout so callers avoid repeated id
 * lookups. Either inflate overload builds the view tree and passes its root to bind. bind finds
 * each required child by id, fails on the first one that is absent, and otherwise hands all of
 * them to the private constructor. Every public field of a returned binding is therefore final and
 * non-null, and getRoot returns the same RelativeLayout that bind received.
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
import emmo.smiletodo.app.view.MediumBoldTextView;
import emmo.smiletodo.app.view.ThemeBgView;

public final class FragmentHabitsBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, whose override narrows the ViewBinding return
   * type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView habitsBtnAdd;

  @NonNull
  public final MediumBoldTextView habitsBtnEmptyAdd;

  @NonNull
  public final ImageView habitsBtnSort;

  @NonNull
  public final ImageView habitsBtnSortOk;

  @NonNull
  public final LinearLayout habitsLlAb;

  @NonNull
  public final LinearLayout habitsLlEmpty;

  @NonNull
  public final LinearLayout habitsLlSortAdd;

  @NonNull
  public final RecyclerView habitsRvDummy;

  @NonNull
  public final ThemeBgView themeBgView;

  /**
   * Private so that instances come only from bind, which has already confirmed that each argument
   * exists in the tree.
   */
  private FragmentHabitsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView habitsBtnAdd,
      @NonNull MediumBoldTextView habitsBtnEmptyAdd, @NonNull ImageView habitsBtnSort,
      @NonNull ImageView habitsBtnSortOk, @NonNull LinearLayout habitsLlAb,
      @NonNull LinearLayout habitsLlEmpty, @NonNull LinearLayout habitsLlSortAdd,
      @NonNull RecyclerView habitsRvDummy, @NonNull ThemeBgView themeBgView) {
    this.rootView = rootView;
    this.habitsBtnAdd = habitsBtnAdd;
    this.habitsBtnEmptyAdd = habitsBtnEmptyAdd;
    this.habitsBtnSort = habitsBtnSort;
    this.habitsBtnSortOk = habitsBtnSortOk;
    this.habitsLlAb = habitsLlAb;
    this.habitsLlEmpty = habitsLlEmpty;
    this.habitsLlSortAdd = habitsLlSortAdd;
    this.habitsRvDummy = habitsRvDummy;
    this.themeBgView = themeBgView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHabitsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater creates no container layout params for the root, and the root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHabitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. A given parent only supplies layout params, and
    // attaching is done by the explicit addView below, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_habits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHabitsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each lookup stores its resource id in id before searching, so a break leaves id naming the
    // missing view. Reaching the return means all nine views were found.
    missingId: {
      id = R.id.habits_btn_add;
      ImageView habitsBtnAdd = ViewBindings.findChildViewById(rootView, id);
      if (habitsBtnAdd == null) {
        break missingId;
      }

      id = R.id.habits_btn_empty_add;
      MediumBoldTextView habitsBtnEmptyAdd = ViewBindings.findChildViewById(rootView, id);
      if (habitsBtnEmptyAdd == null) {
        break missingId;
      }

      id = R.id.habits_btn_sort;
      ImageView habitsBtnSort = ViewBindings.findChildViewById(rootView, id);
      if (habitsBtnSort == null) {
        break missingId;
      }

      id = R.id.habits_btn_sort_ok;
      ImageView habitsBtnSortOk = ViewBindings.findChildViewById(rootView, id);
      if (habitsBtnSortOk == null) {
        break missingId;
      }

      id = R.id.habits_ll_ab;
      LinearLayout habitsLlAb = ViewBindings.findChildViewById(rootView, id);
      if (habitsLlAb == null) {
        break missingId;
      }

      id = R.id.habits_ll_empty;
      LinearLayout habitsLlEmpty = ViewBindings.findChildViewById(rootView, id);
      if (habitsLlEmpty == null) {
        break missingId;
      }

      id = R.id.habits_ll_sort_add;
      LinearLayout habitsLlSortAdd = ViewBindings.findChildViewById(rootView, id);
      if (habitsLlSortAdd == null) {
        break missingId;
      }

      id = R.id.habits_rv_dummy;
      RecyclerView habitsRvDummy = ViewBindings.findChildViewById(rootView, id);
      if (habitsRvDummy == null) {
        break missingId;
      }

      id = R.id.theme_bg_view;
      ThemeBgView themeBgView = ViewBindings.findChildViewById(rootView, id);
      if (themeBgView == null) {
        break missingId;
      }

      // The cast requires rootView to be the RelativeLayout root of fragment_habits; any other
      // view type throws ClassCastException here.
      return new FragmentHabitsBinding((RelativeLayout) rootView, habitsBtnAdd, habitsBtnEmptyAdd,
          habitsBtnSort, habitsBtnSortOk, habitsLlAb, habitsLlEmpty, habitsLlSortAdd, habitsRvDummy,
          themeBgView);
    }
    // Example: if habits_btn_add is found but habits_btn_empty_add is not, id still holds
    // R.id.habits_btn_empty_add, and getResourceName yields a name of the form
    // package:id/habits_btn_empty_add for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
