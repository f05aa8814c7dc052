/*
 * Binds the write_note_dialog layout to a holder of its views: the LinearLayout root, exposed both
 * as rootView and as main, two ImageViews, a custom edit text, a plain View, a RecyclerView and
 * two text views. The inflate overloads create the hierarchy and hand it to bind. bind resolves
 * each child by id in a fixed order, so callers get either a fully populated binding or an
 * exception naming the first id that could not be found.
 */
package emmo.smiletodo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.smiletodo.app.R;
import emmo.smiletodo.app.view.MediumBold08EditText;
import emmo.smiletodo.app.view.MediumBold08TextView;

public final class WriteNoteDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind assigns the root to it rather than searching for it as a child.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ImageView writeNoteBtnOk;

  @NonNull
  public final ImageView writeNoteBtnPhoto;

  @NonNull
  public final MediumBold08EditText writeNoteEtContent;

  /**
   * Typed only as View, so callers must cast to reach any subclass methods.
   */
  @NonNull
  public final View writeNoteProFlag;

  @NonNull
  public final RecyclerView writeNoteRvMedia;

  @NonNull
  public final TextView writeNoteTvDate;

  @NonNull
  public final MediumBold08TextView writeNoteTvTitle;

  private WriteNoteDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout main,
      @NonNull ImageView writeNoteBtnOk, @NonNull ImageView writeNoteBtnPhoto,
      @NonNull MediumBold08EditText writeNoteEtContent, @NonNull View writeNoteProFlag,
      @NonNull RecyclerView writeNoteRvMedia, @NonNull TextView writeNoteTvDate,
      @NonNull MediumBold08TextView writeNoteTvTitle) {
    this.rootView = rootView;
    this.main = main;
    this.writeNoteBtnOk = writeNoteBtnOk;
    this.writeNoteBtnPhoto = writeNoteBtnPhoto;
    this.writeNoteEtContent = writeNoteEtContent;
    this.writeNoteProFlag = writeNoteProFlag;
    this.writeNoteRvMedia = writeNoteRvMedia;
    this.writeNoteTvDate = writeNoteTvDate;
    this.writeNoteTvTitle = writeNoteTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WriteNoteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WriteNoteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false defers
    // attaching to the explicit addView below; attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.write_note_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WriteNoteDialogBinding bind(@NonNull View rootView) {
    // Breaking out of the labeled block reports the id of the first missing view.
    LinearLayout main = (LinearLayout) rootView;

    // id always holds the id currently being searched for, so after a break it names the view that
    // failed. Lookups run in field order and stop at the first miss, e.g. a missing
    // write_note_et_content is reported even if later views are also absent.
    int id;
    missingId: {
      // The root was already cast to LinearLayout above, so a root of another type fails with
      // ClassCastException before any child lookup runs.
      id = R.id.write_note_btn_ok;
      ImageView writeNoteBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (writeNoteBtnOk == null) {
        break missingId;
      }

      id = R.id.write_note_btn_photo;
      ImageView writeNoteBtnPhoto = ViewBindings.findChildViewById(rootView, id);
      if (writeNoteBtnPhoto == null) {
        break missingId;
      }

      id = R.id.write_note_et_content;
      MediumBold08EditText writeNoteEtContent = ViewBindings.findChildViewById(rootView, id);
      if (writeNoteEtContent == null) {
        break missingId;
      }

      id = R.id.write_note_pro_flag;
      View writeNoteProFlag = ViewBindings.findChildViewById(rootView, id);
      if (writeNoteProFlag == null) {
        break missingId;
      }

      id = R.id.write_note_rv_media;
      RecyclerView writeNoteRvMedia = ViewBindings.findChildViewById(rootView, id);
      if (writeNoteRvMedia == null) {
        break missingId;
      }

      id = R.id.write_note_tv_date;
      TextView writeNoteTvDate = ViewBindings.findChildViewById(rootView, id);
      if (writeNoteTvDate == null) {
        break missingId;
      }

      id = R.id.write_note_tv_title;
      MediumBold08TextView writeNoteTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (writeNoteTvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is passed twice, once as rootView and
      // once as main.
      return new WriteNoteDialogBinding((LinearLayout) rootView, main, writeNoteBtnOk,
          writeNoteBtnPhoto, writeNoteEtContent, writeNoteProFlag, writeNoteRvMedia,
          writeNoteTvDate, writeNoteTvTitle);
    }
    // Converts the failed id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
