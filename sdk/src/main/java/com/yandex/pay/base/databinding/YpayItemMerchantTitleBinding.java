/*
 * Gives typed access to the views of the merchant-title layout, whose root is a ConstraintLayout
 * with one required text child. Both inflate overloads build the view tree and pass its root to
 * bind, which finds the child and then either returns a binding or throws naming the absent view.
 * bind also accepts a root inflated elsewhere.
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

public final class YpayItemMerchantTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind casts the root rather than searching for it.
   */
  @NonNull
  public final ConstraintLayout ypayContainerMerchantName;

  @NonNull
  public final TextView ypayTotal;

  private YpayItemMerchantTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ypayContainerMerchantName, @NonNull TextView ypayTotal) {
    this.rootView = rootView;
    this.ypayContainerMerchantName = ypayContainerMerchantName;
    this.ypayTotal = ypayTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayItemMerchantTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayItemMerchantTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching stays false so the inflater returns
    // the layout root, and addView below does the attaching.
    View root = inflater.inflate(R.layout.ypay_item_merchant_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayItemMerchantTitleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // This cast runs before the lookup, so a root of another type throws ClassCastException
      // before any missing child is reported.
      ConstraintLayout ypayContainerMerchantName = (ConstraintLayout) rootView;

      id = R.id.ypay_total;
      TextView ypayTotal = ViewBindings.findChildViewById(rootView, id);
      if (ypayTotal == null) {
        break missingId;
      }

      return new YpayItemMerchantTitleBinding((ConstraintLayout) rootView,
          ypayContainerMerchantName, ypayTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
