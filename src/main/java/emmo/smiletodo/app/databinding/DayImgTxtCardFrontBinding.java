/*
 * Binds the day_img_txt_card_front layout: a ShadowLayout root holding an overlay FrameLayout, an
 * ImageView, a LinearLayout and a StTextView. Both inflate paths end in bind, which checks all
 * four IDs before building the binding. getRoot returns the ShadowLayout, so the card can be added
 * to a container directly.
 */
package emmo.smiletodo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;

import emmo.smiletodo.app.R;
import emmo.smiletodo.app.view.StTextView;

/**
 * Instances exist only through bind because the constructor is private. Each instance refers to
 * one inflated card and holds no other state.
 */
public final class DayImgTxtCardFrontBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final FrameLayout dayImgTxtFlOverlay;

  @NonNull
  public final ImageView dayImgTxtImgImg;

  @NonNull
  public final LinearLayout dayImgTxtSlFront;

  @NonNull
  public final StTextView dayImgTxtTvTxt;

  private DayImgTxtCardFrontBinding(@NonNull ShadowLayout rootView,
      @NonNull FrameLayout dayImgTxtFlOverlay, @NonNull ImageView dayImgTxtImgImg,
      @NonNull LinearLayout dayImgTxtSlFront, @NonNull StTextView dayImgTxtTvTxt) {
    this.rootView = rootView;
    this.dayImgTxtFlOverlay = dayImgTxtFlOverlay;
    this.dayImgTxtImgImg = dayImgTxtImgImg;
    this.dayImgTxtSlFront = dayImgTxtSlFront;
    this.dayImgTxtTvTxt = dayImgTxtTvTxt;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DayImgTxtCardFrontBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached card: no parent, no attachment and no parent-based layout parameters for
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DayImgTxtCardFrontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create layout parameters for the root; whether to attach is
    // decided by the flag below.
    View root = inflater.inflate(R.layout.day_img_txt_card_front, parent, false);
    if (attachToParent) {
      // Adds the card as the parent's last child; parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DayImgTxtCardFrontBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // Checked first, so when several views are missing the message names day_img_txt_fl_overlay
      // ahead of the others.
      id = R.id.day_img_txt_fl_overlay;
      FrameLayout dayImgTxtFlOverlay = ViewBindings.findChildViewById(rootView, id);
      if (dayImgTxtFlOverlay == null) {
        break missingId;
      }

      id = R.id.day_img_txt_img_img;
      ImageView dayImgTxtImgImg = ViewBindings.findChildViewById(rootView, id);
      if (dayImgTxtImgImg == null) {
        break missingId;
      }

      id = R.id.day_img_txt_sl_front;
      LinearLayout dayImgTxtSlFront = ViewBindings.findChildViewById(rootView, id);
      if (dayImgTxtSlFront == null) {
        break missingId;
      }

      id = R.id.day_img_txt_tv_txt;
      StTextView dayImgTxtTvTxt = ViewBindings.findChildViewById(rootView, id);
      if (dayImgTxtTvTxt == null) {
        break missingId;
      }

      // Reached only when all four views are non-null. The root is then cast to ShadowLayout,
      // which throws a ClassCastException for any other root type.
      return new DayImgTxtCardFrontBinding((ShadowLayout) rootView, dayImgTxtFlOverlay,
          dayImgTxtImgImg, dayImgTxtSlFront, dayImgTxtTvTxt);
    }
    // Turns the numeric ID of the missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
