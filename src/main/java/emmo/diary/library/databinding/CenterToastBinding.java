/*
 * Gives typed access to the views of the center_toast layout. inflate() builds the view tree
 * detached, adds it to the parent only when asked, and hands it to bind(). bind() looks up the
 * tips_msg TextView and wraps it together with the root LinearLayout. If that id is absent, bind()
 * throws instead of returning a binding with a null field.
 */
package emmo.diary.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.diary.library.R;

public final class CenterToastBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tipsMsg;

  private CenterToastBinding(LinearLayout rootView, TextView tipsMsg) {
    this.rootView = rootView;
    this.tipsMsg = tipsMsg;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CenterToastBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CenterToastBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes the parent supply only layout params. The optional addView below does
    // the attaching, so attachToParent true with a null parent throws a NullPointerException
    // there.
    View root = inflater.inflate(R.layout.center_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CenterToastBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id that was
    // not found, so the message after the block names that view.
    missingId: {
      id = R.id.tips_msg;
      TextView tipsMsg = ViewBindings.findChildViewById(rootView, id);
      if (tipsMsg == null) {
        break missingId;
      }

      return new CenterToastBinding((LinearLayout) rootView, tipsMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
