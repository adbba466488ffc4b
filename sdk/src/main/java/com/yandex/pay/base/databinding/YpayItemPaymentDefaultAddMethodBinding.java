/*
 * Gives typed access to the add-payment-method row layout: a LinearLayout root with two image
 * views and one text view. inflate builds the tree and delegates to bind, which looks up the three
 * children in declaration order. bind throws on the first child that is absent and names it by
 * resource.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.base.R;

public final class YpayItemPaymentDefaultAddMethodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ypayAddNewCard;

  @NonNull
  public final ImageView ypayRadioState;

  @NonNull
  public final TextView ypayTextview4;

  private YpayItemPaymentDefaultAddMethodBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ypayAddNewCard, @NonNull ImageView ypayRadioState,
      @NonNull TextView ypayTextview4) {
    this.rootView = rootView;
    this.ypayAddNewCard = ypayAddNewCard;
    this.ypayRadioState = ypayRadioState;
    this.ypayTextview4 = ypayTextview4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayItemPaymentDefaultAddMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayItemPaymentDefaultAddMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ypay_item_payment_default_add_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayItemPaymentDefaultAddMethodBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // Only the first absent child is reported: if both ypay_add_new_card and ypay_textview4 are
      // missing, the message names ypay_add_new_card.
      id = R.id.ypay_add_new_card;
      ImageView ypayAddNewCard = ViewBindings.findChildViewById(rootView, id);
      if (ypayAddNewCard == null) {
        break missingId;
      }

      id = R.id.ypay_radio_state;
      ImageView ypayRadioState = ViewBindings.findChildViewById(rootView, id);
      if (ypayRadioState == null) {
        break missingId;
      }

      id = R.id.ypay_textview4;
      TextView ypayTextview4 = ViewBindings.findChildViewById(rootView, id);
      if (ypayTextview4 == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all lookups, so a wrong root type surfaces as
      // ClassCastException only once every child has been found.
      return new YpayItemPaymentDefaultAddMethodBinding((LinearLayout) rootView, ypayAddNewCard,
          ypayRadioState, ypayTextview4);
    }
    // getResourceName gives the id in its package:type/entry form for the message, and throws
    // Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
