/*
 * Binds the views of the fragment_more layout to typed final fields so callers can reach them
 * without repeated lookups. Either inflate overload inflates the layout and hands its root to
 * bind. bind looks up each required child by resource id in a fixed order, and calls the private
 * constructor only once all of them are found. If any lookup returns null, bind throws a
 * NullPointerException naming the first missing id, so an instance never holds a null field. An
 * instance keeps no state beyond these references and the root view.
 */
package emmo.smiletodo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import emmo.smiletodo.app.R;
import emmo.smiletodo.app.dialog.ImportHintDialog;
import emmo.smiletodo.app.view.MediumBold03TextView;
import emmo.smiletodo.app.view.MediumBold06TextView;
import emmo.smiletodo.app.view.MediumBold08TextView;
import emmo.smiletodo.app.view.MediumBoldTextView;
import emmo.smiletodo.app.view.ThemeBgView;
import emmo.smiletodo.app.view.TitleTextView;

public final class FragmentMoreBinding implements ViewBinding {
  /**
   * Outermost view of the inflated layout. bind casts it to RelativeLayout, so the layout's root
   * must be one, and getRoot returns this same reference.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is set once by the constructor and refers to a descendant of rootView
   * found by its resource id.
   */
  @NonNull
  public final ImportHintDialog dvImportHint;

  @NonNull
  public final FrameLayout flPro;

  /**
   * Several fields use custom TextView subclasses. bind casts each lookup result to the exact
   * declared class, so changing a view's class in the layout means changing the field type here as
   * well.
   */
  @NonNull
  public final MediumBold08TextView moreBtnChooseSoundEffect;

  @NonNull
  public final ImageView moreBtnOther;

  @NonNull
  public final CheckBox moreCbClickEffect;

  @NonNull
  public final CheckBox moreCbSync;

  @NonNull
  public final CheckBox moreCbVibrate;

  @NonNull
  public final View moreExportProFlag;

  @NonNull
  public final RoundedImageView moreImgAvatar;

  @NonNull
  public final ImageView moreImgListType;

  @NonNull
  public final View moreImportProFlag;

  @NonNull
  public final LinearLayout moreLlAb;

  @NonNull
  public final LinearLayout moreLlBlock1;

  @NonNull
  public final LinearLayout moreLlBlock2;

  @NonNull
  public final LinearLayout moreLlBlock3;

  @NonNull
  public final LinearLayout moreLlColorBar;

  @NonNull
  public final LinearLayout moreLlContactAtRed;

  @NonNull
  public final LinearLayout moreLlExport;

  @NonNull
  public final LinearLayout moreLlFeedback;

  @NonNull
  public final LinearLayout moreLlHabitLib;

  @NonNull
  public final LinearLayout moreLlHabitRemind;

  @NonNull
  public final LinearLayout moreLlHelp;

  @NonNull
  public final LinearLayout moreLlImport;

  @NonNull
  public final LinearLayout moreLlJoinQq;

  @NonNull
  public final LinearLayout moreLlListType;

  @NonNull
  public final LinearLayout moreLlMyCards;

  @NonNull
  public final LinearLayout moreLlNotifyEffect;

  @NonNull
  public final LinearLayout moreLlRate;

  @NonNull
  public final LinearLayout moreLlShare;

  @NonNull
  public final LinearLayout moreLlSuspendedHabit;

  @NonNull
  public final LinearLayout moreLlTheme;

  @NonNull
  public final LinearLayout moreLlUser;

  @NonNull
  public final LinearLayout moreLlVersion;

  @NonNull
  public final View moreNotifyEffectProFlag;

  @NonNull
  public final View moreSoundEffectProFlag;

  @NonNull
  public final ScrollView moreSvContent;

  @NonNull
  public final MediumBold03TextView moreTvMotto;

  @NonNull
  public final MediumBold06TextView moreTvPro;

  @NonNull
  public final TitleTextView moreTvTitle;

  @NonNull
  public final MediumBoldTextView moreTvUsername;

