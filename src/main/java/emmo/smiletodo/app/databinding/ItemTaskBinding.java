/*
 * Exposes the item_task layout as typed fields: a RelativeLayout root with a done image, a
 * progress bar, a plain View, a MediumBold06TextView name and a TextView for words. Either inflate
 * overload produces the tree and passes its root to bind; bind alone checks the children and calls
 * the private constructor. Each of the five fields is required, and the first one absent from the
 * layout aborts binding with an exception naming its ID.
 */
package emmo.smiletodo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.smiletodo.app.R;
import emmo.smiletodo.app.view.MediumBold06TextView;

public final class ItemTaskBinding implements ViewBinding {

  @NonNull

  private final RelativeLayout rootView;



  @NonNull

  public final ImageView itemTaskImgDone;



  @NonNull

  public final ProgressBar itemTaskPbProgress;



  @NonNull

  public final View itemTaskTodoLump;



  @NonNull

  public final MediumBold06TextView itemTaskTvName;



  @NonNull

  public final TextView itemTaskTvWords;



  private ItemTaskBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemTaskImgDone,

      @NonNull ProgressBar itemTaskPbProgress, @NonNull View itemTaskTodoLump,

      @NonNull MediumBold06TextView itemTaskTvName, @NonNull TextView itemTaskTvWords) {

    this.rootView = rootView;

    this.itemTaskImgDone = itemTaskImgDone;

    this.itemTaskPbProgress = itemTaskPbProgress;

    this.itemTaskTodoLump = itemTaskTodoLump;

    this.itemTaskTvName = itemTaskTvName;

    this.itemTaskTvWords = itemTaskTvWords;

  }



  @Override

  @NonNull

  public RelativeLayout getRoot() {

    return rootView;

  }



  @NonNull

  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater) {

    // Inflates without a parent, so layout params declared on the root in XML are not applied and
    // the view stays unattached.
    return inflate(inflater, null, false);

  }



  @NonNull

  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,

      boolean attachToParent) {

    View root = inflater.inflate(R.layout.item_task, parent, false);

    // Attaching only after inflation, and only when asked, lets bind receive the item root in both
    // cases; parent must be non-null when this branch runs.
    if (attachToParent) {

      parent.addView(root);

    }

    return bind(root);

  }



  @NonNull

  public static ItemTaskBinding bind(@NonNull View rootView) {

    // Leaves the block with the ID of the first missing child view.

    int id;

    missingId: {

      id = R.id.item_task_img_done;

      ImageView itemTaskImgDone = ViewBindings.findChildViewById(rootView, id);

      if (itemTaskImgDone == null) {

        break missingId;

      }



      id = R.id.item_task_pb_progress;

      ProgressBar itemTaskPbProgress = ViewBindings.findChildViewById(rootView, id);

      if (itemTaskPbProgress == null) {

        break missingId;

      }



      id = R.id.item_task_todo_lump;

      View itemTaskTodoLump = ViewBindings.findChildViewById(rootView, id);

      if (itemTaskTodoLump == null) {

        break missingId;

      }



      id = R.id.item_task_tv_name;

      // The found view must really be a MediumBold06TextView, or the assignment throws
      // ClassCastException instead of reaching the null check.
      MediumBold06TextView itemTaskTvName = ViewBindings.findChildViewById(rootView, id);

      if (itemTaskTvName == null) {

        break missingId;

      }



      id = R.id.item_task_tv_words;

      TextView itemTaskTvWords = ViewBindings.findChildViewById(rootView, id);

      if (itemTaskTvWords == null) {

        break missingId;

      }



      // Casting requires the layout's root to be a RelativeLayout.
      return new ItemTaskBinding((RelativeLayout) rootView, itemTaskImgDone, itemTaskPbProgress,

          itemTaskTodoLump, itemTaskTvName, itemTaskTvWords);

    }

    // getResourceName converts the int ID into its readable package:type/name form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);

    throw new NullPointerException("Missing required view with ID: ".concat(missingId));

  }

}
