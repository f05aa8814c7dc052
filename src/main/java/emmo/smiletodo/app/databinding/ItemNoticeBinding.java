/*
 * Binds the item_notice row: a container, a state image and three MediumBold08TextView fields for
 * day type, task name and time. Callers either inflate R.layout.item_notice, which then calls
 * bind, or call bind on an existing row. bind looks up the five children in order and throws a
 * NullPointerException naming the first one not found. It builds the binding only when all five
 * exist.
 */
package emmo.smiletodo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.smiletodo.app.R;
import emmo.smiletodo.app.view.MediumBold08TextView;

public final class ItemNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under habit_notice_ll_container rather than an item_notice id. Renaming that id in
   * the layout without changing bind makes bind fail on every row.
   */
  @NonNull
  public final LinearLayout habitNoticeLlContainer;

  @NonNull
  public final ImageView itemNoticeImgState;

  @NonNull
  public final MediumBold08TextView itemNoticeTvDayType;

  @NonNull
  public final MediumBold08TextView itemNoticeTvTaskName;

  @NonNull
  public final MediumBold08TextView itemNoticeTvTime;

  private ItemNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout habitNoticeLlContainer, @NonNull ImageView itemNoticeImgState,
      @NonNull MediumBold08TextView itemNoticeTvDayType,
      @NonNull MediumBold08TextView itemNoticeTvTaskName,
      @NonNull MediumBold08TextView itemNoticeTvTime) {
    this.rootView = rootView;
    this.habitNoticeLlContainer = habitNoticeLlContainer;
    this.itemNoticeImgState = itemNoticeImgState;
    this.itemNoticeTvDayType = itemNoticeTvDayType;
    this.itemNoticeTvTaskName = itemNoticeTvTaskName;
    this.itemNoticeTvTime = itemNoticeTvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the row with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so root is the row itself. If attachToParent is true,
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The container is checked first, so a row with none of its views reports
    // habit_notice_ll_container.
    missingId: {
      id = R.id.habit_notice_ll_container;
      LinearLayout habitNoticeLlContainer = ViewBindings.findChildViewById(rootView, id);
      if (habitNoticeLlContainer == null) {
        break missingId;
      }

      id = R.id.item_notice_img_state;
      ImageView itemNoticeImgState = ViewBindings.findChildViewById(rootView, id);
      if (itemNoticeImgState == null) {
        break missingId;
      }

      id = R.id.item_notice_tv_day_type;
      MediumBold08TextView itemNoticeTvDayType = ViewBindings.findChildViewById(rootView, id);
      if (itemNoticeTvDayType == null) {
        break missingId;
      }

      id = R.id.item_notice_tv_task_name;
      MediumBold08TextView itemNoticeTvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (itemNoticeTvTaskName == null) {
        break missingId;
      }

      id = R.id.item_notice_tv_time;
      MediumBold08TextView itemNoticeTvTime = ViewBindings.findChildViewById(rootView, id);
      if (itemNoticeTvTime == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ItemNoticeBinding((LinearLayout) rootView, habitNoticeLlContainer,
          itemNoticeImgState, itemNoticeTvDayType, itemNoticeTvTaskName, itemNoticeTvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
