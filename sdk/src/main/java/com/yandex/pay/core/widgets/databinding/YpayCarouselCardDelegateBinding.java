/*
 * Binds the views of the ypay_carousel_card_delegate layout: a ConstraintLayout root that doubles
 * as the main container, required children for the last-four text, logo and network, and a data
 * child kept as a plain View. inflate() creates the tree and bind() resolves each child by ID,
 * constructing the binding only when every lookup succeeds and otherwise throwing
 * NullPointerException with the missing resource name.
 */
package com.yandex.pay.core.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.core.widgets.R;

public final class YpayCarouselCardDelegateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ypayCarouselCardLast4;

  @NonNull
  public final ImageView ypayCarouselCardLogo;

  @NonNull
  public final TextView ypayCarouselCardNetwork;

  @NonNull
  public final ConstraintLayout ypayPlusCardContainerMain;

  /**
   * Typed only as View, so callers must cast it themselves if they need a specific widget class.
   */
  @NonNull
  public final View ypayPlusCardSmallData;

  private YpayCarouselCardDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ypayCarouselCardLast4, @NonNull ImageView ypayCarouselCardLogo,
      @NonNull TextView ypayCarouselCardNetwork,
      @NonNull ConstraintLayout ypayPlusCardContainerMain, @NonNull View ypayPlusCardSmallData) {
    this.rootView = rootView;
    this.ypayCarouselCardLast4 = ypayCarouselCardLast4;
    this.ypayCarouselCardLogo = ypayCarouselCardLogo;
    this.ypayCarouselCardNetwork = ypayCarouselCardNetwork;
    this.ypayPlusCardContainerMain = ypayPlusCardContainerMain;
    this.ypayPlusCardSmallData = ypayPlusCardSmallData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayCarouselCardDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayCarouselCardDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; when attachToParent is true the root is added below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.ypay_carousel_card_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayCarouselCardDelegateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup so that, after a break, it still holds the ID that
    // failed; with the data child absent, for instance, the three earlier lookups succeed, id is
    // left at ypay_plus_card_small_data, and that name goes into the message.
    missingId: {
      id = R.id.ypay_carousel_card_last4;
      TextView ypayCarouselCardLast4 = ViewBindings.findChildViewById(rootView, id);
      if (ypayCarouselCardLast4 == null) {
        break missingId;
      }

      id = R.id.ypay_carousel_card_logo;
      ImageView ypayCarouselCardLogo = ViewBindings.findChildViewById(rootView, id);
      if (ypayCarouselCardLogo == null) {
        break missingId;
      }

      id = R.id.ypay_carousel_card_network;
      TextView ypayCarouselCardNetwork = ViewBindings.findChildViewById(rootView, id);
      if (ypayCarouselCardNetwork == null) {
        break missingId;
      }

      // No lookup is needed: the container is the root itself, so this step cannot fail and id
      // keeps its previous value.
      ConstraintLayout ypayPlusCardContainerMain = (ConstraintLayout) rootView;

      id = R.id.ypay_plus_card_small_data;
      View ypayPlusCardSmallData = ViewBindings.findChildViewById(rootView, id);
      if (ypayPlusCardSmallData == null) {
        break missingId;
      }

      return new YpayCarouselCardDelegateBinding((ConstraintLayout) rootView, ypayCarouselCardLast4,
          ypayCarouselCardLogo, ypayCarouselCardNetwork, ypayPlusCardContainerMain,
          ypayPlusCardSmallData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
