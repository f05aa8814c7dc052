/*
 * Binds the privacy_dialog layout: a main LinearLayout, accept and decline TextViews and a
 * WebView, all found under a LinearLayout root. inflate builds the tree and calls bind, which
 * looks up the four views in a fixed order. bind stops at the first absent view with a
 * NullPointerException naming it, and only a complete set yields an instance.
 */
package emmo.smiletodo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.smiletodo.app.R;

public final class PrivacyDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * main is looked up by id among the root's descendants, so it is a different view from the one
   * getRoot() returns.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView privacyBtnAccept;

  @NonNull
  public final TextView privacyBtnDecline;

  @NonNull
  public final WebView privacyWebview;

  private PrivacyDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout main,
      @NonNull TextView privacyBtnAccept, @NonNull TextView privacyBtnDecline,
      @NonNull WebView privacyWebview) {
    this.rootView = rootView;
    this.main = main;
    this.privacyBtnAccept = privacyBtnAccept;
    this.privacyBtnDecline = privacyBtnDecline;
    this.privacyWebview = privacyWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params for the root; adding the root to it waits for
    // attachToParent.
    View root = inflater.inflate(R.layout.privacy_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // The four ids are checked in this order. If both main and privacy_webview are missing, the
      // exception names main, and the later lookups never run.
      id = R.id.main;
      LinearLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.privacy_btn_accept;
      TextView privacyBtnAccept = ViewBindings.findChildViewById(rootView, id);
      if (privacyBtnAccept == null) {
        break missingId;
      }

      id = R.id.privacy_btn_decline;
      TextView privacyBtnDecline = ViewBindings.findChildViewById(rootView, id);
      if (privacyBtnDecline == null) {
        break missingId;
      }

      id = R.id.privacy_webview;
      WebView privacyWebview = ViewBindings.findChildViewById(rootView, id);
      if (privacyWebview == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four lookups succeed; any other root type
      // throws ClassCastException here.
      return new PrivacyDialogBinding((LinearLayout) rootView, main, privacyBtnAccept,
          privacyBtnDecline, privacyWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
