/*
 * Binds a cart item row: a ConstraintLayout root holding three TextViews for label, quantity and
 * sum. inflate() inflates R.layout.ypay_item_cart_item without attaching and hands the root to
 * bind(). bind() resolves the three children by id in that order and throws NullPointerException
 * naming the first id it cannot find.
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

public final class YpayItemCartItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ypayLabel;

  @NonNull
  public final TextView ypayQuantity;

  @NonNull
  public final TextView ypaySum;

  private YpayItemCartItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ypayLabel, @NonNull TextView ypayQuantity, @NonNull TextView ypaySum) {
    this.rootView = rootView;
    this.ypayLabel = ypayLabel;
    this.ypayQuantity = ypayQuantity;
    this.ypaySum = ypaySum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayItemCartItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayItemCartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. The view is added to it afterwards when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.ypay_item_cart_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayItemCartItemBinding bind(@NonNull View rootView) {
    int id;
    // If the quantity view is missing, id already equals R.id.ypay_quantity when the break
    // happens, so the message names that view and not the label.
    missingId: {
      id = R.id.ypay_label;
      TextView ypayLabel = ViewBindings.findChildViewById(rootView, id);
      if (ypayLabel == null) {
        break missingId;
      }

      id = R.id.ypay_quantity;
      TextView ypayQuantity = ViewBindings.findChildViewById(rootView, id);
      if (ypayQuantity == null) {
        break missingId;
      }

      id = R.id.ypay_sum;
      TextView ypaySum = ViewBindings.findChildViewById(rootView, id);
      if (ypaySum == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new YpayItemCartItemBinding((ConstraintLayout) rootView, ypayLabel, ypayQuantity, ypaySum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
