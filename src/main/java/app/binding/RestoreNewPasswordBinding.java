/*
 * Binds the activity_restore_google_password_enter_new_password layout, whose root is a
 * FrameLayout, to thirteen views. These are two password input fields and their TextInputLayout
 * wrappers, an error text, a title, two buttons, a close image and three containers. bind finds
 * every required child by ID and throws on the first absent one. rootView and rootFrame both hold
 * the root. The lookup order in bind differs from the constructor's parameter order, which matters
 * only for which ID gets reported when several are missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.zendavex.app.R;
import ru.zendavex.view.BaseButton;
import ru.zendavex.view.BaseTextView;

/**
 * Установка нового пароля
 */
public final class RestoreNewPasswordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BaseButton assignPasswordBtn;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final TextInputEditText enterPassword;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final LinearLayoutCompat passwordContainer;

  @NonNull
  public final BaseTextView passwordError;

  @NonNull
  public final TextInputLayout passwordTextLayout1;

  @NonNull
  public final TextInputLayout passwordTextLayout2;

  @NonNull
  public final TextInputEditText repeatEnterPassword;

  /**
   * successContainer and returnToAppBtn are declared, passed and stored in this order, but bind
   * looks them up the other way round.
   */
  @NonNull
  public final FrameLayout successContainer;

  @NonNull
  public final BaseButton returnToAppBtn;

  /**
   * Holds the same FrameLayout as rootView; it comes from a cast in bind, not from a search by ID.
   */
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final BaseTextView title;

  private RestoreNewPasswordBinding(@NonNull FrameLayout rootView,
      @NonNull BaseButton assignPasswordBtn, @NonNull AppCompatImageView btnClose,
      @NonNull TextInputEditText enterPassword, @NonNull ConstraintLayout mainContainer,
      @NonNull LinearLayoutCompat passwordContainer, @NonNull BaseTextView passwordError,
      @NonNull TextInputLayout passwordTextLayout1, @NonNull TextInputLayout passwordTextLayout2,
      @NonNull TextInputEditText repeatEnterPassword, @NonNull FrameLayout successContainer,
      @NonNull BaseButton returnToAppBtn, @NonNull FrameLayout rootFrame,
      @NonNull BaseTextView title) {
    this.rootView = rootView;
    this.assignPasswordBtn = assignPasswordBtn;
    this.btnClose = btnClose;
    this.enterPassword = enterPassword;
    this.mainContainer = mainContainer;
    this.passwordContainer = passwordContainer;
    this.passwordError = passwordError;
    this.passwordTextLayout1 = passwordTextLayout1;
    this.passwordTextLayout2 = passwordTextLayout2;
    this.repeatEnterPassword = repeatEnterPassword;
    this.successContainer = successContainer;
    this.returnToAppBtn = returnToAppBtn;
    this.rootFrame = rootFrame;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestoreNewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form of inflate: no parent for layout parameters and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestoreNewPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the view is added by addView
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_restore_google_password_enter_new_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestoreNewPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Twelve IDs are searched in the order below, and the first null breaks out with id set to it.
    // For example, if password_text_layout_2 is absent, id holds that ID, and
    // repeat_enter_password and the views after it are not checked.
    missingId: {
      id = R.id.assign_password_btn;
      BaseButton assignPasswordBtn = ViewBindings.findChildViewById(rootView, id);
      if (assignPasswordBtn == null) {
        break missingId;
      }

      id = R.id.btn_close;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.enter_password;
      TextInputEditText enterPassword = ViewBindings.findChildViewById(rootView, id);
      if (enterPassword == null) {
        break missingId;
      }

      id = R.id.main_container;
      ConstraintLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.password_container;
      LinearLayoutCompat passwordContainer = ViewBindings.findChildViewById(rootView, id);
      if (passwordContainer == null) {
        break missingId;
      }

      id = R.id.password_error;
      BaseTextView passwordError = ViewBindings.findChildViewById(rootView, id);
      if (passwordError == null) {
        break missingId;
      }

      id = R.id.password_text_layout_1;
      TextInputLayout passwordTextLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextLayout1 == null) {
        break missingId;
      }

      id = R.id.password_text_layout_2;
      TextInputLayout passwordTextLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextLayout2 == null) {
        break missingId;
      }

      id = R.id.repeat_enter_password;
      TextInputEditText repeatEnterPassword = ViewBindings.findChildViewById(rootView, id);
      if (repeatEnterPassword == null) {
        break missingId;
      }

      // rootFrame is taken here, between the lookups, by casting rather than searching. A
      // non-FrameLayout root throws ClassCastException at this point, after the nine earlier views
      // are found but before return_to_app_btn is checked.
      FrameLayout rootFrame = (FrameLayout) rootView;

      // return_to_app_btn is checked before success_container, so when both are missing the
      // message names return_to_app_btn.
      id = R.id.return_to_app_btn;
      BaseButton returnToAppBtn = ViewBindings.findChildViewById(rootView, id);
      if (returnToAppBtn == null) {
        break missingId;
      }

      id = R.id.success_container;
      FrameLayout successContainer = ViewBindings.findChildViewById(rootView, id);
      if (successContainer == null) {
        break missingId;
      }

      id = R.id.title;
      BaseTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, not the lookup order: successContainer is passed
      // before returnToAppBtn. rootView and rootFrame receive the same object.
      return new RestoreNewPasswordBinding((FrameLayout) rootView, assignPasswordBtn, btnClose,
          enterPassword, mainContainer, passwordContainer, passwordError, passwordTextLayout1,
          passwordTextLayout2, repeatEnterPassword, successContainer, returnToAppBtn, rootFrame,
          title);
    }
    // Only the break path gets here. getResourceName turns the failing id into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
