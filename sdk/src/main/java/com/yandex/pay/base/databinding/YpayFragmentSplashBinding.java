/*
 * Gives typed access to the views of the ypay_fragment_splash layout: avatar, logo, back button, a
 * LinearLayout bottom bar, a ShimmerFrameLayout and five views typed only as View. Both inflate
 * overloads inflate the layout detached, attach it to a parent only when asked, and pass the root
 * to bind. bind resolves the ten children in a fixed order and throws on the first one missing, so
 * a built instance never holds a null view.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.yandex.pay.base.R;
import com.yandex.pay.base.presentation.views.buttons.BackButtonView;

public final class YpayFragmentSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ypayAvatar;

  /**
   * ypay_bottom_bar is a LinearLayout here, while the payment binding types the same id as
   * ButtonBottomBarWithAgreementView. Each binding casts by its own layout, so code must not
   * assume one type for that id.
   */
  @NonNull
  public final LinearLayout ypayBottomBar;

  @NonNull
  public final ImageView ypayLogo;

  @NonNull
  public final BackButtonView ypayPaymentBackButton;

  /**
   * The five ypay_shimmer_* fields are typed as plain View, so only View methods such as
   * setVisibility are reachable without a cast.
   */
  @NonNull
  public final View ypayShimmerAddCard;

  @NonNull
  public final View ypayShimmerCards;

  @NonNull
  public final View ypayShimmerCartInfo;

  @NonNull
  public final View ypayShimmerCartSum;

  @NonNull
  public final View ypayShimmerPlusCardView;

  /**
   * A ShimmerFrameLayout animates a shimmer over its children. Starting and stopping it goes
   * through this field's methods, such as startShimmer and stopShimmer.
   */
  @NonNull
  public final ShimmerFrameLayout ypayShimmerframelayout;

  private YpayFragmentSplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ypayAvatar, @NonNull LinearLayout ypayBottomBar,
      @NonNull ImageView ypayLogo, @NonNull BackButtonView ypayPaymentBackButton,
      @NonNull View ypayShimmerAddCard, @NonNull View ypayShimmerCards,
      @NonNull View ypayShimmerCartInfo, @NonNull View ypayShimmerCartSum,
      @NonNull View ypayShimmerPlusCardView, @NonNull ShimmerFrameLayout ypayShimmerframelayout) {
    this.rootView = rootView;
    this.ypayAvatar = ypayAvatar;
    this.ypayBottomBar = ypayBottomBar;
    this.ypayLogo = ypayLogo;
    this.ypayPaymentBackButton = ypayPaymentBackButton;
    this.ypayShimmerAddCard = ypayShimmerAddCard;
    this.ypayShimmerCards = ypayShimmerCards;
    this.ypayShimmerCartInfo = ypayShimmerCartInfo;
    this.ypayShimmerCartSum = ypayShimmerCartSum;
    this.ypayShimmerPlusCardView = ypayShimmerPlusCardView;
    this.ypayShimmerframelayout = ypayShimmerframelayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayFragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayFragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the splash layout root itself; a non-null parent
    // still provides its layout params.
    View root = inflater.inflate(R.layout.ypay_fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayFragmentSplashBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missed lookup breaks to the code after this block with id naming that view. The block
    // otherwise always ends in the return, so the throw is reached only on a miss.
    missingId: {
      id = R.id.ypay_avatar;
      ImageView ypayAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ypayAvatar == null) {
        break missingId;
      }

      id = R.id.ypay_bottom_bar;
      // The generic findChildViewById result is cast to the variable's type. A view with this id
      // that is not a LinearLayout would therefore throw ClassCastException at this assignment.
      LinearLayout ypayBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (ypayBottomBar == null) {
        break missingId;
      }

      id = R.id.ypay_logo;
      ImageView ypayLogo = ViewBindings.findChildViewById(rootView, id);
      if (ypayLogo == null) {
        break missingId;
      }

      id = R.id.ypay_payment_back_button;
      BackButtonView ypayPaymentBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ypayPaymentBackButton == null) {
        break missingId;
      }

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

      id = R.id.ypay_shimmer_cart_info;
      View ypayShimmerCartInfo = ViewBindings.findChildViewById(rootView, id);
      if (ypayShimmerCartInfo == null) {
        break missingId;
      }

      id = R.id.ypay_shimmer_cart_sum;
      View ypayShimmerCartSum = ViewBindings.findChildViewById(rootView, id);
      if (ypayShimmerCartSum == null) {
        break missingId;
      }

      id = R.id.ypay_shimmer_plus_card_view;
      View ypayShimmerPlusCardView = ViewBindings.findChildViewById(rootView, id);
      if (ypayShimmerPlusCardView == null) {
        break missingId;
      }

      id = R.id.ypay_shimmerframelayout;
      ShimmerFrameLayout ypayShimmerframelayout = ViewBindings.findChildViewById(rootView, id);
      if (ypayShimmerframelayout == null) {
        break missingId;
      }

      // Runs only when all ten lookups succeeded; the root itself is cast to ConstraintLayout
      // here.
      return new YpayFragmentSplashBinding((ConstraintLayout) rootView, ypayAvatar, ypayBottomBar,
          ypayLogo, ypayPaymentBackButton, ypayShimmerAddCard, ypayShimmerCards, ypayShimmerCartInfo,
          ypayShimmerCartSum, ypayShimmerPlusCardView, ypayShimmerframelayout);
    }
    // getResourceName yields the full name, so a missing ShimmerFrameLayout is reported by a name
    // ending in id/ypay_shimmerframelayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
