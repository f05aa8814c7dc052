/*
 * Binds the views of the activity_photo_view layout: a back and a share button, a header
 * LinearLayout, a ViewPager with a MagicIndicator, and a ThemeBgView. Each inflate overload builds
 * the tree and passes it to bind. bind resolves the six child views in a fixed order and throws on
 * the first missing one. Only after all six are found does it construct the binding, whose getRoot
 * returns the RelativeLayout at the top of the tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import emmo.app.common.view.magicindicator.MagicIndicator;
import emmo.smiletodo.app.R;
import emmo.smiletodo.app.view.ThemeBgView;

public final class ActivityPhotoViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final ImageView photoViewBtnShare;

    /**
     * The view under photo_view_indicator must be a MagicIndicator, because the lookup result is
     * cast to the declared type.
     */
    @NonNull
    public final MagicIndicator photoViewIndicator;

    @NonNull
    public final LinearLayout photoViewLlAb;

    @NonNull
    public final ViewPager photoViewPager;

    @NonNull
    public final ThemeBgView themeBgView;

    private ActivityPhotoViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
            @NonNull ImageView photoViewBtnShare, @NonNull MagicIndicator photoViewIndicator,
            @NonNull LinearLayout photoViewLlAb, @NonNull ViewPager photoViewPager,
            @NonNull ThemeBgView themeBgView) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.photoViewBtnShare = photoViewBtnShare;
        this.photoViewIndicator = photoViewIndicator;
        this.photoViewLlAb = photoViewLlAb;
        this.photoViewPager = photoViewPager;
        this.themeBgView = themeBgView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root unattached and without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by addView rather than by the inflater. A true value therefore
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_photo_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPhotoViewBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before every lookup, so a break leaves it holding the first ID that was
        // not found.
        missingId: {
            id = R.id.btn_back;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.photo_view_btn_share;
            ImageView photoViewBtnShare = ViewBindings.findChildViewById(rootView, id);
            if (photoViewBtnShare == null) {
                break missingId;
            }

            id = R.id.photo_view_indicator;
            MagicIndicator photoViewIndicator = ViewBindings.findChildViewById(rootView, id);
            if (photoViewIndicator == null) {
                break missingId;
            }

            id = R.id.photo_view_ll_ab;
            LinearLayout photoViewLlAb = ViewBindings.findChildViewById(rootView, id);
            if (photoViewLlAb == null) {
                break missingId;
            }

            id = R.id.photo_view_pager;
            ViewPager photoViewPager = ViewBindings.findChildViewById(rootView, id);
            if (photoViewPager == null) {
                break missingId;
            }

            id = R.id.theme_bg_view;
            ThemeBgView themeBgView = ViewBindings.findChildViewById(rootView, id);
            if (themeBgView == null) {
                break missingId;
            }

            // Runs only when all six lookups succeeded. The cast throws ClassCastException if
            // rootView is not a RelativeLayout.
            return new ActivityPhotoViewBinding((RelativeLayout) rootView, btnBack,
                    photoViewBtnShare, photoViewIndicator, photoViewLlAb, photoViewPager,
                    themeBgView);
        }
        // getResourceName gives the package:id/entry form, which makes the exception text
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
