/*
 * Holds typed references to the views of the task detail screen, whose layout is
 * R.layout.activity_task_detail. Both inflate methods build the view tree and pass it to bind.
 * bind looks up 39 child views by id in a fixed order and throws on the first one that is absent.
 * Only bind calls the private constructor, so any returned instance has every public field set to
 * a non-null view under the RelativeLayout returned by getRoot. Callers read and change those
 * views directly; the binding keeps no other state.
 */
package emmo.smiletodo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import emmo.smiletodo.app.R;
import emmo.smiletodo.app.view.MediumBold03TextView;
import emmo.smiletodo.app.view.MediumBold08TextView;
import emmo.smiletodo.app.view.MediumBoldTextView;
import emmo.smiletodo.app.view.ThemeBgView;
import emmo.smiletodo.app.view.TitleTextView;

public final class ActivityTaskDetailBinding implements ViewBinding {
  /**
   * This field is private and typed as RelativeLayout. bind casts the root it is given to this
   * type, so the layout's top-level element must be a RelativeLayout or binding ends in
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and assigned once, in the constructor. Each field name mirrors the
   * resource id bind looks up for it; for example, btnBack comes from R.id.btn_back.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView taskDetailBtnCalNext;

  @NonNull
  public final ImageView taskDetailBtnCalPre;

  @NonNull
  public final ImageView taskDetailBtnEdit;

  @NonNull
  public final ImageView taskDetailBtnFutureCanNotClockConfirm;

  @NonNull
  public final MediumBold08TextView taskDetailBtnShowAllRecord;

  @NonNull
  public final ImageView taskDetailImgState;

  @NonNull
  public final LinearLayout taskDetailLlAb;

  @NonNull
  public final LinearLayout taskDetailLlAnnualReport;

  @NonNull
  public final LinearLayout taskDetailLlBlock1;

  @NonNull
  public final LinearLayout taskDetailLlBlock2;

  @NonNull
  public final LinearLayout taskDetailLlBlock3;

  @NonNull
  public final LinearLayout taskDetailLlFutureCanNotClock;

  @NonNull
  public final LinearLayout taskDetailLlFutureCanNotClockBlock;

  @NonNull
  public final LinearLayout taskDetailLlMonthReport;

  @NonNull
  public final LinearLayout taskDetailLlTask;

  @NonNull
  public final RadioButton taskDetailRbAnnualReport;

  @NonNull
  public final RadioButton taskDetailRbMonthReport;

  @NonNull
  public final RadioGroup taskDetailRgTab;

  @NonNull
  public final RecyclerView taskDetailRvRecord;

  @NonNull
  public final MediumBoldTextView taskDetailTvClockInCnt;

  @NonNull
  public final MediumBoldTextView taskDetailTvClockInDayCnt;

  @NonNull
  public final MediumBoldTextView taskDetailTvCompletePercent;

  @NonNull
  public final MediumBold08TextView taskDetailTvContinuityDayCnt;

  @NonNull
  public final MediumBold08TextView taskDetailTvCreateDate;

  @NonNull
  public final MediumBoldTextView taskDetailTvDayCnt;

  @NonNull
  public final MediumBold08TextView taskDetailTvLongestDayCnt;

  @NonNull
  public final TextView taskDetailTvSuspended;

  @NonNull
  public final MediumBold08TextView taskDetailTvTargetCnt;

  @NonNull
  public final MediumBold03TextView taskDetailTvTaskName;

  @NonNull
  public final TitleTextView taskDetailTvTitle;

  @NonNull
  public final MediumBold08TextView taskDetailTvTotalDayCnt;

  @NonNull
  public final MediumBold08TextView taskDetailTvTotalJoinDayCnt;

  @NonNull
  public final TextView taskDetailTvWords;

  @NonNull
  public final MediumBold08TextView taskDetailTvYear;

  @NonNull
  public final MediumBold08TextView taskDetailTvYearMonth;

  @NonNull
  public final ViewPager2 taskDetailVpMonth;

  @NonNull
  public final ViewPager2 taskDetailVpYear;

  /**
   * This is the last field to be looked up, because bind's lookups follow the alphabetical order
   * of the id names and theme_bg_view sorts after every task_detail id.
   */
  @NonNull
  public final ThemeBgView themeBgView;

