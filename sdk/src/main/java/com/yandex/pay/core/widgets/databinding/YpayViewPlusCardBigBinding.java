package com.yandex.pay.core.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.yandex.pay.core.widgets.R;

public final class YpayViewPlusCardBigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ypayCardPlusLogo;

  @NonNull
  public final TextView ypayCashbackBadge;

  @NonNull
  public final TextView ypayPlusCardSublineText;

  @NonNull
  public final ImageView ypayPlusCardRadioAccessoryState;

  @NonNull
  public final FrameLayout ypayPlusCardButton;

  @NonNull
  public final TextView ypayCardPlusButtonText;

  private YpayViewPlusCardBigBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ypayCardPlusLogo, @NonNull TextView ypayCashbackBadge, @NonNull TextView ypayPlusCardSublineText, @NonNull ImageView ypayPlusCardRadioAccessoryState, @NonNull FrameLayout ypayPlusCardButton, @NonNull TextView ypayCardPlusButtonText) {
    this.rootView = rootView;
    this.ypayCardPlusLogo = ypayCardPlusLogo;
    this.ypayCashbackBadge = ypayCashbackBadge;
    this.ypayPlusCardSublineText = ypayPlusCardSublineText;
    this.ypayPlusCardRadioAccessoryState = ypayPlusCardRadioAccessoryState;
    this.ypayPlusCardButton = ypayPlusCardButton;
    this.ypayCardPlusButtonText = ypayCardPlusButtonText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayViewPlusCardBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayViewPlusCardBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ypay_view_plus_card_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayViewPlusCardBigBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ypay_card_plus_logo;
      ImageView ypayCardPlusLogo = ViewBindings.findChildViewById(rootView, id);
      if (ypayCardPlusLogo == null) {
        break missingId;
      }

      id = R.id.ypay_cashback_badge;
      TextView ypayCashbackBadge = ViewBindings.findChildViewById(rootView, id);
      if (ypayCashbackBadge == null) {
        break missingId;
      }

      id = R.id.ypay_plus_card_subline_text;
      TextView ypayPlusCardSublineText = ViewBindings.findChildViewById(rootView, id);
      if (ypayPlusCardSublineText == null) {
        break missingId;
      }

      id = R.id.ypay_plus_card_radio_accessory_state;
      ImageView ypayPlusCardRadioAccessoryState = ViewBindings.findChildViewById(rootView, id);
      if (ypayPlusCardRadioAccessoryState == null) {
        break missingId;
      }

      id = R.id.ypay_plus_card_button;
      FrameLayout ypayPlusCardButton = ViewBindings.findChildViewById(rootView, id);
      if (ypayPlusCardButton == null) {
        break missingId;
      }

      id = R.id.ypay_card_plus_button_text;
      TextView ypayCardPlusButtonText = ViewBindings.findChildViewById(rootView, id);
      if (ypayCardPlusButtonText == null) {
        break missingId;
      }

      return new YpayViewPlusCardBigBinding((ConstraintLayout) rootView, ypayCardPlusLogo, ypayCashbackBadge, ypayPlusCardSublineText, ypayPlusCardRadioAccessoryState, ypayPlusCardButton, ypayCardPlusButtonText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
