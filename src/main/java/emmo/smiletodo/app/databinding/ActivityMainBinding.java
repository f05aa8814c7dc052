/*
 * Turns the activity_main layout into one object whose public final fields hold every view the
 * screen needs, so callers reach each view without repeated lookups. The inflate overloads build
 * the view tree from the layout resource and hand its root to bind. bind looks up each required id
 * in a fixed order, stops at the first one that is absent and throws a NullPointerException naming
 * that resource. Only bind calls the private constructor, and only after every lookup has
 * succeeded, so a returned object never has a null field. getRoot gives back the RelativeLayout
 * that bind was given.
 */
package emmo.smiletodo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;

import emmo.smiletodo.app.R;
import emmo.smiletodo.app.dialog.MarketDialog;
import emmo.smiletodo.app.view.AnimatedRadioButton;
import emmo.smiletodo.app.view.DatePickerView;
import emmo.smiletodo.app.view.MediumBold03TextView;
import emmo.smiletodo.app.view.MediumBold08TextView;
import emmo.smiletodo.app.view.ThemeBgView;

public final class ActivityMainBinding implements ViewBinding {
    /**
     * The same view that was passed to bind, cast to RelativeLayout there; it is kept private and
     * exposed only through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Every public field below is set exactly once, by the constructor, from the lookup in bind
     * with the matching id. Because bind throws before construction if any lookup fails, the
     * NonNull annotations hold for every instance. Fields are declared in the same order as the
     * ids are checked in bind, which follows the alphabetical order of the resource names, from
     * dv_market to theme_bg_view.
     */
    @NonNull
    public final MarketDialog dvMarket;

    /**
     * The ImageView fields come in cancel and confirm pairs that share a name prefix; each member
     * of a pair has its own id and its own lookup, so one can be present while the other is
     * absent, and bind then fails on whichever is checked first.
     */
    @NonNull
    public final ImageView mainBtnDayImgTxtNotCompleteConfirm;

    /**
     * mainBtnEmailCopy and mainBtnOpenRedGo are of type MediumBold08TextView, while
     * mainBtnEmailGotIt and mainBtnOpenRedCancel are MediumBold03TextView; the layout must declare
     * matching classes or the typed lookup in bind fails with a cast error.
     */
    @NonNull
    public final MediumBold08TextView mainBtnEmailCopy;

    @NonNull
    public final MediumBold03TextView mainBtnEmailGotIt;

    @NonNull
    public final ImageView mainBtnHabitDeleteCancel;

    @NonNull
    public final ImageView mainBtnHabitDeleteConfirm;

    @NonNull
    public final ImageView mainBtnMoreClockSoundCancel;

    @NonNull
    public final ImageView mainBtnMoreClockSoundConfirm;

    @NonNull
    public final ImageView mainBtnMoreListTypeCancel;

    @NonNull
    public final ImageView mainBtnMoreListTypeConfirm;

    @NonNull
    public final ImageView mainBtnMoreNotifySoundCancel;

    @NonNull
    public final ImageView mainBtnMoreNotifySoundConfirm;

    @NonNull
    public final MediumBold03TextView mainBtnOpenRedCancel;

    @NonNull
    public final MediumBold08TextView mainBtnOpenRedGo;

    @NonNull
    public final ImageView mainBtnSelectDateCancel;

    @NonNull
    public final ImageView mainBtnSelectDateConfirm;

    /**
     * The only FrameLayout held here, found under main_content_frame; its children, if any, are
     * not bound by this class.
     */
    @NonNull
    public final FrameLayout mainContentFrame;

    /**
     * The LinearLayout fields come in pairs, a plain one and one whose name ends in Block, each
     * bound from its own id. Nothing in this class links the two members of a pair; any relation
     * between them lives in the layout or the calling code.
     */
    @NonNull
    public final LinearLayout mainLlDayImgTxtNotComplete;

    @NonNull
    public final LinearLayout mainLlDayImgTxtNotCompleteBlock;

    @NonNull
    public final LinearLayout mainLlEmail;

    @NonNull
    public final LinearLayout mainLlEmailBlock;

    @NonNull
    public final LinearLayout mainLlHabitDelete;

