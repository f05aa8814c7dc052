/*
 * Wraps the fragment_vp_month layout, whose root is a LinearLayout holding a single RecyclerView,
 * so callers reach that list through a typed field instead of a lookup. Either inflate overload
 * ends in bind, which finds the RecyclerView by id, casts the root and builds the holder. A
 * missing child stops construction with a NullPointerException naming the id.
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
 * A view binding class for the layout emmo/smiletodo/app/R.layout.fragment_vp_month.
 */
public final class FragmentVpMonthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView vpMonthRvDate;

  private FragmentVpMonthBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView vpMonthRvDate) {
    this.rootView = rootView;
    this.vpMonthRvDate = vpMonthRvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVpMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVpMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root the parent's layout params, while false
    // leaves attaching to attachToParent. With attachToParent true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_vp_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVpMonthBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.vp_month_rv_date;
      RecyclerView vpMonthRvDate = ViewBindings.findChildViewById(rootView, id);
      if (vpMonthRvDate == null) {
        break missingId;
      }

      return new FragmentVpMonthBinding((LinearLayout) rootView, vpMonthRvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
