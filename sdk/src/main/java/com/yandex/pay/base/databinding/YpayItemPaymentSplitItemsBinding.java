/*
 * Exposes a ConstraintLayout item layout and the CarouselPaymentMethodsView it contains. Callers
 * get a binding from inflate, which loads the layout and passes the root to bind, or by calling
 * bind on an existing view. bind fetches the carousel by id. If it is absent, bind throws a
 * NullPointerException naming the id rather than returning a binding with a null field, so every
 * returned instance has ypayCarouselItems set.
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
import com.yandex.pay.core.widgets.payments.CarouselPaymentMethodsView;

public final class YpayItemPaymentSplitItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CarouselPaymentMethodsView ypayCarouselItems;

  private YpayItemPaymentSplitItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CarouselPaymentMethodsView ypayCarouselItems) {
    this.rootView = rootView;
    this.ypayCarouselItems = ypayCarouselItems;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayItemPaymentSplitItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayItemPaymentSplitItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by addView below when
    // requested, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.ypay_item_payment_split_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayItemPaymentSplitItemsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The id is recorded before the lookup so the message after the block can name it.
      id = R.id.ypay_carousel_items;
      CarouselPaymentMethodsView ypayCarouselItems = ViewBindings.findChildViewById(rootView, id);
      if (ypayCarouselItems == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout, or the cast throws.
      return new YpayItemPaymentSplitItemsBinding((ConstraintLayout) rootView, ypayCarouselItems);
    }
    // Reached only when the carousel lookup returned null; the int id is resolved to its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
