/*
 * Binds the dialog_market layout's root LinearLayout and two custom text views, mainBtnRatingNo
 * and mainBtnRatingYes, to typed fields. inflate creates the tree and bind resolves the two text
 * views by ID, failing on the first one not found. No state is shared beyond the fields the
 * constructor sets once.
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
import emmo.smiletodo.app.view.MediumBold03TextView;
import emmo.smiletodo.app.view.MediumBold08TextView;

public final class DialogMarketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MediumBold03TextView mainBtnRatingNo;

  @NonNull
  public final MediumBold08TextView mainBtnRatingYes;

  @NonNull
  public final LinearLayout mainLlRatingBlock;

  private DialogMarketBinding(@NonNull LinearLayout rootView,
      @NonNull MediumBold03TextView mainBtnRatingNo,
      @NonNull MediumBold08TextView mainBtnRatingYes, @NonNull LinearLayout mainLlRatingBlock) {
    this.rootView = rootView;
    this.mainBtnRatingNo = mainBtnRatingNo;
    this.mainBtnRatingYes = mainBtnRatingYes;
    this.mainLlRatingBlock = mainLlRatingBlock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach the root. When attachToParent is true, the root is
    // added with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMarketBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.main_btn_rating_no;
      // findChildViewById's generic return type is inferred from the declared variable. A view
      // with this ID but of another class therefore fails with a ClassCastException rather than
      // returning null.
      MediumBold03TextView mainBtnRatingNo = ViewBindings.findChildViewById(rootView, id);
      if (mainBtnRatingNo == null) {
        break missingId;
      }

      id = R.id.main_btn_rating_yes;
      MediumBold08TextView mainBtnRatingYes = ViewBindings.findChildViewById(rootView, id);
      if (mainBtnRatingYes == null) {
        break missingId;
      }

      // The rating block is the root cast to LinearLayout, not a separate child, so getRoot
      // returns the same object.
      LinearLayout mainLlRatingBlock = (LinearLayout) rootView;

      return new DialogMarketBinding((LinearLayout) rootView, mainBtnRatingNo, mainBtnRatingYes,
          mainLlRatingBlock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
