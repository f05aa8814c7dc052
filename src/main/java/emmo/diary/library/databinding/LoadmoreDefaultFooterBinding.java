/*
 * Gives typed access to the loadmore_default_footer layout: a LinearLayout root holding a
 * ProgressBar and a TextView. inflate() produces the detached tree, adds it to the parent only
 * when attachToParent is true, and always returns the result of bind(). bind() finds the progress
 * bar and then the text view by id. It throws a NullPointerException naming the first id it cannot
 * find, so a returned binding never has null fields.
 */
package emmo.diary.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.diary.library.R;

public final class LoadmoreDefaultFooterBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ProgressBar loadmoreDefaultFooterProgressbar;

  public final TextView loadmoreDefaultFooterTv;

  /**
   * Private, so the only way to get an instance is through bind() after both views were found.
   */
  private LoadmoreDefaultFooterBinding(LinearLayout rootView,
      ProgressBar loadmoreDefaultFooterProgressbar, TextView loadmoreDefaultFooterTv) {
    this.rootView = rootView;
    this.loadmoreDefaultFooterProgressbar = loadmoreDefaultFooterProgressbar;
    this.loadmoreDefaultFooterTv = loadmoreDefaultFooterTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LoadmoreDefaultFooterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LoadmoreDefaultFooterBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is created unattached so that addView below is the single place it joins the
    // parent; without a parent it stays free for the caller to place.
    View root = inflater.inflate(R.layout.loadmore_default_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LoadmoreDefaultFooterBinding bind(View rootView) {
    int id;
    // The progress bar is checked before the text view, so if both are missing, only the progress
    // bar's id appears in the exception.
    missingId: {
      id = R.id.loadmore_default_footer_progressbar;
      ProgressBar loadmoreDefaultFooterProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (loadmoreDefaultFooterProgressbar == null) {
        break missingId;
      }

      id = R.id.loadmore_default_footer_tv;
      TextView loadmoreDefaultFooterTv = ViewBindings.findChildViewById(rootView, id);
      if (loadmoreDefaultFooterTv == null) {
        break missingId;
      }

      return new LoadmoreDefaultFooterBinding((LinearLayout) rootView,
          loadmoreDefaultFooterProgressbar, loadmoreDefaultFooterTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
