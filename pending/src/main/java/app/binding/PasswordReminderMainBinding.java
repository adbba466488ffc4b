/*
 * Gives typed access to the views of the activity_password_reminder_main layout. inflate creates
 * the hierarchy and hands its root to bind. bind looks up each required view by id in a fixed
 * order, stops at the first one that is absent and reports it by resource name. Only a complete
 * set reaches the private constructor, so every public field is non-null. The root is cast to
 * CoordinatorLayout both for the constructor call and for getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsflyer.R;
import com.google.android.material.textfield.TextInputLayout;

import ru.zendavex.view.BaseButton;
import ru.zendavex.view.BaseEditText;
import ru.zendavex.view.BaseTextView;

/**
 * Several fields are named differently from their ids. captchaPicture comes from
 * activity_captcha_picture, backButton from btn_back and reminderButton from reminderBtn, so trace
 * a view back to the layout by its id rather than its field name.
 */
public final class PasswordReminderMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final BaseTextView actionbarTitle;

  @NonNull
  public final BaseEditText activityCaptchaCode;

  @NonNull
  public final AppCompatImageView captchaPicture;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final CardView captchaContainer;

  @NonNull
  public final ProgressBar captchaLoaderProgress;

  @NonNull
  public final AppCompatImageView captchaPictureRefresh;

  @NonNull
  public final RelativeLayout captchaRow;

  @NonNull
  public final LinearLayout enterCaptchaRow;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final BaseButton reminderButton;

  @NonNull
  public final BaseEditText reminderLogin;

  /**
   * Typed as plain View, so callers get only View methods without a cast. Any view class with this
   * id passes the lookup.
   */
  @NonNull
  public final View statusBarOverlay;

  @NonNull
  public final TextInputLayout userPasswordTextLayout;

  /**
   * The argument order must match the call at the end of bind. Several parameters share a type,
   * such as the AppCompatImageView, BaseEditText and RelativeLayout ones, so a swap compiles and
   * binds the wrong view.
   */
  private PasswordReminderMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout actionBar, @NonNull BaseTextView actionbarTitle,
      @NonNull BaseEditText activityCaptchaCode, @NonNull AppCompatImageView captchaPicture,
      @NonNull AppCompatImageView backButton, @NonNull CardView captchaContainer,
      @NonNull ProgressBar captchaLoaderProgress, @NonNull AppCompatImageView captchaPictureRefresh,
      @NonNull RelativeLayout captchaRow, @NonNull LinearLayout enterCaptchaRow,
      @NonNull LinearLayout mainLayout, @NonNull BaseButton reminderButton,
      @NonNull BaseEditText reminderLogin, @NonNull View statusBarOverlay,
      @NonNull TextInputLayout userPasswordTextLayout) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.actionbarTitle = actionbarTitle;
    this.activityCaptchaCode = activityCaptchaCode;
    this.captchaPicture = captchaPicture;
    this.backButton = backButton;
    this.captchaContainer = captchaContainer;
    this.captchaLoaderProgress = captchaLoaderProgress;
    this.captchaPictureRefresh = captchaPictureRefresh;
    this.captchaRow = captchaRow;
    this.enterCaptchaRow = enterCaptchaRow;
    this.mainLayout = mainLayout;
    this.reminderButton = reminderButton;
    this.reminderLogin = reminderLogin;
    this.statusBarOverlay = statusBarOverlay;
    this.userPasswordTextLayout = userPasswordTextLayout;
  }

  /**
   * Returns the root that bind received, cast to CoordinatorLayout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout attributes from the XML are not turned into
   * LayoutParams until it is added to a parent.
   */
  @NonNull
  public static PasswordReminderMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent, or addView throws NullPointerException.
   * The root is inflated against parent only so its LayoutParams fit that parent, and it is
   * attached afterwards.
   */
  @NonNull
  public static PasswordReminderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is named through the fully qualified app R class because the simple name R in
    // this file refers to another imported class.
    View root = inflater.inflate(ru.zendavex.app.R.layout.activity_password_reminder_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, root has already been attached and stays in parent.
    return bind(root);
  }

  @NonNull
  public static PasswordReminderMainBinding bind(@NonNull View rootView) {
    // Holds the id under test, so that the message after the block names the view that was absent.
    int id;
    // Every failed lookup breaks out of this block. Falling off its end without a break is
    // impossible, because the last statement inside returns.
    missingId: {
      id = R.id.action_bar;
      RelativeLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = ru.zendavex.app.R.id.actionbar_title;
      BaseTextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      id = ru.zendavex.app.R.id.activity_captcha_code;
      BaseEditText activityCaptchaCode = ViewBindings.findChildViewById(rootView, id);
      if (activityCaptchaCode == null) {
        break missingId;
      }

      id = ru.zendavex.app.R.id.activity_captcha_picture;
      AppCompatImageView captchaPicture = ViewBindings.findChildViewById(rootView, id);
      if (captchaPicture == null) {
        break missingId;
      }

      id = ru.zendavex.app.R.id.btn_back;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ru.zendavex.app.R.id.captcha_container;
      CardView captchaContainer = ViewBindings.findChildViewById(rootView, id);
      if (captchaContainer == null) {
        break missingId;
      }

      id = ru.zendavex.app.R.id.captcha_image_loader_progress;
      ProgressBar captchaLoaderProgress = ViewBindings.findChildViewById(rootView, id);
      if (captchaLoaderProgress == null) {
        break missingId;
      }

      id = ru.zendavex.app.R.id.captcha_picture_refresh;
      AppCompatImageView captchaPictureRefresh = ViewBindings.findChildViewById(rootView, id);
      if (captchaPictureRefresh == null) {
        break missingId;
      }

      id = ru.zendavex.app.R.id.captcha_row;
      RelativeLayout captchaRow = ViewBindings.findChildViewById(rootView, id);
      if (captchaRow == null) {
        break missingId;
      }

      id = ru.zendavex.app.R.id.enter_captcha_row;
      LinearLayout enterCaptchaRow = ViewBindings.findChildViewById(rootView, id);
      if (enterCaptchaRow == null) {
        break missingId;
      }

      id = ru.zendavex.app.R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = ru.zendavex.app.R.id.reminderBtn;
      BaseButton reminderButton = ViewBindings.findChildViewById(rootView, id);
      if (reminderButton == null) {
        break missingId;
      }

      id = ru.zendavex.app.R.id.reminder_login;
      BaseEditText reminderLogin = ViewBindings.findChildViewById(rootView, id);
      if (reminderLogin == null) {
        break missingId;
      }

      id = ru.zendavex.app.R.id.status_bar_overlay;
      View statusBarOverlay = ViewBindings.findChildViewById(rootView, id);
      if (statusBarOverlay == null) {
        break missingId;
      }

      id = ru.zendavex.app.R.id.user_password_text_layout;
      TextInputLayout userPasswordTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (userPasswordTextLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the root
      // is not a CoordinatorLayout.
      return new PasswordReminderMainBinding((CoordinatorLayout) rootView, actionBar, actionbarTitle,
          activityCaptchaCode, captchaPicture, backButton, captchaContainer, captchaLoaderProgress,
          captchaPictureRefresh, captchaRow, enterCaptchaRow, mainLayout, reminderButton,
          reminderLogin, statusBarOverlay, userPasswordTextLayout);
    }
    // For example, if the layout lacks reminder_login, the lookups stop there and the message ends
    // with that resource name. status_bar_overlay and user_password_text_layout are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
