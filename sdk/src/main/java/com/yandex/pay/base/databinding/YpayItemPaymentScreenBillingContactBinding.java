/*
 * Binds the billing-contact row, a ConstraintLayout root with eight required children: two
 * ConstraintLayout Flow helpers plus image and text views. Either inflate overload hands the new
 * root to bind. bind finds the children in a fixed order and returns a binding whose final fields
 * point at them. If any child is absent it throws, naming the first missing id.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.base.R;

public final class YpayItemPaymentScreenBillingContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Flow is a ConstraintLayout helper that positions the views it references, and it is itself a
   * View with an id, so bind finds it the same way as the widgets.
   */
  @NonNull
  public final Flow textFlow;

  @NonNull
  public final ImageView ypayAccessoryImage;

  @NonNull
  public final Flow ypayAccessoryImagesFlow;

  @NonNull
  public final ImageView ypayErrorIndicatorImage;

  @NonNull
  public final ImageView ypayIcon;

  @NonNull
  public final TextView ypayLabel;

  @NonNull
  public final TextView ypaySubtitle;

  @NonNull
  public final TextView ypayTitle;

  private YpayItemPaymentScreenBillingContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull Flow textFlow, @NonNull ImageView ypayAccessoryImage,
      @NonNull Flow ypayAccessoryImagesFlow, @NonNull ImageView ypayErrorIndicatorImage,
      @NonNull ImageView ypayIcon, @NonNull TextView ypayLabel, @NonNull TextView ypaySubtitle,
      @NonNull TextView ypayTitle) {
    this.rootView = rootView;
    this.textFlow = textFlow;
    this.ypayAccessoryImage = ypayAccessoryImage;
    this.ypayAccessoryImagesFlow = ypayAccessoryImagesFlow;
    this.ypayErrorIndicatorImage = ypayErrorIndicatorImage;
    this.ypayIcon = ypayIcon;
    this.ypayLabel = ypayLabel;
    this.ypaySubtitle = ypaySubtitle;
    this.ypayTitle = ypayTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayItemPaymentScreenBillingContactBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayItemPaymentScreenBillingContactBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params without attaching, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.ypay_item_payment_screen_billing_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayItemPaymentScreenBillingContactBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id, so a missing view is reported by its resource name.
    int id;
    missingId: {
      // textFlow is the only id here without the ypay_ prefix, and it is checked first, so it is
      // the one named when every child is missing.
      id = R.id.textFlow;
      Flow textFlow = ViewBindings.findChildViewById(rootView, id);
      if (textFlow == null) {
        break missingId;
      }

      id = R.id.ypay_accessory_image;
      ImageView ypayAccessoryImage = ViewBindings.findChildViewById(rootView, id);
      if (ypayAccessoryImage == null) {
        break missingId;
      }

      id = R.id.ypay_accessory_images_flow;
      Flow ypayAccessoryImagesFlow = ViewBindings.findChildViewById(rootView, id);
      if (ypayAccessoryImagesFlow == null) {
        break missingId;
      }

      id = R.id.ypay_error_indicator_image;
      ImageView ypayErrorIndicatorImage = ViewBindings.findChildViewById(rootView, id);
      if (ypayErrorIndicatorImage == null) {
        break missingId;
      }

      id = R.id.ypay_icon;
      ImageView ypayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ypayIcon == null) {
        break missingId;
      }

      id = R.id.ypay_label;
      TextView ypayLabel = ViewBindings.findChildViewById(rootView, id);
      if (ypayLabel == null) {
        break missingId;
      }

      id = R.id.ypay_subtitle;
      TextView ypaySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (ypaySubtitle == null) {
        break missingId;
      }

      // Last check: reaching it means the seven earlier lookups succeeded, so a miss here names
      // ypay_title.
      id = R.id.ypay_title;
      TextView ypayTitle = ViewBindings.findChildViewById(rootView, id);
      if (ypayTitle == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout.
      return new YpayItemPaymentScreenBillingContactBinding((ConstraintLayout) rootView, textFlow,
          ypayAccessoryImage, ypayAccessoryImagesFlow, ypayErrorIndicatorImage, ypayIcon, ypayLabel,
          ypaySubtitle, ypayTitle);
    }
    // The message takes the "package:type/entry" form; for example, a missing error indicator
    // gives a name ending in ":id/ypay_error_indicator_image".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
