/*
 * Binds the views of the ypay_fragment_cart layout to typed fields, so callers reach them without
 * repeated id lookups. Both inflate overloads end in bind. bind looks up each required view by id
 * in a fixed order and passes them all to the private constructor. bind can also be called
 * directly on a view inflated elsewhere. A failed lookup ends with a NullPointerException naming
 * the first missing id, so a returned binding has every field set.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.base.R;
import com.yandex.pay.base.presentation.views.buttons.BackButtonView;
import com.yandex.pay.base.presentation.views.buttons.MainButton;

public final class YpayFragmentCartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackButtonView ypayCartBackButton;

  @NonNull
  public final ConstraintLayout ypayCartHeaderConstraintLayout;

  @NonNull
  public final MainButton ypayCartMainButton;

  @NonNull
  public final RecyclerView ypayCartRecyclerData;

  @NonNull
  public final NestedScrollView ypayCartScrollView;

  /**
   * Holds a binding object of its own rather than a view. bind builds it from the view with id
   * ypay_cart_summary.
   */
  @NonNull
  public final YpayItemCartTotalAmountBinding ypayCartSummary;

  @NonNull
  public final TextView ypayTextviewMerchantInfo;

  private YpayFragmentCartBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackButtonView ypayCartBackButton,
      @NonNull ConstraintLayout ypayCartHeaderConstraintLayout,
      @NonNull MainButton ypayCartMainButton, @NonNull RecyclerView ypayCartRecyclerData,
      @NonNull NestedScrollView ypayCartScrollView,
      @NonNull YpayItemCartTotalAmountBinding ypayCartSummary,
      @NonNull TextView ypayTextviewMerchantInfo) {
    this.rootView = rootView;
    this.ypayCartBackButton = ypayCartBackButton;
    this.ypayCartHeaderConstraintLayout = ypayCartHeaderConstraintLayout;
    this.ypayCartMainButton = ypayCartMainButton;
    this.ypayCartRecyclerData = ypayCartRecyclerData;
    this.ypayCartScrollView = ypayCartScrollView;
    this.ypayCartSummary = ypayCartSummary;
    this.ypayTextviewMerchantInfo = ypayTextviewMerchantInfo;
  }

  /**
   * Returns the view that bind received, cast to ConstraintLayout, which is the layout's top-level
   * view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayFragmentCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with parent gives the root layout params built for that parent. attachToRoot stays
   * false so that inflate returns the layout root instead of parent. Attaching afterwards with
   * addView keeps bind working on the right view. attachToParent true needs a non-null parent,
   * because addView is called on it.
   */
  @NonNull
  public static YpayFragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ypay_fragment_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayFragmentCartBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's id.
    int id;
    // Lookups run in the order below, so only the first missing id is reported. If both
    // ypay_cart_main_button and ypay_cart_recycler_data are absent, the message names
    // ypay_cart_main_button.
    missingId: {
      id = R.id.ypay_cart_back_button;
      BackButtonView ypayCartBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ypayCartBackButton == null) {
        break missingId;
      }

      id = R.id.ypay_cart_header_constraint_layout;
      ConstraintLayout ypayCartHeaderConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (ypayCartHeaderConstraintLayout == null) {
        break missingId;
      }

      id = R.id.ypay_cart_main_button;
      MainButton ypayCartMainButton = ViewBindings.findChildViewById(rootView, id);
      if (ypayCartMainButton == null) {
        break missingId;
      }

      id = R.id.ypay_cart_recycler_data;
      RecyclerView ypayCartRecyclerData = ViewBindings.findChildViewById(rootView, id);
      if (ypayCartRecyclerData == null) {
        break missingId;
      }

      id = R.id.ypay_cart_scroll_view;
      NestedScrollView ypayCartScrollView = ViewBindings.findChildViewById(rootView, id);
      if (ypayCartScrollView == null) {
        break missingId;
      }

      id = R.id.ypay_cart_summary;
      // Found as a plain View because the next step wraps it with
      // YpayItemCartTotalAmountBinding.bind instead of storing it directly.
      View ypayCartSummary = ViewBindings.findChildViewById(rootView, id);
      if (ypayCartSummary == null) {
        break missingId;
      }
      YpayItemCartTotalAmountBinding binding_ypayCartSummary =
          YpayItemCartTotalAmountBinding.bind(ypayCartSummary);

      id = R.id.ypay_textview_merchant_info;
      TextView ypayTextviewMerchantInfo = ViewBindings.findChildViewById(rootView, id);
      if (ypayTextviewMerchantInfo == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, after every lookup has passed.
      return new YpayFragmentCartBinding((ConstraintLayout) rootView, ypayCartBackButton,
          ypayCartHeaderConstraintLayout, ypayCartMainButton, ypayCartRecyclerData,
          ypayCartScrollView, binding_ypayCartSummary, ypayTextviewMerchantInfo);
    }
    // getResourceName returns the full package:id/entry name, so the exception text names the
    // exact missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
