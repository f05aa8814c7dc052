/*
 * Holds the item_vp_date_clock_in layout's SquareRelativeLayout root and its single ImageView.
 * inflate creates the tree, bind checks that the image exists, and the private constructor stores
 * both in final fields.
 */
package emmo.smiletodo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.app.common.view.SquareRelativeLayout;
import emmo.smiletodo.app.R;

public final class ItemVpDateClockInBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  /**
   * Guaranteed non-null, because bind throws before construction when this view is absent.
   */
  @NonNull
  public final ImageView itemVpDateClockInImgEmj;

  private ItemVpDateClockInBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull ImageView itemVpDateClockInImgEmj) {
    this.rootView = rootView;
    this.itemVpDateClockInImgEmj = itemVpDateClockInImgEmj;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVpDateClockInBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is built without container layout parameters and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVpDateClockInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the item root for bind. When attaching is asked
    // for, addView below does it.
    View root = inflater.inflate(R.layout.item_vp_date_clock_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVpDateClockInBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.item_vp_date_clock_in_img_emj;
      ImageView itemVpDateClockInImgEmj = ViewBindings.findChildViewById(rootView, id);
      if (itemVpDateClockInImgEmj == null) {
        break missingId;
      }

      return new ItemVpDateClockInBinding((SquareRelativeLayout) rootView,
          itemVpDateClockInImgEmj);
    }
    // getResourceName gives the full package:type/entry name for id, and that name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
