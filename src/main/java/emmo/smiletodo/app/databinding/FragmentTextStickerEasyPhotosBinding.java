/*
 * Wraps the fragment_text_sticker_easy_photos layout, a ConstraintLayout holding an EditText, two
 * Guidelines, eleven ImageViews, a LinearLayout, a SeekBar and two TextViews. inflate builds the
 * tree and hands it to bind. bind fetches all eighteen views by id in a fixed order and passes
 * them to the private constructor, so the result gives direct field access to each view. If any id
 * is absent, bind stops at the first gap and throws a NullPointerException carrying that id's
 * resource name, so a partly bound object never exists.
 */
package emmo.smiletodo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.smiletodo.app.R;

/**
 * 贴纸添加文本布局的 View Binding 类
 * */
public final class FragmentTextStickerEasyPhotosBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout through the cast in bind; getRoot returns this same instance on
   * every call.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText et;

  /**
   * Guidelines are views as well, so findChildViewById locates them like any other child, and a
   * missing one aborts binding in the same way.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView ivBlack;

  @NonNull
  public final ImageView ivBlue;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivCyan;

  @NonNull
  public final ImageView ivGray;

  @NonNull
  public final ImageView ivGreen;

  @NonNull
  public final ImageView ivOrange;

  @NonNull
  public final ImageView ivPurple;

  @NonNull
  public final ImageView ivRed;

  @NonNull
  public final ImageView ivWhite;

  @NonNull
  public final ImageView ivYellow;

  @NonNull
  public final LinearLayout llColor;

  @NonNull
  public final SeekBar mSeekBar;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvSample;

  /**
   * Reached only through bind, where every argument has already been checked against null; the
   * nineteen parameters map one to one onto the fields below.
   */
  private FragmentTextStickerEasyPhotosBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText et, @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull ImageView ivBlack, @NonNull ImageView ivBlue, @NonNull ImageView ivClear,
      @NonNull ImageView ivCyan, @NonNull ImageView ivGray, @NonNull ImageView ivGreen,
      @NonNull ImageView ivOrange, @NonNull ImageView ivPurple, @NonNull ImageView ivRed,
      @NonNull ImageView ivWhite, @NonNull ImageView ivYellow, @NonNull LinearLayout llColor,
      @NonNull SeekBar mSeekBar, @NonNull TextView tvDone, @NonNull TextView tvSample) {
    this.rootView = rootView;
    this.et = et;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.ivBlack = ivBlack;
    this.ivBlue = ivBlue;
    this.ivClear = ivClear;
    this.ivCyan = ivCyan;
    this.ivGray = ivGray;
    this.ivGreen = ivGreen;
    this.ivOrange = ivOrange;
    this.ivPurple = ivPurple;
    this.ivRed = ivRed;
    this.ivWhite = ivWhite;
    this.ivYellow = ivYellow;
    this.llColor = llColor;
    this.mSeekBar = mSeekBar;
    this.tvDone = tvDone;
    this.tvSample = tvSample;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTextStickerEasyPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTextStickerEasyPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater: the root is inflated detached, optionally
    // added with addView, and bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_text_sticker_easy_photos, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTextStickerEasyPhotosBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is updated before every lookup so that, after a break, it still holds the view that was
      // not found; the lookups follow the alphabetical order of the ids.
      id = R.id.et;
      EditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      // The eleven ImageViews share one type, so only their ids tell them apart; swapping two ids
      // in the XML would swap the fields without any error.
      id = R.id.iv_black;
      ImageView ivBlack = ViewBindings.findChildViewById(rootView, id);
      if (ivBlack == null) {
        break missingId;
      }

      id = R.id.iv_blue;
      ImageView ivBlue = ViewBindings.findChildViewById(rootView, id);
      if (ivBlue == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_cyan;
      ImageView ivCyan = ViewBindings.findChildViewById(rootView, id);
      if (ivCyan == null) {
        break missingId;
      }

      id = R.id.iv_gray;
      ImageView ivGray = ViewBindings.findChildViewById(rootView, id);
      if (ivGray == null) {
        break missingId;
      }

      id = R.id.iv_green;
      ImageView ivGreen = ViewBindings.findChildViewById(rootView, id);
      if (ivGreen == null) {
        break missingId;
      }

      id = R.id.iv_orange;
      ImageView ivOrange = ViewBindings.findChildViewById(rootView, id);
      if (ivOrange == null) {
        break missingId;
      }

      id = R.id.iv_purple;
      ImageView ivPurple = ViewBindings.findChildViewById(rootView, id);
      if (ivPurple == null) {
        break missingId;
      }

      id = R.id.iv_red;
      ImageView ivRed = ViewBindings.findChildViewById(rootView, id);
      if (ivRed == null) {
        break missingId;
      }

      id = R.id.iv_white;
      ImageView ivWhite = ViewBindings.findChildViewById(rootView, id);
      if (ivWhite == null) {
        break missingId;
      }

      id = R.id.iv_yellow;
      ImageView ivYellow = ViewBindings.findChildViewById(rootView, id);
      if (ivYellow == null) {
        break missingId;
      }

      id = R.id.ll_color;
      LinearLayout llColor = ViewBindings.findChildViewById(rootView, id);
      if (llColor == null) {
        break missingId;
      }

      id = R.id.m_seek_bar;
      SeekBar mSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (mSeekBar == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_sample;
      TextView tvSample = ViewBindings.findChildViewById(rootView, id);
      if (tvSample == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; the cast throws ClassCastException for
      // any root type other than ConstraintLayout.
      return new FragmentTextStickerEasyPhotosBinding((ConstraintLayout) rootView, et, guideline2,
          guideline3, ivBlack, ivBlue, ivClear, ivCyan, ivGray, ivGreen, ivOrange, ivPurple, ivRed,
          ivWhite, ivYellow, llColor, mSeekBar, tvDone, tvSample);
    }
    // Example: a layout lacking m_seek_bar passes the first fifteen lookups and breaks with id
    // equal to R.id.m_seek_bar, so the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
