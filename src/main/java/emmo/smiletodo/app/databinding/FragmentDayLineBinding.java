/*
 * Binds the fragment_day_line layout's RelativeLayout root, its LinearLayout dayLineLlEmpty and
 * its RecyclerView dayLineRvData to typed fields. inflate creates the tree and bind resolves the
 * two children by ID, throwing on the first one not found.
 */
package emmo.smiletodo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.smiletodo.app.R;

public final class FragmentDayLineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dayLineLlEmpty;

  @NonNull
  public final RecyclerView dayLineRvData;

  private FragmentDayLineBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dayLineLlEmpty, @NonNull RecyclerView dayLineRvData) {
    this.rootView = rootView;
    this.dayLineLlEmpty = dayLineLlEmpty;
    this.dayLineRvData = dayLineRvData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDayLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent, so the root is detached and gets no
    // parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDayLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_day_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDayLineBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup jumps past the return to the throw, with id still set to the ID that
    // was not found.
    missingId: {
      id = R.id.day_line_ll_empty;
      LinearLayout dayLineLlEmpty = ViewBindings.findChildViewById(rootView, id);
      if (dayLineLlEmpty == null) {
        break missingId;
      }

      id = R.id.day_line_rv_data;
      RecyclerView dayLineRvData = ViewBindings.findChildViewById(rootView, id);
      if (dayLineRvData == null) {
        break missingId;
      }

      // Both children were found; the root is cast to RelativeLayout and kept only as rootView.
      return new FragmentDayLineBinding((RelativeLayout) rootView, dayLineLlEmpty, dayLineRvData);
    }
    // The message uses the package:type/entry resource name, for example ending in
    // id/day_line_rv_data when the RecyclerView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
