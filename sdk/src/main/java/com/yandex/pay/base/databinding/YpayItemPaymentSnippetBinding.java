/*
 * Binds a layout whose root view is itself a PaymentSnippetView, so the binding holds no child
 * fields and getRoot returns the typed snippet. inflate loads the layout and optionally attaches
 * it before bind wraps the root.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yandex.pay.base.R;
import com.yandex.pay.base.presentation.views.payment.PaymentSnippetView;

public final class YpayItemPaymentSnippetBinding implements ViewBinding {
  @NonNull
  private final PaymentSnippetView rootView;

  private YpayItemPaymentSnippetBinding(@NonNull PaymentSnippetView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PaymentSnippetView getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayItemPaymentSnippetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayItemPaymentSnippetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here. The explicit addView below runs only when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.ypay_item_payment_snippet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayItemPaymentSnippetBinding bind(@NonNull View rootView) {
    // With no child ids to look up, the only check is on the root itself, reported by the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a PaymentSnippetView fails this cast.
    return new YpayItemPaymentSnippetBinding((PaymentSnippetView) rootView);
  }
}
