/*
 * Wraps the item_day_line layout, whose LinearLayout root holds a circle dot, a media
 * RecyclerView, a note, a task name and a time text. inflate turns the layout into views and hands
 * the root to bind. bind walks the five required IDs in order and either builds the binding from
 * them or throws naming the first absent one. The instance keeps only these references, fixed at
 * construction.
 */
package emmo.smiletodo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.smiletodo.app.R;
import emmo.smiletodo.app.view.MediumBold03TextView;
import emmo.smiletodo.app.view.MediumBold08TextView;

public final class ItemDayLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View itemDayLineCircleDot;

  @NonNull
  public final RecyclerView itemDayLineRvMedia;

  @NonNull
  public final MediumBold03TextView itemDayLineTvNote;

  @NonNull
  public final MediumBold08TextView itemDayLineTvTaskName;

  @NonNull
  public final TextView itemDayLineTvTime;

  private ItemDayLineBinding(@NonNull LinearLayout rootView, @NonNull View itemDayLineCircleDot,
      @NonNull RecyclerView itemDayLineRvMedia, @NonNull MediumBold03TextView itemDayLineTvNote,
      @NonNull MediumBold08TextView itemDayLineTvTaskName,
      @NonNull TextView itemDayLineTvTime) {
    this.rootView = rootView;
    this.itemDayLineCircleDot = itemDayLineCircleDot;
    this.itemDayLineRvMedia = itemDayLineRvMedia;
    this.itemDayLineTvNote = itemDayLineTvNote;
    this.itemDayLineTvTaskName = itemDayLineTvTaskName;
    this.itemDayLineTvTime = itemDayLineTvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDayLineBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent here means no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDayLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is not delegated to the inflater; when attachToParent is true the code adds the
    // root itself, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_day_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDayLineBinding bind(@NonNull View rootView) {
    // Set before each findChildViewById call; a break from any check leaves it at the failing
    // lookup, e.g. a missing tv_task_name after three successes leaves id at that ID.
    int id;
    missingId: {
      id = R.id.item_day_line_circle_dot;
      View itemDayLineCircleDot = ViewBindings.findChildViewById(rootView, id);
      if (itemDayLineCircleDot == null) {
        break missingId;
      }

      id = R.id.item_day_line_rv_media;
      RecyclerView itemDayLineRvMedia = ViewBindings.findChildViewById(rootView, id);
      if (itemDayLineRvMedia == null) {
        break missingId;
      }

      id = R.id.item_day_line_tv_note;
      MediumBold03TextView itemDayLineTvNote = ViewBindings.findChildViewById(rootView, id);
      if (itemDayLineTvNote == null) {
        break missingId;
      }

      id = R.id.item_day_line_tv_task_name;
      MediumBold08TextView itemDayLineTvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (itemDayLineTvTaskName == null) {
        break missingId;
      }

      id = R.id.item_day_line_tv_time;
      TextView itemDayLineTvTime = ViewBindings.findChildViewById(rootView, id);
      if (itemDayLineTvTime == null) {
        break missingId;
      }

      return new ItemDayLineBinding((LinearLayout) rootView, itemDayLineCircleDot,
          itemDayLineRvMedia, itemDayLineTvNote, itemDayLineTvTaskName, itemDayLineTvTime);
    }
    // Converts the numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
