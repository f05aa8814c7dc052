/*
 * Gives typed access to the cube_ptr_classic_default_header layout: a LinearLayout root with a
 * last-update TextView, a title TextView, a LinearLayout text block and a ProgressBar. inflate()
 * creates the tree detached, optionally adds it to the given parent, and then calls bind(). bind()
 * resolves the four children by id in a fixed order, stops at the first one that is absent and
 * throws with that id's resource name. The root is cast to LinearLayout, so a root of any other
 * type throws a ClassCastException.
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

public final class CubePtrClassicDefaultHeaderBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView ptrClassicHeaderRotateViewHeaderLastUpdate;

  public final LinearLayout ptrClassicHeaderRotateViewHeaderText;

  public final TextView ptrClassicHeaderRotateViewHeaderTitle;

  public final ProgressBar ptrClassicHeaderRotateViewProgressbar;

  /**
   * The constructor is private, so instances come only from bind(), which reaches it only after
   * every lookup has returned non-null.
   */
  private CubePtrClassicDefaultHeaderBinding(LinearLayout rootView,
      TextView ptrClassicHeaderRotateViewHeaderLastUpdate,
      LinearLayout ptrClassicHeaderRotateViewHeaderText,
      TextView ptrClassicHeaderRotateViewHeaderTitle,
      ProgressBar ptrClassicHeaderRotateViewProgressbar) {
    this.rootView = rootView;
    this.ptrClassicHeaderRotateViewHeaderLastUpdate = ptrClassicHeaderRotateViewHeaderLastUpdate;
    this.ptrClassicHeaderRotateViewHeaderText = ptrClassicHeaderRotateViewHeaderText;
    this.ptrClassicHeaderRotateViewHeaderTitle = ptrClassicHeaderRotateViewHeaderTitle;
    this.ptrClassicHeaderRotateViewProgressbar = ptrClassicHeaderRotateViewProgressbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attachment, so the root is inflated without layout params from any
   * container.
   */
  public static CubePtrClassicDefaultHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CubePtrClassicDefaultHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; attaching is left to the addView call so that
    // bind() always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.cube_ptr_classic_default_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CubePtrClassicDefaultHeaderBinding bind(View rootView) {
    int id;
    // id is reassigned before each lookup in the order last update, text block, title, progress
    // bar. When several views are missing, the error reports the first one in that order.
    missingId: {
      id = R.id.ptr_classic_header_rotate_view_header_last_update;
      TextView ptrClassicHeaderRotateViewHeaderLastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (ptrClassicHeaderRotateViewHeaderLastUpdate == null) {
        break missingId;
      }

      id = R.id.ptr_classic_header_rotate_view_header_text;
      LinearLayout ptrClassicHeaderRotateViewHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (ptrClassicHeaderRotateViewHeaderText == null) {
        break missingId;
      }

      id = R.id.ptr_classic_header_rotate_view_header_title;
      TextView ptrClassicHeaderRotateViewHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (ptrClassicHeaderRotateViewHeaderTitle == null) {
        break missingId;
      }

      id = R.id.ptr_classic_header_rotate_view_progressbar;
      ProgressBar ptrClassicHeaderRotateViewProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (ptrClassicHeaderRotateViewProgressbar == null) {
        break missingId;
      }

      return new CubePtrClassicDefaultHeaderBinding((LinearLayout) rootView,
          ptrClassicHeaderRotateViewHeaderLastUpdate, ptrClassicHeaderRotateViewHeaderText,
          ptrClassicHeaderRotateViewHeaderTitle, ptrClassicHeaderRotateViewProgressbar);
    }
    // getResourceName turns the numeric id into its package:type/name form so the exception names
    // the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
