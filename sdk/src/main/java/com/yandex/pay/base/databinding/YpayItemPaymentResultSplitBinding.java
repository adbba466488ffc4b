/*
 * Gives typed access to the split-result item, a FrameLayout whose one required child is a
 * SplitResultView. The inflate overloads inflate the layout and pass the root to bind. bind finds
 * that child, casts the root and stores both. A missing child ends in a NullPointerException
 * naming its id.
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
import com.yandex.pay.feature.splitview.SplitResultView;

public final class YpayItemPaymentResultSplitBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SplitResultView splitResultView;

  private YpayItemPaymentResultSplitBinding(@NonNull FrameLayout rootView,
      @NonNull SplitResultView splitResultView) {
    this.rootView = rootView;
    this.splitResultView = splitResultView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayItemPaymentResultSplitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayItemPaymentResultSplitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false lets the parent supply layout params without attaching, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.ypay_item_payment_result_split, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayItemPaymentResultSplitBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id, so a missing view is reported by its resource name.
    int id;
    missingId: {
      // With a single lookup, split_result_view is the only id the exception can name.
      id = R.id.split_result_view;
      SplitResultView splitResultView = ViewBindings.findChildViewById(rootView, id);
      if (splitResultView == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a FrameLayout.
      return new YpayItemPaymentResultSplitBinding((FrameLayout) rootView, splitResultView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