    @NonNull
    public final LinearLayout mainLlHabitDeleteBlock;

    @NonNull
    public final LinearLayout mainLlMoreClockSound;

    @NonNull
    public final LinearLayout mainLlMoreClockSoundBlock;

    @NonNull
    public final LinearLayout mainLlMoreListType;

    @NonNull
    public final LinearLayout mainLlMoreListTypeBlock;

    @NonNull
    public final LinearLayout mainLlMoreNotifySound;

    @NonNull
    public final LinearLayout mainLlMoreNotifySoundBlock;

    @NonNull
    public final LinearLayout mainLlOpenRed;

    @NonNull
    public final LinearLayout mainLlOpenRedBlock;

    @NonNull
    public final LinearLayout mainLlSelectDate;

    @NonNull
    public final LinearLayout mainLlSelectDateBlock;

    /**
     * Four AnimatedRadioButton fields, for habits, more, tasks and tracker, and the RadioGroup
     * mainTabRg are bound separately, so a caller changing the checked button does so through
     * these references rather than through any state kept here.
     */
    @NonNull
    public final AnimatedRadioButton mainRbHabits;

    @NonNull
    public final AnimatedRadioButton mainRbMore;

    /**
     * The three plain RadioButton fields numbered 1 to 3 are bound alongside the RadioGroup
     * mainRgMoreListType; this class does not check that they sit inside that group, only that
     * each id exists somewhere under the root.
     */
    @NonNull
    public final RadioButton mainRbMoreListType1;

    @NonNull
    public final RadioButton mainRbMoreListType2;

    @NonNull
    public final RadioButton mainRbMoreListType3;

    @NonNull
    public final AnimatedRadioButton mainRbTasks;

    @NonNull
    public final AnimatedRadioButton mainRbTracker;

    @NonNull
    public final RadioGroup mainRgMoreListType;

    /**
     * Two RecyclerView fields are bound, but no adapter or layout manager is set here; whatever
     * uses them must supply both before anything is shown.
     */
    @NonNull
    public final RecyclerView mainRvMoreClockSound;

    @NonNull
    public final RecyclerView mainRvMoreNotifySound;

    @NonNull
    public final DatePickerView mainSelectDatePick;

    /**
     * Typed as ShadowLayout from an external library; a lookup of main_sl_tab that finds a view of
     * another class fails in bind with a cast error, not a null.
     */
    @NonNull
    public final ShadowLayout mainSlTab;

    @NonNull
    public final RadioGroup mainTabRg;

    @NonNull
    public final ThemeBgView themeBgView;

