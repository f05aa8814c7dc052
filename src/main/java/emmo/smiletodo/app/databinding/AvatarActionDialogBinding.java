/*
 * Binds the avatar_action_dialog layout: inflate builds the tree and hands it to bind, which finds
 * the three text-view children by id and wraps them together with the root. Unlike the other
 * bindings here, the root is also exposed as the public field main.
 */
package emmo.smiletodo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.smiletodo.app.R;
import emmo.smiletodo.app.view.MediumBold03TextView;
import emmo.smiletodo.app.view.MediumBold13TextView;

public final class AvatarActionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MediumBold13TextView avatarActionBtnCancel;

  @NonNull
  public final MediumBold03TextView avatarActionBtnSelectFromGallery;

  @NonNull
  public final MediumBold03TextView avatarActionBtnTakePhoto;

  /**
   * Same object as rootView, cast once in bind; it is public, while rootView is reachable only
   * through getRoot.
   */
  @NonNull
  public final LinearLayout main;

  private AvatarActionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MediumBold13TextView avatarActionBtnCancel,
      @NonNull MediumBold03TextView avatarActionBtnSelectFromGallery,
      @NonNull MediumBold03TextView avatarActionBtnTakePhoto, @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.avatarActionBtnCancel = avatarActionBtnCancel;
    this.avatarActionBtnSelectFromGallery = avatarActionBtnSelectFromGallery;
    this.avatarActionBtnTakePhoto = avatarActionBtnTakePhoto;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarActionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarActionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; attaching is left to the check below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.avatar_action_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarActionDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and the first missing id breaks out to the throw with id
    // still naming that view.
    missingId: {
      id = R.id.avatar_action_btn_cancel;
      MediumBold13TextView avatarActionBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (avatarActionBtnCancel == null) {
        break missingId;
      }

      id = R.id.avatar_action_btn_select_from_gallery;
      MediumBold03TextView avatarActionBtnSelectFromGallery = ViewBindings.findChildViewById(rootView, id);
      if (avatarActionBtnSelectFromGallery == null) {
        break missingId;
      }

      id = R.id.avatar_action_btn_take_photo;
      MediumBold03TextView avatarActionBtnTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (avatarActionBtnTakePhoto == null) {
        break missingId;
      }

      // Taken from rootView by cast instead of a lookup, because findChildViewById searches only
      // descendants and would never return the root itself.
      LinearLayout main = (LinearLayout) rootView;

      return new AvatarActionDialogBinding((LinearLayout) rootView, avatarActionBtnCancel,
          avatarActionBtnSelectFromGallery, avatarActionBtnTakePhoto, main);
    }
    // Reached only through a break; turns the failed id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
