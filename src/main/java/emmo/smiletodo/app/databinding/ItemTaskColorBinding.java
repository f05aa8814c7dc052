/*
 * Maps the item_task_color layout onto typed fields: a LinearLayout root with a top and a bottom
 * set, each made of a select View, a RelativeLayout and a TextView. Inflation goes through
 * inflate, which builds the tree, optionally adds it to a parent and then delegates to bind. bind
 * looks up all six children in a fixed order, and the private constructor only runs once every
 * lookup has returned a view. If any child is missing, binding stops at the first gap and throws
 * with that ID's resource name, so the top and bottom fields are never half filled.
 */
package emmo.smiletodo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.smiletodo.app.R;

public final class ItemTaskColorBinding implements ViewBinding {

  @NonNull

  private final LinearLayout rootView;



  @NonNull

  public final View itemTaskColorImgSelectBottom;



  @NonNull

  public final View itemTaskColorImgSelectTop;



  @NonNull

  public final RelativeLayout itemTaskColorRlBottom;



  @NonNull

  public final RelativeLayout itemTaskColorRlTop;



  @NonNull

  public final TextView itemTaskColorTvColorBottom;



  @NonNull

  public final TextView itemTaskColorTvColorTop;



  private ItemTaskColorBinding(@NonNull LinearLayout rootView,

      @NonNull View itemTaskColorImgSelectBottom, @NonNull View itemTaskColorImgSelectTop,

      @NonNull RelativeLayout itemTaskColorRlBottom, @NonNull RelativeLayout itemTaskColorRlTop,

      @NonNull TextView itemTaskColorTvColorBottom, @NonNull TextView itemTaskColorTvColorTop) {

    this.rootView = rootView;

    this.itemTaskColorImgSelectBottom = itemTaskColorImgSelectBottom;

    this.itemTaskColorImgSelectTop = itemTaskColorImgSelectTop;

    this.itemTaskColorRlBottom = itemTaskColorRlBottom;

    this.itemTaskColorRlTop = itemTaskColorRlTop;

    this.itemTaskColorTvColorBottom = itemTaskColorTvColorBottom;

    this.itemTaskColorTvColorTop = itemTaskColorTvColorTop;

  }



  @Override

  @NonNull

  public LinearLayout getRoot() {

    return rootView;

  }



  @NonNull

  public static ItemTaskColorBinding inflate(@NonNull LayoutInflater inflater) {

    // Same as the three-argument form with no parent and no attaching, so the root keeps no
    // container layout params.
    return inflate(inflater, null, false);

  }



  @NonNull

  public static ItemTaskColorBinding inflate(@NonNull LayoutInflater inflater,

      @Nullable ViewGroup parent, boolean attachToParent) {

    // attachToRoot is false so the inflater returns this layout's LinearLayout root instead of the
    // parent; bind needs that root.
    View root = inflater.inflate(R.layout.item_task_color, parent, false);

    if (attachToParent) {

      // Attaches only on request; a null parent here throws, so callers passing true must supply
      // one.
      parent.addView(root);

    }

    return bind(root);

  }



  @NonNull

  public static ItemTaskColorBinding bind(@NonNull View rootView) {

    // Leaves the block with the ID of the first missing child view.

    int id;

    missingId: {

      // Six lookups run bottom select, top select, bottom RelativeLayout, top RelativeLayout,
      // bottom text, top text; a layout missing only item_task_color_rl_top passes the first three
      // checks and breaks out with that ID.
      id = R.id.item_task_color_img_select_bottom;

      View itemTaskColorImgSelectBottom = ViewBindings.findChildViewById(rootView, id);

      if (itemTaskColorImgSelectBottom == null) {

        break missingId;

      }



      id = R.id.item_task_color_img_select_top;

      View itemTaskColorImgSelectTop = ViewBindings.findChildViewById(rootView, id);

      if (itemTaskColorImgSelectTop == null) {

        break missingId;

      }



      id = R.id.item_task_color_rl_bottom;

      RelativeLayout itemTaskColorRlBottom = ViewBindings.findChildViewById(rootView, id);

      if (itemTaskColorRlBottom == null) {

        break missingId;

      }



      id = R.id.item_task_color_rl_top;

      RelativeLayout itemTaskColorRlTop = ViewBindings.findChildViewById(rootView, id);

      if (itemTaskColorRlTop == null) {

        break missingId;

      }



      id = R.id.item_task_color_tv_color_bottom;

      TextView itemTaskColorTvColorBottom = ViewBindings.findChildViewById(rootView, id);

      if (itemTaskColorTvColorBottom == null) {

        break missingId;

      }



      id = R.id.item_task_color_tv_color_top;

      TextView itemTaskColorTvColorTop = ViewBindings.findChildViewById(rootView, id);

      if (itemTaskColorTvColorTop == null) {

        break missingId;

      }



      // Only reached when all six views were found; the cast further requires the root to be a
      // LinearLayout.
      return new ItemTaskColorBinding((LinearLayout) rootView, itemTaskColorImgSelectBottom,

          itemTaskColorImgSelectTop, itemTaskColorRlBottom, itemTaskColorRlTop,

          itemTaskColorTvColorBottom, itemTaskColorTvColorTop);

    }

    String missingId = rootView.getResources().getResourceName(id);

    // The exception names the resource whose lookup failed, taken from id as it stood when the
    // block was left.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));

  }

}
