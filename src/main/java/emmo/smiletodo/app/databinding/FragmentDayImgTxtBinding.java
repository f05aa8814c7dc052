/*
 * Binds the fragment_day_img_txt layout's views under a RelativeLayout root to typed fields: a
 * share image view, an EasyFlipView, an image view dayImgTxtImgEmj and a MediumBold13TextView for
 * the date. inflate builds the tree and calls bind, which resolves the four children by ID in
 * declaration order and throws for the first one not found. The private constructor sets every
 * field once, so a binding never changes which views it refers to.
 */
package emmo.smiletodo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.smiletodo.app.R;
import emmo.smiletodo.app.view.MediumBold13TextView;
import emmo.smiletodo.app.view.easyflipview.EasyFlipView;

public final class FragmentDayImgTxtBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dayImgTxtBtnShare;

  @NonNull
  public final EasyFlipView dayImgTxtFlipView;

  @NonNull
  public final ImageView dayImgTxtImgEmj;

  @NonNull
  public final MediumBold13TextView dayImgTxtTvDate;

  private FragmentDayImgTxtBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dayImgTxtBtnShare, @NonNull EasyFlipView dayImgTxtFlipView,
      @NonNull ImageView dayImgTxtImgEmj, @NonNull MediumBold13TextView dayImgTxtTvDate) {
    this.rootView = rootView;
    this.dayImgTxtBtnShare = dayImgTxtBtnShare;
    this.dayImgTxtFlipView = dayImgTxtFlipView;
    this.dayImgTxtImgEmj = dayImgTxtImgEmj;
    this.dayImgTxtTvDate = dayImgTxtTvDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDayImgTxtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDayImgTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters here. Attaching is left to the check
    // below, so the root is added at most once.
    View root = inflater.inflate(R.layout.fragment_day_img_txt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDayImgTxtBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides the error. If both the flip view and the date view are absent, the
    // exception names day_img_txt_flip_view because it is checked first.
    missingId: {
      id = R.id.day_img_txt_btn_share;
      ImageView dayImgTxtBtnShare = ViewBindings.findChildViewById(rootView, id);
      if (dayImgTxtBtnShare == null) {
        break missingId;
      }

      id = R.id.day_img_txt_flip_view;
      EasyFlipView dayImgTxtFlipView = ViewBindings.findChildViewById(rootView, id);
      if (dayImgTxtFlipView == null) {
        break missingId;
      }

      id = R.id.day_img_txt_img_emj;
      ImageView dayImgTxtImgEmj = ViewBindings.findChildViewById(rootView, id);
      if (dayImgTxtImgEmj == null) {
        break missingId;
      }

      id = R.id.day_img_txt_tv_date;
      MediumBold13TextView dayImgTxtTvDate = ViewBindings.findChildViewById(rootView, id);
      if (dayImgTxtTvDate == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws a ClassCastException if the layout's root is of
      // another type.
      return new FragmentDayImgTxtBinding((RelativeLayout) rootView, dayImgTxtBtnShare,
          dayImgTxtFlipView, dayImgTxtImgEmj, dayImgTxtTvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
