/*
 * Gives typed access to the payment-result card layout: a ConstraintLayout root with an image and
 * two text views. inflate builds the tree and hands the root to bind, which finds the children in
 * declaration order and throws naming the first absent one. A returned binding therefore never
 * holds a null field.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.base.R;

public final class YpayItemPaymentResultCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ypayCardBankLogo;

  @NonNull
  public final TextView ypayPaymentType;

  @NonNull
  public final TextView ypayPaymentTypeTitle;

  private YpayItemPaymentResultCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ypayCardBankLogo, @NonNull TextView ypayPaymentType,
      @NonNull TextView ypayPaymentTypeTitle) {
    this.rootView = rootView;
    this.ypayCardBankLogo = ypayCardBankLogo;
    this.ypayPaymentType = ypayPaymentType;
    this.ypayPaymentTypeTitle = ypayPaymentTypeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayItemPaymentResultCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no container layout params, which callers must attach
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayItemPaymentResultCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, while the parent still
    // supplies its layout params. The attachToParent flag is applied by addView afterward.
    View root = inflater.inflate(R.layout.ypay_item_payment_result_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayItemPaymentResultCardBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // The order matters for the error message: with ypay_card_bank_logo present and both text
      // views missing, the message names only ypay_payment_type.
      id = R.id.ypay_card_bank_logo;
      ImageView ypayCardBankLogo = ViewBindings.findChildViewById(rootView, id);
      if (ypayCardBankLogo == null) {
        break missingId;
      }

      id = R.id.ypay_payment_type;
      TextView ypayPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (ypayPaymentType == null) {
        break missingId;
      }

      id = R.id.ypay_payment_type_title;
      TextView ypayPaymentTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (ypayPaymentTypeTitle == null) {
        break missingId;
      }

      return new YpayItemPaymentResultCardBinding((ConstraintLayout) rootView, ypayCardBankLogo,
          ypayPaymentType, ypayPaymentTypeTitle);
    }
    // getResourceName formats the id as package:type/entry, and throws Resources.NotFoundException
    // when no resource matches it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
