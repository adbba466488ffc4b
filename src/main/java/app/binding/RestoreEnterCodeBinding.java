/*
 * Binds the activity_restore_google_password_enter_code layout, whose root is a FrameLayout, to a
 * close image, a continue button, four single edit fields, a container and a text view. bind finds
 * each required child by ID in order and throws on the first one absent. It exposes the root
 * twice: privately as rootView for getRoot, and publicly as rootFrame, both holding the same
 * object. Two inflate overloads exist; the short one inflates without a parent and without
 * attaching.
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

import ru.zendavex.app.R;
import ru.zendavex.view.BaseButton;
import ru.zendavex.view.BaseEditText;
import ru.zendavex.view.BaseTextView;

/**
 * Ввод кода восстановления доступа
 */
public final class RestoreEnterCodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final BaseButton continueBtn;

  /**
   * The four edit fields are numbered 0 to 3, each bound from its own ID. bind treats every one as
   * required, so all four must exist in the layout.
   */
  @NonNull
  public final BaseEditText enterCodeNumber0;

  @NonNull
  public final BaseEditText enterCodeNumber1;

  @NonNull
  public final BaseEditText enterCodeNumber2;

  @NonNull
  public final BaseEditText enterCodeNumber3;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final BaseTextView restoreEmail;

  /**
   * Refers to the same FrameLayout as rootView, giving direct field access to the root without
   * calling getRoot.
   */
  @NonNull
  public final FrameLayout rootFrame;

  private RestoreEnterCodeBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull BaseButton continueBtn,
      @NonNull BaseEditText enterCodeNumber0, @NonNull BaseEditText enterCodeNumber1,
      @NonNull BaseEditText enterCodeNumber2, @NonNull BaseEditText enterCodeNumber3,
      @NonNull ConstraintLayout mainContainer, @NonNull BaseTextView restoreEmail,
      @NonNull FrameLayout rootFrame) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.continueBtn = continueBtn;
    this.enterCodeNumber0 = enterCodeNumber0;
    this.enterCodeNumber1 = enterCodeNumber1;
    this.enterCodeNumber2 = enterCodeNumber2;
    this.enterCodeNumber3 = enterCodeNumber3;
    this.mainContainer = mainContainer;
    this.restoreEmail = restoreEmail;
    this.rootFrame = rootFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestoreEnterCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attach false. The root then gets no layout parameters from a
    // parent and is not added to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestoreEnterCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_restore_google_password_enter_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestoreEnterCodeBinding bind(@NonNull View rootView) {
    int id;
    // The eight searched IDs are checked in the order shown, and the first null ends the search.
    // For example, if enter_code_number_2 is missing, id holds that ID, and enter_code_number_3,
    // main_container and restore_email are not searched.
    missingId: {
      id = R.id.btn_close;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.continue_btn;
      BaseButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.enter_code_number_0;
      BaseEditText enterCodeNumber0 = ViewBindings.findChildViewById(rootView, id);
      if (enterCodeNumber0 == null) {
        break missingId;
      }

      id = R.id.enter_code_number_1;
      BaseEditText enterCodeNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (enterCodeNumber1 == null) {
        break missingId;
      }

      id = R.id.enter_code_number_2;
      BaseEditText enterCodeNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (enterCodeNumber2 == null) {
        break missingId;
      }

      id = R.id.enter_code_number_3;
      BaseEditText enterCodeNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (enterCodeNumber3 == null) {
        break missingId;
      }

      id = R.id.main_container;
      ConstraintLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.restore_email;
      BaseTextView restoreEmail = ViewBindings.findChildViewById(rootView, id);
      if (restoreEmail == null) {
        break missingId;
      }

      // The root is not searched for, because it is the view passed in, cast directly. Its absence
      // can't lead to the missing-ID path, but a non-FrameLayout root throws ClassCastException
      // here.
      FrameLayout rootFrame = (FrameLayout) rootView;

      // The same cast object is passed twice, once as rootView and once as rootFrame, so both
      // fields hold the same view.
      return new RestoreEnterCodeBinding((FrameLayout) rootView, btnClose, continueBtn,
          enterCodeNumber0, enterCodeNumber1, enterCodeNumber2, enterCodeNumber3, mainContainer,
          restoreEmail, rootFrame);
    }
    // Only the break path reaches this point. getResourceName converts the stored id so the thrown
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
