/*
 * Wraps the rvp_fragment_container layout, whose root FrameLayout is itself the only exposed view.
 * bind needs no id lookups. It checks for a null root and returns a binding in which getRoot() and
 * rvpFragmentContainer are the same object.
 */
package emmo.smiletodo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import emmo.smiletodo.app.R;

public final class RvpFragmentContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout rvpFragmentContainer;

  private RvpFragmentContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rvpFragmentContainer) {
    this.rootView = rootView;
    this.rvpFragmentContainer = rvpFragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvpFragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvpFragmentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's layout params; attachment waits for the attachToParent
    // flag.
    View root = inflater.inflate(R.layout.rvp_fragment_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvpFragmentContainerBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass both casts silently, since casting null succeeds,
    // and produce a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root itself, so the root must be a FrameLayout or this cast throws
    // ClassCastException.
    FrameLayout rvpFragmentContainer = (FrameLayout) rootView;

    return new RvpFragmentContainerBinding((FrameLayout) rootView, rvpFragmentContainer);
  }
}
