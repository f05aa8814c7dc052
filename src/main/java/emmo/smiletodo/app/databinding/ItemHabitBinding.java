/*
 * Holds typed references to the views of the item_habit layout so callers can reach them without
 * repeated id lookups. An instance comes either from inflate, which builds R.layout.item_habit and
 * hands it to bind, or from bind on an existing view tree. bind checks all eight children in a
 * fixed order and throws a NullPointerException naming the first one absent, so a returned binding
 * never holds a null field. Its fields are final, so each instance stays tied to the one tree it
 * was bound to.
 */
package emmo.smiletodo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.smiletodo.app.R;
import emmo.smiletodo.app.view.MediumBold03TextView;
import emmo.smiletodo.app.view.MediumBoldTextView;

public final class ItemHabitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemHabitBtnDelete;

  @NonNull
  public final ImageView itemHabitBtnSort;

  @NonNull
  public final ImageView itemHabitImgState;

  @NonNull
  public final LinearLayout itemHabitLlContainer;

  @NonNull
  public final MediumBoldTextView itemHabitTvDayCnt;

  @NonNull
  public final MediumBold03TextView itemHabitTvName;

  @NonNull
  public final TextView itemHabitTvSuspended;

  @NonNull
  public final TextView itemHabitTvWords;

  private ItemHabitBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemHabitBtnDelete,
      @NonNull ImageView itemHabitBtnSort, @NonNull ImageView itemHabitImgState,
      @NonNull LinearLayout itemHabitLlContainer, @NonNull MediumBoldTextView itemHabitTvDayCnt,
      @NonNull MediumBold03TextView itemHabitTvName, @NonNull TextView itemHabitTvSuspended,
      @NonNull TextView itemHabitTvWords) {
    this.rootView = rootView;
    this.itemHabitBtnDelete = itemHabitBtnDelete;
    this.itemHabitBtnSort = itemHabitBtnSort;
    this.itemHabitImgState = itemHabitImgState;
    this.itemHabitLlContainer = itemHabitLlContainer;
    this.itemHabitTvDayCnt = itemHabitTvDayCnt;
    this.itemHabitTvName = itemHabitTvName;
    this.itemHabitTvSuspended = itemHabitTvSuspended;
    this.itemHabitTvWords = itemHabitTvWords;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHabitBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHabitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attachment is never delegated to the inflater, so
    // bind receives the row and not the parent. If attachToParent is true the parent must be
    // non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_habit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHabitBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If both the delete and sort buttons are absent, id still holds item_habit_btn_delete when
    // the block exits, so only that one is reported.
    missingId: {
      id = R.id.item_habit_btn_delete;
      ImageView itemHabitBtnDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemHabitBtnDelete == null) {
        break missingId;
      }

      id = R.id.item_habit_btn_sort;
      ImageView itemHabitBtnSort = ViewBindings.findChildViewById(rootView, id);
      if (itemHabitBtnSort == null) {
        break missingId;
      }

      id = R.id.item_habit_img_state;
      ImageView itemHabitImgState = ViewBindings.findChildViewById(rootView, id);
      if (itemHabitImgState == null) {
        break missingId;
      }

      id = R.id.item_habit_ll_container;
      LinearLayout itemHabitLlContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemHabitLlContainer == null) {
        break missingId;
      }

      id = R.id.item_habit_tv_day_cnt;
      MediumBoldTextView itemHabitTvDayCnt = ViewBindings.findChildViewById(rootView, id);
      if (itemHabitTvDayCnt == null) {
        break missingId;
      }

      id = R.id.item_habit_tv_name;
      MediumBold03TextView itemHabitTvName = ViewBindings.findChildViewById(rootView, id);
      if (itemHabitTvName == null) {
        break missingId;
      }

      id = R.id.item_habit_tv_suspended;
      TextView itemHabitTvSuspended = ViewBindings.findChildViewById(rootView, id);
      if (itemHabitTvSuspended == null) {
        break missingId;
      }

      id = R.id.item_habit_tv_words;
      TextView itemHabitTvWords = ViewBindings.findChildViewById(rootView, id);
      if (itemHabitTvWords == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, even after every child was
      // found.
      return new ItemHabitBinding((LinearLayout) rootView, itemHabitBtnDelete, itemHabitBtnSort,
          itemHabitImgState, itemHabitLlContainer, itemHabitTvDayCnt, itemHabitTvName,
          itemHabitTvSuspended, itemHabitTvWords);
    }
    // getResourceName turns the int id into its full name for the message, such as
    // emmo.smiletodo.app:id/item_habit_tv_words.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
