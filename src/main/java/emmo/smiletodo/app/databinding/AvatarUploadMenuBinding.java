/*
 * Binds the avatar_upload_menu layout, whose LinearLayout root must hold two MediumBold06TextView
 * children. inflate creates the tree and delegates to bind, which either returns a binding holding
 * both views or throws naming the first missing id.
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
import emmo.smiletodo.app.view.MediumBold06TextView;

public final class AvatarUploadMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MediumBold06TextView avatarUploadMenuBtnPhotoAlbum;

  @NonNull
  public final MediumBold06TextView avatarUploadMenuBtnTakePhoto;

  private AvatarUploadMenuBinding(@NonNull LinearLayout rootView,
      @NonNull MediumBold06TextView avatarUploadMenuBtnPhotoAlbum,
      @NonNull MediumBold06TextView avatarUploadMenuBtnTakePhoto) {
    this.rootView = rootView;
    this.avatarUploadMenuBtnPhotoAlbum = avatarUploadMenuBtnPhotoAlbum;
    this.avatarUploadMenuBtnTakePhoto = avatarUploadMenuBtnTakePhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarUploadMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarUploadMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root and not parent; a given
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.avatar_upload_menu, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarUploadMenuBinding bind(@NonNull View rootView) {
    int id;
    // The photo-album id is checked before the take-photo id, so if both are absent the exception
    // names the photo-album one.
    missingId: {
      id = R.id.avatar_upload_menu_btn_photo_album;
      MediumBold06TextView avatarUploadMenuBtnPhotoAlbum = ViewBindings.findChildViewById(rootView, id);
      if (avatarUploadMenuBtnPhotoAlbum == null) {
        break missingId;
      }

      id = R.id.avatar_upload_menu_btn_take_photo;
      MediumBold06TextView avatarUploadMenuBtnTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (avatarUploadMenuBtnTakePhoto == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the given root is not a LinearLayout, even after
      // both children were found.
      return new AvatarUploadMenuBinding((LinearLayout) rootView, avatarUploadMenuBtnPhotoAlbum,
          avatarUploadMenuBtnTakePhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
