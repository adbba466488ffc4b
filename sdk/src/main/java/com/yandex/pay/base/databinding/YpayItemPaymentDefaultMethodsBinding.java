/*
 * Gives typed access to the default-payment-methods layout, a FrameLayout root wrapping one
 * BasePaymentView. inflate builds the tree and passes its root to bind, which requires that child
 * and throws a NullPointerException naming its resource if it is absent.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.base.R;
import com.yandex.pay.core.widgets.payments.BasePaymentView;

public final class YpayItemPaymentDefaultMethodsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BasePaymentView ypayBasePaymentMethods;

  private YpayItemPaymentDefaultMethodsBinding(@NonNull FrameLayout rootView,
      @NonNull BasePaymentView ypayBasePaymentMethods) {
    this.rootView = rootView;
    this.ypayBasePaymentMethods = ypayBasePaymentMethods;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayItemPaymentDefaultMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayItemPaymentDefaultMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the root take that container's layout
    // params while the inflater still returns the root itself. The attachToParent flag is applied
    // by addView below.
    View root = inflater.inflate(R.layout.ypay_item_payment_default_methods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayItemPaymentDefaultMethodsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.ypay_base_payment_methods;
      // The search runs below the root, so the child must be a descendant carrying this id.
      BasePaymentView ypayBasePaymentMethods = ViewBindings.findChildViewById(rootView, id);
      if (ypayBasePaymentMethods == null) {
        break missingId;
      }

      // The root is cast only after the child is found, and a root that is not a FrameLayout
      // throws ClassCastException.
      return new YpayItemPaymentDefaultMethodsBinding((FrameLayout) rootView,
          ypayBasePaymentMethods);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
