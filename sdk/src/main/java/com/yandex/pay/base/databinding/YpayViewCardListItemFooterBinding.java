/*
 * Wraps the card list footer, which exposes no child views. inflate adds the footer layout into
 * the given parent and uses that parent as the root.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.yandex.pay.base.R;

public final class YpayViewCardListItemFooterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private YpayViewCardListItemFooterBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayViewCardListItemFooterBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.ypay_view_card_list_item_footer, parent);
    return bind(parent);
  }

  @NonNull
  public static YpayViewCardListItemFooterBinding bind(@NonNull View rootView) {
    // No children are looked up, so any view is accepted and binding cannot fail at this point.
    return new YpayViewCardListItemFooterBinding((View) rootView);
  }
}
