/*
 * Binds the share_day_line_view layout: a NestedScrollView root holding a RecyclerView with id
 * share_day_line_rv_data. inflate creates the tree, and bind finds the RecyclerView under the root
 * and builds the binding. If the RecyclerView is absent, bind throws a NullPointerException naming
 * its id.
 */
package emmo.smiletodo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.smiletodo.app.R;

public final class ShareDayLineViewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView shareDayLineRvData;

  private ShareDayLineViewBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView shareDayLineRvData) {
    this.rootView = rootView;
    this.shareDayLineRvData = shareDayLineRvData;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareDayLineViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is unattached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareDayLineViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout params can be built from it; adding the root
    // follows the flag below.
    View root = inflater.inflate(R.layout.share_day_line_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareDayLineViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.share_day_line_rv_data;
      // The RecyclerView is searched among the root's descendants and is not matched against the
      // root itself.
      RecyclerView shareDayLineRvData = ViewBindings.findChildViewById(rootView, id);
      if (shareDayLineRvData == null) {
        break missingId;
      }

      // The root must be a NestedScrollView; any other type throws ClassCastException at this
      // cast.
      return new ShareDayLineViewBinding((NestedScrollView) rootView, shareDayLineRvData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
