/*
 * Binds the activity_webview layout to an object holding its RelativeLayout root and five child
 * views, one of them a WebView. inflate builds the tree and passes it to bind. bind finds each
 * child by ID in a fixed order, throws a NullPointerException naming the first ID that is absent,
 * and otherwise creates the binding through the private constructor, so no field of a returned
 * instance is null.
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
import emmo.smiletodo.app.view.MediumBold08TextView;
import emmo.smiletodo.app.view.ThemeBgView;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout privacyLlAb;

  @NonNull
  public final WebView privacyWebview;

  @NonNull
  public final ThemeBgView themeBgView;

  @NonNull
  public final MediumBold08TextView tvTitle;

  private ActivityWebviewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull LinearLayout privacyLlAb, @NonNull WebView privacyWebview,
      @NonNull ThemeBgView themeBgView, @NonNull MediumBold08TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.privacyLlAb = privacyLlAb;
    this.privacyWebview = privacyWebview;
    this.themeBgView = themeBgView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the layout's own root; when attachToParent
    // is true the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so the exception below names the first missing view.
    int id;
    // A break from any failed lookup skips the return and reaches the throw. If only tv_title is
    // missing, the first four lookups pass and id holds R.id.tv_title when the exception is built.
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

      id = R.id.tv_title;
      MediumBold08TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the tree handed to bind has a root that is not a
      // RelativeLayout.
      return new ActivityWebviewBinding((RelativeLayout) rootView, btnBack, privacyLlAb,
          privacyWebview, themeBgView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
