/*
 * Gives typed access to the views of the ypay_fragment_payment_card_input layout, whose root is an
 * InterceptTouchConstraintLayout rather than a plain ConstraintLayout. inflate always inflates
 * detached, optionally adds the root to the given parent, and then hands it to bind. bind resolves
 * the eleven required children one by one. It either returns a fully populated instance or throws
 * NullPointerException naming the first id absent from the hierarchy, so no field is left null.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.base.R;
import com.yandex.pay.base.presentation.views.buttons.BackButtonView;
import com.yandex.pay.base.presentation.views.buttons.ButtonBottomBarWithAgreementView;
import com.yandex.pay.base.presentation.views.cardbinding.CardInputView;
import com.yandex.pay.base.presentation.views.payment.SummaryItemView;
import com.yandex.pay.base.presentation.views.popup.InterceptTouchConstraintLayout;
import com.yandex.pay.base.presentation.views.popup.PopupNfcHint;

public final class YpayFragmentPaymentCardInputBinding implements ViewBinding {
  /**
   * Typed as the layout's root class, so getRoot returns an InterceptTouchConstraintLayout and
   * callers can use its own methods without a cast.
   */
  @NonNull
  private final InterceptTouchConstraintLayout rootView;

  @NonNull
  public final NestedScrollView scrollArea;

  @NonNull
  public final ImageView ypayAvatar;

  @NonNull
  public final View ypayAvatarHandler;

  @NonNull
  public final BackButtonView ypayBackButton;

  @NonNull
  public final ButtonBottomBarWithAgreementView ypayBottomBar;

  @NonNull
  public final TextView ypayCardInputErrorLabel;

  @NonNull
  public final TextView ypayCardInputStateTextView;

  @NonNull
  public final CardInputView ypayCardInputView;

  @NonNull
  public final ImageView ypayLogo;

  @NonNull
  public final PopupNfcHint ypayPaymentPopupNfchint;

  @NonNull
  public final SummaryItemView ypaySummaryView;

  private YpayFragmentPaymentCardInputBinding(@NonNull InterceptTouchConstraintLayout rootView,
      @NonNull NestedScrollView scrollArea, @NonNull ImageView ypayAvatar,
      @NonNull View ypayAvatarHandler, @NonNull BackButtonView ypayBackButton,
      @NonNull ButtonBottomBarWithAgreementView ypayBottomBar,
      @NonNull TextView ypayCardInputErrorLabel, @NonNull TextView ypayCardInputStateTextView,
      @NonNull CardInputView ypayCardInputView, @NonNull ImageView ypayLogo,
      @NonNull PopupNfcHint ypayPaymentPopupNfchint, @NonNull SummaryItemView ypaySummaryView) {
    this.rootView = rootView;
    this.scrollArea = scrollArea;
    this.ypayAvatar = ypayAvatar;
    this.ypayAvatarHandler = ypayAvatarHandler;
    this.ypayBackButton = ypayBackButton;
    this.ypayBottomBar = ypayBottomBar;
    this.ypayCardInputErrorLabel = ypayCardInputErrorLabel;
    this.ypayCardInputStateTextView = ypayCardInputStateTextView;
    this.ypayCardInputView = ypayCardInputView;
    this.ypayLogo = ypayLogo;
    this.ypayPaymentPopupNfchint = ypayPaymentPopupNfchint;
    this.ypaySummaryView = ypaySummaryView;
  }

  @Override
  @NonNull
  public InterceptTouchConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayFragmentPaymentCardInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root is returned detached and without layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayFragmentPaymentCardInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the card input layout root. Were
    // it true, inflate would return parent, and bind would look up children in and cast the wrong
    // view.
    View root = inflater.inflate(R.layout.ypay_fragment_payment_card_input, parent, false);
    // The root is attached by hand only here, after inflation. attachToParent true with a null
    // parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayFragmentPaymentCardInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every break below lands after this block, where id is turned into the error. The block's
    // normal end is the return, so the error code runs only on a missed lookup.
    missingId: {
      id = R.id.scroll_area;
      // ViewBindings.findChildViewById looks among the descendants of rootView. A null result for
      // any id here means the view passed in lacks that child.
      NestedScrollView scrollArea = ViewBindings.findChildViewById(rootView, id);
      if (scrollArea == null) {
        break missingId;
      }

      id = R.id.ypay_avatar;
      ImageView ypayAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ypayAvatar == null) {
        break missingId;
      }

      id = R.id.ypay_avatar_handler;
      View ypayAvatarHandler = ViewBindings.findChildViewById(rootView, id);
      if (ypayAvatarHandler == null) {
        break missingId;
      }

      id = R.id.ypay_back_button;
      BackButtonView ypayBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ypayBackButton == null) {
        break missingId;
      }

      id = R.id.ypay_bottom_bar;
      ButtonBottomBarWithAgreementView ypayBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (ypayBottomBar == null) {
        break missingId;
      }

      id = R.id.ypay_card_input_error_label;
      TextView ypayCardInputErrorLabel = ViewBindings.findChildViewById(rootView, id);
      if (ypayCardInputErrorLabel == null) {
        break missingId;
      }

      id = R.id.ypay_card_input_state_text_view;
      TextView ypayCardInputStateTextView = ViewBindings.findChildViewById(rootView, id);
      if (ypayCardInputStateTextView == null) {
        break missingId;
      }

      id = R.id.ypay_card_input_view;
      CardInputView ypayCardInputView = ViewBindings.findChildViewById(rootView, id);
      if (ypayCardInputView == null) {
        break missingId;
      }

      id = R.id.ypay_logo;
      ImageView ypayLogo = ViewBindings.findChildViewById(rootView, id);
      if (ypayLogo == null) {
        break missingId;
      }

      id = R.id.ypay_payment_popup_nfchint;
      PopupNfcHint ypayPaymentPopupNfchint = ViewBindings.findChildViewById(rootView, id);
      if (ypayPaymentPopupNfchint == null) {
        break missingId;
      }

      id = R.id.ypay_summary_view;
      SummaryItemView ypaySummaryView = ViewBindings.findChildViewById(rootView, id);
      if (ypaySummaryView == null) {
        break missingId;
      }

      // The root is cast only at this point, after all eleven children are found. Passing a root
      // of any other class therefore raises ClassCastException rather than the missing-view error.
      return new YpayFragmentPaymentCardInputBinding((InterceptTouchConstraintLayout) rootView,
          scrollArea, ypayAvatar, ypayAvatarHandler, ypayBackButton, ypayBottomBar,
          ypayCardInputErrorLabel, ypayCardInputStateTextView, ypayCardInputView, ypayLogo,
          ypayPaymentPopupNfchint, ypaySummaryView);
    }
    // For example, if ypay_card_input_view were absent, id would still hold
    // R.id.ypay_card_input_view here, and the message would end with its
    // package:id/ypay_card_input_view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
