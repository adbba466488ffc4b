/*
 * Wraps a cart item layout whose FrameLayout root holds one PaymentSnippetView, and gives callers
 * typed access to both. Either inflate overload loads the layout and hands the root to bind. bind
 * finds the snippet view by id and builds the binding, and it can also be called directly on a
 * view inflated elsewhere. A missing child makes bind throw instead of returning a partial
 * binding.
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
import com.yandex.pay.base.presentation.views.payment.PaymentSnippetView;

public final class YpayItemPaymentScreenCartBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PaymentSnippetView paymentSnippetView;

  private YpayItemPaymentScreenCartBinding(@NonNull FrameLayout rootView,
      @NonNull PaymentSnippetView paymentSnippetView) {
    this.rootView = rootView;
    this.paymentSnippetView = paymentSnippetView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayItemPaymentScreenCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayItemPaymentScreenCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so its layout params apply to the root
    // without adding it. Adding happens below only when asked, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.ypay_item_payment_screen_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayItemPaymentScreenCartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before the lookup so that, after a break, the code past the block can report
      // which id was missing.
      id = R.id.payment_snippet_view;
      PaymentSnippetView paymentSnippetView = ViewBindings.findChildViewById(rootView, id);
      if (paymentSnippetView == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other view type fails here with a ClassCastException.
      return new YpayItemPaymentScreenCartBinding((FrameLayout) rootView, paymentSnippetView);
    }
    // Reached only through the break; getResourceName turns the int id into its readable resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
