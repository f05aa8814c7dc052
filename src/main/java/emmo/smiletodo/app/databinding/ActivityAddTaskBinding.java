/*
 * Wraps the activity_add_task layout in one object whose 83 public final fields hold typed
 * references to views under its root, so callers reach each view without doing their own lookups.
 * Either inflate overload builds the layout and passes its root to bind, and callers that already
 * hold an inflated root call bind directly. bind looks up every id in a fixed order. Only when all
 * 83 ids are found does it pass them, with the root, to the private constructor. The first id that
 * is not found stops the lookups and ends in a NullPointerException naming that id's resource.
 */
package emmo.smiletodo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.smiletodo.app.R;
import emmo.smiletodo.app.view.CntPickerView;
import emmo.smiletodo.app.view.DatePickerView;
import emmo.smiletodo.app.view.DtNoticePickerView;
import emmo.smiletodo.app.view.MediumBold03EditText;
import emmo.smiletodo.app.view.MediumBold03TextView;
import emmo.smiletodo.app.view.MediumBold06TextView;
import emmo.smiletodo.app.view.MediumBold08TextView;
import emmo.smiletodo.app.view.MonthCntPickerView;
import emmo.smiletodo.app.view.RemindTimePickerView;
import emmo.smiletodo.app.view.ShadowEditText;
import emmo.smiletodo.app.view.ThemeBgView;
import emmo.smiletodo.app.view.TitleTextView;
import emmo.smiletodo.app.view.WeekCntPickerView;

/**
 * Holds one inflated view tree and never looks its views up again, so each field keeps pointing at
 * the same view for as long as the instance is kept. New instances come only from bind, because
 * the constructor is private.
 */
public final class ActivityAddTaskBinding implements ViewBinding {
    /**
     * Root of the bound tree, cast to RelativeLayout at the end of bind and exposed only through
     * getRoot; a root of another class makes that cast throw ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * First of the 83 view fields. bind looks them up in the same order they are declared here, so
     * this id is the first whose absence can be reported.
     */
    @NonNull
    public final MediumBold06TextView addTaskBtnAddReminderTime;

    /**
     * Declared as ImageView. In bind the generic lookup result is assigned to a local of this
     * type, so a view under this id that is not an ImageView fails there with ClassCastException
     * instead of being stored.
     */
    @NonNull
    public final ImageView addTaskBtnClockInCancel;

    @NonNull
    public final ImageView addTaskBtnClockInConfirm;

    @NonNull
    public final MediumBold06TextView addTaskBtnCommonlyUsed;

    @NonNull
    public final ImageView addTaskBtnDtNoticeCancel;

    @NonNull
    public final ImageView addTaskBtnDtNoticeConfirm;

    @NonNull
    public final ImageView addTaskBtnMonthDayCancel;

    @NonNull
    public final ImageView addTaskBtnMonthDayConfirm;

    /**
     * Four of the 19 addTaskBtn fields are text-view classes rather than ImageView: this one,
     * addTaskBtnNotificationGo, addTaskBtnAddReminderTime and addTaskBtnCommonlyUsed. Code that
     * handles the Btn fields alike must not cast them all to ImageView.
     */
    @NonNull
    public final MediumBold03TextView addTaskBtnNotificationCancel;

    /**
     * The only MediumBold08TextView field. Its local in bind and its constructor parameter use the
     * same class, so changing this field's type means changing all three together.
     */
    @NonNull
    public final MediumBold08TextView addTaskBtnNotificationGo;

    /**
     * Present only if the layout holds add_task_btn_ok somewhere under the root. Nothing in this
     * class attaches a click listener to it or to any other view, so behavior must be wired by the
     * caller.
     */
    @NonNull
    public final ImageView addTaskBtnOk;

    @NonNull
    public final ImageView addTaskBtnRemindTimeCancel;

    @NonNull
    public final ImageView addTaskBtnRemindTimeConfirm;

    @NonNull
    public final ImageView addTaskBtnStartDayCancel;

    @NonNull
    public final ImageView addTaskBtnStartDayConfirm;

    @NonNull
    public final ImageView addTaskBtnTodoDateCancel;

    @NonNull
    public final ImageView addTaskBtnTodoDateConfirm;

    @NonNull
    public final ImageView addTaskBtnWeekDayCancel;

    @NonNull
    public final ImageView addTaskBtnWeekDayConfirm;

    /**
     * First of three CheckBox fields. The binding stores no checked value of its own, so reading
     * isChecked through a field always reflects the live view.
     */
    @NonNull
    public final CheckBox addTaskCbPopAddNote;

    @NonNull
    public final CheckBox addTaskCbRemindDayRemind;

    @NonNull
    public final CheckBox addTaskCbRemindDayTime;

    /**
     * Declared with the app's ShadowEditText class rather than a plain platform type, so callers
     * can use that class's own methods without a cast.
     */
    @NonNull
    public final ShadowEditText addTaskEtContent;

    @NonNull
    public final MediumBold03EditText addTaskEtNote;

    /**
     * First of 24 LinearLayout fields. Containers are bound as well as leaf views, so callers can
     * act on a whole group, for example toggling its visibility, through one reference.
     */
    @NonNull
    public final LinearLayout addTaskLlClockInCnt;

    /**
     * Several ids come in pairs, such as add_task_ll_clock_in_cnt and this _block one. Each is
     * looked up on its own, and nothing here checks that one lies inside the other.
     */
    @NonNull
    public final LinearLayout addTaskLlClockInCntBlock;

    @NonNull
    public final LinearLayout addTaskLlDtNotice;

    @NonNull
    public final LinearLayout addTaskLlFrequencyByMonth;

    @NonNull
    public final LinearLayout addTaskLlFrequencyByWeek;

    @NonNull
    public final LinearLayout addTaskLlFrequencyTodo;

    @NonNull
    public final LinearLayout addTaskLlMonthDayCnt;

    @NonNull
    public final LinearLayout addTaskLlMonthDayCntBlock;

    @NonNull
    public final LinearLayout addTaskLlNotification;

    @NonNull
    public final LinearLayout addTaskLlNotificationBlock;

