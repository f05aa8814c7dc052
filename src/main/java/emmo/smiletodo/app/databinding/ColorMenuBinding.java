/*
 * Binds the color_menu layout, a LinearLayout root with one MediumBold06TextView child, and
 * exposes that child as delMenuBtnDelete. Both inflate overloads build the view tree and hand it
 * to bind, which finds the child by id and returns the binding or throws. The fields are final, so
 * each binding stays tied to the one view tree it was built from.
 */
package emmo.smiletodo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.smiletodo.app.R;
import emmo.smiletodo.app.view.MediumBold06TextView;

public final class ColorMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MediumBold06TextView delMenuBtnDelete;

  private ColorMenuBinding(@NonNull LinearLayout rootView,
      @NonNull MediumBold06TextView delMenuBtnDelete) {
    this.rootView = rootView;
    this.delMenuBtnDelete = delMenuBtnDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the addView below, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.color_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorMenuBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.del_menu_btn_delete;
      MediumBold06TextView delMenuBtnDelete = ViewBindings.findChildViewById(rootView, id);
      if (delMenuBtnDelete == null) {
        break missingId;
      }

      // If bind is handed a root that is not a LinearLayout, this cast throws ClassCastException
      // even though the child was found.
      return new ColorMenuBinding((LinearLayout) rootView, delMenuBtnDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
