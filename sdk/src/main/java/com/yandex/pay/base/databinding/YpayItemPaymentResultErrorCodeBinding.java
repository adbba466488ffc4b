/*
 * Wraps an inflated error-code item so callers reach its two text views through typed fields
 * instead of repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind finds both children, casts the root to LinearLayout and stores all three in final
 * fields. bind also works on a view inflated elsewhere.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.base.R;

public final class YpayItemPaymentResultErrorCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ypayTextErrorCode;

  @NonNull
  public final TextView ypayTitleLabel;

  private YpayItemPaymentResultErrorCodeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ypayTextErrorCode, @NonNull TextView ypayTitleLabel) {
    this.rootView = rootView;
    this.ypayTextErrorCode = ypayTextErrorCode;
    this.ypayTitleLabel = ypayTitleLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayItemPaymentResultErrorCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayItemPaymentResultErrorCodeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets the parent supply layout params, and attaching is
    // then done by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.ypay_item_payment_result_error_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayItemPaymentResultErrorCodeBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id, so a missing view is reported by its resource name.
    int id;
    // Lookups run in the order written and stop at the first miss, so when both views are absent
    // the message names ypay_text_error_code.
    missingId: {
      id = R.id.ypay_text_error_code;
      TextView ypayTextErrorCode = ViewBindings.findChildViewById(rootView, id);
      if (ypayTextErrorCode == null) {
        break missingId;
      }

      id = R.id.ypay_title_label;
      TextView ypayTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (ypayTitleLabel == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a LinearLayout.
      return new YpayItemPaymentResultErrorCodeBinding((LinearLayout) rootView, ypayTextErrorCode,
          ypayTitleLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