    @NonNull
    public final LinearLayout addTaskLlRemindDateBlock;

    @NonNull
    public final LinearLayout addTaskLlRemindDayBlock;

    @NonNull
    public final LinearLayout addTaskLlRemindTime;

    @NonNull
    public final LinearLayout addTaskLlRemindTimeBlock;

    @NonNull
    public final LinearLayout addTaskLlSetReminder;

    /**
     * Bound by its own id like every container. The binding keeps no parent-child links, so moving
     * this view elsewhere in the layout needs no change here as long as it stays under the root.
     */
    @NonNull
    public final LinearLayout addTaskLlSetReminderOuter;

    @NonNull
    public final LinearLayout addTaskLlStartDate;

    @NonNull
    public final LinearLayout addTaskLlStartDay;

    @NonNull
    public final LinearLayout addTaskLlStartDayBlock;

    @NonNull
    public final LinearLayout addTaskLlTargetTime;

    @NonNull
    public final LinearLayout addTaskLlTodoDate;

    @NonNull
    public final LinearLayout addTaskLlTodoDateAndReminder;

    @NonNull
    public final LinearLayout addTaskLlWeekDayCnt;

    @NonNull
    public final LinearLayout addTaskLlWeekDayCntBlock;

    /**
     * The binding only stores this MonthCntPickerView reference; any setup of the picker is left
     * to the caller.
     */
    @NonNull
    public final MonthCntPickerView addTaskMonthDayCntPick;

    /**
     * First of nine RadioButton fields. The three RadioGroup fields are looked up separately, and
     * which button belongs to which group is set by the layout, not by anything in this class.
     */
    @NonNull
    public final RadioButton addTaskRbByMonth;

    @NonNull
    public final RadioButton addTaskRbByWeek;

    @NonNull
    public final RadioButton addTaskRbCountTimes;

    @NonNull
    public final RadioButton addTaskRbFixed;

    @NonNull
    public final RadioButton addTaskRbSinglePunch;

    @NonNull
    public final RadioButton addTaskRbTodo;

    @NonNull
    public final RadioButton addTaskRbTodoMid;

    @NonNull
    public final RadioButton addTaskRbTodoNormal;

    @NonNull
    public final RadioButton addTaskRbTodoUrgent;

    @NonNull
    public final DtNoticePickerView addTaskRemindDatePick;

    /**
     * One of two DatePickerView fields, the other being addTaskStartDayPick. They come from
     * separate ids and are separate view instances.
     */
    @NonNull
    public final DatePickerView addTaskRemindDayPick;

    @NonNull
    public final RemindTimePickerView addTaskRemindTimePick;

    /**
     * The checked selection is held by the RadioGroup view itself. getCheckedRadioButtonId on it
     * returns -1 while no button is checked.
     */
    @NonNull
    public final RadioGroup addTaskRgFrequency;

    @NonNull
    public final RadioGroup addTaskRgTarget;

    @NonNull
    public final RadioGroup addTaskRgTodoLevel;

    /**
     * A RelativeLayout like the root, but a distinct view found by add_task_rl_ab. The lookup
     * searches below the root, so getRoot and this field never refer to the same object.
     */
    @NonNull
    public final RelativeLayout addTaskRlAb;

    /**
     * First of three RecyclerView fields. bind sets no adapter or layout manager on any of them,
     * and a RecyclerView without a layout manager lays out no items, so the caller must set both.
     */
    @NonNull
    public final RecyclerView addTaskRvColor;

    @NonNull
    public final RecyclerView addTaskRvDtNotice;

    @NonNull
    public final RecyclerView addTaskRvFixedDay;

    @NonNull
    public final DatePickerView addTaskStartDayPick;

    /**
     * Other fields may sit inside this scroll view. Lookups reach views at any depth under the
     * root, so those fields are bound directly whatever their nesting.
     */
    @NonNull
    public final NestedScrollView addTaskSvContent;

    @NonNull
    public final CntPickerView addTaskTargetCntPick;

    /**
     * Plain TextView, one of two with addTaskTvByWeekHint. The remaining text-named fields use
     * classes imported from the app's view package.
     */
    @NonNull
    public final TextView addTaskTvByMonthHint;

    @NonNull
    public final MediumBold03TextView addTaskTvByMonthHintCnt;

    @NonNull
    public final TextView addTaskTvByWeekHint;

    @NonNull
    public final MediumBold03TextView addTaskTvByWeekHintCnt;

    @NonNull
    public final MediumBold03TextView addTaskTvRemindDayTime;

    @NonNull
    public final MediumBold06TextView addTaskTvStartDate;

    @NonNull
    public final MediumBold03TextView addTaskTvTargetCountTime;

    @NonNull
    public final TitleTextView addTaskTvTitle;

    @NonNull
    public final MediumBold06TextView addTaskTvTodoDate;

    @NonNull
    public final WeekCntPickerView addTaskWeekDayCntPick;

    /**
     * Besides theme_bg_view, the only id without the add_task_ prefix. The search is confined to
     * this root, so another layout that also uses btn_back does not affect what is bound here.
     */
    @NonNull
    public final ImageView btnBack;

    /**
     * Last field, and the last id bind checks; if any earlier id is missing, this one is never
     * looked up.
     */
    @NonNull
    public final ThemeBgView themeBgView;

