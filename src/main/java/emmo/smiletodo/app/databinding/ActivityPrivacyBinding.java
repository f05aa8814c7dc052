/*
 * Binds the views of the activity_privacy layout: a back button, a header LinearLayout, a WebView
 * and a ThemeBgView, all under a RelativeLayout root. The inflate overloads build the tree and
 * hand it to bind. bind resolves the four children in order and throws NullPointerException naming
 * the first one it cannot find. Otherwise it returns a binding whose fields are all non-null.
 */
package emmo.smiletodo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.smiletodo.app.R;
import emmo.smiletodo.app.view.ThemeBgView;

public final class ActivityPrivacyBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final LinearLayout privacyLlAb;

    /**
     * The view under privacy_webview must be a WebView, because the lookup result is cast to this
     * type.
     */
    @NonNull
    public final WebView privacyWebview;

    @NonNull
    public final ThemeBgView themeBgView;

    private ActivityPrivacyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
            @NonNull LinearLayout privacyLlAb, @NonNull WebView privacyWebview,
            @NonNull ThemeBgView themeBgView) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.privacyLlAb = privacyLlAb;
        this.privacyWebview = privacyWebview;
        this.themeBgView = themeBgView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached root without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching happens through addView, so a true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_privacy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPrivacyBinding bind(@NonNull View rootView) {
        int id;
        // Setting id before each lookup lets a break report exactly which view was absent.
        missingId: {
            id = R.id.btn_back;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.privacy_ll_ab;
            LinearLayout privacyLlAb = ViewBindings.findChildViewById(rootView, id);
            if (privacyLlAb == null) {
                break missingId;
            }

            id = R.id.privacy_webview;
            WebView privacyWebview = ViewBindings.findChildViewById(rootView, id);
            if (privacyWebview == null) {
                break missingId;
            }

            id = R.id.theme_bg_view;
            ThemeBgView themeBgView = ViewBindings.findChildViewById(rootView, id);
            if (themeBgView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a RelativeLayout.
            return new ActivityPrivacyBinding((RelativeLayout) rootView, btnBack, privacyLlAb,
                    privacyWebview, themeBgView);
        }
        // getResourceName yields the package:id/entry form used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
