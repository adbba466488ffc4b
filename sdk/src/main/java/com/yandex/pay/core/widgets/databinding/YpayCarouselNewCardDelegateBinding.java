/*
 * Binds the views of the ypay_carousel_new_card_delegate layout: the ConstraintLayout root, reused
 * as the main container, plus a logo image, a plain View for the new-card data and a text view.
 * inflate() creates the tree and passes it to bind(), which finds each child by ID and throws
 * NullPointerException naming the first one it cannot find.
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

public final class YpayCarouselNewCardDelegateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ypayCarouselCardLogo;

  /**
   * Refers to the same object as rootView, so it is non-null whenever the binding exists.
   */
  @NonNull
  public final ConstraintLayout ypayPlusCardContainerMain;

  @NonNull
  public final View ypayPlusNewCardData;

  @NonNull
  public final TextView ypayTextview;

  private YpayCarouselNewCardDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ypayCarouselCardLogo,
      @NonNull ConstraintLayout ypayPlusCardContainerMain, @NonNull View ypayPlusNewCardData,
      @NonNull TextView ypayTextview) {
    this.rootView = rootView;
    this.ypayCarouselCardLogo = ypayCarouselCardLogo;
    this.ypayPlusCardContainerMain = ypayPlusCardContainerMain;
    this.ypayPlusNewCardData = ypayPlusNewCardData;
    this.ypayTextview = ypayTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayCarouselNewCardDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayCarouselNewCardDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens through addView below, so a null
    // parent is accepted unless attachToParent is true.
    View root = inflater.inflate(R.layout.ypay_carousel_new_card_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayCarouselNewCardDelegateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Children are resolved in the order logo, data, text; because id tracks the current lookup, a
    // missing logo is the one reported even if later views are missing too.
    missingId: {
      id = R.id.ypay_carousel_card_logo;
      ImageView ypayCarouselCardLogo = ViewBindings.findChildViewById(rootView, id);
      if (ypayCarouselCardLogo == null) {
        break missingId;
      }

      ConstraintLayout ypayPlusCardContainerMain = (ConstraintLayout) rootView;

      id = R.id.ypay_plus_new_card_data;
      View ypayPlusNewCardData = ViewBindings.findChildViewById(rootView, id);
      if (ypayPlusNewCardData == null) {
        break missingId;
      }

      id = R.id.ypay_textview;
      TextView ypayTextview = ViewBindings.findChildViewById(rootView, id);
      if (ypayTextview == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view, so all fields of the binding are
      // non-null.
      return new YpayCarouselNewCardDelegateBinding((ConstraintLayout) rootView, ypayCarouselCardLogo,
          ypayPlusCardContainerMain, ypayPlusNewCardData, ypayTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
