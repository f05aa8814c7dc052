/*
 * Wraps the item_clock_in_log layout, exposing its circle dot, media RecyclerView, note, task date
 * and time text views as final fields over a LinearLayout root. inflate creates the tree,
 * optionally attaches it, then delegates to bind. bind resolves the five children in declaration
 * order and builds the instance only when all exist. Otherwise it converts the first missing ID to
 * its resource name and throws.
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

public final class ItemClockInLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View itemClockInLogCircleDot;

  @NonNull
  public final RecyclerView itemClockInLogRvMedia;

  @NonNull
  public final MediumBold03TextView itemClockInLogTvNote;

  @NonNull
  public final MediumBold08TextView itemClockInLogTvTaskDate;

  @NonNull
  public final TextView itemClockInLogTvTime;

  private ItemClockInLogBinding(@NonNull LinearLayout rootView,
      @NonNull View itemClockInLogCircleDot, @NonNull RecyclerView itemClockInLogRvMedia,
      @NonNull MediumBold03TextView itemClockInLogTvNote,
      @NonNull MediumBold08TextView itemClockInLogTvTaskDate, @NonNull TextView itemClockInLogTvTime) {
    this.rootView = rootView;
    this.itemClockInLogCircleDot = itemClockInLogCircleDot;
    this.itemClockInLogRvMedia = itemClockInLogRvMedia;
    this.itemClockInLogTvNote = itemClockInLogTvNote;
    this.itemClockInLogTvTaskDate = itemClockInLogTvTaskDate;
    this.itemClockInLogTvTime = itemClockInLogTvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClockInLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClockInLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is attached by addView instead, so
    // passing true with a null parent fails there.
    View root = inflater.inflate(R.layout.item_clock_in_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClockInLogBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup; this is what lets the code after the labeled block know
    // which view broke the chain.
    int id;
    missingId: {
      id = R.id.item_clock_in_log_circle_dot;
      View itemClockInLogCircleDot = ViewBindings.findChildViewById(rootView, id);
      if (itemClockInLogCircleDot == null) {
        break missingId;
      }

      id = R.id.item_clock_in_log_rv_media;
      RecyclerView itemClockInLogRvMedia = ViewBindings.findChildViewById(rootView, id);
      if (itemClockInLogRvMedia == null) {
        break missingId;
      }

      id = R.id.item_clock_in_log_tv_note;
      MediumBold03TextView itemClockInLogTvNote = ViewBindings.findChildViewById(rootView, id);
      if (itemClockInLogTvNote == null) {
        break missingId;
      }

      id = R.id.item_clock_in_log_tv_task_date;
      MediumBold08TextView itemClockInLogTvTaskDate = ViewBindings.findChildViewById(rootView, id);
      if (itemClockInLogTvTaskDate == null) {
        break missingId;
      }

      id = R.id.item_clock_in_log_tv_time;
      TextView itemClockInLogTvTime = ViewBindings.findChildViewById(rootView, id);
      if (itemClockInLogTvTime == null) {
        break missingId;
      }

      // Reached only after all five lookups return non-null; the cast to LinearLayout throws
      // ClassCastException for another root type.
      return new ItemClockInLogBinding((LinearLayout) rootView, itemClockInLogCircleDot,
          itemClockInLogRvMedia, itemClockInLogTvNote, itemClockInLogTvTaskDate, itemClockInLogTvTime);
    }
    // getResourceName turns the numeric ID into a name of the form package:type/entry; e.g. for a
    // missing tv_time the message ends in id/item_clock_in_log_tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
