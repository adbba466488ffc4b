/*
 * Binds the card input view: a ConstraintLayout root with the card number, expiration date and CVN
 * inputs plus an NFC icon. inflate() inflates R.layout.ypay_view_card_input unattached and hands
 * the root to bind(). bind() resolves the four children by id in the order number, expiration
 * date, CVV, NFC icon, and throws NullPointerException naming the first one it does not find.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.yandex.pay.base.R;
import com.yandex.pay.base.presentation.views.cardbinding.CardNumberInput;
import com.yandex.pay.base.presentation.views.cardbinding.CvnInput;
import com.yandex.pay.base.presentation.views.cardbinding.ExpirationDateInput;

public final class YpayViewCardInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardNumberInput ypayCardNumberInput;

  @NonNull
  public final ExpirationDateInput ypayCardExpirationDateInput;

  @NonNull
  public final CvnInput ypayCardCvvInput;

  @NonNull
  public final ImageView ypayNfcIcon;

  private YpayViewCardInputBinding(@NonNull ConstraintLayout rootView, @NonNull CardNumberInput ypayCardNumberInput, @NonNull ExpirationDateInput ypayCardExpirationDateInput, @NonNull CvnInput ypayCardCvvInput, @NonNull ImageView ypayNfcIcon) {
    this.rootView = rootView;
    this.ypayCardNumberInput = ypayCardNumberInput;
    this.ypayCardExpirationDateInput = ypayCardExpirationDateInput;
    this.ypayCardCvvInput = ypayCardCvvInput;
    this.ypayNfcIcon = ypayNfcIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayViewCardInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayViewCardInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's own root view. The manual addView below
    // needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ypay_view_card_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayViewCardInputBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup. For example, a layout lacking only the NFC icon
    // passes the first three checks and breaks with id set to R.id.ypay_nfc_icon, so the message
    // names that icon.
    missingId: {
      id = R.id.ypay_card_number_input;
      CardNumberInput ypayCardNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (ypayCardNumberInput == null) {
        break missingId;
      }

      id = R.id.ypay_card_expiration_date_input;
      ExpirationDateInput ypayCardExpirationDateInput = ViewBindings.findChildViewById(rootView, id);
      if (ypayCardExpirationDateInput == null) {
        break missingId;
      }

      id = R.id.ypay_card_cvv_input;
      CvnInput ypayCardCvvInput = ViewBindings.findChildViewById(rootView, id);
      if (ypayCardCvvInput == null) {
        break missingId;
      }

      id = R.id.ypay_nfc_icon;
      ImageView ypayNfcIcon = ViewBindings.findChildViewById(rootView, id);
      if (ypayNfcIcon == null) {
        break missingId;
      }

      // All four lookups succeeded by this point; the cast still requires the root to be a
      // ConstraintLayout.
      return new YpayViewCardInputBinding((ConstraintLayout) rootView, ypayCardNumberInput, ypayCardExpirationDateInput, ypayCardCvvInput, ypayNfcIcon);
    }
    // getResourceName gives the readable package:type/entry name of the failing id for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
