/*
 * Binds the item_qa layout, a LinearLayout root with a question line typed as MediumBold06TextView
 * and a second question line as a plain TextView. inflate creates the view tree and, only on
 * request, adds it to the given parent, then calls bind. bind resolves both children by ID and
 * fails with the first missing one, so code using the two fields never has to null-check them.
 */
package emmo.smiletodo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.smiletodo.app.R;
import emmo.smiletodo.app.view.MediumBold06TextView;

public final class ItemQaBinding implements ViewBinding {

  @NonNull

  private final LinearLayout rootView;



  /**
   * Declared as MediumBold06TextView, so the view with this ID must be of that class; otherwise
   * the assignment in bind fails with ClassCastException rather than the missing-view error.
   */
  @NonNull

  public final MediumBold06TextView itemQaTvQuestionCn;



  @NonNull

  public final TextView itemQaTvQuestionEn;



  private ItemQaBinding(@NonNull LinearLayout rootView,

      @NonNull MediumBold06TextView itemQaTvQuestionCn, @NonNull TextView itemQaTvQuestionEn) {

    this.rootView = rootView;

    this.itemQaTvQuestionCn = itemQaTvQuestionCn;

    this.itemQaTvQuestionEn = itemQaTvQuestionEn;

  }



  @Override

  @NonNull

  public LinearLayout getRoot() {

    return rootView;

  }



  @NonNull

  public static ItemQaBinding inflate(@NonNull LayoutInflater inflater) {

    return inflate(inflater, null, false);

  }



  @NonNull

  public static ItemQaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,

      boolean attachToParent) {

    // The layout is never attached here, so the returned root is the item's own LinearLayout even
    // when a parent is passed.
    View root = inflater.inflate(R.layout.item_qa, parent, false);

    if (attachToParent) {

      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);

    }

    return bind(root);

  }



  @NonNull

  public static ItemQaBinding bind(@NonNull View rootView) {

    // Leaves the block with the ID of the first missing child view.

    int id;

    missingId: {

      id = R.id.item_qa_tv_question_cn;

      MediumBold06TextView itemQaTvQuestionCn = ViewBindings.findChildViewById(rootView, id);

      if (itemQaTvQuestionCn == null) {

        break missingId;

      }



      id = R.id.item_qa_tv_question_en;

      TextView itemQaTvQuestionEn = ViewBindings.findChildViewById(rootView, id);

      if (itemQaTvQuestionEn == null) {

        break missingId;

      }



      // bind accepts any View, but this cast requires the root to be a LinearLayout.
      return new ItemQaBinding((LinearLayout) rootView, itemQaTvQuestionCn, itemQaTvQuestionEn);

    }

    String missingId = rootView.getResources().getResourceName(id);

    throw new NullPointerException("Missing required view with ID: ".concat(missingId));

  }

}
