/*
 * Binds the fragment_upload_photo_tips layout, rooted in a ConstraintLayout, to seven required
 * views. These include two MaterialBaseButton instances, a DotsIndicator and an
 * AutoScrollViewPager. inflate produces the view tree and passes it to bind. bind looks up each ID
 * in a set sequence and constructs the binding only when all seven are present; otherwise it
 * throws, naming the first one it could not find. Callers use the public fields to set up these
 * views and getRoot to place the tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import ru.zendavex.app.R;
import ru.zendavex.view.BaseTextView;
import ru.zendavex.view.MaterialBaseButton;
import ru.zendavex.view.autoscrollviewpager.AutoScrollViewPager;

/**
 * Фрагмент с подсказками для загрузки фотографии
 */
public final class UploadPhotoTipsBinding implements ViewBinding {
  /**
   * Returned by getRoot as its ConstraintLayout type; bind stores it only after all seven children
   * have been found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeUploadTips;

  @NonNull
  public final MaterialBaseButton uploadPhotoTipsFromGalleryBtn;

  @NonNull
  public final MaterialBaseButton uploadPhotoTipsTakePhotoBtn;

  @NonNull
  public final FrameLayout uploadTipsBack;

  @NonNull
  public final DotsIndicator uploadTipsDotsIndicator;

  @NonNull
  public final BaseTextView uploadTipsTitle;

  @NonNull
  public final AutoScrollViewPager uploadTipsViewPager;

  private UploadPhotoTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeUploadTips,
      @NonNull MaterialBaseButton uploadPhotoTipsFromGalleryBtn,
      @NonNull MaterialBaseButton uploadPhotoTipsTakePhotoBtn,
      @NonNull FrameLayout uploadTipsBack, @NonNull DotsIndicator uploadTipsDotsIndicator,
      @NonNull BaseTextView uploadTipsTitle, @NonNull AutoScrollViewPager uploadTipsViewPager) {
    this.rootView = rootView;
    this.closeUploadTips = closeUploadTips;
    this.uploadPhotoTipsFromGalleryBtn = uploadPhotoTipsFromGalleryBtn;
    this.uploadPhotoTipsTakePhotoBtn = uploadPhotoTipsTakePhotoBtn;
    this.uploadTipsBack = uploadTipsBack;
    this.uploadTipsDotsIndicator = uploadTipsDotsIndicator;
    this.uploadTipsTitle = uploadTipsTitle;
    this.uploadTipsViewPager = uploadTipsViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadPhotoTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout parameters but never attaches. If attachToParent is
    // true, addView below does it, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.fragment_upload_photo_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadPhotoTipsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code with id still set.
    // For example, if upload_tips_back is absent, id holds that ID and the dots indicator, title
    // and pager are skipped.
    missingId: {
      id = R.id.close_upload_tips;
      AppCompatImageView closeUploadTips = ViewBindings.findChildViewById(rootView, id);
      if (closeUploadTips == null) {
        break missingId;
      }

      id = R.id.upload_photo_tips_from_gallery_btn;
      MaterialBaseButton uploadPhotoTipsFromGalleryBtn = ViewBindings.findChildViewById(rootView, id);
      if (uploadPhotoTipsFromGalleryBtn == null) {
        break missingId;
      }

      id = R.id.upload_photo_tips_take_photo_btn;
      MaterialBaseButton uploadPhotoTipsTakePhotoBtn = ViewBindings.findChildViewById(rootView, id);
      if (uploadPhotoTipsTakePhotoBtn == null) {
        break missingId;
      }

      id = R.id.upload_tips_back;
      FrameLayout uploadTipsBack = ViewBindings.findChildViewById(rootView, id);
      if (uploadTipsBack == null) {
        break missingId;
      }

      id = R.id.upload_tips_dots_indicator;
      DotsIndicator uploadTipsDotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (uploadTipsDotsIndicator == null) {
        break missingId;
      }

      id = R.id.upload_tips_title;
      BaseTextView uploadTipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (uploadTipsTitle == null) {
        break missingId;
      }

      // The pager is checked last. A layout with every other view but no upload_tips_view_pager
      // passes six checks and then throws naming upload_tips_view_pager.
      id = R.id.upload_tips_view_pager;
      AutoScrollViewPager uploadTipsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (uploadTipsViewPager == null) {
        break missingId;
      }

      // The root must actually be a ConstraintLayout, or this cast throws ClassCastException after
      // all lookups have succeeded.
      return new UploadPhotoTipsBinding((ConstraintLayout) rootView, closeUploadTips,
          uploadPhotoTipsFromGalleryBtn, uploadPhotoTipsTakePhotoBtn, uploadTipsBack,
          uploadTipsDotsIndicator, uploadTipsTitle, uploadTipsViewPager);
    }
    // Runs only after a break; the resource name of the failing id becomes part of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
