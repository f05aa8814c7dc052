/*
 * Binds the item_text_sticker_easy_photos layout, a FrameLayout root with a single TextView field
 * named puzzle. inflate builds the view tree, attaches it only on request, then calls bind. bind
 * checks for that one child and either returns the binding or throws naming the missing ID.
 */
package emmo.smiletodo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.smiletodo.app.R;

public final class ItemTextStickerEasyPhotosBinding implements ViewBinding {

  @NonNull

  private final FrameLayout rootView;



  /**
   * Although named puzzle, this field is a TextView found under R.id.puzzle in this layout, not a
   * puzzle view.
   */
  @NonNull

  public final TextView puzzle;



  private ItemTextStickerEasyPhotosBinding(@NonNull FrameLayout rootView,

      @NonNull TextView puzzle) {

    this.rootView = rootView;

    this.puzzle = puzzle;

  }



  @Override

  @NonNull

  public FrameLayout getRoot() {

    return rootView;

  }



  @NonNull

  public static ItemTextStickerEasyPhotosBinding inflate(@NonNull LayoutInflater inflater) {

    return inflate(inflater, null, false);

  }



  @NonNull

  public static ItemTextStickerEasyPhotosBinding inflate(@NonNull LayoutInflater inflater,

      @Nullable ViewGroup parent, boolean attachToParent) {

    // Not attaching during inflation keeps the returned view as this layout's FrameLayout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.item_text_sticker_easy_photos, parent, false);

    if (attachToParent) {

      parent.addView(root);

    }

    return bind(root);

  }



  @NonNull

  public static ItemTextStickerEasyPhotosBinding bind(@NonNull View rootView) {

    // Leaves the block with the ID of the first missing child view.

    int id;

    missingId: {

      id = R.id.puzzle;

      TextView puzzle = ViewBindings.findChildViewById(rootView, id);

      if (puzzle == null) {

        break missingId;

      }



      // With a single required child, reaching this line means the lookup succeeded; the root must
      // still be a FrameLayout for the cast.
      return new ItemTextStickerEasyPhotosBinding((FrameLayout) rootView, puzzle);

    }

    String missingId = rootView.getResources().getResourceName(id);

    throw new NullPointerException("Missing required view with ID: ".concat(missingId));

  }

}
