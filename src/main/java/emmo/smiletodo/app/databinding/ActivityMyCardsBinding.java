/*
 * Binds the views of the activity_my_cards layout to typed fields so callers reach them without
 * repeated lookups. Both inflate overloads build the view tree and pass it to bind. bind looks up
 * all eight child views by ID and stops at the first one that is absent. Only when every lookup
 * succeeds does it call the private constructor, so each instance holds non-null references inside
 * the RelativeLayout returned by getRoot.
 */
package emmo.smiletodo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.smiletodo.app.R;
import emmo.smiletodo.app.view.ThemeBgView;

public final class ActivityMyCardsBinding implements ViewBinding {
    /**
     * bind casts the given view to RelativeLayout, so the layout's top element must be one.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final ImageView myCardsBtnCardDeleteCancel;

    @NonNull
    public final ImageView myCardsBtnCardDeleteConfirm;

    @NonNull
    public final LinearLayout myCardsLlAb;

    @NonNull
    public final LinearLayout myCardsLlCardDelete;

    @NonNull
    public final LinearLayout myCardsLlCardDeleteBlock;

    @NonNull
    public final RecyclerView myCardsRvCards;

    @NonNull
    public final ThemeBgView themeBgView;

    /**
     * Private, so instances come only from bind, which has already checked every argument.
     */
    private ActivityMyCardsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
            @NonNull ImageView myCardsBtnCardDeleteCancel,
            @NonNull ImageView myCardsBtnCardDeleteConfirm, @NonNull LinearLayout myCardsLlAb,
            @NonNull LinearLayout myCardsLlCardDelete,
            @NonNull LinearLayout myCardsLlCardDeleteBlock,
            @NonNull RecyclerView myCardsRvCards, @NonNull ThemeBgView themeBgView) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.myCardsBtnCardDeleteCancel = myCardsBtnCardDeleteCancel;
        this.myCardsBtnCardDeleteConfirm = myCardsBtnCardDeleteConfirm;
        this.myCardsLlAb = myCardsLlAb;
        this.myCardsLlCardDelete = myCardsLlCardDelete;
        this.myCardsLlCardDeleteBlock = myCardsLlCardDeleteBlock;
        this.myCardsRvCards = myCardsRvCards;
        this.themeBgView = themeBgView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyCardsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyCardsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build matching layout params, but attaching is
        // left to addView below. When attachToParent is true, parent must be non-null or addView
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_my_cards, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyCardsBinding bind(@NonNull View rootView) {
        // Each step stores the ID before its lookup, so after a break id still names the view that
        // was not found.
        int id;
        // Views are checked in this fixed order and the first null leaves the block, so the error
        // reports only the earliest missing view.
        missingId: {
            id = R.id.btn_back;
            // findChildViewById searches the descendants of rootView, not rootView itself, and
            // yields null when no view has this ID.
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.my_cards_btn_card_delete_cancel;
            ImageView myCardsBtnCardDeleteCancel = ViewBindings.findChildViewById(rootView, id);
            if (myCardsBtnCardDeleteCancel == null) {
                break missingId;
            }

            id = R.id.my_cards_btn_card_delete_confirm;
            ImageView myCardsBtnCardDeleteConfirm = ViewBindings.findChildViewById(rootView, id);
            if (myCardsBtnCardDeleteConfirm == null) {
                break missingId;
            }

            id = R.id.my_cards_ll_ab;
            LinearLayout myCardsLlAb = ViewBindings.findChildViewById(rootView, id);
            if (myCardsLlAb == null) {
                break missingId;
            }

            id = R.id.my_cards_ll_card_delete;
            LinearLayout myCardsLlCardDelete = ViewBindings.findChildViewById(rootView, id);
            if (myCardsLlCardDelete == null) {
                break missingId;
            }

            id = R.id.my_cards_ll_card_delete_block;
            LinearLayout myCardsLlCardDeleteBlock = ViewBindings.findChildViewById(rootView, id);
            if (myCardsLlCardDeleteBlock == null) {
                break missingId;
            }

            id = R.id.my_cards_rv_cards;
            RecyclerView myCardsRvCards = ViewBindings.findChildViewById(rootView, id);
            if (myCardsRvCards == null) {
                break missingId;
            }

            id = R.id.theme_bg_view;
            ThemeBgView themeBgView = ViewBindings.findChildViewById(rootView, id);
            if (themeBgView == null) {
                break missingId;
            }

            return new ActivityMyCardsBinding((RelativeLayout) rootView, btnBack,
                    myCardsBtnCardDeleteCancel, myCardsBtnCardDeleteConfirm, myCardsLlAb,
                    myCardsLlCardDelete, myCardsLlCardDeleteBlock, myCardsRvCards, themeBgView);
        }
        // Converts the numeric ID into its full resource name, in the form package:id/entry, so
        // the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
