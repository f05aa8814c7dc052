/*
 * Binds the card_menu layout, a LinearLayout root with two MediumBold06TextView children. inflate
 * builds the tree and passes it to bind, which finds both children by id and throws on the first
 * one missing.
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
import emmo.smiletodo.app.view.MediumBold06TextView;

public final class CardMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MediumBold06TextView cardMenuBtnDelete;

  @NonNull
  public final MediumBold06TextView cardMenuBtnShare;

  private CardMenuBinding(@NonNull LinearLayout rootView,
      @NonNull MediumBold06TextView cardMenuBtnDelete,
      @NonNull MediumBold06TextView cardMenuBtnShare) {
    this.rootView = rootView;
    this.cardMenuBtnDelete = cardMenuBtnDelete;
    this.cardMenuBtnShare = cardMenuBtnShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false here, so the method always gets the layout's own root back;
    // attachment, if asked for, follows below and needs a non-null parent.
    View root = inflater.inflate(R.layout.card_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardMenuBinding bind(@NonNull View rootView) {
    int id;
    // The delete id is checked first, so a layout lacking both ids reports card_menu_btn_delete.
    missingId: {
      id = R.id.card_menu_btn_delete;
      MediumBold06TextView cardMenuBtnDelete = ViewBindings.findChildViewById(rootView, id);
      if (cardMenuBtnDelete == null) {
        break missingId;
      }

      id = R.id.card_menu_btn_share;
      MediumBold06TextView cardMenuBtnShare = ViewBindings.findChildViewById(rootView, id);
      if (cardMenuBtnShare == null) {
        break missingId;
      }

      return new CardMenuBinding((LinearLayout) rootView, cardMenuBtnDelete, cardMenuBtnShare);
    }
    // Reached only through a break, when id holds the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
