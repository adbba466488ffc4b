/*
 * Binds the payment-result summary item, a ConstraintLayout root with six required child views,
 * among them a LinearLayout container and the total text. Either inflate overload hands the new
 * root to bind. bind resolves the children one by one and either returns a binding whose public
 * final fields point at them or throws naming the first absent id. The binding holds no other
 * state.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.base.R;

public final class YpayItemPaymentResultSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ypayImageview;

  /**
   * Typed as LinearLayout, so the layout must give this id to a LinearLayout or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout ypayPaymentResultContainerPluspoints;

  @NonNull
  public final ImageView ypayPaymentResultReturnImage;

  @NonNull
  public final TextView ypayPaymentResultReturnPoints;

  @NonNull
  public final TextView ypayPaymentResultReturnTitle;

  @NonNull
  public final TextView ypayTotal;

  private YpayItemPaymentResultSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ypayImageview,
      @NonNull LinearLayout ypayPaymentResultContainerPluspoints,
      @NonNull ImageView ypayPaymentResultReturnImage,
      @NonNull TextView ypayPaymentResultReturnPoints,
      @NonNull TextView ypayPaymentResultReturnTitle, @NonNull TextView ypayTotal) {
    this.rootView = rootView;
    this.ypayImageview = ypayImageview;
    this.ypayPaymentResultContainerPluspoints = ypayPaymentResultContainerPluspoints;
    this.ypayPaymentResultReturnImage = ypayPaymentResultReturnImage;
    this.ypayPaymentResultReturnPoints = ypayPaymentResultReturnPoints;
    this.ypayPaymentResultReturnTitle = ypayPaymentResultReturnTitle;
    this.ypayTotal = ypayTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayItemPaymentResultSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayItemPaymentResultSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the parent's layout params, and attaching is done by hand,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.ypay_item_payment_result_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayItemPaymentResultSummaryBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id, so a missing view is reported by its resource name.
    int id;
    missingId: {
      // The six checks run top to bottom: if ypay_imageview exists but the container and
      // ypay_total are both absent, the message names ypay_payment_result_container_pluspoints.
      id = R.id.ypay_imageview;
      ImageView ypayImageview = ViewBindings.findChildViewById(rootView, id);
      if (ypayImageview == null) {
        break missingId;
      }

      id = R.id.ypay_payment_result_container_pluspoints;
      LinearLayout ypayPaymentResultContainerPluspoints = ViewBindings.findChildViewById(rootView, id);
      if (ypayPaymentResultContainerPluspoints == null) {
        break missingId;
      }

      id = R.id.ypay_payment_result_return_image;
      ImageView ypayPaymentResultReturnImage = ViewBindings.findChildViewById(rootView, id);
      if (ypayPaymentResultReturnImage == null) {
        break missingId;
      }

      id = R.id.ypay_payment_result_return_points;
      TextView ypayPaymentResultReturnPoints = ViewBindings.findChildViewById(rootView, id);
      if (ypayPaymentResultReturnPoints == null) {
        break missingId;
      }

      id = R.id.ypay_payment_result_return_title;
      TextView ypayPaymentResultReturnTitle = ViewBindings.findChildViewById(rootView, id);
      if (ypayPaymentResultReturnTitle == null) {
        break missingId;
      }

      id = R.id.ypay_total;
      TextView ypayTotal = ViewBindings.findChildViewById(rootView, id);
      if (ypayTotal == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout.
      return new YpayItemPaymentResultSummaryBinding((ConstraintLayout) rootView, ypayImageview,
          ypayPaymentResultContainerPluspoints, ypayPaymentResultReturnImage,
          ypayPaymentResultReturnPoints, ypayPaymentResultReturnTitle, ypayTotal);
    }
    // Reached only through break, so id holds the failed lookup; getResourceName turns it into
    // "package:id/entry", for example ending in ":id/ypay_total" when only the total is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
