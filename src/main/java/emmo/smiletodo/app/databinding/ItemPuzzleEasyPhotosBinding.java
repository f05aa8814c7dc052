/*
 * Wraps the item_puzzle_easy_photos layout so callers get typed references to its FrameLayout
 * root, the mSelector view and the SquarePuzzleView instead of looking them up by ID. Both inflate
 * overloads end in bind, which resolves each child once and throws if any is absent, so an
 * instance of this class always holds all three views.
 */
package emmo.smiletodo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.smiletodo.app.R;
import emmo.smiletodo.app.view.easyphotos.models.puzzle.SquarePuzzleView;

public final class ItemPuzzleEasyPhotosBinding implements ViewBinding {

  @NonNull

  private final FrameLayout rootView;



  @NonNull

  public final View mSelector;



  @NonNull

  public final SquarePuzzleView puzzle;



  private ItemPuzzleEasyPhotosBinding(@NonNull FrameLayout rootView, @NonNull View mSelector,

      @NonNull SquarePuzzleView puzzle) {

    this.rootView = rootView;

    this.mSelector = mSelector;

    this.puzzle = puzzle;

  }



  @Override

  @NonNull

  public FrameLayout getRoot() {

    return rootView;

  }



  @NonNull

  public static ItemPuzzleEasyPhotosBinding inflate(@NonNull LayoutInflater inflater) {

    return inflate(inflater, null, false);

  }



  @NonNull

  public static ItemPuzzleEasyPhotosBinding inflate(@NonNull LayoutInflater inflater,

      @Nullable ViewGroup parent, boolean attachToParent) {

    // Inflating with attachToRoot set to false makes the inflater return the layout's own root
    // rather than the parent; the parent is used only for layout params, and attaching happens
    // separately below so bind always gets the right view.
    View root = inflater.inflate(R.layout.item_puzzle_easy_photos, parent, false);

    if (attachToParent) {

      // When attachToParent is true, the parent must be non-null or this call throws.
      parent.addView(root);

    }

    return bind(root);

  }



  @NonNull

  public static ItemPuzzleEasyPhotosBinding bind(@NonNull View rootView) {

    // Leaves the block with the ID of the first missing child view.

    int id;

    missingId: {

      id = R.id.m_selector;

      View mSelector = ViewBindings.findChildViewById(rootView, id);

      if (mSelector == null) {

        break missingId;

      }



      id = R.id.puzzle;

      SquarePuzzleView puzzle = ViewBindings.findChildViewById(rootView, id);

      if (puzzle == null) {

        break missingId;

      }



      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ItemPuzzleEasyPhotosBinding((FrameLayout) rootView, mSelector, puzzle);

    }

    String missingId = rootView.getResources().getResourceName(id);

    throw new NullPointerException("Missing required view with ID: ".concat(missingId));

  }

}
