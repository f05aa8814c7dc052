/*
 * Wraps the habit_remind_header_view layout: a RelativeLayout root with a CheckBox, a container
 * LinearLayout and a MediumBold03TextView. Both inflate overloads create the view tree and
 * delegate to bind, which can also bind an existing view and resolves the three children in
 * declaration order. The holder is built only when all three exist, so callers can use the fields
 * without null checks. A missing child produces a NullPointerException naming its resource.
 */
package emmo.smiletodo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.smiletodo.app.R;
import emmo.smiletodo.app.view.MediumBold03TextView;

/**
 * A view binding class for the layout emmo/smiletodo/app/R.layout.habit_remind_header_view.
 */
public final class HabitRemindHeaderViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox habitRemindHeaderCbEverydayRemind;

  @NonNull
  public final LinearLayout habitRemindHeaderLlContainer;

  @NonNull
  public final MediumBold03TextView habitRemindHeaderTvRemindTime;

  /**
   * Takes views that are already resolved; the constructor does no lookups or checks and relies on
   * bind for both.
   */
  private HabitRemindHeaderViewBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox habitRemindHeaderCbEverydayRemind,
      @NonNull LinearLayout habitRemindHeaderLlContainer,
      @NonNull MediumBold03TextView habitRemindHeaderTvRemindTime) {
    this.rootView = rootView;
    this.habitRemindHeaderCbEverydayRemind = habitRemindHeaderCbEverydayRemind;
    this.habitRemindHeaderLlContainer = habitRemindHeaderLlContainer;
    this.habitRemindHeaderTvRemindTime = habitRemindHeaderTvRemindTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HabitRemindHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HabitRemindHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards gives the same result as attaching during
    // inflation. If attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.habit_remind_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HabitRemindHeaderViewBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.habit_remind_header_cb_everyday_remind;
      CheckBox habitRemindHeaderCbEverydayRemind = ViewBindings.findChildViewById(rootView, id);
      if (habitRemindHeaderCbEverydayRemind == null) {
        break missingId;
      }

      // If the CheckBox lookup above succeeded but this one fails, id now holds
      // habit_remind_header_ll_container, so the message names the container.
      id = R.id.habit_remind_header_ll_container;
      LinearLayout habitRemindHeaderLlContainer = ViewBindings.findChildViewById(rootView, id);
      if (habitRemindHeaderLlContainer == null) {
        break missingId;
      }

      id = R.id.habit_remind_header_tv_remind_time;
      MediumBold03TextView habitRemindHeaderTvRemindTime = ViewBindings.findChildViewById(rootView, id);
      if (habitRemindHeaderTvRemindTime == null) {
        break missingId;
      }

      return new HabitRemindHeaderViewBinding((RelativeLayout) rootView,
          habitRemindHeaderCbEverydayRemind, habitRemindHeaderLlContainer,
          habitRemindHeaderTvRemindTime);
    }
    // getResourceName expands the id into its package, type and entry form, giving a readable
    // failure message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
