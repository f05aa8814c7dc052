/*
 * Binds the date_picker_view layout and gives typed access to its picker widgets, containers, text
 * view and ViewPager2 through public final fields. Callers get an instance from inflate, which
 * builds the tree and forwards it to bind, or call bind directly on a tree that already exists.
 * bind checks the eight required views in a fixed order and throws on the first one that is
 * absent. The root is a LinearLayout, and getRoot returns it unchanged.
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
import androidx.viewpager2.widget.ViewPager2;

import emmo.smiletodo.app.R;
import emmo.smiletodo.app.view.MediumBoldTextView;
import emmo.smiletodo.app.view.MonthPicker;
import emmo.smiletodo.app.view.YearPicker;

/**
 * Holds references only and never changes the views, so any state, such as the current page of
 * datePickerVpDay, lives in the views themselves.
 */
public final class DatePickerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView datePickerBtnNext;

  @NonNull
  public final ImageView datePickerBtnPre;

  @NonNull
  public final LinearLayout datePickerLlMonthDay;

  @NonNull
  public final RelativeLayout datePickerLlMonthYear;

  @NonNull
  public final MonthPicker datePickerMonthPick;

  @NonNull
  public final MediumBoldTextView datePickerTvYearMonth;

  /**
   * If the view with this ID is of another class, the assignment in bind fails with a
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final ViewPager2 datePickerVpDay;

  @NonNull
  public final YearPicker datePickerYearPick;

  /**
   * Performs no checks of its own; bind makes sure every argument is non-null before calling it.
   */
  private DatePickerViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView datePickerBtnNext, @NonNull ImageView datePickerBtnPre,
      @NonNull LinearLayout datePickerLlMonthDay, @NonNull RelativeLayout datePickerLlMonthYear,
      @NonNull MonthPicker datePickerMonthPick, @NonNull MediumBoldTextView datePickerTvYearMonth,
      @NonNull ViewPager2 datePickerVpDay, @NonNull YearPicker datePickerYearPick) {
    this.rootView = rootView;
    this.datePickerBtnNext = datePickerBtnNext;
    this.datePickerBtnPre = datePickerBtnPre;
    this.datePickerLlMonthDay = datePickerLlMonthDay;
    this.datePickerLlMonthYear = datePickerLlMonthYear;
    this.datePickerMonthPick = datePickerMonthPick;
    this.datePickerTvYearMonth = datePickerTvYearMonth;
    this.datePickerVpDay = datePickerVpDay;
    this.datePickerYearPick = datePickerYearPick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatePickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree without a parent, so nothing is attached and the root's XML layout
    // parameters are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatePickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The root is inflated detached and added by
    // addView only when requested, so bind works on the root itself and not on the parent.
    View root = inflater.inflate(R.layout.date_picker_view, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; otherwise this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a LinearLayout containing all eight IDs, including one
   * inflated by other means.
   */
  @NonNull
  public static DatePickerViewBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // Lookups run in this order. If both date_picker_btn_next and date_picker_year_pick are
      // missing, only date_picker_btn_next is reported.
      id = R.id.date_picker_btn_next;
      ImageView datePickerBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (datePickerBtnNext == null) {
        break missingId;
      }

      id = R.id.date_picker_btn_pre;
      ImageView datePickerBtnPre = ViewBindings.findChildViewById(rootView, id);
      if (datePickerBtnPre == null) {
        break missingId;
      }

      id = R.id.date_picker_ll_month_day;
      LinearLayout datePickerLlMonthDay = ViewBindings.findChildViewById(rootView, id);
      if (datePickerLlMonthDay == null) {
        break missingId;
      }

      id = R.id.date_picker_ll_month_year;
      RelativeLayout datePickerLlMonthYear = ViewBindings.findChildViewById(rootView, id);
      if (datePickerLlMonthYear == null) {
        break missingId;
      }

      id = R.id.date_picker_month_pick;
      MonthPicker datePickerMonthPick = ViewBindings.findChildViewById(rootView, id);
      if (datePickerMonthPick == null) {
        break missingId;
      }

      id = R.id.date_picker_tv_year_month;
      MediumBoldTextView datePickerTvYearMonth = ViewBindings.findChildViewById(rootView, id);
      if (datePickerTvYearMonth == null) {
        break missingId;
      }

      id = R.id.date_picker_vp_day;
      ViewPager2 datePickerVpDay = ViewBindings.findChildViewById(rootView, id);
      if (datePickerVpDay == null) {
        break missingId;
      }

      id = R.id.date_picker_year_pick;
      YearPicker datePickerYearPick = ViewBindings.findChildViewById(rootView, id);
      if (datePickerYearPick == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view. The root cast happens last, so a root
      // that is not a LinearLayout throws a ClassCastException.
      return new DatePickerViewBinding((LinearLayout) rootView, datePickerBtnNext, datePickerBtnPre,
          datePickerLlMonthDay, datePickerLlMonthYear, datePickerMonthPick, datePickerTvYearMonth,
          datePickerVpDay, datePickerYearPick);
    }
    // Turns the integer ID left in id into its resource name, so the message names the view. For
    // example, an absent ViewPager2 gives a message ending in id/date_picker_vp_day.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
