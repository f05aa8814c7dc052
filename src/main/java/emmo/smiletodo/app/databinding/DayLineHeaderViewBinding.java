/*
 * Binds the day_line_header_view layout: a RelativeLayout root with eight required children,
 * namely an image, two LinearLayout containers and five text views of three custom classes. By
 * default inflate builds the tree without attaching it and passes it to bind. bind resolves the
 * children in a fixed order and stops with a NullPointerException at the first missing one. A
 * binding is therefore either complete or never created, and its fields never change after
 * construction.
 */
package emmo.smiletodo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.smiletodo.app.R;
import emmo.smiletodo.app.view.MediumBold08TextView;
import emmo.smiletodo.app.view.MfTextView;
import emmo.smiletodo.app.view.StTextView;

/**
 * Each field comes from its own ID lookup. dayLineHeaderViewTvCnt and dayLineHeaderViewTvDateTxt
 * share the MediumBold08TextView class but are separate views, and so are the two StTextView
 * fields and the two LinearLayout fields.
 */
public final class DayLineHeaderViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dayLineHeaderViewImgImg;

  @NonNull
  public final LinearLayout dayLineHeaderViewLlCard;

  @NonNull
  public final LinearLayout dayLineHeaderViewLlCardContainer;

  @NonNull
  public final MediumBold08TextView dayLineHeaderViewTvCnt;

  @NonNull
  public final MfTextView dayLineHeaderViewTvDate;

  @NonNull
  public final MediumBold08TextView dayLineHeaderViewTvDateTxt;

  @NonNull
  public final StTextView dayLineHeaderViewTvNote;

  @NonNull
  public final StTextView dayLineHeaderViewTvTxt;

  /**
   * Takes the eight views already checked by bind, copies the references only and does no
   * validation.
   */
  private DayLineHeaderViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dayLineHeaderViewImgImg, @NonNull LinearLayout dayLineHeaderViewLlCard,
      @NonNull LinearLayout dayLineHeaderViewLlCardContainer,
      @NonNull MediumBold08TextView dayLineHeaderViewTvCnt,
      @NonNull MfTextView dayLineHeaderViewTvDate,
      @NonNull MediumBold08TextView dayLineHeaderViewTvDateTxt,
      @NonNull StTextView dayLineHeaderViewTvNote, @NonNull StTextView dayLineHeaderViewTvTxt) {
    this.rootView = rootView;
    this.dayLineHeaderViewImgImg = dayLineHeaderViewImgImg;
    this.dayLineHeaderViewLlCard = dayLineHeaderViewLlCard;
    this.dayLineHeaderViewLlCardContainer = dayLineHeaderViewLlCardContainer;
    this.dayLineHeaderViewTvCnt = dayLineHeaderViewTvCnt;
    this.dayLineHeaderViewTvDate = dayLineHeaderViewTvDate;
    this.dayLineHeaderViewTvDateTxt = dayLineHeaderViewTvDateTxt;
    this.dayLineHeaderViewTvNote = dayLineHeaderViewTvNote;
    this.dayLineHeaderViewTvTxt = dayLineHeaderViewTvTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The covariant return type lets callers use RelativeLayout methods on the root without a
    // cast.
    return rootView;
  }

  @NonNull
  public static DayLineHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The same as passing a null parent and false, so the returned header is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DayLineHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false so that the inflater returns the header root itself,
    // which bind needs.
    View root = inflater.inflate(R.layout.day_line_header_view, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also be called on a header root inflated by other means, as long as the root is a
   * RelativeLayout containing all eight IDs.
   */
  @NonNull
  public static DayLineHeaderViewBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // Lookups follow the field order. If both the image and the note are missing, only
      // day_line_header_view_img_img appears in the message.
      id = R.id.day_line_header_view_img_img;
      ImageView dayLineHeaderViewImgImg = ViewBindings.findChildViewById(rootView, id);
      if (dayLineHeaderViewImgImg == null) {
        break missingId;
      }

      id = R.id.day_line_header_view_ll_card;
      LinearLayout dayLineHeaderViewLlCard = ViewBindings.findChildViewById(rootView, id);
      if (dayLineHeaderViewLlCard == null) {
        break missingId;
      }

      id = R.id.day_line_header_view_ll_card_container;
      LinearLayout dayLineHeaderViewLlCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (dayLineHeaderViewLlCardContainer == null) {
        break missingId;
      }

      id = R.id.day_line_header_view_tv_cnt;
      MediumBold08TextView dayLineHeaderViewTvCnt = ViewBindings.findChildViewById(rootView, id);
      if (dayLineHeaderViewTvCnt == null) {
        break missingId;
      }

      id = R.id.day_line_header_view_tv_date;
      MfTextView dayLineHeaderViewTvDate = ViewBindings.findChildViewById(rootView, id);
      if (dayLineHeaderViewTvDate == null) {
        break missingId;
      }

      // Resolved by its own ID, so it is a different view from dayLineHeaderViewTvDate, and it
      // also has a different class.
      id = R.id.day_line_header_view_tv_date_txt;
      MediumBold08TextView dayLineHeaderViewTvDateTxt = ViewBindings.findChildViewById(rootView, id);
      if (dayLineHeaderViewTvDateTxt == null) {
        break missingId;
      }

      id = R.id.day_line_header_view_tv_note;
      StTextView dayLineHeaderViewTvNote = ViewBindings.findChildViewById(rootView, id);
      if (dayLineHeaderViewTvNote == null) {
        break missingId;
      }

      id = R.id.day_line_header_view_tv_txt;
      StTextView dayLineHeaderViewTvTxt = ViewBindings.findChildViewById(rootView, id);
      if (dayLineHeaderViewTvTxt == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The RelativeLayout cast of the root is the
      // last step and throws a ClassCastException for any other root type.
      return new DayLineHeaderViewBinding((RelativeLayout) rootView, dayLineHeaderViewImgImg,
          dayLineHeaderViewLlCard, dayLineHeaderViewLlCardContainer, dayLineHeaderViewTvCnt,
          dayLineHeaderViewTvDate, dayLineHeaderViewTvDateTxt, dayLineHeaderViewTvNote,
          dayLineHeaderViewTvTxt);
    }
    // Turns the failing ID into its resource name; for example, a missing note view gives a
    // message ending in id/day_line_header_view_tv_note.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
