/*
 * Binds a FrameLayout item layout that holds one SplitView. inflate loads the layout without
 * attaching, adds it to the parent only when attachToParent is true, and returns bind's result.
 * bind looks up the SplitView by id and throws with the resource name if it is absent. Any binding
 * it returns therefore has a non-null ypaySplitView.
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
import com.yandex.pay.feature.splitview.SplitView;

public final class YpayItemPaymentSplitSplitviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SplitView ypaySplitView;

  private YpayItemPaymentSplitSplitviewBinding(@NonNull FrameLayout rootView,
      @NonNull SplitView ypaySplitView) {
    this.rootView = rootView;
    this.ypaySplitView = ypaySplitView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayItemPaymentSplitSplitviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayItemPaymentSplitSplitviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false even when a parent is given. The parent is used for layout params, and
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.ypay_item_payment_split_splitview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayItemPaymentSplitSplitviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The id stays in the outer variable so the failure path can resolve its name.
      id = R.id.ypay_split_view;
      SplitView ypaySplitView = ViewBindings.findChildViewById(rootView, id);
      if (ypaySplitView == null) {
        break missingId;
      }

      // The cast assumes a FrameLayout root.
      return new YpayItemPaymentSplitSplitviewBinding((FrameLayout) rootView, ypaySplitView);
    }
    // getResourceName turns the int id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
