/*
 * Binds the 22 required views of the activity_settings layout, from the back button through the
 * check boxes, the reset-time picker, the language list and the scroll content, to typed final
 * fields. inflate builds the tree from the layout resource and calls bind, which looks up each id
 * under the root in a fixed order and only then calls the private constructor. Callers may also
 * call bind directly on a tree they inflated themselves, as long as its root is a RelativeLayout.
 * The binding keeps no state beyond these references and adds no listeners or behaviour to the
 * views.
 */
package emmo.smiletodo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.smiletodo.app.R;
import emmo.smiletodo.app.view.MediumBold03TextView;
import emmo.smiletodo.app.view.ResetTimePickerView;
import emmo.smiletodo.app.view.ThemeBgView;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView settingsBtnEveryResetTimeConfirm;

  @NonNull
  public final ImageView settingsBtnLanguageCancel;

  @NonNull
  public final ImageView settingsBtnLanguageConfirm;

  /**
   * The three CheckBox fields are handed out as-is; this class keeps no checked state of its own,
   * so reading or setting values goes straight to the views.
   */
  @NonNull
  public final CheckBox settingsCbCompleteAnim;

  @NonNull
  public final CheckBox settingsCbHideSuspendedHabit;

  @NonNull
  public final CheckBox settingsCbStartMonday;

  /**
   * Typed as ResetTimePickerView so callers can use that class's own methods without casting; bind
   * requires the layout view at this id to be that class.
   */
  @NonNull
  public final ResetTimePickerView settingsEveryResetTimePick;

  @NonNull
  public final LinearLayout settingsLlAb;

  @NonNull
  public final LinearLayout settingsLlBlock;

  @NonNull
  public final LinearLayout settingsLlChangeLanguage;

  @NonNull
  public final LinearLayout settingsLlEveryResetTime;

  @NonNull
  public final LinearLayout settingsLlEveryResetTimeBlock;

  @NonNull
  public final LinearLayout settingsLlLanguage;

  @NonNull
  public final LinearLayout settingsLlLanguageBlock;

  @NonNull
  public final LinearLayout settingsLlPrivacy;

  @NonNull
  public final LinearLayout settingsLlResetTime;

  @NonNull
  public final RecyclerView settingsRvLanguage;

  @NonNull
  public final ScrollView settingsSvContent;

  @NonNull
  public final MediumBold03TextView settingsTvLanguage;

  @NonNull
  public final MediumBold03TextView settingsTvResetTime;

  /**
   * findChildViewById searches only beneath the given root, so a view with this id elsewhere in
   * the window is not picked up.
   */
  @NonNull
  public final ThemeBgView themeBgView;

  /**
   * Private and called only from bind after every argument was found non-null, so no field of a
   * built instance is null.
   */
  private ActivitySettingsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView settingsBtnEveryResetTimeConfirm,
      @NonNull ImageView settingsBtnLanguageCancel,
      @NonNull ImageView settingsBtnLanguageConfirm, @NonNull CheckBox settingsCbCompleteAnim,
      @NonNull CheckBox settingsCbHideSuspendedHabit, @NonNull CheckBox settingsCbStartMonday,
      @NonNull ResetTimePickerView settingsEveryResetTimePick, @NonNull LinearLayout settingsLlAb,
      @NonNull LinearLayout settingsLlBlock, @NonNull LinearLayout settingsLlChangeLanguage,
      @NonNull LinearLayout settingsLlEveryResetTime,
      @NonNull LinearLayout settingsLlEveryResetTimeBlock,
      @NonNull LinearLayout settingsLlLanguage, @NonNull LinearLayout settingsLlLanguageBlock,
      @NonNull LinearLayout settingsLlPrivacy, @NonNull LinearLayout settingsLlResetTime,
      @NonNull RecyclerView settingsRvLanguage, @NonNull ScrollView settingsSvContent,
      @NonNull MediumBold03TextView settingsTvLanguage,
      @NonNull MediumBold03TextView settingsTvResetTime, @NonNull ThemeBgView themeBgView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.settingsBtnEveryResetTimeConfirm = settingsBtnEveryResetTimeConfirm;
    this.settingsBtnLanguageCancel = settingsBtnLanguageCancel;
    this.settingsBtnLanguageConfirm = settingsBtnLanguageConfirm;
    this.settingsCbCompleteAnim = settingsCbCompleteAnim;
    this.settingsCbHideSuspendedHabit = settingsCbHideSuspendedHabit;
    this.settingsCbStartMonday = settingsCbStartMonday;
    this.settingsEveryResetTimePick = settingsEveryResetTimePick;
    this.settingsLlAb = settingsLlAb;
    this.settingsLlBlock = settingsLlBlock;
    this.settingsLlChangeLanguage = settingsLlChangeLanguage;
    this.settingsLlEveryResetTime = settingsLlEveryResetTime;
    this.settingsLlEveryResetTimeBlock = settingsLlEveryResetTimeBlock;
    this.settingsLlLanguage = settingsLlLanguage;
    this.settingsLlLanguageBlock = settingsLlLanguageBlock;
    this.settingsLlPrivacy = settingsLlPrivacy;
    this.settingsLlResetTime = settingsLlResetTime;
    this.settingsRvLanguage = settingsRvLanguage;
    this.settingsSvContent = settingsSvContent;
    this.settingsTvLanguage = settingsTvLanguage;
    this.settingsTvResetTime = settingsTvResetTime;
    this.themeBgView = themeBgView;
  }

  /**
   * Returns the view passed to bind, narrowed to RelativeLayout by the cast there.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the root has no container-derived layout
   * params.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater would otherwise return parent, and bind must
    // receive the layout's own root; parent is still passed so the root's layout params match that
    // container.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // A true attachToParent with a null parent fails in addView with NullPointerException, before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below, with id naming that view.
    int id;
    // Lookups follow declaration order and stop at the first null; for example, if
    // settings_ll_privacy and theme_bg_view are both missing, the exception names
    // settings_ll_privacy, and fixing it reveals the next missing id on the following run.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.settings_btn_every_reset_time_confirm;
      ImageView settingsBtnEveryResetTimeConfirm = ViewBindings.findChildViewById(rootView, id);
      if (settingsBtnEveryResetTimeConfirm == null) {
        break missingId;
      }

      id = R.id.settings_btn_language_cancel;
      ImageView settingsBtnLanguageCancel = ViewBindings.findChildViewById(rootView, id);
      if (settingsBtnLanguageCancel == null) {
        break missingId;
      }

      id = R.id.settings_btn_language_confirm;
      ImageView settingsBtnLanguageConfirm = ViewBindings.findChildViewById(rootView, id);
      if (settingsBtnLanguageConfirm == null) {
        break missingId;
      }

      id = R.id.settings_cb_complete_anim;
      CheckBox settingsCbCompleteAnim = ViewBindings.findChildViewById(rootView, id);
      if (settingsCbCompleteAnim == null) {
        break missingId;
      }

      id = R.id.settings_cb_hide_suspended_habit;
      CheckBox settingsCbHideSuspendedHabit = ViewBindings.findChildViewById(rootView, id);
      if (settingsCbHideSuspendedHabit == null) {
        break missingId;
      }

      id = R.id.settings_cb_start_monday;
      CheckBox settingsCbStartMonday = ViewBindings.findChildViewById(rootView, id);
      if (settingsCbStartMonday == null) {
        break missingId;
      }

      // The app's own view classes are looked up the same way as platform ones; only the cast
      // target differs, and a mismatch throws ClassCastException rather than giving null.
      id = R.id.settings_every_reset_time_pick;
      ResetTimePickerView settingsEveryResetTimePick = ViewBindings.findChildViewById(rootView, id);
      if (settingsEveryResetTimePick == null) {
        break missingId;
      }

      id = R.id.settings_ll_ab;
      LinearLayout settingsLlAb = ViewBindings.findChildViewById(rootView, id);
      if (settingsLlAb == null) {
        break missingId;
      }

      id = R.id.settings_ll_block;
      LinearLayout settingsLlBlock = ViewBindings.findChildViewById(rootView, id);
      if (settingsLlBlock == null) {
        break missingId;
      }

      id = R.id.settings_ll_change_language;
      LinearLayout settingsLlChangeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (settingsLlChangeLanguage == null) {
        break missingId;
      }

      id = R.id.settings_ll_every_reset_time;
      LinearLayout settingsLlEveryResetTime = ViewBindings.findChildViewById(rootView, id);
      if (settingsLlEveryResetTime == null) {
        break missingId;
      }

      id = R.id.settings_ll_every_reset_time_block;
      LinearLayout settingsLlEveryResetTimeBlock = ViewBindings.findChildViewById(rootView, id);
      if (settingsLlEveryResetTimeBlock == null) {
        break missingId;
      }

      id = R.id.settings_ll_language;
      LinearLayout settingsLlLanguage = ViewBindings.findChildViewById(rootView, id);
      if (settingsLlLanguage == null) {
        break missingId;
      }

      id = R.id.settings_ll_language_block;
      LinearLayout settingsLlLanguageBlock = ViewBindings.findChildViewById(rootView, id);
      if (settingsLlLanguageBlock == null) {
        break missingId;
      }

      id = R.id.settings_ll_privacy;
      LinearLayout settingsLlPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (settingsLlPrivacy == null) {
        break missingId;
      }

      id = R.id.settings_ll_reset_time;
      LinearLayout settingsLlResetTime = ViewBindings.findChildViewById(rootView, id);
      if (settingsLlResetTime == null) {
        break missingId;
      }

      id = R.id.settings_rv_language;
      RecyclerView settingsRvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (settingsRvLanguage == null) {
        break missingId;
      }

      id = R.id.settings_sv_content;
      ScrollView settingsSvContent = ViewBindings.findChildViewById(rootView, id);
      if (settingsSvContent == null) {
        break missingId;
      }

      id = R.id.settings_tv_language;
      MediumBold03TextView settingsTvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (settingsTvLanguage == null) {
        break missingId;
      }

      id = R.id.settings_tv_reset_time;
      MediumBold03TextView settingsTvResetTime = ViewBindings.findChildViewById(rootView, id);
      if (settingsTvResetTime == null) {
        break missingId;
      }

      id = R.id.theme_bg_view;
      ThemeBgView themeBgView = ViewBindings.findChildViewById(rootView, id);
      if (themeBgView == null) {
        break missingId;
      }

      // Reached only once all 22 lookups succeed; the RelativeLayout cast is the last check and
      // fails with ClassCastException for any other root class.
      return new ActivitySettingsBinding((RelativeLayout) rootView, btnBack,
          settingsBtnEveryResetTimeConfirm, settingsBtnLanguageCancel, settingsBtnLanguageConfirm,
          settingsCbCompleteAnim, settingsCbHideSuspendedHabit, settingsCbStartMonday,
          settingsEveryResetTimePick, settingsLlAb, settingsLlBlock, settingsLlChangeLanguage,
          settingsLlEveryResetTime, settingsLlEveryResetTimeBlock, settingsLlLanguage,
          settingsLlLanguageBlock, settingsLlPrivacy, settingsLlResetTime, settingsRvLanguage,
          settingsSvContent, settingsTvLanguage, settingsTvResetTime, themeBgView);
    }
    // id holds the value assigned just before the failing lookup, so the name matches the first
    // missing view; getResourceName throws Resources.NotFoundException itself if the id is not in
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so callers catching a missing view must catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