    /**
     * Takes the root and all 83 views in declaration order. With so many parameters of one type,
     * for example 16 ImageViews, swapping two arguments still compiles. A new field must therefore
     * go at the same position here, in the assignments and in the call at the end of bind.
     */
    private ActivityAddTaskBinding(@NonNull RelativeLayout rootView,
            @NonNull MediumBold06TextView addTaskBtnAddReminderTime,
            @NonNull ImageView addTaskBtnClockInCancel,
            @NonNull ImageView addTaskBtnClockInConfirm,
            @NonNull MediumBold06TextView addTaskBtnCommonlyUsed,
            @NonNull ImageView addTaskBtnDtNoticeCancel,
            @NonNull ImageView addTaskBtnDtNoticeConfirm,
            @NonNull ImageView addTaskBtnMonthDayCancel,
            @NonNull ImageView addTaskBtnMonthDayConfirm,
            @NonNull MediumBold03TextView addTaskBtnNotificationCancel,
            @NonNull MediumBold08TextView addTaskBtnNotificationGo, @NonNull ImageView addTaskBtnOk,
            @NonNull ImageView addTaskBtnRemindTimeCancel,
            @NonNull ImageView addTaskBtnRemindTimeConfirm,
            @NonNull ImageView addTaskBtnStartDayCancel,
            @NonNull ImageView addTaskBtnStartDayConfirm,
            @NonNull ImageView addTaskBtnTodoDateCancel,
            @NonNull ImageView addTaskBtnTodoDateConfirm,
            @NonNull ImageView addTaskBtnWeekDayCancel,
            @NonNull ImageView addTaskBtnWeekDayConfirm, @NonNull CheckBox addTaskCbPopAddNote,
            @NonNull CheckBox addTaskCbRemindDayRemind, @NonNull CheckBox addTaskCbRemindDayTime,
            @NonNull ShadowEditText addTaskEtContent, @NonNull MediumBold03EditText addTaskEtNote,
            @NonNull LinearLayout addTaskLlClockInCnt,
            @NonNull LinearLayout addTaskLlClockInCntBlock,
            @NonNull LinearLayout addTaskLlDtNotice,
            @NonNull LinearLayout addTaskLlFrequencyByMonth,
            @NonNull LinearLayout addTaskLlFrequencyByWeek,
            @NonNull LinearLayout addTaskLlFrequencyTodo,
            @NonNull LinearLayout addTaskLlMonthDayCnt,
            @NonNull LinearLayout addTaskLlMonthDayCntBlock,
            @NonNull LinearLayout addTaskLlNotification,
            @NonNull LinearLayout addTaskLlNotificationBlock,
            @NonNull LinearLayout addTaskLlRemindDateBlock,
            @NonNull LinearLayout addTaskLlRemindDayBlock, @NonNull LinearLayout addTaskLlRemindTime,
            @NonNull LinearLayout addTaskLlRemindTimeBlock,
            @NonNull LinearLayout addTaskLlSetReminder,
            @NonNull LinearLayout addTaskLlSetReminderOuter,
            @NonNull LinearLayout addTaskLlStartDate, @NonNull LinearLayout addTaskLlStartDay,
            @NonNull LinearLayout addTaskLlStartDayBlock,
            @NonNull LinearLayout addTaskLlTargetTime,
            @NonNull LinearLayout addTaskLlTodoDate,
            @NonNull LinearLayout addTaskLlTodoDateAndReminder,
            @NonNull LinearLayout addTaskLlWeekDayCnt,
            @NonNull LinearLayout addTaskLlWeekDayCntBlock,
            @NonNull MonthCntPickerView addTaskMonthDayCntPick,
            @NonNull RadioButton addTaskRbByMonth, @NonNull RadioButton addTaskRbByWeek,
            @NonNull RadioButton addTaskRbCountTimes, @NonNull RadioButton addTaskRbFixed,
            @NonNull RadioButton addTaskRbSinglePunch, @NonNull RadioButton addTaskRbTodo,
            @NonNull RadioButton addTaskRbTodoMid, @NonNull RadioButton addTaskRbTodoNormal,
            @NonNull RadioButton addTaskRbTodoUrgent,
            @NonNull DtNoticePickerView addTaskRemindDatePick,
            @NonNull DatePickerView addTaskRemindDayPick,
            @NonNull RemindTimePickerView addTaskRemindTimePick,
            @NonNull RadioGroup addTaskRgFrequency, @NonNull RadioGroup addTaskRgTarget,
            @NonNull RadioGroup addTaskRgTodoLevel, @NonNull RelativeLayout addTaskRlAb,
            @NonNull RecyclerView addTaskRvColor, @NonNull RecyclerView addTaskRvDtNotice,
            @NonNull RecyclerView addTaskRvFixedDay,
            @NonNull DatePickerView addTaskStartDayPick,
            @NonNull NestedScrollView addTaskSvContent,
            @NonNull CntPickerView addTaskTargetCntPick, @NonNull TextView addTaskTvByMonthHint,
            @NonNull MediumBold03TextView addTaskTvByMonthHintCnt,
            @NonNull TextView addTaskTvByWeekHint,
            @NonNull MediumBold03TextView addTaskTvByWeekHintCnt,
            @NonNull MediumBold03TextView addTaskTvRemindDayTime,
            @NonNull MediumBold06TextView addTaskTvStartDate,
            @NonNull MediumBold03TextView addTaskTvTargetCountTime,
            @NonNull TitleTextView addTaskTvTitle, @NonNull MediumBold06TextView addTaskTvTodoDate,
            @NonNull WeekCntPickerView addTaskWeekDayCntPick, @NonNull ImageView btnBack,
            @NonNull ThemeBgView themeBgView) {
        // Every field is final and set exactly once here, so a binding cannot be repointed.
        // Binding a new tree means calling bind again and getting a new object.
        this.rootView = rootView;
        this.addTaskBtnAddReminderTime = addTaskBtnAddReminderTime;
        this.addTaskBtnClockInCancel = addTaskBtnClockInCancel;
        this.addTaskBtnClockInConfirm = addTaskBtnClockInConfirm;
        this.addTaskBtnCommonlyUsed = addTaskBtnCommonlyUsed;
        this.addTaskBtnDtNoticeCancel = addTaskBtnDtNoticeCancel;
        this.addTaskBtnDtNoticeConfirm = addTaskBtnDtNoticeConfirm;
        this.addTaskBtnMonthDayCancel = addTaskBtnMonthDayCancel;
        this.addTaskBtnMonthDayConfirm = addTaskBtnMonthDayConfirm;
        this.addTaskBtnNotificationCancel = addTaskBtnNotificationCancel;
        this.addTaskBtnNotificationGo = addTaskBtnNotificationGo;
        this.addTaskBtnOk = addTaskBtnOk;
        this.addTaskBtnRemindTimeCancel = addTaskBtnRemindTimeCancel;
        this.addTaskBtnRemindTimeConfirm = addTaskBtnRemindTimeConfirm;
        this.addTaskBtnStartDayCancel = addTaskBtnStartDayCancel;
        this.addTaskBtnStartDayConfirm = addTaskBtnStartDayConfirm;
        this.addTaskBtnTodoDateCancel = addTaskBtnTodoDateCancel;
        this.addTaskBtnTodoDateConfirm = addTaskBtnTodoDateConfirm;
        this.addTaskBtnWeekDayCancel = addTaskBtnWeekDayCancel;
        this.addTaskBtnWeekDayConfirm = addTaskBtnWeekDayConfirm;
        this.addTaskCbPopAddNote = addTaskCbPopAddNote;
        this.addTaskCbRemindDayRemind = addTaskCbRemindDayRemind;
        this.addTaskCbRemindDayTime = addTaskCbRemindDayTime;
        this.addTaskEtContent = addTaskEtContent;
        this.addTaskEtNote = addTaskEtNote;
        this.addTaskLlClockInCnt = addTaskLlClockInCnt;
        this.addTaskLlClockInCntBlock = addTaskLlClockInCntBlock;
        this.addTaskLlDtNotice = addTaskLlDtNotice;
        this.addTaskLlFrequencyByMonth = addTaskLlFrequencyByMonth;
        this.addTaskLlFrequencyByWeek = addTaskLlFrequencyByWeek;
        this.addTaskLlFrequencyTodo = addTaskLlFrequencyTodo;
        this.addTaskLlMonthDayCnt = addTaskLlMonthDayCnt;
        this.addTaskLlMonthDayCntBlock = addTaskLlMonthDayCntBlock;
        this.addTaskLlNotification = addTaskLlNotification;
        this.addTaskLlNotificationBlock = addTaskLlNotificationBlock;
        this.addTaskLlRemindDateBlock = addTaskLlRemindDateBlock;
        this.addTaskLlRemindDayBlock = addTaskLlRemindDayBlock;
        this.addTaskLlRemindTime = addTaskLlRemindTime;
        this.addTaskLlRemindTimeBlock = addTaskLlRemindTimeBlock;
        this.addTaskLlSetReminder = addTaskLlSetReminder;
        this.addTaskLlSetReminderOuter = addTaskLlSetReminderOuter;
        this.addTaskLlStartDate = addTaskLlStartDate;
        this.addTaskLlStartDay = addTaskLlStartDay;
        this.addTaskLlStartDayBlock = addTaskLlStartDayBlock;
        this.addTaskLlTargetTime = addTaskLlTargetTime;
        this.addTaskLlTodoDate = addTaskLlTodoDate;
        this.addTaskLlTodoDateAndReminder = addTaskLlTodoDateAndReminder;
        this.addTaskLlWeekDayCnt = addTaskLlWeekDayCnt;
        this.addTaskLlWeekDayCntBlock = addTaskLlWeekDayCntBlock;
        this.addTaskMonthDayCntPick = addTaskMonthDayCntPick;
        this.addTaskRbByMonth = addTaskRbByMonth;
        this.addTaskRbByWeek = addTaskRbByWeek;
        this.addTaskRbCountTimes = addTaskRbCountTimes;
        this.addTaskRbFixed = addTaskRbFixed;
        this.addTaskRbSinglePunch = addTaskRbSinglePunch;
        this.addTaskRbTodo = addTaskRbTodo;
        this.addTaskRbTodoMid = addTaskRbTodoMid;
        this.addTaskRbTodoNormal = addTaskRbTodoNormal;
        this.addTaskRbTodoUrgent = addTaskRbTodoUrgent;
        this.addTaskRemindDatePick = addTaskRemindDatePick;
        this.addTaskRemindDayPick = addTaskRemindDayPick;
        this.addTaskRemindTimePick = addTaskRemindTimePick;
        this.addTaskRgFrequency = addTaskRgFrequency;
        this.addTaskRgTarget = addTaskRgTarget;
        this.addTaskRgTodoLevel = addTaskRgTodoLevel;
        this.addTaskRlAb = addTaskRlAb;
        this.addTaskRvColor = addTaskRvColor;
        this.addTaskRvDtNotice = addTaskRvDtNotice;
        this.addTaskRvFixedDay = addTaskRvFixedDay;
        this.addTaskStartDayPick = addTaskStartDayPick;
        this.addTaskSvContent = addTaskSvContent;
        this.addTaskTargetCntPick = addTaskTargetCntPick;
        this.addTaskTvByMonthHint = addTaskTvByMonthHint;
        this.addTaskTvByMonthHintCnt = addTaskTvByMonthHintCnt;
        this.addTaskTvByWeekHint = addTaskTvByWeekHint;
        this.addTaskTvByWeekHintCnt = addTaskTvByWeekHintCnt;
        this.addTaskTvRemindDayTime = addTaskTvRemindDayTime;
        this.addTaskTvStartDate = addTaskTvStartDate;
        this.addTaskTvTargetCountTime = addTaskTvTargetCountTime;
        this.addTaskTvTitle = addTaskTvTitle;
        this.addTaskTvTodoDate = addTaskTvTodoDate;
        this.addTaskWeekDayCntPick = addTaskWeekDayCntPick;
        this.btnBack = btnBack;
        this.themeBgView = themeBgView;
    }

