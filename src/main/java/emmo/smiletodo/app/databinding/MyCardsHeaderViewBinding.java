/*
 * Binds my_cards_header_view, whose LinearLayout root holds the card-count label my_cards_tv_cnt.
 * The inflate overloads create the view detached, optionally add it to a parent, and return the
 * binding built by bind. bind fails on a root without that label.
 */
package emmo.smiletodo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.smiletodo.app.R;
import emmo.smiletodo.app.view.MediumBold13TextView;

public final class MyCardsHeaderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /** 卡片数 */
  @NonNull
  public final MediumBold13TextView myCardsTvCnt;

  /**
   * Private, so the count label is always present in any instance, because bind checks for it
   * first.
   */
  private MyCardsHeaderViewBinding(@NonNull LinearLayout rootView,
      @NonNull MediumBold13TextView myCardsTvCnt) {
    this.rootView = rootView;
    this.myCardsTvCnt = myCardsTvCnt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCardsHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives an unattached header root that the caller adds to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCardsHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_cards_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCardsHeaderViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    missingId: {
      // The count label is the only lookup, so a missing label is reported under this id.
      id = R.id.my_cards_tv_cnt;
      MediumBold13TextView myCardsTvCnt = ViewBindings.findChildViewById(rootView, id);
      if (myCardsTvCnt == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new MyCardsHeaderViewBinding((LinearLayout) rootView, myCardsTvCnt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
