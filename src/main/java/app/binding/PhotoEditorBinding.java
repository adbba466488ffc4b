/*
 * Builds the binding in two steps: bind looks up each child view by id and passes it to the
 * private constructor, which only stores the views. inflate creates the layout detached,
 * optionally adds it to the parent, and then goes through bind, so both entry points give the same
 * fields.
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

import com.naver.android.helloyako.imagecrop.view.ImageCropView;

import ru.zendavex.app.R;
import ru.zendavex.view.BaseButton;
import ru.zendavex.view.BaseTextView;

/**
 * View binding for fragment_photo_editor: the crop view under its frame, the three buttons and the
 * tutorial overlays. All views are required, and the root must be a ConstraintLayout.
 */
public final class PhotoEditorBinding implements ViewBinding {
  /**
   * The inflated root, kept as a ConstraintLayout so getRoot can return that type without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final View centerSpot;

  /**
   * Not a separate view: the constructor sets it to the root itself, so container and getRoot
   * return the same layout.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout cropFrame;

  @NonNull
  public final ImageCropView cropImageView;

  @NonNull
  public final View descriptionOverlay;

  @NonNull
  public final BaseTextView descriptionText;

  @NonNull
  public final BaseButton doneButton;

  @NonNull
  public final View leftSpot;

  @NonNull
  public final View rightSpot;

  @NonNull
  public final AppCompatImageView rotateButton;

  @NonNull
  public final BaseTextView tutorialDescription;

  @NonNull
  public final View tutorialOverlay;

  /**
   * The parameters come in the order bind passes them; container has no parameter because it is
   * taken from rootView.
   */
  private PhotoEditorBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView backButton,
      @NonNull View centerSpot, @NonNull FrameLayout cropFrame, @NonNull ImageCropView cropImageView,
      @NonNull View descriptionOverlay, @NonNull BaseTextView descriptionText, @NonNull BaseButton doneButton,
      @NonNull View leftSpot, @NonNull View rightSpot, @NonNull AppCompatImageView rotateButton,
      @NonNull BaseTextView tutorialDescription, @NonNull View tutorialOverlay) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.centerSpot = centerSpot;
    this.container = rootView;
    this.cropFrame = cropFrame;
    this.cropImageView = cropImageView;
    this.descriptionOverlay = descriptionOverlay;
    this.descriptionText = descriptionText;
    this.doneButton = doneButton;
    this.leftSpot = leftSpot;
    this.rightSpot = rightSpot;
    this.rotateButton = rotateButton;
    this.tutorialDescription = tutorialDescription;
    this.tutorialOverlay = tutorialOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the same bind path serves both inflate and an existing view.
    View root = inflater.inflate(R.layout.fragment_photo_editor, parent, false);
    // A null parent works only with attachToParent false, since addView is called on the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoEditorBinding bind(@NonNull View rootView) {
    // Each lookup searches the root's descendants by id, and its result takes the type of the
    // matching constructor parameter. A view of another type therefore fails here, and the order
    // of the arguments must match the constructor's.
    return new PhotoEditorBinding((ConstraintLayout) rootView,
        ViewBindings.findChildViewById(rootView, R.id.back_button),
        ViewBindings.findChildViewById(rootView, R.id.center_spot),
        ViewBindings.findChildViewById(rootView, R.id.crop_frame),
        ViewBindings.findChildViewById(rootView, R.id.crop_image_view),
        ViewBindings.findChildViewById(rootView, R.id.description_overlay),
        ViewBindings.findChildViewById(rootView, R.id.description_text),
        ViewBindings.findChildViewById(rootView, R.id.done_button),
        ViewBindings.findChildViewById(rootView, R.id.left_spot),
        ViewBindings.findChildViewById(rootView, R.id.right_spot),
        ViewBindings.findChildViewById(rootView, R.id.rotate_button),
        ViewBindings.findChildViewById(rootView, R.id.tutorial_description),
        ViewBindings.findChildViewById(rootView, R.id.tutorial_overlay));
  }
}