    /**
     * Narrows the interface's View return to RelativeLayout as a covariant override, so code that
     * needs the RelativeLayout type needs no cast. It returns the same root that was passed to
     * bind.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attach. With a null parent the inflater has no container to
     * build layout params from, so the root's layout_ attributes from the XML are not applied.
     */
    @NonNull
    public static ActivityAddTaskBinding inflate(@NonNull LayoutInflater inflater) {
        // attachToParent must stay false here: with true, the other overload would call addView on
        // the null parent.
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent supplies the root's layout params even when attachToParent is false.
     * Passing true with a null parent ends in NullPointerException at addView.
     */
    @NonNull
    public static ActivityAddTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes attachToRoot false, because with true the inflater returns the parent
        // instead of the layout root, and bind needs the root. Any requested attach happens just
        // below instead.
        View root = inflater.inflate(R.layout.activity_add_task, parent, false);
        if (attachToParent) {
            // addView runs before bind, so if bind then throws for a missing id, the root stays
            // attached to parent.
            parent.addView(root);
        }
        // Freshly inflated views go through the same checks as views bound from elsewhere, so a
        // layout variant that lacks any id fails here too.
        return bind(root);
    }

    /**
     * For a tree that already exists, built by some other inflation path. rootView must be a
     * RelativeLayout with all 83 ids somewhere beneath it, or this throws. If an id appears more
     * than once, whichever match the search reaches first is bound.
     */
    @NonNull
    public static ActivityAddTaskBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block, leaving its id for the error message.
        int id;
        // The labeled block works as a forward jump. It ends in a return, so the code after it
        // runs only when a break leaves the block.
        missingId: {
            // id is reassigned just before each lookup, so at any break it holds exactly the id
            // that failed. The message after the block relies on this assign-then-look-up order.
            id = R.id.add_task_btn_add_reminder_time;
            // findChildViewById returns null rather than throwing when no view has the id. Its
            // generic result is cast to the local's declared class, so a view of the wrong class
            // raises ClassCastException here, not the missing-view error.
            MediumBold06TextView addTaskBtnAddReminderTime = ViewBindings.findChildViewById(rootView, id);
            // A null result stops all further lookups and the remaining ids are not checked. A
            // layout missing several views therefore reports only the first one in this order.
            if (addTaskBtnAddReminderTime == null) {
                break missingId;
            }

            id = R.id.add_task_btn_clock_in_cancel;
            ImageView addTaskBtnClockInCancel = ViewBindings.findChildViewById(rootView, id);
            if (addTaskBtnClockInCancel == null) {
                break missingId;
            }

            id = R.id.add_task_btn_clock_in_confirm;
            ImageView addTaskBtnClockInConfirm = ViewBindings.findChildViewById(rootView, id);
            if (addTaskBtnClockInConfirm == null) {
                break missingId;
            }

            id = R.id.add_task_btn_commonly_used;
            MediumBold06TextView addTaskBtnCommonlyUsed = ViewBindings.findChildViewById(rootView, id);
            if (addTaskBtnCommonlyUsed == null) {
                break missingId;
            }

            id = R.id.add_task_btn_dt_notice_cancel;
            ImageView addTaskBtnDtNoticeCancel = ViewBindings.findChildViewById(rootView, id);
            if (addTaskBtnDtNoticeCancel == null) {
                break missingId;
            }

            id = R.id.add_task_btn_dt_notice_confirm;
            ImageView addTaskBtnDtNoticeConfirm = ViewBindings.findChildViewById(rootView, id);
            if (addTaskBtnDtNoticeConfirm == null) {
                break missingId;
            }

            id = R.id.add_task_btn_month_day_cancel;
            ImageView addTaskBtnMonthDayCancel = ViewBindings.findChildViewById(rootView, id);
            if (addTaskBtnMonthDayCancel == null) {
                break missingId;
            }

            id = R.id.add_task_btn_month_day_confirm;
            ImageView addTaskBtnMonthDayConfirm = ViewBindings.findChildViewById(rootView, id);
            if (addTaskBtnMonthDayConfirm == null) {
                break missingId;
            }

            id = R.id.add_task_btn_notification_cancel;
            MediumBold03TextView addTaskBtnNotificationCancel = ViewBindings.findChildViewById(rootView, id);
            if (addTaskBtnNotificationCancel == null) {
                break missingId;
            }

            id = R.id.add_task_btn_notification_go;
            MediumBold08TextView addTaskBtnNotificationGo = ViewBindings.findChildViewById(rootView, id);
            if (addTaskBtnNotificationGo == null) {
                break missingId;
            }

            // Worked example: if a layout lacks both add_task_btn_ok and theme_bg_view, this check
            // breaks first. id keeps add_task_btn_ok's value, and the exception names that id
            // alone.
            id = R.id.add_task_btn_ok;
            ImageView addTaskBtnOk = ViewBindings.findChildViewById(rootView, id);
            if (addTaskBtnOk == null) {
                break missingId;
            }

            id = R.id.add_task_btn_remind_time_cancel;
            ImageView addTaskBtnRemindTimeCancel = ViewBindings.findChildViewById(rootView, id);
            if (addTaskBtnRemindTimeCancel == null) {
                break missingId;
            }

            id = R.id.add_task_btn_remind_time_confirm;
            ImageView addTaskBtnRemindTimeConfirm = ViewBindings.findChildViewById(rootView, id);
            if (addTaskBtnRemindTimeConfirm == null) {
                break missingId;
            }

            id = R.id.add_task_btn_start_day_cancel;
            ImageView addTaskBtnStartDayCancel = ViewBindings.findChildViewById(rootView, id);
            if (addTaskBtnStartDayCancel == null) {
                break missingId;
            }

            id = R.id.add_task_btn_start_day_confirm;
            ImageView addTaskBtnStartDayConfirm = ViewBindings.findChildViewById(rootView, id);
            if (addTaskBtnStartDayConfirm == null) {
                break missingId;
            }

            id = R.id.add_task_btn_todo_date_cancel;
            ImageView addTaskBtnTodoDateCancel = ViewBindings.findChildViewById(rootView, id);
            if (addTaskBtnTodoDateCancel == null) {
                break missingId;
            }

            id = R.id.add_task_btn_todo_date_confirm;
            ImageView addTaskBtnTodoDateConfirm = ViewBindings.findChildViewById(rootView, id);
            if (addTaskBtnTodoDateConfirm == null) {
                break missingId;
            }

            id = R.id.add_task_btn_week_day_cancel;
            ImageView addTaskBtnWeekDayCancel = ViewBindings.findChildViewById(rootView, id);
            if (addTaskBtnWeekDayCancel == null) {
                break missingId;
            }

            id = R.id.add_task_btn_week_day_confirm;
            ImageView addTaskBtnWeekDayConfirm = ViewBindings.findChildViewById(rootView, id);
            if (addTaskBtnWeekDayConfirm == null) {
                break missingId;
            }

            id = R.id.add_task_cb_pop_add_note;
            CheckBox addTaskCbPopAddNote = ViewBindings.findChildViewById(rootView, id);
            if (addTaskCbPopAddNote == null) {
                break missingId;
            }

            id = R.id.add_task_cb_remind_day_remind;
            CheckBox addTaskCbRemindDayRemind = ViewBindings.findChildViewById(rootView, id);
            if (addTaskCbRemindDayRemind == null) {
                break missingId;
            }

            id = R.id.add_task_cb_remind_day_time;
            CheckBox addTaskCbRemindDayTime = ViewBindings.findChildViewById(rootView, id);
            if (addTaskCbRemindDayTime == null) {
                break missingId;
            }

            id = R.id.add_task_et_content;
            ShadowEditText addTaskEtContent = ViewBindings.findChildViewById(rootView, id);
            if (addTaskEtContent == null) {
                break missingId;
            }

            id = R.id.add_task_et_note;
            MediumBold03EditText addTaskEtNote = ViewBindings.findChildViewById(rootView, id);
            if (addTaskEtNote == null) {
                break missingId;
            }

            id = R.id.add_task_ll_clock_in_cnt;
            LinearLayout addTaskLlClockInCnt = ViewBindings.findChildViewById(rootView, id);
            if (addTaskLlClockInCnt == null) {
                break missingId;
            }

            id = R.id.add_task_ll_clock_in_cnt_block;
            LinearLayout addTaskLlClockInCntBlock = ViewBindings.findChildViewById(rootView, id);
            if (addTaskLlClockInCntBlock == null) {
                break missingId;
            }

            id = R.id.add_task_ll_dt_notice;
            LinearLayout addTaskLlDtNotice = ViewBindings.findChildViewById(rootView, id);
            if (addTaskLlDtNotice == null) {
                break missingId;
            }

            id = R.id.add_task_ll_frequency_by_month;
            LinearLayout addTaskLlFrequencyByMonth = ViewBindings.findChildViewById(rootView, id);
            if (addTaskLlFrequencyByMonth == null) {
                break missingId;
            }

            id = R.id.add_task_ll_frequency_by_week;
            LinearLayout addTaskLlFrequencyByWeek = ViewBindings.findChildViewById(rootView, id);
            if (addTaskLlFrequencyByWeek == null) {
                break missingId;
            }

            id = R.id.add_task_ll_frequency_todo;
            LinearLayout addTaskLlFrequencyTodo = ViewBindings.findChildViewById(rootView, id);
            if (addTaskLlFrequencyTodo == null) {
                break missingId;
            }

            id = R.id.add_task_ll_month_day_cnt;
            LinearLayout addTaskLlMonthDayCnt = ViewBindings.findChildViewById(rootView, id);
            if (addTaskLlMonthDayCnt == null) {
                break missingId;
            }

            id = R.id.add_task_ll_month_day_cnt_block;
            LinearLayout addTaskLlMonthDayCntBlock = ViewBindings.findChildViewById(rootView, id);
            if (addTaskLlMonthDayCntBlock == null) {
                break missingId;
            }

            id = R.id.add_task_ll_notification;
            LinearLayout addTaskLlNotification = ViewBindings.findChildViewById(rootView, id);
            if (addTaskLlNotification == null) {
                break missingId;
            }

            id = R.id.add_task_ll_notification_block;
            LinearLayout addTaskLlNotificationBlock = ViewBindings.findChildViewById(rootView, id);
            if (addTaskLlNotificationBlock == null) {
                break missingId;
            }

            id = R.id.add_task_ll_remind_date_block;
            LinearLayout addTaskLlRemindDateBlock = ViewBindings.findChildViewById(rootView, id);
            if (addTaskLlRemindDateBlock == null) {
                break missingId;
            }

            id = R.id.add_task_ll_remind_day_block;
            LinearLayout addTaskLlRemindDayBlock = ViewBindings.findChildViewById(rootView, id);
            if (addTaskLlRemindDayBlock == null) {
                break missingId;
            }

            id = R.id.add_task_ll_remind_time;
            LinearLayout addTaskLlRemindTime = ViewBindings.findChildViewById(rootView, id);
            if (addTaskLlRemindTime == null) {
                break missingId;
            }

            id = R.id.add_task_ll_remind_time_block;
            LinearLayout addTaskLlRemindTimeBlock = ViewBindings.findChildViewById(rootView, id);
            if (addTaskLlRemindTimeBlock == null) {
                break missingId;
            }

            id = R.id.add_task_ll_set_reminder;
            LinearLayout addTaskLlSetReminder = ViewBindings.findChildViewById(rootView, id);
            if (addTaskLlSetReminder == null) {
                break missingId;
            }

            id = R.id.add_task_ll_set_reminder_outer;
            LinearLayout addTaskLlSetReminderOuter = ViewBindings.findChildViewById(rootView, id);
            if (addTaskLlSetReminderOuter == null) {
                break missingId;
            }

            id = R.id.add_task_ll_start_date;
            LinearLayout addTaskLlStartDate = ViewBindings.findChildViewById(rootView, id);
            if (addTaskLlStartDate == null) {
                break missingId;
            }

            id = R.id.add_task_ll_start_day;
            LinearLayout addTaskLlStartDay = ViewBindings.findChildViewById(rootView, id);
            if (addTaskLlStartDay == null) {
                break missingId;
            }

            id = R.id.add_task_ll_start_day_block;
            LinearLayout addTaskLlStartDayBlock = ViewBindings.findChildViewById(rootView, id);
            if (addTaskLlStartDayBlock == null) {
                break missingId;
            }

            id = R.id.add_task_ll_target_time;
            LinearLayout addTaskLlTargetTime = ViewBindings.findChildViewById(rootView, id);
            if (addTaskLlTargetTime == null) {
                break missingId;
            }

            id = R.id.add_task_ll_todo_date;
            LinearLayout addTaskLlTodoDate = ViewBindings.findChildViewById(rootView, id);
            if (addTaskLlTodoDate == null) {
                break missingId;
            }

            id = R.id.add_task_ll_todo_date_and_reminder;
            LinearLayout addTaskLlTodoDateAndReminder = ViewBindings.findChildViewById(rootView, id);
            if (addTaskLlTodoDateAndReminder == null) {
                break missingId;
            }

            id = R.id.add_task_ll_week_day_cnt;
            LinearLayout addTaskLlWeekDayCnt = ViewBindings.findChildViewById(rootView, id);
            if (addTaskLlWeekDayCnt == null) {
                break missingId;
            }

            id = R.id.add_task_ll_week_day_cnt_block;
            LinearLayout addTaskLlWeekDayCntBlock = ViewBindings.findChildViewById(rootView, id);
            if (addTaskLlWeekDayCntBlock == null) {
                break missingId;
            }

            id = R.id.add_task_month_day_cnt_pick;
            MonthCntPickerView addTaskMonthDayCntPick = ViewBindings.findChildViewById(rootView, id);
            if (addTaskMonthDayCntPick == null) {
                break missingId;
            }

            id = R.id.add_task_rb_by_month;
            RadioButton addTaskRbByMonth = ViewBindings.findChildViewById(rootView, id);
            if (addTaskRbByMonth == null) {
                break missingId;
            }

            id = R.id.add_task_rb_by_week;
            RadioButton addTaskRbByWeek = ViewBindings.findChildViewById(rootView, id);
            if (addTaskRbByWeek == null) {
                break missingId;
            }

            id = R.id.add_task_rb_count_times;
            RadioButton addTaskRbCountTimes = ViewBindings.findChildViewById(rootView, id);
            if (addTaskRbCountTimes == null) {
                break missingId;
            }

            id = R.id.add_task_rb_fixed;
            RadioButton addTaskRbFixed = ViewBindings.findChildViewById(rootView, id);
            if (addTaskRbFixed == null) {
                break missingId;
            }

            id = R.id.add_task_rb_single_punch;
            RadioButton addTaskRbSinglePunch = ViewBindings.findChildViewById(rootView, id);
            if (addTaskRbSinglePunch == null) {
                break missingId;
            }

            id = R.id.add_task_rb_todo;
            RadioButton addTaskRbTodo = ViewBindings.findChildViewById(rootView, id);
            if (addTaskRbTodo == null) {
                break missingId;
            }

            id = R.id.add_task_rb_todo_mid;
            RadioButton addTaskRbTodoMid = ViewBindings.findChildViewById(rootView, id);
            if (addTaskRbTodoMid == null) {
                break missingId;
            }

            id = R.id.add_task_rb_todo_normal;
            RadioButton addTaskRbTodoNormal = ViewBindings.findChildViewById(rootView, id);
            if (addTaskRbTodoNormal == null) {
                break missingId;
            }

            id = R.id.add_task_rb_todo_urgent;
            RadioButton addTaskRbTodoUrgent = ViewBindings.findChildViewById(rootView, id);
            if (addTaskRbTodoUrgent == null) {
                break missingId;
            }

            id = R.id.add_task_remind_date_pick;
            DtNoticePickerView addTaskRemindDatePick = ViewBindings.findChildViewById(rootView, id);
            if (addTaskRemindDatePick == null) {
                break missingId;
            }

            id = R.id.add_task_remind_day_pick;
            DatePickerView addTaskRemindDayPick = ViewBindings.findChildViewById(rootView, id);
            if (addTaskRemindDayPick == null) {
                break missingId;
            }

            id = R.id.add_task_remind_time_pick;
            RemindTimePickerView addTaskRemindTimePick = ViewBindings.findChildViewById(rootView, id);
            if (addTaskRemindTimePick == null) {
                break missingId;
            }

            // Finding a RadioGroup does not find its buttons. Each button id above was looked up
            // on its own, so a group with a missing button has already stopped bind at that
            // button's id.
            id = R.id.add_task_rg_frequency;
            RadioGroup addTaskRgFrequency = ViewBindings.findChildViewById(rootView, id);
            if (addTaskRgFrequency == null) {
                break missingId;
            }

            id = R.id.add_task_rg_target;
            RadioGroup addTaskRgTarget = ViewBindings.findChildViewById(rootView, id);
            if (addTaskRgTarget == null) {
                break missingId;
            }

            id = R.id.add_task_rg_todo_level;
            RadioGroup addTaskRgTodoLevel = ViewBindings.findChildViewById(rootView, id);
            if (addTaskRgTodoLevel == null) {
                break missingId;
            }

            id = R.id.add_task_rl_ab;
            RelativeLayout addTaskRlAb = ViewBindings.findChildViewById(rootView, id);
            if (addTaskRlAb == null) {
                break missingId;
            }

            id = R.id.add_task_rv_color;
            RecyclerView addTaskRvColor = ViewBindings.findChildViewById(rootView, id);
            if (addTaskRvColor == null) {
                break missingId;
            }

            id = R.id.add_task_rv_dt_notice;
            RecyclerView addTaskRvDtNotice = ViewBindings.findChildViewById(rootView, id);
            if (addTaskRvDtNotice == null) {
                break missingId;
            }

            id = R.id.add_task_rv_fixed_day;
            RecyclerView addTaskRvFixedDay = ViewBindings.findChildViewById(rootView, id);
            if (addTaskRvFixedDay == null) {
                break missingId;
            }

            id = R.id.add_task_start_day_pick;
            DatePickerView addTaskStartDayPick = ViewBindings.findChildViewById(rootView, id);
            if (addTaskStartDayPick == null) {
                break missingId;
            }

            // The scroll view is looked up after views that may lie inside it. The order of
            // lookups does not affect what is found, because each search starts again from the
            // root.
            id = R.id.add_task_sv_content;
            NestedScrollView addTaskSvContent = ViewBindings.findChildViewById(rootView, id);
            if (addTaskSvContent == null) {
                break missingId;
            }

            id = R.id.add_task_target_cnt_pick;
            CntPickerView addTaskTargetCntPick = ViewBindings.findChildViewById(rootView, id);
            if (addTaskTargetCntPick == null) {
                break missingId;
            }

            id = R.id.add_task_tv_by_month_hint;
            TextView addTaskTvByMonthHint = ViewBindings.findChildViewById(rootView, id);
            if (addTaskTvByMonthHint == null) {
                break missingId;
            }

            id = R.id.add_task_tv_by_month_hint_cnt;
            MediumBold03TextView addTaskTvByMonthHintCnt = ViewBindings.findChildViewById(rootView, id);
            if (addTaskTvByMonthHintCnt == null) {
                break missingId;
            }

            id = R.id.add_task_tv_by_week_hint;
            TextView addTaskTvByWeekHint = ViewBindings.findChildViewById(rootView, id);
            if (addTaskTvByWeekHint == null) {
                break missingId;
            }

            id = R.id.add_task_tv_by_week_hint_cnt;
            MediumBold03TextView addTaskTvByWeekHintCnt = ViewBindings.findChildViewById(rootView, id);
            if (addTaskTvByWeekHintCnt == null) {
                break missingId;
            }

            id = R.id.add_task_tv_remind_day_time;
            MediumBold03TextView addTaskTvRemindDayTime = ViewBindings.findChildViewById(rootView, id);
            if (addTaskTvRemindDayTime == null) {
                break missingId;
            }

            id = R.id.add_task_tv_start_date;
            MediumBold06TextView addTaskTvStartDate = ViewBindings.findChildViewById(rootView, id);
            if (addTaskTvStartDate == null) {
                break missingId;
            }

            id = R.id.add_task_tv_target_count_time;
            MediumBold03TextView addTaskTvTargetCountTime = ViewBindings.findChildViewById(rootView, id);
            if (addTaskTvTargetCountTime == null) {
                break missingId;
            }

            id = R.id.add_task_tv_title;
            TitleTextView addTaskTvTitle = ViewBindings.findChildViewById(rootView, id);
            if (addTaskTvTitle == null) {
                break missingId;
            }

            id = R.id.add_task_tv_todo_date;
            MediumBold06TextView addTaskTvTodoDate = ViewBindings.findChildViewById(rootView, id);
            if (addTaskTvTodoDate == null) {
                break missingId;
            }

            id = R.id.add_task_week_day_cnt_pick;
            WeekCntPickerView addTaskWeekDayCntPick = ViewBindings.findChildViewById(rootView, id);
            if (addTaskWeekDayCntPick == null) {
                break missingId;
            }

            id = R.id.btn_back;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            // Last lookup. Getting past its check means all 83 views were found and are non-null,
            // which is what lets every constructor parameter be @NonNull.
            id = R.id.theme_bg_view;
            ThemeBgView themeBgView = ViewBindings.findChildViewById(rootView, id);
            if (themeBgView == null) {
                break missingId;
            }

            // The root is cast only here, after every lookup has succeeded. A root that is not a
            // RelativeLayout therefore fails with ClassCastException instead of the missing-view
            // message, and only when every id is present.
            return new ActivityAddTaskBinding((RelativeLayout) rootView, addTaskBtnAddReminderTime,
                    addTaskBtnClockInCancel, addTaskBtnClockInConfirm, addTaskBtnCommonlyUsed,
                    addTaskBtnDtNoticeCancel, addTaskBtnDtNoticeConfirm, addTaskBtnMonthDayCancel,
                    addTaskBtnMonthDayConfirm, addTaskBtnNotificationCancel, addTaskBtnNotificationGo,
                    addTaskBtnOk, addTaskBtnRemindTimeCancel, addTaskBtnRemindTimeConfirm,
                    addTaskBtnStartDayCancel, addTaskBtnStartDayConfirm, addTaskBtnTodoDateCancel,
                    addTaskBtnTodoDateConfirm, addTaskBtnWeekDayCancel, addTaskBtnWeekDayConfirm,
                    addTaskCbPopAddNote, addTaskCbRemindDayRemind, addTaskCbRemindDayTime,
                    addTaskEtContent, addTaskEtNote, addTaskLlClockInCnt, addTaskLlClockInCntBlock,
                    addTaskLlDtNotice, addTaskLlFrequencyByMonth, addTaskLlFrequencyByWeek,
                    addTaskLlFrequencyTodo, addTaskLlMonthDayCnt, addTaskLlMonthDayCntBlock,
                    addTaskLlNotification, addTaskLlNotificationBlock, addTaskLlRemindDateBlock,
                    addTaskLlRemindDayBlock, addTaskLlRemindTime, addTaskLlRemindTimeBlock,
                    addTaskLlSetReminder, addTaskLlSetReminderOuter, addTaskLlStartDate,
                    addTaskLlStartDay, addTaskLlStartDayBlock, addTaskLlTargetTime,
                    addTaskLlTodoDate, addTaskLlTodoDateAndReminder, addTaskLlWeekDayCnt,
                    addTaskLlWeekDayCntBlock, addTaskMonthDayCntPick, addTaskRbByMonth,
                    addTaskRbByWeek, addTaskRbCountTimes, addTaskRbFixed, addTaskRbSinglePunch,
                    addTaskRbTodo, addTaskRbTodoMid, addTaskRbTodoNormal, addTaskRbTodoUrgent,
                    addTaskRemindDatePick, addTaskRemindDayPick, addTaskRemindTimePick,
                    addTaskRgFrequency, addTaskRgTarget, addTaskRgTodoLevel, addTaskRlAb,
                    addTaskRvColor, addTaskRvDtNotice, addTaskRvFixedDay, addTaskStartDayPick,
                    addTaskSvContent, addTaskTargetCntPick, addTaskTvByMonthHint,
                    addTaskTvByMonthHintCnt, addTaskTvByWeekHint, addTaskTvByWeekHintCnt,
                    addTaskTvRemindDayTime, addTaskTvStartDate, addTaskTvTargetCountTime,
                    addTaskTvTitle, addTaskTvTodoDate, addTaskWeekDayCntPick, btnBack, themeBgView);
        }
        // Reached only through a break. The label and this local share the name missingId, which
        // Java allows because labels and variables live in separate namespaces. getResourceName
        // turns the int id back into its package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown explicitly as a NullPointerException. For example, a missing add_task_rv_color
        // gives a message ending in :id/add_task_rv_color, which points at the layout entry that
        // is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
