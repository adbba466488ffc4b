/*
 * Gives typed access to the layout for a default Plus card item: a ConstraintLayout root holding
 * one DefaultPlusCardView. inflate builds the tree and hands it to bind, which requires the card
 * view and throws naming its resource when it is absent. A returned binding therefore always has
 * every field set.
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
import com.yandex.pay.core.widgets.plus.card.DefaultPlusCardView;

public final class YpayItemPaymentDefaultPlusCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the other fields in these bindings, the name has no ypay prefix, because it follows the
   * resource id base_plus_card looked up in bind.
   */
  @NonNull
  public final DefaultPlusCardView basePlusCard;

  private YpayItemPaymentDefaultPlusCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull DefaultPlusCardView basePlusCard) {
    this.rootView = rootView;
    this.basePlusCard = basePlusCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayItemPaymentDefaultPlusCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no container layout params, which the caller can add to a
    // hierarchy later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayItemPaymentDefaultPlusCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ypay_item_payment_default_plus_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayItemPaymentDefaultPlusCardBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.base_plus_card;
      DefaultPlusCardView basePlusCard = ViewBindings.findChildViewById(rootView, id);
      if (basePlusCard == null) {
        break missingId;
      }

      return new YpayItemPaymentDefaultPlusCardBinding((ConstraintLayout) rootView, basePlusCard);
    }
    // Only reached through the break above, with id still holding the id of the child that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
