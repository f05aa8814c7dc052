/*
 * Wraps the item_dt_notice layout, a LinearLayout row with delete and on images and a date text.
 * inflate creates the tree and passes it to bind, which resolves the three children in order and
 * builds the binding, or throws naming the first one not found.
 */
package emmo.smiletodo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.smiletodo.app.R;
import emmo.smiletodo.app.view.MediumBold03TextView;

public final class ItemDtNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemDtNoticeImgDel;

  @NonNull
  public final ImageView itemDtNoticeImgOn;

  @NonNull
  public final MediumBold03TextView itemDtNoticeTvDate;

  private ItemDtNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemDtNoticeImgDel, @NonNull ImageView itemDtNoticeImgOn,
      @NonNull MediumBold03TextView itemDtNoticeTvDate) {
    this.rootView = rootView;
    this.itemDtNoticeImgDel = itemDtNoticeImgDel;
    this.itemDtNoticeImgOn = itemDtNoticeImgOn;
    this.itemDtNoticeTvDate = itemDtNoticeTvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDtNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is left detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDtNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true the root is added by addView,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_dt_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDtNoticeBinding bind(@NonNull View rootView) {
    int id;
    // Each check breaks out of this labeled block on null, skipping the constructor and falling to
    // the throw; e.g. img_del and img_on found but tv_date absent ends with tv_date named.
    missingId: {
      id = R.id.item_dt_notice_img_del;
      ImageView itemDtNoticeImgDel = ViewBindings.findChildViewById(rootView, id);
      if (itemDtNoticeImgDel == null) {
        break missingId;
      }

      id = R.id.item_dt_notice_img_on;
      ImageView itemDtNoticeImgOn = ViewBindings.findChildViewById(rootView, id);
      if (itemDtNoticeImgOn == null) {
        break missingId;
      }

      id = R.id.item_dt_notice_tv_date;
      MediumBold03TextView itemDtNoticeTvDate = ViewBindings.findChildViewById(rootView, id);
      if (itemDtNoticeTvDate == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException for any other root type.
      return new ItemDtNoticeBinding((LinearLayout) rootView, itemDtNoticeImgDel, itemDtNoticeImgOn,
          itemDtNoticeTvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
