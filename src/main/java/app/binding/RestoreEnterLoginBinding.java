/*
 * Binds the activity_restore_google_password_enter_login layout, rooted in a FrameLayout, to its
 * twelve required child views. These cover an email field with an error text, a captcha block with
 * a code field, picture, refresh image, progress bar and containers, plus the close and continue
 * controls. inflate creates the tree and bind resolves every ID, throwing on the first one absent.
 * The root is reachable both through getRoot and the public rootFrame field, which hold the same
 * object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zendavex.app.R;
import ru.zendavex.view.BaseButton;
import ru.zendavex.view.BaseEditText;
import ru.zendavex.view.BaseTextView;

/**
 * Указание логина
 */
public final class RestoreEnterLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The captcha views are all required, like every other field. bind fails if any is removed from
   * the layout, so showing or hiding the captcha has to be done on the bound views, not by
   * dropping them from the XML.
   */
  @NonNull
  public final BaseEditText activityCaptchaCode;

  @NonNull
  public final AppCompatImageView activityCaptchaPicture;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final CardView captchaContainer;

  @NonNull
  public final ProgressBar captchaImageLoaderProgress;

  @NonNull
  public final AppCompatImageView captchaPictureRefresh;

  @NonNull
  public final RelativeLayout captchaRow;

  @NonNull
  public final BaseButton continueBtn;

  @NonNull
  public final LinearLayout enterCaptchaRow;

  @NonNull
  public final BaseEditText enterEmail;

  @NonNull
  public final BaseTextView enterEmailError;

  @NonNull
  public final ConstraintLayout mainContainer;

  /**
   * The same FrameLayout as rootView, taken by casting the root instead of by an ID lookup.
   */
  @NonNull
  public final FrameLayout rootFrame;

  private RestoreEnterLoginBinding(@NonNull FrameLayout rootView,
      @NonNull BaseEditText activityCaptchaCode,
      @NonNull AppCompatImageView activityCaptchaPicture, @NonNull AppCompatImageView btnClose,
      @NonNull CardView captchaContainer, @NonNull ProgressBar captchaImageLoaderProgress,
      @NonNull AppCompatImageView captchaPictureRefresh, @NonNull RelativeLayout captchaRow,
      @NonNull BaseButton continueBtn, @NonNull LinearLayout enterCaptchaRow,
      @NonNull BaseEditText enterEmail, @NonNull BaseTextView enterEmailError,
      @NonNull ConstraintLayout mainContainer, @NonNull FrameLayout rootFrame) {
    this.rootView = rootView;
    this.activityCaptchaCode = activityCaptchaCode;
    this.activityCaptchaPicture = activityCaptchaPicture;
    this.btnClose = btnClose;
    this.captchaContainer = captchaContainer;
    this.captchaImageLoaderProgress = captchaImageLoaderProgress;
    this.captchaPictureRefresh = captchaPictureRefresh;
    this.captchaRow = captchaRow;
    this.continueBtn = continueBtn;
    this.enterCaptchaRow = enterCaptchaRow;
    this.enterEmail = enterEmail;
    this.enterEmailError = enterEmailError;
    this.mainContainer = mainContainer;
    this.rootFrame = rootFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestoreEnterLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent supplies layout parameters and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestoreEnterLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false for the inflater. When attachToParent is true the view is added by
    // addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_restore_google_password_enter_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestoreEnterLoginBinding bind(@NonNull View rootView) {
    int id;
    // The twelve IDs are checked in alphabetical order. Because the search stops at the first
    // null, the order decides which ID is reported. For example, if both captcha_row and
    // enter_email are absent, captcha_row comes first, so id holds it at the break and enter_email
    // is never checked.
    missingId: {
      id = R.id.activity_captcha_code;
      BaseEditText activityCaptchaCode = ViewBindings.findChildViewById(rootView, id);
      if (activityCaptchaCode == null) {
        break missingId;
      }

      id = R.id.activity_captcha_picture;
      AppCompatImageView activityCaptchaPicture = ViewBindings.findChildViewById(rootView, id);
      if (activityCaptchaPicture == null) {
        break missingId;
      }

      id = R.id.btn_close;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.captcha_container;
      CardView captchaContainer = ViewBindings.findChildViewById(rootView, id);
      if (captchaContainer == null) {
        break missingId;
      }

      id = R.id.captcha_image_loader_progress;
      ProgressBar captchaImageLoaderProgress = ViewBindings.findChildViewById(rootView, id);
      if (captchaImageLoaderProgress == null) {
        break missingId;
      }

      id = R.id.captcha_picture_refresh;
      AppCompatImageView captchaPictureRefresh = ViewBindings.findChildViewById(rootView, id);
      if (captchaPictureRefresh == null) {
        break missingId;
      }

      id = R.id.captcha_row;
      RelativeLayout captchaRow = ViewBindings.findChildViewById(rootView, id);
      if (captchaRow == null) {
        break missingId;
      }

      id = R.id.continue_btn;
      BaseButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.enter_captcha_row;
      LinearLayout enterCaptchaRow = ViewBindings.findChildViewById(rootView, id);
      if (enterCaptchaRow == null) {
        break missingId;
      }

      id = R.id.enter_email;
      BaseEditText enterEmail = ViewBindings.findChildViewById(rootView, id);
      if (enterEmail == null) {
        break missingId;
      }

      id = R.id.enter_email_error;
      BaseTextView enterEmailError = ViewBindings.findChildViewById(rootView, id);
      if (enterEmailError == null) {
        break missingId;
      }

      id = R.id.main_container;
      ConstraintLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      // Taken after all lookups have succeeded. A root that is not a FrameLayout throws
      // ClassCastException here rather than producing the missing-ID message.
      FrameLayout rootFrame = (FrameLayout) rootView;

      // Arguments follow the constructor's parameter order, which matches the field declarations,
      // and rootView and rootFrame receive the same object.
      return new RestoreEnterLoginBinding((FrameLayout) rootView, activityCaptchaCode,
          activityCaptchaPicture, btnClose, captchaContainer, captchaImageLoaderProgress,
          captchaPictureRefresh, captchaRow, continueBtn, enterCaptchaRow, enterEmail,
          enterEmailError, mainContainer, rootFrame);
    }
    // Reached only after a break; the stored id is resolved to its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
