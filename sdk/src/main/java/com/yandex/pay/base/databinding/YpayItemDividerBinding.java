/*
 * Binds the divider item, whose layout root is the divider itself. bind performs no child lookup
 * and exposes the same view twice, as the root returned by getRoot and as ypayItemDivider.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yandex.pay.base.R;

public final class YpayItemDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View ypayItemDivider;

  private YpayItemDividerBinding(@NonNull View rootView, @NonNull View ypayItemDivider) {
    this.rootView = rootView;
    this.ypayItemDivider = ypayItemDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayItemDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayItemDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ypay_item_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayItemDividerBinding bind(@NonNull View rootView) {
    // Nothing else here would reject null; without this check both fields would hold null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the divider, so any View type is accepted and no cast or id lookup can
    // fail.
    View ypayItemDivider = rootView;

    return new YpayItemDividerBinding(rootView, ypayItemDivider);
  }
}
