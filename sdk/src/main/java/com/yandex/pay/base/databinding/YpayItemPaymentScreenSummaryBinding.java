/*
 * Gives typed access to a summary item layout: a FrameLayout root and the SummaryItemView inside
 * it. inflate loads the layout, optionally attaches it, and passes the root to bind. bind finds
 * the summary view by id and either returns a binding holding both views or throws, naming the
 * missing id.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.base.R;
import com.yandex.pay.base.presentation.views.payment.SummaryItemView;

public final class YpayItemPaymentScreenSummaryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SummaryItemView ypaySummary;

  private YpayItemPaymentScreenSummaryBinding(@NonNull FrameLayout rootView,
      @NonNull SummaryItemView ypaySummary) {
    this.rootView = rootView;
    this.ypaySummary = ypaySummary;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayItemPaymentScreenSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayItemPaymentScreenSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take layout params from it.
    // With attachToParent true the parent must not be null, or addView fails.
    View root = inflater.inflate(R.layout.ypay_item_payment_screen_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayItemPaymentScreenSummaryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Holding the id in a variable outside the block keeps it available to the error path after
      // the break.
      id = R.id.ypay_summary;
      SummaryItemView ypaySummary = ViewBindings.findChildViewById(rootView, id);
      if (ypaySummary == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout.
      return new YpayItemPaymentScreenSummaryBinding((FrameLayout) rootView, ypaySummary);
    }
    // Only a null lookup reaches here, and there is a single lookup, so the message always names
    // ypay_summary.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
