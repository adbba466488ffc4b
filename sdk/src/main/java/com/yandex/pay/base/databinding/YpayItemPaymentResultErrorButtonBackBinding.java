/*
 * Gives typed access to the error-result back-button layout: a ConstraintLayout root holding one
 * MainButton. inflate builds the tree and passes it to bind, which requires the button and throws
 * a NullPointerException naming its resource if it is missing.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.base.R;
import com.yandex.pay.base.presentation.views.buttons.MainButton;

public final class YpayItemPaymentResultErrorButtonBackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Resolved from the id ypay_try_again_button, so the field name follows that id rather than the
   * layout's name.
   */
  @NonNull
  public final MainButton ypayTryAgainButton;

  private YpayItemPaymentResultErrorButtonBackBinding(@NonNull ConstraintLayout rootView,
      @NonNull MainButton ypayTryAgainButton) {
    this.rootView = rootView;
    this.ypayTryAgainButton = ypayTryAgainButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayItemPaymentResultErrorButtonBackBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayItemPaymentResultErrorButtonBackBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching supplies layout params and still returns the
    // layout root for bind.
    View root = inflater.inflate(R.layout.ypay_item_payment_result_error_button_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayItemPaymentResultErrorButtonBackBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.ypay_try_again_button;
      MainButton ypayTryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (ypayTryAgainButton == null) {
        break missingId;
      }

      // The root is cast only after the button is found, so a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new YpayItemPaymentResultErrorButtonBackBinding((ConstraintLayout) rootView,
          ypayTryAgainButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
