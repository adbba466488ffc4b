/*
 * Binds the cart total-amount row: a ConstraintLayout root with two TextViews,
 * ypayTextViewTotalAmount and ypayTextViewSum. inflate() inflates
 * R.layout.ypay_item_cart_total_amount and passes the root to bind(). bind() finds both TextViews
 * by id or throws NullPointerException naming the first one absent.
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

public final class YpayItemCartTotalAmountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ypayTextViewTotalAmount;

  @NonNull
  public final TextView ypayTextViewSum;

  private YpayItemCartTotalAmountBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ypayTextViewTotalAmount, @NonNull TextView ypayTextViewSum) {
    this.rootView = rootView;
    this.ypayTextViewTotalAmount = ypayTextViewTotalAmount;
    this.ypayTextViewSum = ypayTextViewSum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayItemCartTotalAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayItemCartTotalAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the returned view is this layout's root. Attachment
    // happens next, only when requested and only with a non-null parent.
    View root = inflater.inflate(R.layout.ypay_item_cart_total_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayItemCartTotalAmountBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, with id
    // still set to that lookup's id.
    missingId: {
      id = R.id.ypay_text_view_total_amount;
      TextView ypayTextViewTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (ypayTextViewTotalAmount == null) {
        break missingId;
      }

      id = R.id.ypay_text_view_sum;
      TextView ypayTextViewSum = ViewBindings.findChildViewById(rootView, id);
      if (ypayTextViewSum == null) {
        break missingId;
      }

      return new YpayItemCartTotalAmountBinding((ConstraintLayout) rootView, ypayTextViewTotalAmount, ypayTextViewSum);
    }
    // For example, a missing sum view yields a message ending in id/ypay_text_view_sum.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
