/*
 * Wraps the item_camera_easy_photos layout, whose ConstraintLayout root holds one required
 * FrameLayout reached through flCamera. The inflate overloads build the tree and pass it to bind,
 * which looks up that single child and builds the instance, or throws naming its ID.
 */
package emmo.smiletodo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.smiletodo.app.R;

public final class ItemCameraEasyPhotosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flCamera;

  private ItemCameraEasyPhotosBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flCamera) {
    this.rootView = rootView;
    this.flCamera = flCamera;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCameraEasyPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCameraEasyPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout params; attaching happens below via addView, which needs
    // parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_camera_easy_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCameraEasyPhotosBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_camera;
      FrameLayout flCamera = ViewBindings.findChildViewById(rootView, id);
      if (flCamera == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed to bind is not a
      // ConstraintLayout.
      return new ItemCameraEasyPhotosBinding((ConstraintLayout) rootView, flCamera);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
