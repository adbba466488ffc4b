/*
 * Holds the root of an error-loading item, a FrameLayout with no child views bound, so getRoot is
 * the only access it gives. The inflate overloads build the tree and pass its root to bind, which
 * checks it for null and casts it.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yandex.pay.base.R;

public final class YpayItemPaymentResultErrorLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private YpayItemPaymentResultErrorLoadingBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayItemPaymentResultErrorLoadingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayItemPaymentResultErrorLoadingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the parent's layout params without attaching, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.ypay_item_payment_result_error_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayItemPaymentResultErrorLoadingBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView", and a non-FrameLayout root fails the
    // cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new YpayItemPaymentResultErrorLoadingBinding((FrameLayout) rootView);
  }
}
