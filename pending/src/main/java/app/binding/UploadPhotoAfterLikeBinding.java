/*
 * Connects the fragment_upload_photo_after_like layout, rooted in a ConstraintLayout, to a button,
 * a close image, an image, and a title and description text view. inflate creates the tree and
 * delegates to bind. bind resolves the five required IDs one after another and either constructs
 * the binding or throws, naming the first one it could not find. The fields are final and set once
 * in the private constructor, so a binding always refers to the views found by that bind call.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zendavex.app.R;
import ru.zendavex.view.BaseButton;
import ru.zendavex.view.BaseTextView;

/**
 * Загрузка фотографии после лайка
 */
public final class UploadPhotoAfterLikeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseButton uploadPhotoAfterLikeBtn;

  @NonNull
  public final AppCompatImageView uploadPhotoAfterLikeBtnClose;

  @NonNull
  public final BaseTextView uploadPhotoAfterLikeDesc;

  @NonNull
  public final AppCompatImageView uploadPhotoAfterLikeImage;

  @NonNull
  public final BaseTextView uploadPhotoAfterLikeTitle;

  private UploadPhotoAfterLikeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseButton uploadPhotoAfterLikeBtn,
      @NonNull AppCompatImageView uploadPhotoAfterLikeBtnClose,
      @NonNull BaseTextView uploadPhotoAfterLikeDesc,
      @NonNull AppCompatImageView uploadPhotoAfterLikeImage,
      @NonNull BaseTextView uploadPhotoAfterLikeTitle) {
    this.rootView = rootView;
    this.uploadPhotoAfterLikeBtn = uploadPhotoAfterLikeBtn;
    this.uploadPhotoAfterLikeBtnClose = uploadPhotoAfterLikeBtnClose;
    this.uploadPhotoAfterLikeDesc = uploadPhotoAfterLikeDesc;
    this.uploadPhotoAfterLikeImage = uploadPhotoAfterLikeImage;
    this.uploadPhotoAfterLikeTitle = uploadPhotoAfterLikeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadPhotoAfterLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflated root take layout parameters from it.
    // Attaching is done separately by addView, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_upload_photo_after_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadPhotoAfterLikeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before searching, so a break leaves id on the failing view.
    // For example, with upload_photo_after_like_desc missing, the button and close image are
    // found, id then holds the desc ID, and the image and title are not checked.
    missingId: {
      id = R.id.upload_photo_after_like_btn;
      BaseButton uploadPhotoAfterLikeBtn = ViewBindings.findChildViewById(rootView, id);
      if (uploadPhotoAfterLikeBtn == null) {
        break missingId;
      }

      id = R.id.upload_photo_after_like_btn_close;
      AppCompatImageView uploadPhotoAfterLikeBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (uploadPhotoAfterLikeBtnClose == null) {
        break missingId;
      }

      id = R.id.upload_photo_after_like_desc;
      BaseTextView uploadPhotoAfterLikeDesc = ViewBindings.findChildViewById(rootView, id);
      if (uploadPhotoAfterLikeDesc == null) {
        break missingId;
      }

      id = R.id.upload_photo_after_like_image;
      AppCompatImageView uploadPhotoAfterLikeImage = ViewBindings.findChildViewById(rootView, id);
      if (uploadPhotoAfterLikeImage == null) {
        break missingId;
      }

      id = R.id.upload_photo_after_like_title;
      BaseTextView uploadPhotoAfterLikeTitle = ViewBindings.findChildViewById(rootView, id);
      if (uploadPhotoAfterLikeTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout whose root is a different type throws
      // ClassCastException here even though every child was found.
      return new UploadPhotoAfterLikeBinding((ConstraintLayout) rootView, uploadPhotoAfterLikeBtn,
          uploadPhotoAfterLikeBtnClose, uploadPhotoAfterLikeDesc, uploadPhotoAfterLikeImage,
          uploadPhotoAfterLikeTitle);
    }
    // Only the break path gets here. getResourceName maps the stored id to its resource name, so
    // the message points to the exact view missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
