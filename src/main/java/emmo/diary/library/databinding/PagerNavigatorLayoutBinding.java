/*
 * Gives typed access to the pager_navigator_layout layout, whose root is itself a
 * HorizontalScrollView holding the indicator and title LinearLayouts. inflate() builds the tree
 * detached, optionally adds it to the parent, and delegates to bind(). bind() looks up
 * indicator_container and then title_container. The scrollView field is not looked up but is the
 * root cast to HorizontalScrollView, so scrollView and getRoot() return the same object.
 */
package emmo.diary.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.diary.library.R;

public final class PagerNavigatorLayoutBinding implements ViewBinding {
  private final HorizontalScrollView rootView;

  public final LinearLayout indicatorContainer;

  public final HorizontalScrollView scrollView;

  public final LinearLayout titleContainer;

  private PagerNavigatorLayoutBinding(HorizontalScrollView rootView,
      LinearLayout indicatorContainer, HorizontalScrollView scrollView,
      LinearLayout titleContainer) {
    this.rootView = rootView;
    this.indicatorContainer = indicatorContainer;
    this.scrollView = scrollView;
    this.titleContainer = titleContainer;
  }

  @Override
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  public static PagerNavigatorLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PagerNavigatorLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.pager_navigator_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PagerNavigatorLayoutBinding bind(View rootView) {
    int id;
    // id tracks the current lookup; only the two container lookups can break out, so a
    // missing-view error can only name indicator_container or title_container.
    missingId: {
      id = R.id.indicator_container;
      LinearLayout indicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (indicatorContainer == null) {
        break missingId;
      }

      // The scroll view is the root itself, so there is no id lookup or missing check here. A root
      // of another type throws a ClassCastException instead.
      HorizontalScrollView scrollView = (HorizontalScrollView) rootView;

      id = R.id.title_container;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // rootView and scrollView are the same instance, passed twice so that both getRoot() and the
      // public field refer to the scrolling container.
      return new PagerNavigatorLayoutBinding((HorizontalScrollView) rootView, indicatorContainer,
          scrollView, titleContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
