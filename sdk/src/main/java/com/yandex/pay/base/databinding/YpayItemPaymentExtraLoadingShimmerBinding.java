/*
 * Gives typed access to the extra-loading shimmer layout, whose root is a ShimmerFrameLayout
 * holding three children typed only as View. inflate builds the tree and passes it to bind, which
 * finds the three children in order and then treats the root as the shimmer container. bind throws
 * with the resource name of the first absent child.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.yandex.pay.base.R;

public final class YpayItemPaymentExtraLoadingShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * Typed as plain View, so callers can use only View methods without a cast.
   */
  @NonNull
  public final View ypayShimmerAddCard;

  @NonNull
  public final View ypayShimmerCards;

  @NonNull
  public final View ypayShimmerPlusCardView;

  /**
   * Same instance as rootView, because bind casts the root rather than searching for it.
   */
  @NonNull
  public final ShimmerFrameLayout ypayShimmerframelayout;

  private YpayItemPaymentExtraLoadingShimmerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull View ypayShimmerAddCard, @NonNull View ypayShimmerCards,
      @NonNull View ypayShimmerPlusCardView,
      @NonNull ShimmerFrameLayout ypayShimmerframelayout) {
    this.rootView = rootView;
    this.ypayShimmerAddCard = ypayShimmerAddCard;
    this.ypayShimmerCards = ypayShimmerCards;
    this.ypayShimmerPlusCardView = ypayShimmerPlusCardView;
    this.ypayShimmerframelayout = ypayShimmerframelayout;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayItemPaymentExtraLoadingShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayItemPaymentExtraLoadingShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root that container's layout params
    // and still returns the root itself.
    View root = inflater.inflate(R.layout.ypay_item_payment_extra_loading_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayItemPaymentExtraLoadingShimmerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.ypay_shimmer_add_card;
      View ypayShimmerAddCard = ViewBindings.findChildViewById(rootView, id);
      if (ypayShimmerAddCard == null) {
        break missingId;
      }

      id = R.id.ypay_shimmer_cards;
      View ypayShimmerCards = ViewBindings.findChildViewById(rootView, id);
      if (ypayShimmerCards == null) {
        break missingId;
      }

      id = R.id.ypay_shimmer_plus_card_view;
      View ypayShimmerPlusCardView = ViewBindings.findChildViewById(rootView, id);
      if (ypayShimmerPlusCardView == null) {
        break missingId;
      }

      // The cast comes after all three lookups, so a root that is not a ShimmerFrameLayout throws
      // ClassCastException only when every child exists.
      ShimmerFrameLayout ypayShimmerframelayout = (ShimmerFrameLayout) rootView;

      return new YpayItemPaymentExtraLoadingShimmerBinding((ShimmerFrameLayout) rootView,
          ypayShimmerAddCard, ypayShimmerCards, ypayShimmerPlusCardView,
          ypayShimmerframelayout);
    }
    // For example, if ypay_shimmer_add_card was found but ypay_shimmer_cards is missing, id is
    // left at ypay_shimmer_cards and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
