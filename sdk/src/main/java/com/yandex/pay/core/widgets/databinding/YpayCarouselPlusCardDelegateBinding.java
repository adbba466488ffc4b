package com.yandex.pay.core.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.yandex.pay.core.widgets.R;
import com.yandex.pay.core.widgets.plus.card.SmallPlusCardView;

public final class YpayCarouselPlusCardDelegateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SmallPlusCardView ypaySmallPlusCard;

  private YpayCarouselPlusCardDelegateBinding(@NonNull FrameLayout rootView, @NonNull SmallPlusCardView ypaySmallPlusCard) {
    this.rootView = rootView;
    this.ypaySmallPlusCard = ypaySmallPlusCard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayCarouselPlusCardDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayCarouselPlusCardDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ypay_carousel_plus_card_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayCarouselPlusCardDelegateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ypay_small_plus_card;
      SmallPlusCardView ypaySmallPlusCard = ViewBindings.findChildViewById(rootView, id);
      if (ypaySmallPlusCard == null) {
        break missingId;
      }

      return new YpayCarouselPlusCardDelegateBinding((FrameLayout) rootView, ypaySmallPlusCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