    /**
     * The parameter list, the assignments below and the argument list at the end of bind are all
     * positional and must stay in the same order. Many neighbours share a type, such as the
     * ImageView and LinearLayout runs, so swapping two of them still compiles yet silently binds
     * each field to the other's view. Adding a view means a new field, parameter, assignment,
     * lookup and argument, all in matching positions.
     */
    private ActivityMainBinding(@NonNull RelativeLayout rootView,
            @NonNull MarketDialog dvMarket,
            @NonNull ImageView mainBtnDayImgTxtNotCompleteConfirm,
            @NonNull MediumBold08TextView mainBtnEmailCopy,
            @NonNull MediumBold03TextView mainBtnEmailGotIt,
            @NonNull ImageView mainBtnHabitDeleteCancel,
            @NonNull ImageView mainBtnHabitDeleteConfirm,
            @NonNull ImageView mainBtnMoreClockSoundCancel,
            @NonNull ImageView mainBtnMoreClockSoundConfirm,
            @NonNull ImageView mainBtnMoreListTypeCancel,
            @NonNull ImageView mainBtnMoreListTypeConfirm,
            @NonNull ImageView mainBtnMoreNotifySoundCancel,
            @NonNull ImageView mainBtnMoreNotifySoundConfirm,
            @NonNull MediumBold03TextView mainBtnOpenRedCancel,
            @NonNull MediumBold08TextView mainBtnOpenRedGo,
            @NonNull ImageView mainBtnSelectDateCancel,
            @NonNull ImageView mainBtnSelectDateConfirm,
            @NonNull FrameLayout mainContentFrame,
            @NonNull LinearLayout mainLlDayImgTxtNotComplete,
            @NonNull LinearLayout mainLlDayImgTxtNotCompleteBlock,
            @NonNull LinearLayout mainLlEmail,
            @NonNull LinearLayout mainLlEmailBlock,
            @NonNull LinearLayout mainLlHabitDelete,
            @NonNull LinearLayout mainLlHabitDeleteBlock,
            @NonNull LinearLayout mainLlMoreClockSound,
            @NonNull LinearLayout mainLlMoreClockSoundBlock,
            @NonNull LinearLayout mainLlMoreListType,
            @NonNull LinearLayout mainLlMoreListTypeBlock,
            @NonNull LinearLayout mainLlMoreNotifySound,
            @NonNull LinearLayout mainLlMoreNotifySoundBlock,
            @NonNull LinearLayout mainLlOpenRed,
            @NonNull LinearLayout mainLlOpenRedBlock,
            @NonNull LinearLayout mainLlSelectDate,
            @NonNull LinearLayout mainLlSelectDateBlock,
            @NonNull AnimatedRadioButton mainRbHabits,
            @NonNull AnimatedRadioButton mainRbMore,
            @NonNull RadioButton mainRbMoreListType1,
            @NonNull RadioButton mainRbMoreListType2,
            @NonNull RadioButton mainRbMoreListType3,
            @NonNull AnimatedRadioButton mainRbTasks,
            @NonNull AnimatedRadioButton mainRbTracker,
            @NonNull RadioGroup mainRgMoreListType,
            @NonNull RecyclerView mainRvMoreClockSound,
            @NonNull RecyclerView mainRvMoreNotifySound,
            @NonNull DatePickerView mainSelectDatePick,
            @NonNull ShadowLayout mainSlTab,
            @NonNull RadioGroup mainTabRg,
            @NonNull ThemeBgView themeBgView) {
        // Plain reference copies; no view is checked, changed or wrapped on its way into a field.
        this.rootView = rootView;
        this.dvMarket = dvMarket;
        this.mainBtnDayImgTxtNotCompleteConfirm = mainBtnDayImgTxtNotCompleteConfirm;
        this.mainBtnEmailCopy = mainBtnEmailCopy;
        this.mainBtnEmailGotIt = mainBtnEmailGotIt;
        this.mainBtnHabitDeleteCancel = mainBtnHabitDeleteCancel;
        this.mainBtnHabitDeleteConfirm = mainBtnHabitDeleteConfirm;
        this.mainBtnMoreClockSoundCancel = mainBtnMoreClockSoundCancel;
        this.mainBtnMoreClockSoundConfirm = mainBtnMoreClockSoundConfirm;
        this.mainBtnMoreListTypeCancel = mainBtnMoreListTypeCancel;
        this.mainBtnMoreListTypeConfirm = mainBtnMoreListTypeConfirm;
        this.mainBtnMoreNotifySoundCancel = mainBtnMoreNotifySoundCancel;
        this.mainBtnMoreNotifySoundConfirm = mainBtnMoreNotifySoundConfirm;
        this.mainBtnOpenRedCancel = mainBtnOpenRedCancel;
        this.mainBtnOpenRedGo = mainBtnOpenRedGo;
        this.mainBtnSelectDateCancel = mainBtnSelectDateCancel;
        this.mainBtnSelectDateConfirm = mainBtnSelectDateConfirm;
        this.mainContentFrame = mainContentFrame;
        this.mainLlDayImgTxtNotComplete = mainLlDayImgTxtNotComplete;
        this.mainLlDayImgTxtNotCompleteBlock = mainLlDayImgTxtNotCompleteBlock;
        this.mainLlEmail = mainLlEmail;
        this.mainLlEmailBlock = mainLlEmailBlock;
        this.mainLlHabitDelete = mainLlHabitDelete;
        this.mainLlHabitDeleteBlock = mainLlHabitDeleteBlock;
        this.mainLlMoreClockSound = mainLlMoreClockSound;
        this.mainLlMoreClockSoundBlock = mainLlMoreClockSoundBlock;
        this.mainLlMoreListType = mainLlMoreListType;
        this.mainLlMoreListTypeBlock = mainLlMoreListTypeBlock;
        this.mainLlMoreNotifySound = mainLlMoreNotifySound;
        this.mainLlMoreNotifySoundBlock = mainLlMoreNotifySoundBlock;
        this.mainLlOpenRed = mainLlOpenRed;
        this.mainLlOpenRedBlock = mainLlOpenRedBlock;
        this.mainLlSelectDate = mainLlSelectDate;
        this.mainLlSelectDateBlock = mainLlSelectDateBlock;
        this.mainRbHabits = mainRbHabits;
        this.mainRbMore = mainRbMore;
        this.mainRbMoreListType1 = mainRbMoreListType1;
        this.mainRbMoreListType2 = mainRbMoreListType2;
        this.mainRbMoreListType3 = mainRbMoreListType3;
        this.mainRbTasks = mainRbTasks;
        this.mainRbTracker = mainRbTracker;
        this.mainRgMoreListType = mainRgMoreListType;
        this.mainRvMoreClockSound = mainRvMoreClockSound;
        this.mainRvMoreNotifySound = mainRvMoreNotifySound;
        this.mainSelectDatePick = mainSelectDatePick;
        this.mainSlTab = mainSlTab;
        this.mainTabRg = mainTabRg;
        this.themeBgView = themeBgView;
    }

