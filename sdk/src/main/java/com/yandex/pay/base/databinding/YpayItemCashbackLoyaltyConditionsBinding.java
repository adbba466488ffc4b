/*
 * Binds the loyalty conditions item, a LinearLayout root that holds a single required text view.
 * inflate creates the layout and passes its root to bind. bind looks up the text view and either
 * builds the instance or throws, naming the missing id.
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

public final class YpayItemCashbackLoyaltyConditionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ypayTextLoyaltyConditions;

  private YpayItemCashbackLoyaltyConditionsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ypayTextLoyaltyConditions) {
    this.rootView = rootView;
    this.ypayTextLoyaltyConditions = ypayTextLoyaltyConditions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayItemCashbackLoyaltyConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayItemCashbackLoyaltyConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding the root to it is left to the
    // attachToParent branch, so bind sees the item root itself.
    View root = inflater.inflate(R.layout.ypay_item_cashback_loyalty_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayItemCashbackLoyaltyConditionsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // This is the only child checked, so any exception thrown by this bind names this id.
      id = R.id.ypay_text_loyalty_conditions;
      TextView ypayTextLoyaltyConditions = ViewBindings.findChildViewById(rootView, id);
      if (ypayTextLoyaltyConditions == null) {
        break missingId;
      }

      // The bound view must be a LinearLayout, or the cast throws ClassCastException.
      return new YpayItemCashbackLoyaltyConditionsBinding((LinearLayout) rootView,
          ypayTextLoyaltyConditions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
