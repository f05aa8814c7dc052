/*
 * Gives typed access to the item_vp_day layout, a SquareRelativeLayout with one
 * MediumBold06TextView. Callers inflate or bind once and then read the text view through a final
 * field.
 */
package emmo.smiletodo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.app.common.view.SquareRelativeLayout;
import emmo.smiletodo.app.R;
import emmo.smiletodo.app.view.MediumBold06TextView;

public final class ItemVpDayBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  /**
   * Final and non-null for the binding's whole life, since only bind constructs the binding, after
   * a successful lookup.
   */
  @NonNull
  public final MediumBold06TextView itemVpDayTvDay;

  private ItemVpDayBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull MediumBold06TextView itemVpDayTvDay) {
    this.rootView = rootView;
    this.itemVpDayTvDay = itemVpDayTvDay;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVpDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Same result as the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVpDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind always receives the item root. A given parent is used only for
    // layout parameters and, when attachToParent is true, for addView.
    View root = inflater.inflate(R.layout.item_vp_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVpDayBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.item_vp_day_tv_day;
      MediumBold06TextView itemVpDayTvDay = ViewBindings.findChildViewById(rootView, id);
      if (itemVpDayTvDay == null) {
        break missingId;
      }

      // The cast comes last, so a missing text view is reported before any root type mismatch.
      return new ItemVpDayBinding((SquareRelativeLayout) rootView, itemVpDayTvDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
