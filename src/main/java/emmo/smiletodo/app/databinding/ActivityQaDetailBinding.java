/*
 * Gives typed access to the views of the activity_qa_detail layout: inflate creates the view tree,
 * and bind resolves the eight required child ids under its RelativeLayout root before passing them
 * to the private constructor. The two inflate overloads and bind are the only route to an
 * instance, and a missing id stops construction with an exception naming it.
 */
package emmo.smiletodo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.smiletodo.app.R;
import emmo.smiletodo.app.view.MediumBold03TextView;
import emmo.smiletodo.app.view.MediumBold06TextView;
import emmo.smiletodo.app.view.MediumBold08TextView;
import emmo.smiletodo.app.view.ThemeBgView;

public final class ActivityQaDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout qaDetailLlAb;

  @NonNull
  public final ScrollView qaDetailSvContent;

  /**
   * The question and answer text views use different MediumBold subclasses; each lookup is cast to
   * the exact declared subclass, so changing the class in the layout without changing the field
   * raises ClassCastException in bind.
   */
  @NonNull
  public final MediumBold06TextView qaDetailTvAnswerCn;

  @NonNull
  public final MediumBold03TextView qaDetailTvAnswerEn;

  @NonNull
  public final MediumBold08TextView qaDetailTvQuestionCn;

  @NonNull
  public final MediumBold03TextView qaDetailTvQuestionEn;

  @NonNull
  public final ThemeBgView themeBgView;

  private ActivityQaDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull LinearLayout qaDetailLlAb, @NonNull ScrollView qaDetailSvContent,
      @NonNull MediumBold06TextView qaDetailTvAnswerCn,
      @NonNull MediumBold03TextView qaDetailTvAnswerEn,
      @NonNull MediumBold08TextView qaDetailTvQuestionCn,
      @NonNull MediumBold03TextView qaDetailTvQuestionEn, @NonNull ThemeBgView themeBgView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.qaDetailLlAb = qaDetailLlAb;
    this.qaDetailSvContent = qaDetailSvContent;
    this.qaDetailTvAnswerCn = qaDetailTvAnswerCn;
    this.qaDetailTvAnswerEn = qaDetailTvAnswerEn;
    this.qaDetailTvQuestionCn = qaDetailTvQuestionCn;
    this.qaDetailTvQuestionEn = qaDetailTvQuestionEn;
    this.themeBgView = themeBgView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent-less form: the root receives no parent-derived layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root rather than parent; attachment,
    // if asked for, is done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_qa_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQaDetailBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below, with id naming that view.
    int id;
    // Checks run in field order and the first absent id ends the block, so only that one is
    // reported even when later ids are missing too.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.qa_detail_ll_ab;
      LinearLayout qaDetailLlAb = ViewBindings.findChildViewById(rootView, id);
      if (qaDetailLlAb == null) {
        break missingId;
      }

      id = R.id.qa_detail_sv_content;
      ScrollView qaDetailSvContent = ViewBindings.findChildViewById(rootView, id);
      if (qaDetailSvContent == null) {
        break missingId;
      }

      id = R.id.qa_detail_tv_answer_cn;
      MediumBold06TextView qaDetailTvAnswerCn = ViewBindings.findChildViewById(rootView, id);
      if (qaDetailTvAnswerCn == null) {
        break missingId;
      }

      id = R.id.qa_detail_tv_answer_en;
      MediumBold03TextView qaDetailTvAnswerEn = ViewBindings.findChildViewById(rootView, id);
      if (qaDetailTvAnswerEn == null) {
        break missingId;
      }

      id = R.id.qa_detail_tv_question_cn;
      MediumBold08TextView qaDetailTvQuestionCn = ViewBindings.findChildViewById(rootView, id);
      if (qaDetailTvQuestionCn == null) {
        break missingId;
      }

      id = R.id.qa_detail_tv_question_en;
      MediumBold03TextView qaDetailTvQuestionEn = ViewBindings.findChildViewById(rootView, id);
      if (qaDetailTvQuestionEn == null) {
        break missingId;
      }

      id = R.id.theme_bg_view;
      ThemeBgView themeBgView = ViewBindings.findChildViewById(rootView, id);
      if (themeBgView == null) {
        break missingId;
      }

      // The cast assumes rootView is a RelativeLayout; a view of another class throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityQaDetailBinding((RelativeLayout) rootView, btnBack, qaDetailLlAb,
          qaDetailSvContent, qaDetailTvAnswerCn, qaDetailTvAnswerEn, qaDetailTvQuestionCn,
          qaDetailTvQuestionEn, themeBgView);
    }
    // Converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