    /**
     * Fulfils the ViewBinding contract; it returns the object passed to bind, not a copy, so
     * changes made through it affect the live layout.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and attachToParent false, so the new tree is not attached to anything.
     * With no parent, the inflater cannot build layout params for the root, so any layout_
     * attributes on the root element are not applied.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A caller passing attachToParent true must also pass a non-null parent, since the attach step
     * calls addView on it directly.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always asks for no attachment, even when a parent is given. That keeps root
        // equal to the inflated layout's own root view, which bind needs; with attachment
        // requested, the inflater would return the parent instead. Passing the parent still lets
        // the inflater produce layout params suited to it.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        // Attaching is done here by hand, after inflation and before binding, so a failed lookup
        // in bind throws only after the new tree has already been added to the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Every path through inflate ends in bind, so the same missing-view checks apply whether
        // the caller inflates or binds an existing tree.
        return bind(root);
    }

    /**
     * Accepts any view, but the final cast requires it to be a RelativeLayout, or a
     * ClassCastException follows once every lookup has passed. ViewBindings.findChildViewById
     * searches the children of rootView and their descendants, not rootView itself; if rootView is
     * not a ViewGroup every lookup returns null and the first one, dv_market, is reported missing.
     */
    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id of the
        // lookup that failed, which the error message then names.
        int id;
        // Each null check breaks out of this block, skipping the return and landing on the throw
        // below. Since the checks run in a fixed order, only the first missing id is reported: if
        // both main_btn_email_copy and theme_bg_view were absent, the message would name
        // main_btn_email_copy, and the later absence would surface only after the first was fixed.
        missingId: {
            // id is reassigned before every lookup, and this assignment order is what keeps the
            // reported name in step with the view that was not found.
            id = R.id.dv_market;
            // The result type is inferred from the local variable, so a view that exists under
            // this id but has another class causes a ClassCastException here rather than a null,
            // and that error does not go through the missing-id message.
            MarketDialog dvMarket = ViewBindings.findChildViewById(rootView, id);
            if (dvMarket == null) {
                break missingId;
            }

            // From here the pattern repeats unchanged: set id, look it up, break on null. Every
            // lookup is required; this class has no optional views.
            id = R.id.main_btn_day_img_txt_not_complete_confirm;
            ImageView mainBtnDayImgTxtNotCompleteConfirm = ViewBindings.findChildViewById(rootView, id);
            if (mainBtnDayImgTxtNotCompleteConfirm == null) {
                break missingId;
            }

            id = R.id.main_btn_email_copy;
            MediumBold08TextView mainBtnEmailCopy = ViewBindings.findChildViewById(rootView, id);
            if (mainBtnEmailCopy == null) {
                break missingId;
            }

            id = R.id.main_btn_email_got_it;
            MediumBold03TextView mainBtnEmailGotIt = ViewBindings.findChildViewById(rootView, id);
            if (mainBtnEmailGotIt == null) {
                break missingId;
            }

            id = R.id.main_btn_habit_delete_cancel;
            ImageView mainBtnHabitDeleteCancel = ViewBindings.findChildViewById(rootView, id);
            if (mainBtnHabitDeleteCancel == null) {
                break missingId;
            }

            id = R.id.main_btn_habit_delete_confirm;
            ImageView mainBtnHabitDeleteConfirm = ViewBindings.findChildViewById(rootView, id);
            if (mainBtnHabitDeleteConfirm == null) {
                break missingId;
            }

            id = R.id.main_btn_more_clock_sound_cancel;
            ImageView mainBtnMoreClockSoundCancel = ViewBindings.findChildViewById(rootView, id);
            if (mainBtnMoreClockSoundCancel == null) {
                break missingId;
            }

            id = R.id.main_btn_more_clock_sound_confirm;
            ImageView mainBtnMoreClockSoundConfirm = ViewBindings.findChildViewById(rootView, id);
            if (mainBtnMoreClockSoundConfirm == null) {
                break missingId;
            }

            id = R.id.main_btn_more_list_type_cancel;
            ImageView mainBtnMoreListTypeCancel = ViewBindings.findChildViewById(rootView, id);
            if (mainBtnMoreListTypeCancel == null) {
                break missingId;
            }

            id = R.id.main_btn_more_list_type_confirm;
            ImageView mainBtnMoreListTypeConfirm = ViewBindings.findChildViewById(rootView, id);
            if (mainBtnMoreListTypeConfirm == null) {
                break missingId;
            }

            id = R.id.main_btn_more_notify_sound_cancel;
            ImageView mainBtnMoreNotifySoundCancel = ViewBindings.findChildViewById(rootView, id);
            if (mainBtnMoreNotifySoundCancel == null) {
                break missingId;
            }

            id = R.id.main_btn_more_notify_sound_confirm;
            ImageView mainBtnMoreNotifySoundConfirm = ViewBindings.findChildViewById(rootView, id);
            if (mainBtnMoreNotifySoundConfirm == null) {
                break missingId;
            }

            id = R.id.main_btn_open_red_cancel;
            MediumBold03TextView mainBtnOpenRedCancel = ViewBindings.findChildViewById(rootView, id);
            if (mainBtnOpenRedCancel == null) {
                break missingId;
            }

            id = R.id.main_btn_open_red_go;
            MediumBold08TextView mainBtnOpenRedGo = ViewBindings.findChildViewById(rootView, id);
            if (mainBtnOpenRedGo == null) {
                break missingId;
            }

            id = R.id.main_btn_select_date_cancel;
            ImageView mainBtnSelectDateCancel = ViewBindings.findChildViewById(rootView, id);
            if (mainBtnSelectDateCancel == null) {
                break missingId;
            }

            id = R.id.main_btn_select_date_confirm;
            ImageView mainBtnSelectDateConfirm = ViewBindings.findChildViewById(rootView, id);
            if (mainBtnSelectDateConfirm == null) {
                break missingId;
            }

            id = R.id.main_content_frame;
            FrameLayout mainContentFrame = ViewBindings.findChildViewById(rootView, id);
            if (mainContentFrame == null) {
                break missingId;
            }

            // Each plain LinearLayout is checked just before its Block partner, so when both are
            // absent the plain one is the one reported.
            id = R.id.main_ll_day_img_txt_not_complete;
            LinearLayout mainLlDayImgTxtNotComplete = ViewBindings.findChildViewById(rootView, id);
            if (mainLlDayImgTxtNotComplete == null) {
                break missingId;
            }

            id = R.id.main_ll_day_img_txt_not_complete_block;
            LinearLayout mainLlDayImgTxtNotCompleteBlock = ViewBindings.findChildViewById(rootView, id);
            if (mainLlDayImgTxtNotCompleteBlock == null) {
                break missingId;
            }

            id = R.id.main_ll_email;
            LinearLayout mainLlEmail = ViewBindings.findChildViewById(rootView, id);
            if (mainLlEmail == null) {
                break missingId;
            }

            id = R.id.main_ll_email_block;
            LinearLayout mainLlEmailBlock = ViewBindings.findChildViewById(rootView, id);
            if (mainLlEmailBlock == null) {
                break missingId;
            }

            id = R.id.main_ll_habit_delete;
            LinearLayout mainLlHabitDelete = ViewBindings.findChildViewById(rootView, id);
            if (mainLlHabitDelete == null) {
                break missingId;
            }

            id = R.id.main_ll_habit_delete_block;
            LinearLayout mainLlHabitDeleteBlock = ViewBindings.findChildViewById(rootView, id);
            if (mainLlHabitDeleteBlock == null) {
                break missingId;
            }

            id = R.id.main_ll_more_clock_sound;
            LinearLayout mainLlMoreClockSound = ViewBindings.findChildViewById(rootView, id);
            if (mainLlMoreClockSound == null) {
                break missingId;
            }

            id = R.id.main_ll_more_clock_sound_block;
            LinearLayout mainLlMoreClockSoundBlock = ViewBindings.findChildViewById(rootView, id);
            if (mainLlMoreClockSoundBlock == null) {
                break missingId;
            }

            id = R.id.main_ll_more_list_type;
            LinearLayout mainLlMoreListType = ViewBindings.findChildViewById(rootView, id);
            if (mainLlMoreListType == null) {
                break missingId;
            }

            id = R.id.main_ll_more_list_type_block;
            LinearLayout mainLlMoreListTypeBlock = ViewBindings.findChildViewById(rootView, id);
            if (mainLlMoreListTypeBlock == null) {
                break missingId;
            }

            id = R.id.main_ll_more_notify_sound;
            LinearLayout mainLlMoreNotifySound = ViewBindings.findChildViewById(rootView, id);
            if (mainLlMoreNotifySound == null) {
                break missingId;
            }

            id = R.id.main_ll_more_notify_sound_block;
            LinearLayout mainLlMoreNotifySoundBlock = ViewBindings.findChildViewById(rootView, id);
            if (mainLlMoreNotifySoundBlock == null) {
                break missingId;
            }

            id = R.id.main_ll_open_red;
            LinearLayout mainLlOpenRed = ViewBindings.findChildViewById(rootView, id);
            if (mainLlOpenRed == null) {
                break missingId;
            }

            id = R.id.main_ll_open_red_block;
            LinearLayout mainLlOpenRedBlock = ViewBindings.findChildViewById(rootView, id);
            if (mainLlOpenRedBlock == null) {
                break missingId;
            }

            id = R.id.main_ll_select_date;
            LinearLayout mainLlSelectDate = ViewBindings.findChildViewById(rootView, id);
            if (mainLlSelectDate == null) {
                break missingId;
            }

            id = R.id.main_ll_select_date_block;
            LinearLayout mainLlSelectDateBlock = ViewBindings.findChildViewById(rootView, id);
            if (mainLlSelectDateBlock == null) {
                break missingId;
            }

            // The radio button lookups follow the same alphabetical order, so the tab buttons
            // habits and more come before the list type buttons, and tasks and tracker after them.
            id = R.id.main_rb_habits;
            AnimatedRadioButton mainRbHabits = ViewBindings.findChildViewById(rootView, id);
            if (mainRbHabits == null) {
                break missingId;
            }

            id = R.id.main_rb_more;
            AnimatedRadioButton mainRbMore = ViewBindings.findChildViewById(rootView, id);
            if (mainRbMore == null) {
                break missingId;
            }

            id = R.id.main_rb_more_list_type_1;
            RadioButton mainRbMoreListType1 = ViewBindings.findChildViewById(rootView, id);
            if (mainRbMoreListType1 == null) {
                break missingId;
            }

            id = R.id.main_rb_more_list_type_2;
            RadioButton mainRbMoreListType2 = ViewBindings.findChildViewById(rootView, id);
            if (mainRbMoreListType2 == null) {
                break missingId;
            }

            id = R.id.main_rb_more_list_type_3;
            RadioButton mainRbMoreListType3 = ViewBindings.findChildViewById(rootView, id);
            if (mainRbMoreListType3 == null) {
                break missingId;
            }

            id = R.id.main_rb_tasks;
            AnimatedRadioButton mainRbTasks = ViewBindings.findChildViewById(rootView, id);
            if (mainRbTasks == null) {
                break missingId;
            }

            id = R.id.main_rb_tracker;
            AnimatedRadioButton mainRbTracker = ViewBindings.findChildViewById(rootView, id);
            if (mainRbTracker == null) {
                break missingId;
            }

            // The group is looked up after its three buttons; if the group is missing but the
            // buttons exist, the error names main_rg_more_list_type.
            id = R.id.main_rg_more_list_type;
            RadioGroup mainRgMoreListType = ViewBindings.findChildViewById(rootView, id);
            if (mainRgMoreListType == null) {
                break missingId;
            }

            id = R.id.main_rv_more_clock_sound;
            RecyclerView mainRvMoreClockSound = ViewBindings.findChildViewById(rootView, id);
            if (mainRvMoreClockSound == null) {
                break missingId;
            }

            id = R.id.main_rv_more_notify_sound;
            RecyclerView mainRvMoreNotifySound = ViewBindings.findChildViewById(rootView, id);
            if (mainRvMoreNotifySound == null) {
                break missingId;
            }

            // DatePickerView and the other custom classes are instantiated by inflation from the
            // layout, so their constructors have already run by the time this lookup finds them.
            id = R.id.main_select_date_pick;
            DatePickerView mainSelectDatePick = ViewBindings.findChildViewById(rootView, id);
            if (mainSelectDatePick == null) {
                break missingId;
            }

            id = R.id.main_sl_tab;
            ShadowLayout mainSlTab = ViewBindings.findChildViewById(rootView, id);
            if (mainSlTab == null) {
                break missingId;
            }

            id = R.id.main_tab_rg;
            RadioGroup mainTabRg = ViewBindings.findChildViewById(rootView, id);
            if (mainTabRg == null) {
                break missingId;
            }

            // The last required lookup; passing it means all 47 views were found.
            id = R.id.theme_bg_view;
            ThemeBgView themeBgView = ViewBindings.findChildViewById(rootView, id);
            if (themeBgView == null) {
                break missingId;
            }

            // Reached only when no lookup broke out of the block, so every argument is non-null.
            // The cast of rootView happens here, after all lookups, which is why a wrong root type
            // is reported as a cast error and not as a missing id.
            return new ActivityMainBinding((RelativeLayout) rootView, dvMarket,
                    mainBtnDayImgTxtNotCompleteConfirm, mainBtnEmailCopy, mainBtnEmailGotIt,
                    mainBtnHabitDeleteCancel, mainBtnHabitDeleteConfirm,
                    mainBtnMoreClockSoundCancel, mainBtnMoreClockSoundConfirm,
                    mainBtnMoreListTypeCancel, mainBtnMoreListTypeConfirm,
                    mainBtnMoreNotifySoundCancel, mainBtnMoreNotifySoundConfirm,
                    mainBtnOpenRedCancel, mainBtnOpenRedGo, mainBtnSelectDateCancel,
                    mainBtnSelectDateConfirm, mainContentFrame, mainLlDayImgTxtNotComplete,
                    mainLlDayImgTxtNotCompleteBlock, mainLlEmail, mainLlEmailBlock,
                    mainLlHabitDelete, mainLlHabitDeleteBlock, mainLlMoreClockSound,
                    mainLlMoreClockSoundBlock, mainLlMoreListType, mainLlMoreListTypeBlock,
                    mainLlMoreNotifySound, mainLlMoreNotifySoundBlock, mainLlOpenRed,
                    mainLlOpenRedBlock, mainLlSelectDate, mainLlSelectDateBlock, mainRbHabits,
                    mainRbMore, mainRbMoreListType1, mainRbMoreListType2, mainRbMoreListType3,
                    mainRbTasks, mainRbTracker, mainRgMoreListType, mainRvMoreClockSound,
                    mainRvMoreNotifySound, mainSelectDatePick, mainSlTab, mainTabRg, themeBgView);
        }
        // Turns the numeric id of the failed lookup into its resource name, in the
        // package:type/entry form that Resources.getResourceName returns, so the message names the
        // layout id instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so a caller either gets a fully bound object or an
        // exception that names the first id bind could not find.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
