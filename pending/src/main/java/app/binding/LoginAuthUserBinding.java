/*
 * Binds the login screen layout to typed references: inflate creates the view tree and passes its
 * root to bind, which looks up 23 required child views in a fixed order. If all are found, bind
 * builds an immutable holder around them and the CoordinatorLayout root. The first lookup that
 * returns null leaves the labelled block with id still set to that view's id, so the thrown
 * message names the first missing view. Callers read the public final fields directly, and nothing
 * in the holder changes after construction.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsflyer.R;
import com.google.android.material.textfield.TextInputLayout;

import ru.zendavex.view.BaseButton;
import ru.zendavex.view.BaseEditText;
import ru.zendavex.view.BaseTextView;

public final class LoginAuthUserBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot(); it is the view passed to bind, cast to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final BaseTextView actionBarTitle;

  @NonNull
  public final BaseEditText captchaCodeInput;

  @NonNull
  public final AppCompatImageView captchaImage;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final CardView captchaContainer;

  @NonNull
  public final ProgressBar captchaProgress;

  @NonNull
  public final AppCompatImageView captchaRefreshButton;

  @NonNull
  public final RelativeLayout captchaRow;

  /**
   * Typed as FragmentContainerView, so the view under id dev_root must be that class or a subclass
   * for bind to succeed.
   */
  @NonNull
  public final FragmentContainerView devRoot;

  /**
   * Looked up from id dm; declared as plain View, so any view type under that id satisfies the
   * binding.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final LinearLayout enterCaptchaRow;

  @NonNull
  public final BaseButton loginOkButton;

  @NonNull
  public final BaseButton passwordRemindButton;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final AppCompatImageView socialIcon;

  /**
   * Also plain View, so bind checks only that a view with id status_bar_overlay exists, not its
   * class.
   */
  @NonNull
  public final View statusBarOverlay;

  @NonNull
  public final BaseEditText userLoginInput;

  @NonNull
  public final LinearLayout userLoginRow;

  @NonNull
  public final BaseTextView socialOrText;

  @NonNull
  public final BaseTextView socialRowText;

  @NonNull
  public final BaseEditText passwordInput;

  @NonNull
  public final TextInputLayout passwordLayout;

  /**
   * Arguments are stored one-to-one in this order, which differs from the field declaration order.
   * bind must pass them in exactly this sequence, because several neighbouring parameters share a
   * type and a swapped pair would still compile.
   */
  private LoginAuthUserBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout actionBar, @NonNull BaseTextView actionBarTitle,
      @NonNull BaseEditText captchaCodeInput, @NonNull AppCompatImageView captchaImage,
      @NonNull AppCompatImageView backButton, @NonNull CardView captchaContainer,
      @NonNull ProgressBar captchaProgress, @NonNull AppCompatImageView captchaRefreshButton,
      @NonNull RelativeLayout captchaRow, @NonNull FragmentContainerView devRoot,
      @NonNull View dividerView, @NonNull LinearLayout enterCaptchaRow,
      @NonNull BaseButton loginOkButton, @NonNull BaseButton passwordRemindButton,
      @NonNull LinearLayout mainLayout, @NonNull AppCompatImageView socialIcon,
      @NonNull View statusBarOverlay, @NonNull BaseEditText userLoginInput,
      @NonNull LinearLayout userLoginRow, @NonNull BaseTextView socialOrText,
      @NonNull BaseTextView socialRowText, @NonNull BaseEditText passwordInput,
      @NonNull TextInputLayout passwordLayout) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.actionBarTitle = actionBarTitle;
    this.captchaCodeInput = captchaCodeInput;
    this.captchaImage = captchaImage;
    this.backButton = backButton;
    this.captchaContainer = captchaContainer;
    this.captchaProgress = captchaProgress;
    this.captchaRefreshButton = captchaRefreshButton;
    this.captchaRow = captchaRow;
    this.devRoot = devRoot;
    this.dividerView = dividerView;
    this.enterCaptchaRow = enterCaptchaRow;
    this.loginOkButton = loginOkButton;
    this.passwordRemindButton = passwordRemindButton;
    this.mainLayout = mainLayout;
    this.socialIcon = socialIcon;
    this.statusBarOverlay = statusBarOverlay;
    this.userLoginInput = userLoginInput;
    this.userLoginRow = userLoginRow;
    this.socialOrText = socialOrText;
    this.socialRowText = socialRowText;
    this.passwordInput = passwordInput;
    this.passwordLayout = passwordLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a tree with no parent, so the inflated root gets no layout params from a container.
   */
  @NonNull
  public static LoginAuthUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginAuthUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is read from the app's own R class by its full name. Passing false keeps the
    // returned view as the inflated root rather than parent.
    View root = inflater.inflate(ru.zendavex.app.R.layout.activity_login_auth_user, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginAuthUserBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. Each step assigns it before its null check, so after
    // any break it names the view that failed, and it is definitely assigned on every path that
    // reaches the throw.
    int id;
    missingId: {
      // Unqualified R here resolves to the imported com.appsflyer.R, while every other id comes
      // from ru.zendavex.app.R. Changing that import changes which id this lookup uses.
      id = R.id.action_bar;
      // findChildViewById is generic, and its result is cast to this variable's type. A view of
      // the wrong class under the id therefore throws ClassCastException here instead of reaching
      // the null check.
      RelativeLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so when several views are missing, only the first one in
      // this sequence appears in the error.
      id = ru.zendavex.app.R.id.actionbar_title;
      BaseTextView actionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionBarTitle == null) {
        break missingId;
      }

      id = ru.zendavex.app.R.id.activity_captcha_code;
      BaseEditText captchaCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (captchaCodeInput == null) {
        break missingId;
      }

      id = ru.zendavex.app.R.id.activity_captcha_picture;
      AppCompatImageView captchaImage = ViewBindings.findChildViewById(rootView, id);
      if (captchaImage == null) {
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
      ProgressBar captchaProgress = ViewBindings.findChildViewById(rootView, id);
      if (captchaProgress == null) {
        break missingId;
      }

      id = ru.zendavex.app.R.id.captcha_picture_refresh;
      AppCompatImageView captchaRefreshButton = ViewBindings.findChildViewById(rootView, id);
      if (captchaRefreshButton == null) {
        break missingId;
      }

      id = ru.zendavex.app.R.id.captcha_row;
      RelativeLayout captchaRow = ViewBindings.findChildViewById(rootView, id);
      if (captchaRow == null) {
        break missingId;
      }

      // As with every step here, a null result abandons the remaining lookups at once rather than
      // collecting all missing ids.
      id = ru.zendavex.app.R.id.dev_root;
      FragmentContainerView devRoot = ViewBindings.findChildViewById(rootView, id);
      if (devRoot == null) {
        break missingId;
      }

      id = ru.zendavex.app.R.id.dm;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = ru.zendavex.app.R.id.enter_captcha_row;
      LinearLayout enterCaptchaRow = ViewBindings.findChildViewById(rootView, id);
      if (enterCaptchaRow == null) {
        break missingId;
      }

      // Both buttons are required; a layout without either one makes bind throw rather than return
      // a partial binding.
      id = ru.zendavex.app.R.id.login_auth_btn_ok;
      BaseButton loginOkButton = ViewBindings.findChildViewById(rootView, id);
      if (loginOkButton == null) {
        break missingId;
      }

      id = ru.zendavex.app.R.id.login_auth_btn_pwd_remind;
      BaseButton passwordRemindButton = ViewBindings.findChildViewById(rootView, id);
      if (passwordRemindButton == null) {
        break missingId;
      }

      id = ru.zendavex.app.R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = ru.zendavex.app.R.id.social_icon;
      AppCompatImageView socialIcon = ViewBindings.findChildViewById(rootView, id);
      if (socialIcon == null) {
        break missingId;
      }

      id = ru.zendavex.app.R.id.status_bar_overlay;
      View statusBarOverlay = ViewBindings.findChildViewById(rootView, id);
      if (statusBarOverlay == null) {
        break missingId;
      }

      id = ru.zendavex.app.R.id.user_login;
      BaseEditText userLoginInput = ViewBindings.findChildViewById(rootView, id);
      if (userLoginInput == null) {
        break missingId;
      }

      id = ru.zendavex.app.R.id.user_login_row;
      LinearLayout userLoginRow = ViewBindings.findChildViewById(rootView, id);
      if (userLoginRow == null) {
        break missingId;
      }

      // Ids user_login_social_OR_row and user_login_social_row differ only by the OR segment, and
      // both bind BaseTextView, so mixing them up would not be caught by the type checks.
      id = ru.zendavex.app.R.id.user_login_social_OR_row;
      BaseTextView socialOrText = ViewBindings.findChildViewById(rootView, id);
      if (socialOrText == null) {
        break missingId;
      }

      id = ru.zendavex.app.R.id.user_login_social_row;
      BaseTextView socialRowText = ViewBindings.findChildViewById(rootView, id);
      if (socialRowText == null) {
        break missingId;
      }

      id = ru.zendavex.app.R.id.user_password;
      BaseEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      // Last lookup; once it succeeds, every one of the 23 locals is non-null, which the @NonNull
      // fields rely on.
      id = ru.zendavex.app.R.id.user_password_text_layout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups pass, so a non-CoordinatorLayout root throws
      // ClassCastException only when every child was found; a missing child is reported first.
      return new LoginAuthUserBinding((CoordinatorLayout) rootView, actionBar, actionBarTitle,
          captchaCodeInput, captchaImage, backButton, captchaContainer, captchaProgress,
          captchaRefreshButton, captchaRow, devRoot, dividerView, enterCaptchaRow, loginOkButton,
          passwordRemindButton, mainLayout, socialIcon, statusBarOverlay, userLoginInput,
          userLoginRow, socialOrText, socialRowText, passwordInput, passwordLayout);
    }
    // This yields a full resource name, e.g. "ru.zendavex.app:id/user_password", in the message
    // below.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break; throwing a NullPointerException that carries the resource name
    // stands in place of returning a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