  @NonNull
  public final MediumBold03TextView moreTvVersion;

  @NonNull
  public final ThemeBgView themeBgView;

  /**
   * Private, so the only way to get an instance is through bind, which passes every argument
   * already checked for null. Many parameters share a type, so a swap between this list and bind's
   * argument list would still compile; the two orders must stay in step.
   */
  private FragmentMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull ImportHintDialog dvImportHint, @NonNull FrameLayout flPro,
      @NonNull MediumBold08TextView moreBtnChooseSoundEffect, @NonNull ImageView moreBtnOther,
      @NonNull CheckBox moreCbClickEffect, @NonNull CheckBox moreCbSync,
      @NonNull CheckBox moreCbVibrate, @NonNull View moreExportProFlag,
      @NonNull RoundedImageView moreImgAvatar, @NonNull ImageView moreImgListType,
      @NonNull View moreImportProFlag, @NonNull LinearLayout moreLlAb,
      @NonNull LinearLayout moreLlBlock1, @NonNull LinearLayout moreLlBlock2,
      @NonNull LinearLayout moreLlBlock3, @NonNull LinearLayout moreLlColorBar,
      @NonNull LinearLayout moreLlContactAtRed, @NonNull LinearLayout moreLlExport,
      @NonNull LinearLayout moreLlFeedback, @NonNull LinearLayout moreLlHabitLib,
      @NonNull LinearLayout moreLlHabitRemind, @NonNull LinearLayout moreLlHelp,
      @NonNull LinearLayout moreLlImport, @NonNull LinearLayout moreLlJoinQq,
      @NonNull LinearLayout moreLlListType, @NonNull LinearLayout moreLlMyCards,
      @NonNull LinearLayout moreLlNotifyEffect, @NonNull LinearLayout moreLlRate,
      @NonNull LinearLayout moreLlShare, @NonNull LinearLayout moreLlSuspendedHabit,
      @NonNull LinearLayout moreLlTheme, @NonNull LinearLayout moreLlUser,
      @NonNull LinearLayout moreLlVersion, @NonNull View moreNotifyEffectProFlag,
      @NonNull View moreSoundEffectProFlag, @NonNull ScrollView moreSvContent,
      @NonNull MediumBold03TextView moreTvMotto, @NonNull MediumBold06TextView moreTvPro,
      @NonNull TitleTextView moreTvTitle, @NonNull MediumBoldTextView moreTvUsername,
      @NonNull MediumBold03TextView moreTvVersion, @NonNull ThemeBgView themeBgView) {
    // Only references are stored; the views themselves remain part of the hierarchy under
    // rootView.
    this.rootView = rootView;
    this.dvImportHint = dvImportHint;
    this.flPro = flPro;
    this.moreBtnChooseSoundEffect = moreBtnChooseSoundEffect;
    this.moreBtnOther = moreBtnOther;
    this.moreCbClickEffect = moreCbClickEffect;
    this.moreCbSync = moreCbSync;
    this.moreCbVibrate = moreCbVibrate;
    this.moreExportProFlag = moreExportProFlag;
    this.moreImgAvatar = moreImgAvatar;
    this.moreImgListType = moreImgListType;
    this.moreImportProFlag = moreImportProFlag;
    this.moreLlAb = moreLlAb;
    this.moreLlBlock1 = moreLlBlock1;
    this.moreLlBlock2 = moreLlBlock2;
    this.moreLlBlock3 = moreLlBlock3;
    this.moreLlColorBar = moreLlColorBar;
    this.moreLlContactAtRed = moreLlContactAtRed;
    this.moreLlExport = moreLlExport;
    this.moreLlFeedback = moreLlFeedback;
    this.moreLlHabitLib = moreLlHabitLib;
    this.moreLlHabitRemind = moreLlHabitRemind;
    this.moreLlHelp = moreLlHelp;
    this.moreLlImport = moreLlImport;
    this.moreLlJoinQq = moreLlJoinQq;
    this.moreLlListType = moreLlListType;
    this.moreLlMyCards = moreLlMyCards;
    this.moreLlNotifyEffect = moreLlNotifyEffect;
    this.moreLlRate = moreLlRate;
    this.moreLlShare = moreLlShare;
    this.moreLlSuspendedHabit = moreLlSuspendedHabit;
    this.moreLlTheme = moreLlTheme;
    this.moreLlUser = moreLlUser;
    this.moreLlVersion = moreLlVersion;
    this.moreNotifyEffectProFlag = moreNotifyEffectProFlag;
    this.moreSoundEffectProFlag = moreSoundEffectProFlag;
    this.moreSvContent = moreSvContent;
    this.moreTvMotto = moreTvMotto;
    this.moreTvPro = moreTvPro;
    this.moreTvTitle = moreTvTitle;
    this.moreTvUsername = moreTvUsername;
    this.moreTvVersion = moreTvVersion;
    this.themeBgView = themeBgView;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to RelativeLayout, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams. A
   * caller that later adds getRoot to a container must supply params itself.
   */
  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams matching the
    // parent's type. It also makes the inflater return the layout's own root rather than parent,
    // which is the view bind must search from.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    // Attaching happens only after inflation has finished. parent must be non-null whenever
    // attachToParent is true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches from root rather than from parent, so views elsewhere in parent are never
    // matched, even when root is attached.
    return bind(root);
  }

  /**
   * Builds a binding for an already inflated view tree, for example one produced by inflate.
   * rootView must be a RelativeLayout, and each required id must resolve to a descendant of the
   * expected class. If a later lookup fails, views found earlier are simply discarded.
   */
  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // The labeled block stands in for nested ifs: every failed lookup jumps past the return to the
    // shared error code below. id is reassigned before each lookup, so it always names the one
    // being tried.
    missingId: {
      id = R.id.dv_import_hint;
      // findChildViewById searches the descendants of rootView and returns null when the id is
      // absent. The result is cast to the variable's declared type.
      ImportHintDialog dvImportHint = ViewBindings.findChildViewById(rootView, id);
      if (dvImportHint == null) {
        break missingId;
      }

      id = R.id.fl_pro;
      FrameLayout flPro = ViewBindings.findChildViewById(rootView, id);
      if (flPro == null) {
        break missingId;
      }

      id = R.id.more_btn_choose_sound_effect;
      MediumBold08TextView moreBtnChooseSoundEffect = ViewBindings.findChildViewById(rootView, id);
      if (moreBtnChooseSoundEffect == null) {
        break missingId;
      }

      id = R.id.more_btn_other;
      ImageView moreBtnOther = ViewBindings.findChildViewById(rootView, id);
      if (moreBtnOther == null) {
        break missingId;
      }

      id = R.id.more_cb_click_effect;
      CheckBox moreCbClickEffect = ViewBindings.findChildViewById(rootView, id);
      if (moreCbClickEffect == null) {
        break missingId;
      }

      id = R.id.more_cb_sync;
      CheckBox moreCbSync = ViewBindings.findChildViewById(rootView, id);
      if (moreCbSync == null) {
        break missingId;
      }

      id = R.id.more_cb_vibrate;
      CheckBox moreCbVibrate = ViewBindings.findChildViewById(rootView, id);
      if (moreCbVibrate == null) {
        break missingId;
      }

      id = R.id.more_export_pro_flag;
      // Declared as plain View, so any view class under this id is accepted. The narrower-typed
      // lookups throw ClassCastException instead when the id belongs to a view of another class.
      View moreExportProFlag = ViewBindings.findChildViewById(rootView, id);
      if (moreExportProFlag == null) {
        break missingId;
      }

      id = R.id.more_img_avatar;
      RoundedImageView moreImgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (moreImgAvatar == null) {
        break missingId;
      }

      id = R.id.more_img_list_type;
      ImageView moreImgListType = ViewBindings.findChildViewById(rootView, id);
      if (moreImgListType == null) {
        break missingId;
      }

      id = R.id.more_import_pro_flag;
      View moreImportProFlag = ViewBindings.findChildViewById(rootView, id);
      if (moreImportProFlag == null) {
        break missingId;
      }

      id = R.id.more_ll_ab;
      LinearLayout moreLlAb = ViewBindings.findChildViewById(rootView, id);
      if (moreLlAb == null) {
        break missingId;
      }

      id = R.id.more_ll_block_1;
      LinearLayout moreLlBlock1 = ViewBindings.findChildViewById(rootView, id);
      if (moreLlBlock1 == null) {
        break missingId;
      }

      id = R.id.more_ll_block_2;
      LinearLayout moreLlBlock2 = ViewBindings.findChildViewById(rootView, id);
      if (moreLlBlock2 == null) {
        break missingId;
      }

      id = R.id.more_ll_block_3;
      LinearLayout moreLlBlock3 = ViewBindings.findChildViewById(rootView, id);
      if (moreLlBlock3 == null) {
        break missingId;
      }

      id = R.id.more_ll_color_bar;
      LinearLayout moreLlColorBar = ViewBindings.findChildViewById(rootView, id);
      if (moreLlColorBar == null) {
        break missingId;
      }

      id = R.id.more_ll_contact_at_red;
      LinearLayout moreLlContactAtRed = ViewBindings.findChildViewById(rootView, id);
      if (moreLlContactAtRed == null) {
        break missingId;
      }

      id = R.id.more_ll_export;
      LinearLayout moreLlExport = ViewBindings.findChildViewById(rootView, id);
      if (moreLlExport == null) {
        break missingId;
      }

      id = R.id.more_ll_feedback;
      LinearLayout moreLlFeedback = ViewBindings.findChildViewById(rootView, id);
      if (moreLlFeedback == null) {
        break missingId;
      }

      id = R.id.more_ll_habit_lib;
      LinearLayout moreLlHabitLib = ViewBindings.findChildViewById(rootView, id);
      if (moreLlHabitLib == null) {
        break missingId;
      }

      id = R.id.more_ll_habit_remind;
      LinearLayout moreLlHabitRemind = ViewBindings.findChildViewById(rootView, id);
      if (moreLlHabitRemind == null) {
        break missingId;
      }

      id = R.id.more_ll_help;
      LinearLayout moreLlHelp = ViewBindings.findChildViewById(rootView, id);
      if (moreLlHelp == null) {
        break missingId;
      }

      id = R.id.more_ll_import;
      LinearLayout moreLlImport = ViewBindings.findChildViewById(rootView, id);
      if (moreLlImport == null) {
        break missingId;
      }

      id = R.id.more_ll_join_qq;
      LinearLayout moreLlJoinQq = ViewBindings.findChildViewById(rootView, id);
      if (moreLlJoinQq == null) {
        break missingId;
      }

      id = R.id.more_ll_list_type;
      LinearLayout moreLlListType = ViewBindings.findChildViewById(rootView, id);
      if (moreLlListType == null) {
        break missingId;
      }

      id = R.id.more_ll_my_cards;
      LinearLayout moreLlMyCards = ViewBindings.findChildViewById(rootView, id);
      if (moreLlMyCards == null) {
        break missingId;
      }

      id = R.id.more_ll_notify_effect;
      LinearLayout moreLlNotifyEffect = ViewBindings.findChildViewById(rootView, id);
      if (moreLlNotifyEffect == null) {
        break missingId;
      }

      id = R.id.more_ll_rate;
      LinearLayout moreLlRate = ViewBindings.findChildViewById(rootView, id);
      if (moreLlRate == null) {
        break missingId;
      }

      id = R.id.more_ll_share;
      LinearLayout moreLlShare = ViewBindings.findChildViewById(rootView, id);
      if (moreLlShare == null) {
        break missingId;
      }

      id = R.id.more_ll_suspended_habit;
      LinearLayout moreLlSuspendedHabit = ViewBindings.findChildViewById(rootView, id);
      if (moreLlSuspendedHabit == null) {
        break missingId;
      }

      id = R.id.more_ll_theme;
      LinearLayout moreLlTheme = ViewBindings.findChildViewById(rootView, id);
      if (moreLlTheme == null) {
        break missingId;
      }

      id = R.id.more_ll_user;
      LinearLayout moreLlUser = ViewBindings.findChildViewById(rootView, id);
      if (moreLlUser == null) {
        break missingId;
      }

      id = R.id.more_ll_version;
      LinearLayout moreLlVersion = ViewBindings.findChildViewById(rootView, id);
      if (moreLlVersion == null) {
        break missingId;
      }

      id = R.id.more_notify_effect_pro_flag;
      View moreNotifyEffectProFlag = ViewBindings.findChildViewById(rootView, id);
      if (moreNotifyEffectProFlag == null) {
        break missingId;
      }

      id = R.id.more_sound_effect_pro_flag;
      View moreSoundEffectProFlag = ViewBindings.findChildViewById(rootView, id);
      if (moreSoundEffectProFlag == null) {
        break missingId;
      }

      id = R.id.more_sv_content;
      ScrollView moreSvContent = ViewBindings.findChildViewById(rootView, id);
      if (moreSvContent == null) {
        break missingId;
      }

      id = R.id.more_tv_motto;
      MediumBold03TextView moreTvMotto = ViewBindings.findChildViewById(rootView, id);
      if (moreTvMotto == null) {
        break missingId;
      }

      id = R.id.more_tv_pro;
      MediumBold06TextView moreTvPro = ViewBindings.findChildViewById(rootView, id);
      if (moreTvPro == null) {
        break missingId;
      }

      id = R.id.more_tv_title;
      TitleTextView moreTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (moreTvTitle == null) {
        break missingId;
      }

      id = R.id.more_tv_username;
      MediumBoldTextView moreTvUsername = ViewBindings.findChildViewById(rootView, id);
      if (moreTvUsername == null) {
        break missingId;
      }

      id = R.id.more_tv_version;
      MediumBold03TextView moreTvVersion = ViewBindings.findChildViewById(rootView, id);
      if (moreTvVersion == null) {
        break missingId;
      }

      id = R.id.theme_bg_view;
      // Last check: reaching the return below means every lookup in the block succeeded.
      ThemeBgView themeBgView = ViewBindings.findChildViewById(rootView, id);
      if (themeBgView == null) {
        break missingId;
      }

      // The lookups above do not check rootView's class. A root of any other class throws
      // ClassCastException here, even though all children were found.
      return new FragmentMoreBinding((RelativeLayout) rootView, dvImportHint, flPro,
          moreBtnChooseSoundEffect, moreBtnOther, moreCbClickEffect, moreCbSync, moreCbVibrate,
          moreExportProFlag, moreImgAvatar, moreImgListType, moreImportProFlag, moreLlAb,
          moreLlBlock1, moreLlBlock2, moreLlBlock3, moreLlColorBar, moreLlContactAtRed,
          moreLlExport, moreLlFeedback, moreLlHabitLib, moreLlHabitRemind, moreLlHelp, moreLlImport,
          moreLlJoinQq, moreLlListType, moreLlMyCards, moreLlNotifyEffect, moreLlRate, moreLlShare,
          moreLlSuspendedHabit, moreLlTheme, moreLlUser, moreLlVersion, moreNotifyEffectProFlag,
          moreSoundEffectProFlag, moreSvContent, moreTvMotto, moreTvPro, moreTvTitle,
          moreTvUsername, moreTvVersion, themeBgView);
    }
    // Example: if more_cb_sync is absent, the lookups from dv_import_hint through
    // more_cb_click_effect succeed. The break then leaves id equal to R.id.more_cb_sync, and
    // getResourceName turns it into a package:id/more_cb_sync string for the message.
    // getResourceName throws Resources.NotFoundException for an unknown id, but here id is always
    // one of the R.id constants above.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the resource name rather than the numeric id. As an unchecked exception it needs no
    // throws clause at call sites.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
