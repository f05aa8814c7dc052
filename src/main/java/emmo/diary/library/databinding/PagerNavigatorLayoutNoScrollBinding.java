/*
 * Gives typed access to the pager_navigator_layout_no_scroll layout: a FrameLayout root with
 * indicator and title LinearLayouts. It uses the same two container ids as
 * PagerNavigatorLayoutBinding but has no scroll view field. inflate() creates the tree detached,
 * adds it to the parent only on request, and passes it to bind(). bind() resolves the indicator
 * container first and then the title container, throwing with the first missing id's name.
 */
package emmo.diary.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.diary.library.R;

public final class PagerNavigatorLayoutNoScrollBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final LinearLayout indicatorContainer;

  public final LinearLayout titleContainer;

  private PagerNavigatorLayoutNoScrollBinding(FrameLayout rootView,
      LinearLayout indicatorContainer, LinearLayout titleContainer) {
    this.rootView = rootView;
    this.indicatorContainer = indicatorContainer;
    this.titleContainer = titleContainer;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static PagerNavigatorLayoutNoScrollBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PagerNavigatorLayoutNoScrollBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attachment off; the parent, when given, only provides layout params until
    // addView runs.
    View root = inflater.inflate(R.layout.pager_navigator_layout_no_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PagerNavigatorLayoutNoScrollBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.indicator_container;
      LinearLayout indicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (indicatorContainer == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after both lookups succeed, so a missing container is
      // reported before any ClassCastException from a wrong root type.
      return new PagerNavigatorLayoutNoScrollBinding((FrameLayout) rootView, indicatorContainer,
          titleContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
