/*
 * Binds the repeat-payment item, a ConstraintLayout root with five required child views, among
 * them a CarouselPaymentMethodsView. The inflate overloads inflate the layout and delegate to
 * bind. bind looks up the children in a fixed order and fails on the first one missing; otherwise
 * it builds the binding once. The fields are final, so a different view tree needs a fresh bind.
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
import com.yandex.pay.core.widgets.payments.CarouselPaymentMethodsView;

public final class YpayItemPaymentResultRepeatPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ypayImageview3;

  @NonNull
  public final CarouselPaymentMethodsView ypayRepeatPaymentCarousel;

  @NonNull
  public final TextView ypayRepeatPaymentSubtitle;

  @NonNull
  public final TextView ypayRepeatPaymentTitle;

  /**
   * Typed only as View, so any widget carrying the ypay_view id satisfies its lookup.
   */
  @NonNull
  public final View ypayView;

  private YpayItemPaymentResultRepeatPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ypayImageview3,
      @NonNull CarouselPaymentMethodsView ypayRepeatPaymentCarousel,
      @NonNull TextView ypayRepeatPaymentSubtitle, @NonNull TextView ypayRepeatPaymentTitle,
      @NonNull View ypayView) {
    this.rootView = rootView;
    this.ypayImageview3 = ypayImageview3;
    this.ypayRepeatPaymentCarousel = ypayRepeatPaymentCarousel;
    this.ypayRepeatPaymentSubtitle = ypayRepeatPaymentSubtitle;
    this.ypayRepeatPaymentTitle = ypayRepeatPaymentTitle;
    this.ypayView = ypayView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayItemPaymentResultRepeatPaymentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayItemPaymentResultRepeatPaymentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent's layout params without attaching, so attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.ypay_item_payment_result_repeat_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayItemPaymentResultRepeatPaymentBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id, so a missing view is reported by its resource name.
    int id;
    missingId: {
      // Checked first: with several ids missing, the exception names ypay_imageview3 rather than
      // any later one.
      id = R.id.ypay_imageview3;
      ImageView ypayImageview3 = ViewBindings.findChildViewById(rootView, id);
      if (ypayImageview3 == null) {
        break missingId;
      }

      id = R.id.ypay_repeat_payment_carousel;
      // findChildViewById returns a generic type, so a view with this id but another class fails
      // with ClassCastException at this assignment, not with the missing-view message.
      CarouselPaymentMethodsView ypayRepeatPaymentCarousel = ViewBindings.findChildViewById(rootView, id);
      if (ypayRepeatPaymentCarousel == null) {
        break missingId;
      }

      id = R.id.ypay_repeat_payment_subtitle;
      TextView ypayRepeatPaymentSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (ypayRepeatPaymentSubtitle == null) {
        break missingId;
      }

      id = R.id.ypay_repeat_payment_title;
      TextView ypayRepeatPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (ypayRepeatPaymentTitle == null) {
        break missingId;
      }

      id = R.id.ypay_view;
      View ypayView = ViewBindings.findChildViewById(rootView, id);
      if (ypayView == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout.
      return new YpayItemPaymentResultRepeatPaymentBinding((ConstraintLayout) rootView,
          ypayImageview3, ypayRepeatPaymentCarousel, ypayRepeatPaymentSubtitle,
          ypayRepeatPaymentTitle, ypayView);
    }
    // getResourceName gives the "package:type/entry" form; if the subtitle is the first absent
    // view, the message ends in ":id/ypay_repeat_payment_subtitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
