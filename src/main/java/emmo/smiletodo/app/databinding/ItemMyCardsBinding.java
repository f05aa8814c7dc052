/*
 * Exposes the five child views of the item_my_cards row as final typed fields. inflate builds
 * R.layout.item_my_cards, using the parent only for layout params, optionally adds the row to that
 * parent, and then calls bind. bind resolves the children in a fixed order and throws a
 * NullPointerException on the first one absent, so a returned binding has every field set.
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
import emmo.smiletodo.app.view.MfTextView;
import emmo.smiletodo.app.view.StTextView;

public final class ItemMyCardsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemMyCardsImgImg;

  @NonNull
  public final LinearLayout itemMyCardsLlCard;

  /**
   * Typed as MfTextView, with the two text fields below typed as StTextView, so callers reach
   * these subclasses without casts. A view of another class under the same id makes bind throw
   * ClassCastException when it is assigned.
   */
  @NonNull
  public final MfTextView itemMyCardsTvDate;

  @NonNull
  public final StTextView itemMyCardsTvNote;

  @NonNull
  public final StTextView itemMyCardsTvTxt;

  private ItemMyCardsBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemMyCardsImgImg,
      @NonNull LinearLayout itemMyCardsLlCard, @NonNull MfTextView itemMyCardsTvDate,
      @NonNull StTextView itemMyCardsTvNote, @NonNull StTextView itemMyCardsTvTxt) {
    this.rootView = rootView;
    this.itemMyCardsImgImg = itemMyCardsImgImg;
    this.itemMyCardsLlCard = itemMyCardsLlCard;
    this.itemMyCardsTvDate = itemMyCardsTvDate;
    this.itemMyCardsTvNote = itemMyCardsTvNote;
    this.itemMyCardsTvTxt = itemMyCardsTvTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the row unattached, so the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCardsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If both the note and text views are missing, the block exits while id is
    // item_my_cards_tv_note, so the message names only the note view.
    missingId: {
      id = R.id.item_my_cards_img_img;
      ImageView itemMyCardsImgImg = ViewBindings.findChildViewById(rootView, id);
      if (itemMyCardsImgImg == null) {
        break missingId;
      }

      id = R.id.item_my_cards_ll_card;
      LinearLayout itemMyCardsLlCard = ViewBindings.findChildViewById(rootView, id);
      if (itemMyCardsLlCard == null) {
        break missingId;
      }

      id = R.id.item_my_cards_tv_date;
      MfTextView itemMyCardsTvDate = ViewBindings.findChildViewById(rootView, id);
      if (itemMyCardsTvDate == null) {
        break missingId;
      }

      id = R.id.item_my_cards_tv_note;
      StTextView itemMyCardsTvNote = ViewBindings.findChildViewById(rootView, id);
      if (itemMyCardsTvNote == null) {
        break missingId;
      }

      id = R.id.item_my_cards_tv_txt;
      StTextView itemMyCardsTvTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemMyCardsTvTxt == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ItemMyCardsBinding((LinearLayout) rootView, itemMyCardsImgImg, itemMyCardsLlCard,
          itemMyCardsTvDate, itemMyCardsTvNote, itemMyCardsTvTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
