/*
 * Binds the item_vp_month layout, a LinearLayout root with one RecyclerView. inflate creates it
 * and passes the root to bind, which finds the RecyclerView by id and stores both references.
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

public final class ItemVpMonthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain reference; setting its adapter or layout manager is left to callers.
   */
  @NonNull
  public final RecyclerView itemVpMonthRvDate;

  private ItemVpMonthBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView itemVpMonthRvDate) {
    this.rootView = rootView;
    this.itemVpMonthRvDate = itemVpMonthRvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVpMonthBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root is returned for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVpMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the item root is returned. A true attachToParent adds
    // the root by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_vp_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVpMonthBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id for the error message.
    int id;
    // If the RecyclerView is missing, id still names it when control leaves the block, so the
    // message ends in its full resource name.
    missingId: {
      id = R.id.item_vp_month_rv_date;
      RecyclerView itemVpMonthRvDate = ViewBindings.findChildViewById(rootView, id);
      if (itemVpMonthRvDate == null) {
        break missingId;
      }

      return new ItemVpMonthBinding((LinearLayout) rootView, itemVpMonthRvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
