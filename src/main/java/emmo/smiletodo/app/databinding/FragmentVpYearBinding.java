/*
 * Holds typed references into the fragment_vp_year layout: a LinearLayout root and its one
 * RecyclerView. inflate creates the view tree and hands it to bind, which can also be used on a
 * view that is already inflated. bind either returns a complete holder or throws, so callers never
 * get a partly filled one.
 */
package emmo.smiletodo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.smiletodo.app.R;

/**
 * A view binding class for the layout emmo/smiletodo/app/R.layout.fragment_vp_year.
 */
public final class FragmentVpYearBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView vpYearRvDate;

  private FragmentVpYearBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView vpYearRvDate) {
    this.rootView = rootView;
    this.vpYearRvDate = vpYearRvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVpYearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVpYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_vp_year, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVpYearBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.vp_year_rv_date;
      RecyclerView vpYearRvDate = ViewBindings.findChildViewById(rootView, id);
      if (vpYearRvDate == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; a view with another root type fails here with
      // ClassCastException, after the child was already found.
      return new FragmentVpYearBinding((LinearLayout) rootView, vpYearRvDate);
    }
    // Reached only via break; getResourceName turns the numeric id into its full resource name for
    // the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
