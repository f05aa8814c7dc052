/*
 * Binds the fragment_preview_easy_photos layout, whose root must be a FrameLayout, to an object
 * holding its single RecyclerView child. The inflate overloads inflate the layout and pass its
 * root to bind. bind looks the child up by id and throws a NullPointerException naming that id if
 * it is absent.
 */
package emmo.smiletodo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.smiletodo.app.R;

public final class FragmentPreviewEasyPhotosBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvPreviewSelectedPhotos;

  private FragmentPreviewEasyPhotosBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvPreviewSelectedPhotos) {
    this.rootView = rootView;
    this.rvPreviewSelectedPhotos = rvPreviewSelectedPhotos;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviewEasyPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviewEasyPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only. The view is added to parent afterwards, and only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_preview_easy_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviewEasyPhotosBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the view that could not be found.
    int id;
    missingId: {
      id = R.id.rv_preview_selected_photos;
      RecyclerView rvPreviewSelectedPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvPreviewSelectedPhotos == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if the root is of another class.
      return new FragmentPreviewEasyPhotosBinding((FrameLayout) rootView, rvPreviewSelectedPhotos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