  /**
   * The constructor is private, so bind is the only way to build an instance, and only after every
   * lookup has passed. The argument order must match the field order, because all views are passed
   * by position and many share a type. Swapping two ImageView or MediumBold08TextView arguments
   * would still compile but would store each view in the other's field.
   */
  private ActivityTaskDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView taskDetailBtnCalNext, @NonNull ImageView taskDetailBtnCalPre,
      @NonNull ImageView taskDetailBtnEdit, @NonNull ImageView taskDetailBtnFutureCanNotClockConfirm,
      @NonNull MediumBold08TextView taskDetailBtnShowAllRecord,
      @NonNull ImageView taskDetailImgState, @NonNull LinearLayout taskDetailLlAb,
      @NonNull LinearLayout taskDetailLlAnnualReport, @NonNull LinearLayout taskDetailLlBlock1,
      @NonNull LinearLayout taskDetailLlBlock2, @NonNull LinearLayout taskDetailLlBlock3,
      @NonNull LinearLayout taskDetailLlFutureCanNotClock,
      @NonNull LinearLayout taskDetailLlFutureCanNotClockBlock,
      @NonNull LinearLayout taskDetailLlMonthReport, @NonNull LinearLayout taskDetailLlTask,
      @NonNull RadioButton taskDetailRbAnnualReport, @NonNull RadioButton taskDetailRbMonthReport,
      @NonNull RadioGroup taskDetailRgTab, @NonNull RecyclerView taskDetailRvRecord,
      @NonNull MediumBoldTextView taskDetailTvClockInCnt,
      @NonNull MediumBoldTextView taskDetailTvClockInDayCnt,
      @NonNull MediumBoldTextView taskDetailTvCompletePercent,
      @NonNull MediumBold08TextView taskDetailTvContinuityDayCnt,
      @NonNull MediumBold08TextView taskDetailTvCreateDate,
      @NonNull MediumBoldTextView taskDetailTvDayCnt,
      @NonNull MediumBold08TextView taskDetailTvLongestDayCnt, @NonNull TextView taskDetailTvSuspended,
      @NonNull MediumBold08TextView taskDetailTvTargetCnt,
      @NonNull MediumBold03TextView taskDetailTvTaskName, @NonNull TitleTextView taskDetailTvTitle,
      @NonNull MediumBold08TextView taskDetailTvTotalDayCnt,
      @NonNull MediumBold08TextView taskDetailTvTotalJoinDayCnt, @NonNull TextView taskDetailTvWords,
      @NonNull MediumBold08TextView taskDetailTvYear, @NonNull MediumBold08TextView taskDetailTvYearMonth,
      @NonNull ViewPager2 taskDetailVpMonth, @NonNull ViewPager2 taskDetailVpYear,
      @NonNull ThemeBgView themeBgView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.taskDetailBtnCalNext = taskDetailBtnCalNext;
    this.taskDetailBtnCalPre = taskDetailBtnCalPre;
    this.taskDetailBtnEdit = taskDetailBtnEdit;
    this.taskDetailBtnFutureCanNotClockConfirm = taskDetailBtnFutureCanNotClockConfirm;
    this.taskDetailBtnShowAllRecord = taskDetailBtnShowAllRecord;
    this.taskDetailImgState = taskDetailImgState;
    this.taskDetailLlAb = taskDetailLlAb;
    this.taskDetailLlAnnualReport = taskDetailLlAnnualReport;
    this.taskDetailLlBlock1 = taskDetailLlBlock1;
    this.taskDetailLlBlock2 = taskDetailLlBlock2;
    this.taskDetailLlBlock3 = taskDetailLlBlock3;
    this.taskDetailLlFutureCanNotClock = taskDetailLlFutureCanNotClock;
    this.taskDetailLlFutureCanNotClockBlock = taskDetailLlFutureCanNotClockBlock;
    this.taskDetailLlMonthReport = taskDetailLlMonthReport;
    this.taskDetailLlTask = taskDetailLlTask;
    this.taskDetailRbAnnualReport = taskDetailRbAnnualReport;
    this.taskDetailRbMonthReport = taskDetailRbMonthReport;
    this.taskDetailRgTab = taskDetailRgTab;
    this.taskDetailRvRecord = taskDetailRvRecord;
    this.taskDetailTvClockInCnt = taskDetailTvClockInCnt;
    this.taskDetailTvClockInDayCnt = taskDetailTvClockInDayCnt;
    this.taskDetailTvCompletePercent = taskDetailTvCompletePercent;
    this.taskDetailTvContinuityDayCnt = taskDetailTvContinuityDayCnt;
    this.taskDetailTvCreateDate = taskDetailTvCreateDate;
    this.taskDetailTvDayCnt = taskDetailTvDayCnt;
    this.taskDetailTvLongestDayCnt = taskDetailTvLongestDayCnt;
    this.taskDetailTvSuspended = taskDetailTvSuspended;
    this.taskDetailTvTargetCnt = taskDetailTvTargetCnt;
    this.taskDetailTvTaskName = taskDetailTvTaskName;
    this.taskDetailTvTitle = taskDetailTvTitle;
    this.taskDetailTvTotalDayCnt = taskDetailTvTotalDayCnt;
    this.taskDetailTvTotalJoinDayCnt = taskDetailTvTotalJoinDayCnt;
    this.taskDetailTvWords = taskDetailTvWords;
    this.taskDetailTvYear = taskDetailTvYear;
    this.taskDetailTvYearMonth = taskDetailTvYearMonth;
    this.taskDetailVpMonth = taskDetailVpMonth;
    this.taskDetailVpYear = taskDetailVpYear;
    this.themeBgView = themeBgView;
  }

  /**
   * Returns the same root object that was given to bind, not a copy; it is the view to display or
   * add to a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent to LayoutInflater, so no LayoutParams are generated from the root's
   * layout_* attributes. Set params yourself, or use the three-argument form, if the view will be
   * added to a container later.
   */
  @NonNull
  public static ActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to generate LayoutParams, and LayoutInflater is never allowed to
   * attach. Attaching happens by hand afterwards, so the binding always wraps the layout's own
   * root rather than the parent that LayoutInflater returns when it attaches.
   */
  @NonNull
  public static ActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_task_detail, parent, false);
    // When attachToParent is true, parent must be non-null, or addView cannot be called on it. The
    // one-argument overload passes false, so it never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching. If an id is missing, the exception is thrown when root is
    // already part of parent's hierarchy.
    return bind(root);
  }

  /**
   * Accepts any view inflated from this layout, however it was created. It checks all 39 ids
   * before constructing anything, so a partly filled binding is never returned.
   */
  @NonNull
  public static ActivityTaskDetailBinding bind(@NonNull View rootView) {
    // The first lookup that fails leaves the block with its id still in "id".
    int id;
    // The labeled block gives all 39 checks one shared error path. The block ends in a return, so
    // the code after it runs only when a break leaves early.
    missingId: {
      id = R.id.btn_back;
      // findChildViewById returns null when no view under rootView has this id. A view that exists
      // with a different class fails with ClassCastException on this assignment instead, and never
      // reaches the null check.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // Lookup order decides only which error is reported. If both task_detail_btn_cal_next and
      // task_detail_tv_words are absent, bind stops here and names task_detail_btn_cal_next alone.
      // After that is fixed, the next run reports task_detail_tv_words.
      id = R.id.task_detail_btn_cal_next;
      ImageView taskDetailBtnCalNext = ViewBindings.findChildViewById(rootView, id);
      if (taskDetailBtnCalNext == null) {
        break missingId;
      }

      id = R.id.task_detail_btn_cal_pre;
      ImageView taskDetailBtnCalPre = ViewBindings.findChildViewById(rootView, id);
      if (taskDetailBtnCalPre == null) {
        break missingId;
      }

      id = R.id.task_detail_btn_edit;
      ImageView taskDetailBtnEdit = ViewBindings.findChildViewById(rootView, id);
      if (taskDetailBtnEdit == null) {
        break missingId;
      }

      id = R.id.task_detail_btn_future_can_not_clock_confirm;
      ImageView taskDetailBtnFutureCanNotClockConfirm = ViewBindings.findChildViewById(rootView, id);
      if (taskDetailBtnFutureCanNotClockConfirm == null) {
        break missingId;
      }

      id = R.id.task_detail_btn_show_all_record;
      MediumBold08TextView taskDetailBtnShowAllRecord = ViewBindings.findChildViewById(rootView, id);
      if (taskDetailBtnShowAllRecord == null) {
        break missingId;
      }

      id = R.id.task_detail_img_state;
      ImageView taskDetailImgState = ViewBindings.findChildViewById(rootView, id);
      if (taskDetailImgState == null) {
        break missingId;
      }

      id = R.id.task_detail_ll_ab;
      LinearLayout taskDetailLlAb = ViewBindings.findChildViewById(rootView, id);
      if (taskDetailLlAb == null) {
        break missingId;
      }

      id = R.id.task_detail_ll_annual_report;
      LinearLayout taskDetailLlAnnualReport = ViewBindings.findChildViewById(rootView, id);
      if (taskDetailLlAnnualReport == null) {
        break missingId;
      }

      id = R.id.task_detail_ll_block_1;
      LinearLayout taskDetailLlBlock1 = ViewBindings.findChildViewById(rootView, id);
      if (taskDetailLlBlock1 == null) {
        break missingId;
      }

      id = R.id.task_detail_ll_block_2;
      LinearLayout taskDetailLlBlock2 = ViewBindings.findChildViewById(rootView, id);
      if (taskDetailLlBlock2 == null) {
        break missingId;
      }

      id = R.id.task_detail_ll_block_3;
      LinearLayout taskDetailLlBlock3 = ViewBindings.findChildViewById(rootView, id);
      if (taskDetailLlBlock3 == null) {
        break missingId;
      }

      // This id and the next one share the future_can_not_clock prefix, but lookups match exact
      // ids, so each needs its own view in the layout.
      id = R.id.task_detail_ll_future_can_not_clock;
      LinearLayout taskDetailLlFutureCanNotClock = ViewBindings.findChildViewById(rootView, id);
      if (taskDetailLlFutureCanNotClock == null) {
        break missingId;
      }

      id = R.id.task_detail_ll_future_can_not_clock_block;
      LinearLayout taskDetailLlFutureCanNotClockBlock = ViewBindings.findChildViewById(rootView, id);
      if (taskDetailLlFutureCanNotClockBlock == null) {
        break missingId;
      }

      id = R.id.task_detail_ll_month_report;
      LinearLayout taskDetailLlMonthReport = ViewBindings.findChildViewById(rootView, id);
      if (taskDetailLlMonthReport == null) {
        break missingId;
      }

      id = R.id.task_detail_ll_task;
      LinearLayout taskDetailLlTask = ViewBindings.findChildViewById(rootView, id);
      if (taskDetailLlTask == null) {
        break missingId;
      }

      // The two radio buttons and their group are looked up separately. bind requires only that
      // each lies under rootView; it does not check that the buttons sit inside the group.
      id = R.id.task_detail_rb_annual_report;
      RadioButton taskDetailRbAnnualReport = ViewBindings.findChildViewById(rootView, id);
      if (taskDetailRbAnnualReport == null) {
        break missingId;
      }

      id = R.id.task_detail_rb_month_report;
      RadioButton taskDetailRbMonthReport = ViewBindings.findChildViewById(rootView, id);
      if (taskDetailRbMonthReport == null) {
        break missingId;
      }

      id = R.id.task_detail_rg_tab;
      RadioGroup taskDetailRgTab = ViewBindings.findChildViewById(rootView, id);
      if (taskDetailRgTab == null) {
        break missingId;
      }

      id = R.id.task_detail_rv_record;
      RecyclerView taskDetailRvRecord = ViewBindings.findChildViewById(rootView, id);
      if (taskDetailRvRecord == null) {
        break missingId;
      }

      id = R.id.task_detail_tv_clock_in_cnt;
      MediumBoldTextView taskDetailTvClockInCnt = ViewBindings.findChildViewById(rootView, id);
      if (taskDetailTvClockInCnt == null) {
        break missingId;
      }

      id = R.id.task_detail_tv_clock_in_day_cnt;
      MediumBoldTextView taskDetailTvClockInDayCnt = ViewBindings.findChildViewById(rootView, id);
      if (taskDetailTvClockInDayCnt == null) {
        break missingId;
      }

      id = R.id.task_detail_tv_complete_percent;
      MediumBoldTextView taskDetailTvCompletePercent = ViewBindings.findChildViewById(rootView, id);
      if (taskDetailTvCompletePercent == null) {
        break missingId;
      }

      id = R.id.task_detail_tv_continuity_day_cnt;
      MediumBold08TextView taskDetailTvContinuityDayCnt = ViewBindings.findChildViewById(rootView, id);
      if (taskDetailTvContinuityDayCnt == null) {
        break missingId;
      }

      id = R.id.task_detail_tv_create_date;
      MediumBold08TextView taskDetailTvCreateDate = ViewBindings.findChildViewById(rootView, id);
      if (taskDetailTvCreateDate == null) {
        break missingId;
      }

      id = R.id.task_detail_tv_day_cnt;
      MediumBoldTextView taskDetailTvDayCnt = ViewBindings.findChildViewById(rootView, id);
      if (taskDetailTvDayCnt == null) {
        break missingId;
      }

      id = R.id.task_detail_tv_longest_day_cnt;
      MediumBold08TextView taskDetailTvLongestDayCnt = ViewBindings.findChildViewById(rootView, id);
      if (taskDetailTvLongestDayCnt == null) {
        break missingId;
      }

      id = R.id.task_detail_tv_suspended;
      TextView taskDetailTvSuspended = ViewBindings.findChildViewById(rootView, id);
      if (taskDetailTvSuspended == null) {
        break missingId;
      }

      id = R.id.task_detail_tv_target_cnt;
      MediumBold08TextView taskDetailTvTargetCnt = ViewBindings.findChildViewById(rootView, id);
      if (taskDetailTvTargetCnt == null) {
        break missingId;
      }

      id = R.id.task_detail_tv_task_name;
      MediumBold03TextView taskDetailTvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (taskDetailTvTaskName == null) {
        break missingId;
      }

      id = R.id.task_detail_tv_title;
      TitleTextView taskDetailTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskDetailTvTitle == null) {
        break missingId;
      }

      id = R.id.task_detail_tv_total_day_cnt;
      MediumBold08TextView taskDetailTvTotalDayCnt = ViewBindings.findChildViewById(rootView, id);
      if (taskDetailTvTotalDayCnt == null) {
        break missingId;
      }

      id = R.id.task_detail_tv_total_join_day_cnt;
      MediumBold08TextView taskDetailTvTotalJoinDayCnt = ViewBindings.findChildViewById(rootView, id);
      if (taskDetailTvTotalJoinDayCnt == null) {
        break missingId;
      }

      id = R.id.task_detail_tv_words;
      TextView taskDetailTvWords = ViewBindings.findChildViewById(rootView, id);
      if (taskDetailTvWords == null) {
        break missingId;
      }

      id = R.id.task_detail_tv_year;
      MediumBold08TextView taskDetailTvYear = ViewBindings.findChildViewById(rootView, id);
      if (taskDetailTvYear == null) {
        break missingId;
      }

      id = R.id.task_detail_tv_year_month;
      MediumBold08TextView taskDetailTvYearMonth = ViewBindings.findChildViewById(rootView, id);
      if (taskDetailTvYearMonth == null) {
        break missingId;
      }

      id = R.id.task_detail_vp_month;
      ViewPager2 taskDetailVpMonth = ViewBindings.findChildViewById(rootView, id);
      if (taskDetailVpMonth == null) {
        break missingId;
      }

      id = R.id.task_detail_vp_year;
      ViewPager2 taskDetailVpYear = ViewBindings.findChildViewById(rootView, id);
      if (taskDetailVpYear == null) {
        break missingId;
      }

      // Passing this final check means all 39 lookups succeeded, so every argument below is
      // non-null.
      id = R.id.theme_bg_view;
      ThemeBgView themeBgView = ViewBindings.findChildViewById(rootView, id);
      if (themeBgView == null) {
        break missingId;
      }

      // The cast runs only after all lookups pass. A root that is not a RelativeLayout but holds
      // every id therefore fails here with ClassCastException, not with the missing-view error.
      return new ActivityTaskDetailBinding((RelativeLayout) rootView, btnBack,
          taskDetailBtnCalNext, taskDetailBtnCalPre, taskDetailBtnEdit,
          taskDetailBtnFutureCanNotClockConfirm, taskDetailBtnShowAllRecord, taskDetailImgState,
          taskDetailLlAb, taskDetailLlAnnualReport, taskDetailLlBlock1, taskDetailLlBlock2,
          taskDetailLlBlock3, taskDetailLlFutureCanNotClock, taskDetailLlFutureCanNotClockBlock,
          taskDetailLlMonthReport, taskDetailLlTask, taskDetailRbAnnualReport,
          taskDetailRbMonthReport, taskDetailRgTab, taskDetailRvRecord, taskDetailTvClockInCnt,
          taskDetailTvClockInDayCnt, taskDetailTvCompletePercent, taskDetailTvContinuityDayCnt,
          taskDetailTvCreateDate, taskDetailTvDayCnt, taskDetailTvLongestDayCnt,
          taskDetailTvSuspended, taskDetailTvTargetCnt, taskDetailTvTaskName, taskDetailTvTitle,
          taskDetailTvTotalDayCnt, taskDetailTvTotalJoinDayCnt, taskDetailTvWords,
          taskDetailTvYear, taskDetailTvYearMonth, taskDetailVpMonth, taskDetailVpYear,
          themeBgView);
    }
    // Reached only through a break. getResourceName turns the int id into its full name in
    // package:type/entry form; for example, an absent year view gives a name ending in
    // id/task_detail_tv_year.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name rather than the raw int, so the failure can be matched
    // to an entry in the layout XML.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
