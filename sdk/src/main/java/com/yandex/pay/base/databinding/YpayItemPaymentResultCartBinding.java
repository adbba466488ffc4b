/*
 * Gives typed access to the payment-result cart layout, a FrameLayout root wrapping one
 * RecyclerView. inflate builds the tree and passes it to bind, which requires the RecyclerView and
 * throws naming its resource if it is absent. bind sets neither an adapter nor a layout manager,
 * so callers configure the list.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.base.R;

public final class YpayItemPaymentResultCartBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView ypayPaymentResultCartRecycler;

  private YpayItemPaymentResultCartBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView ypayPaymentResultCartRecycler) {
    this.rootView = rootView;
    this.ypayPaymentResultCartRecycler = ypayPaymentResultCartRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayItemPaymentResultCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayItemPaymentResultCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the inflater returns the root with the parent's layout params, and
    // addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.ypay_item_payment_result_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayItemPaymentResultCartBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.ypay_payment_result_cart_recycler;
      // The generic result is cast to RecyclerView on assignment, so a child with this id but
      // another view type fails here with ClassCastException.
      RecyclerView ypayPaymentResultCartRecycler = ViewBindings.findChildViewById(rootView, id);
      if (ypayPaymentResultCartRecycler == null) {
        break missingId;
      }

      return new YpayItemPaymentResultCartBinding((FrameLayout) rootView,
          ypayPaymentResultCartRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
