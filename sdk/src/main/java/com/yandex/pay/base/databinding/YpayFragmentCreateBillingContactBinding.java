/*
 * Binds the ypay_fragment_create_billing_contact layout to typed fields: email and phone
 * ContactEditText fields, a back button, a main button and a title. inflate produces the root and
 * passes it to bind. bind resolves each id in order and builds the binding only when all five
 * views are present. Otherwise it throws a NullPointerException naming the first id it could not
 * find.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.base.R;
import com.yandex.pay.base.presentation.views.buttons.BackButtonView;
import com.yandex.pay.base.presentation.views.buttons.MainButton;
import com.yandex.pay.base.presentation.views.contact.ContactEditText;

public final class YpayFragmentCreateBillingContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under the id R.id.email, which has no ypay prefix. Ids are searched only beneath
   * this binding's root, so the same id in another layout does not clash.
   */
  @NonNull
  public final ContactEditText email;

  @NonNull
  public final ContactEditText phone;

  @NonNull
  public final BackButtonView ypayBackButton;

  @NonNull
  public final MainButton ypayMainButton;

  @NonNull
  public final TextView ypayTitle;

  private YpayFragmentCreateBillingContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContactEditText email, @NonNull ContactEditText phone,
      @NonNull BackButtonView ypayBackButton, @NonNull MainButton ypayMainButton,
      @NonNull TextView ypayTitle) {
    this.rootView = rootView;
    this.email = email;
    this.phone = phone;
    this.ypayBackButton = ypayBackButton;
    this.ypayMainButton = ypayMainButton;
    this.ypayTitle = ypayTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayFragmentCreateBillingContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, so the root gets layout params from parent while
   * inflate still returns the root. attachToParent true then calls addView, so it requires a
   * non-null parent.
   */
  @NonNull
  public static YpayFragmentCreateBillingContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ypay_fragment_create_billing_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayFragmentCreateBillingContactBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's id.
    int id;
    missingId: {
      id = R.id.email;
      ContactEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.phone;
      ContactEditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.ypay_back_button;
      BackButtonView ypayBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ypayBackButton == null) {
        break missingId;
      }

      id = R.id.ypay_main_button;
      MainButton ypayMainButton = ViewBindings.findChildViewById(rootView, id);
      if (ypayMainButton == null) {
        break missingId;
      }

      id = R.id.ypay_title;
      TextView ypayTitle = ViewBindings.findChildViewById(rootView, id);
      if (ypayTitle == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's top-level
      // view is of another type.
      return new YpayFragmentCreateBillingContactBinding((ConstraintLayout) rootView, email, phone,
          ypayBackButton, ypayMainButton, ypayTitle);
    }
    // Reached only through a break, so id holds the failed lookup. getResourceName turns it into a
    // readable package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
