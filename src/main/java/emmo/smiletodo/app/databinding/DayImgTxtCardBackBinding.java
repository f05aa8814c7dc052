/*
 * Binds the day_img_txt_card_back layout, whose root is a ShadowLayout, and exposes a completion
 * text view, an EditText and an inner LinearLayout. inflate builds the tree and passes it to bind,
 * which resolves the three views by ID and throws if any is missing. A returned binding therefore
 * always has every field set.
 */
package emmo.smiletodo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;

import emmo.smiletodo.app.R;
import emmo.smiletodo.app.view.MediumBold08TextView;

public final class DayImgTxtCardBackBinding implements ViewBinding {
  /**
   * Typed as ShadowLayout, so getRoot narrows the ViewBinding return type and callers get the
   * ShadowLayout without a cast.
   */
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final MediumBold08TextView dayImgTxtBtnComplete;

  @NonNull
  public final EditText dayImgTxtEtThoughts;

  @NonNull
  public final LinearLayout dayImgTxtSlBack;

  private DayImgTxtCardBackBinding(@NonNull ShadowLayout rootView,
      @NonNull MediumBold08TextView dayImgTxtBtnComplete, @NonNull EditText dayImgTxtEtThoughts,
      @NonNull LinearLayout dayImgTxtSlBack) {
    this.rootView = rootView;
    this.dayImgTxtBtnComplete = dayImgTxtBtnComplete;
    this.dayImgTxtEtThoughts = dayImgTxtEtThoughts;
    this.dayImgTxtSlBack = dayImgTxtSlBack;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DayImgTxtCardBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DayImgTxtCardBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false even when attachToParent is true, so the returned root is the card itself
    // and not the parent.
    View root = inflater.inflate(R.layout.day_img_txt_card_back, parent, false);
    if (attachToParent) {
      // A null parent here throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DayImgTxtCardBackBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.day_img_txt_btn_complete;
      MediumBold08TextView dayImgTxtBtnComplete = ViewBindings.findChildViewById(rootView, id);
      if (dayImgTxtBtnComplete == null) {
        break missingId;
      }

      id = R.id.day_img_txt_et_thoughts;
      EditText dayImgTxtEtThoughts = ViewBindings.findChildViewById(rootView, id);
      if (dayImgTxtEtThoughts == null) {
        break missingId;
      }

      // Looked up by ID as a LinearLayout, separately from the ShadowLayout root.
      id = R.id.day_img_txt_sl_back;
      LinearLayout dayImgTxtSlBack = ViewBindings.findChildViewById(rootView, id);
      if (dayImgTxtSlBack == null) {
        break missingId;
      }

      // The ShadowLayout cast is applied only after all three views are found. A root of another
      // type therefore fails with a ClassCastException instead of the missing-view message.
      return new DayImgTxtCardBackBinding((ShadowLayout) rootView, dayImgTxtBtnComplete,
          dayImgTxtEtThoughts, dayImgTxtSlBack);
    }
    // id holds the ID whose lookup returned null; for example, it is day_img_txt_et_thoughts when
    // the EditText is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
