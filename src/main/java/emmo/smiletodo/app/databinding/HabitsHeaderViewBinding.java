/*
 * Gives a typed handle to the habits_header_view layout: a RelativeLayout root with one
 * RecyclerView. inflate builds the view and passes it to bind, which checks for the RecyclerView
 * before creating the holder, so habitsHeaderRvHabit is non-null whenever a holder exists. If the
 * RecyclerView is absent, bind throws a NullPointerException carrying its resource name instead of
 * returning.
 */
package emmo.smiletodo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.smiletodo.app.R;

/**
 * A view binding class for the layout emmo/smiletodo/app/R.layout.habits_header_view.
 */
public final class HabitsHeaderViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Public and final: callers read it directly, and it keeps the view found during bind.
   */
  @NonNull
  public final RecyclerView habitsHeaderRvHabit;

  private HabitsHeaderViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView habitsHeaderRvHabit) {
    this.rootView = rootView;
    this.habitsHeaderRvHabit = habitsHeaderRvHabit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HabitsHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HabitsHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.habits_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HabitsHeaderViewBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.habits_header_rv_habit;
      RecyclerView habitsHeaderRvHabit = ViewBindings.findChildViewById(rootView, id);
      if (habitsHeaderRvHabit == null) {
        break missingId;
      }

      // The cast is not checked at compile time; it succeeds only when the view passed in really
      // is a RelativeLayout.
      return new HabitsHeaderViewBinding((RelativeLayout) rootView, habitsHeaderRvHabit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
