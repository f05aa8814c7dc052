/*
 * Binds the make-up note dialog, make_up_note_dialog. It holds a title and a date label, a content
 * editor, a media RecyclerView, and ok, photo and revoke buttons. Both inflate overloads end in
 * bind, which first casts the root to main and then resolves seven children in order, throwing on
 * the first id that is absent. getRoot and main return the same LinearLayout, so code using either
 * one works on the same view.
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
import emmo.smiletodo.app.view.MediumBold03TextView;
import emmo.smiletodo.app.view.MediumBold08EditText;
import emmo.smiletodo.app.view.MediumBold08TextView;

public final class MakeUpNoteDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /** RootView */
  @NonNull
  public final LinearLayout main;

  /** 确认按钮 */
  @NonNull
  public final ImageView makeUpNoteBtnOk;

  /** 图片按钮 */
  @NonNull
  public final ImageView makeUpNoteBtnPhoto;

  /** 撤销按钮 */
  @NonNull
  public final MediumBold03TextView makeUpNoteBtnRevoke;

  /** 补记内容编辑栏 */
  @NonNull
  public final MediumBold08EditText makeUpNoteEtContent;

  /** 多媒体展示 */
  @NonNull
  public final RecyclerView makeUpNoteRvMedia;

  /** 日期 */
  @NonNull
  public final TextView makeUpNoteTvDate;

  /** 标题 */
  @NonNull
  public final MediumBold08TextView makeUpNoteTvTitle;

  /**
   * Private, so instances come only from bind after every child lookup has succeeded. rootView and
   * main are the same object.
   */
  private MakeUpNoteDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout main,
      @NonNull ImageView makeUpNoteBtnOk, @NonNull ImageView makeUpNoteBtnPhoto,
      @NonNull MediumBold03TextView makeUpNoteBtnRevoke,
      @NonNull MediumBold08EditText makeUpNoteEtContent,
      @NonNull RecyclerView makeUpNoteRvMedia, @NonNull TextView makeUpNoteTvDate,
      @NonNull MediumBold08TextView makeUpNoteTvTitle) {
    this.rootView = rootView;
    this.main = main;
    this.makeUpNoteBtnOk = makeUpNoteBtnOk;
    this.makeUpNoteBtnPhoto = makeUpNoteBtnPhoto;
    this.makeUpNoteBtnRevoke = makeUpNoteBtnRevoke;
    this.makeUpNoteEtContent = makeUpNoteEtContent;
    this.makeUpNoteRvMedia = makeUpNoteRvMedia;
    this.makeUpNoteTvDate = makeUpNoteTvDate;
    this.makeUpNoteTvTitle = makeUpNoteTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MakeUpNoteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent; the dialog host attaches the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MakeUpNoteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached afterwards only on request, so the value returned is the
    // layout's root.
    View root = inflater.inflate(R.layout.make_up_note_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MakeUpNoteDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    // Unlike the other bindings, main is set here before any id is assigned. This works because
    // the cast never breaks out of the block, so id is always assigned before the error path reads
    // it.
    missingId: {
      LinearLayout main = (LinearLayout) rootView;

      // The seven lookups follow field order. If, for example, the photo button and the date are
      // both absent, only the photo button's id appears in the exception.
      id = R.id.make_up_note_btn_ok;
      ImageView makeUpNoteBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (makeUpNoteBtnOk == null) {
        break missingId;
      }

      id = R.id.make_up_note_btn_photo;
      ImageView makeUpNoteBtnPhoto = ViewBindings.findChildViewById(rootView, id);
      if (makeUpNoteBtnPhoto == null) {
        break missingId;
      }

      id = R.id.make_up_note_btn_revoke;
      MediumBold03TextView makeUpNoteBtnRevoke = ViewBindings.findChildViewById(rootView, id);
      if (makeUpNoteBtnRevoke == null) {
        break missingId;
      }

      // The content editor's type must match the element in the layout, or the assignment throws
      // ClassCastException even though the id exists.
      id = R.id.make_up_note_et_content;
      MediumBold08EditText makeUpNoteEtContent = ViewBindings.findChildViewById(rootView, id);
      if (makeUpNoteEtContent == null) {
        break missingId;
      }

      id = R.id.make_up_note_rv_media;
      // The media list is only found here; nothing in this binding sets its adapter or layout
      // manager.
      RecyclerView makeUpNoteRvMedia = ViewBindings.findChildViewById(rootView, id);
      if (makeUpNoteRvMedia == null) {
        break missingId;
      }

      id = R.id.make_up_note_tv_date;
      // The date is a plain TextView, so any TextView subclass placed under this id in the layout
      // is accepted.
      TextView makeUpNoteTvDate = ViewBindings.findChildViewById(rootView, id);
      if (makeUpNoteTvDate == null) {
        break missingId;
      }

      id = R.id.make_up_note_tv_title;
      MediumBold08TextView makeUpNoteTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (makeUpNoteTvTitle == null) {
        break missingId;
      }

      // main is passed next to the root it was cast from, so both fields refer to one view.
      return new MakeUpNoteDialogBinding((LinearLayout) rootView, main, makeUpNoteBtnOk,
          makeUpNoteBtnPhoto, makeUpNoteBtnRevoke, makeUpNoteEtContent, makeUpNoteRvMedia,
          makeUpNoteTvDate, makeUpNoteTvTitle);
    }
    // This line runs only after a break, so id holds the first absent view's id in the lookup
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
