/*
 * Binds the cashback header item: a FrameLayout root holding one TextView, ypayTextHeader.
 * inflate() inflates R.layout.ypay_item_cashback_header unattached, adds it to parent when
 * attachToParent is true, and passes the root to bind(). bind() finds the header by id.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.yandex.pay.base.R;

public final class YpayItemCashbackHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView ypayTextHeader;

  private YpayItemCashbackHeaderBinding(@NonNull FrameLayout rootView, @NonNull TextView ypayTextHeader) {
    this.rootView = rootView;
    this.ypayTextHeader = ypayTextHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayItemCashbackHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayItemCashbackHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from returning the parent instead of the layout root.
    View root = inflater.inflate(R.layout.ypay_item_cashback_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayItemCashbackHeaderBinding bind(@NonNull View rootView) {
    int id;
    // There is a single lookup, so a break here always means ypay_text_header is absent, and the
    // exception below names it.
    missingId: {
      id = R.id.ypay_text_header;
      TextView ypayTextHeader = ViewBindings.findChildViewById(rootView, id);
      if (ypayTextHeader == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root fails with
      // ClassCastException.
      return new YpayItemCashbackHeaderBinding((FrameLayout) rootView, ypayTextHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
