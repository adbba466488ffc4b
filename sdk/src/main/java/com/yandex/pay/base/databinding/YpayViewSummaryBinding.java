/*
 * Binds the order summary layout, inflated into a caller's parent, to six typed views: an
 * accessory image, a linear layout for the label row and four text views. inflate attaches the
 * layout's views to the parent and hands the parent to bind, so the parent becomes the binding's
 * root. bind resolves the ids in order and fails fast with the name of the first one not found, so
 * a returned binding has every field set.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.base.R;

public final class YpayViewSummaryBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ypayCardItemAccessoryImage;

  @NonNull
  public final LinearLayout ypayContainerLabel;

  @NonNull
  public final TextView ypayTitleCountProducts;

  @NonNull
  public final TextView ypayTitleDot;

  @NonNull
  public final TextView ypayTitleMerchant;

  @NonNull
  public final TextView ypayTotal;

  private YpayViewSummaryBinding(@NonNull View rootView,
      @NonNull ImageView ypayCardItemAccessoryImage, @NonNull LinearLayout ypayContainerLabel,
      @NonNull TextView ypayTitleCountProducts, @NonNull TextView ypayTitleDot,
      @NonNull TextView ypayTitleMerchant, @NonNull TextView ypayTotal) {
    this.rootView = rootView;
    this.ypayCardItemAccessoryImage = ypayCardItemAccessoryImage;
    this.ypayContainerLabel = ypayContainerLabel;
    this.ypayTitleCountProducts = ypayTitleCountProducts;
    this.ypayTitleDot = ypayTitleDot;
    this.ypayTitleMerchant = ypayTitleMerchant;
    this.ypayTotal = ypayTotal;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayViewSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check is needed because @NonNull is only an annotation. Without it, a null
    // parent would reach the inflater instead of failing with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.ypay_view_summary, parent);
    // The parent, not a freshly inflated view, is passed to bind. Lookups therefore search the
    // parent's children, and getRoot returns the parent.
    return bind(parent);
  }

  @NonNull
  public static YpayViewSummaryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // A miss breaks to the code after the block, with id still holding the failed lookup. For
    // example, if ypay_title_dot is absent, the first three lookups succeed and the message names
    // ypay_title_dot.
    missingId: {
      id = R.id.ypay_card_item_accessory_image;
      ImageView ypayCardItemAccessoryImage = ViewBindings.findChildViewById(rootView, id);
      if (ypayCardItemAccessoryImage == null) {
        break missingId;
      }

      id = R.id.ypay_container_label;
      LinearLayout ypayContainerLabel = ViewBindings.findChildViewById(rootView, id);
      if (ypayContainerLabel == null) {
        break missingId;
      }

      id = R.id.ypay_title_count_products;
      TextView ypayTitleCountProducts = ViewBindings.findChildViewById(rootView, id);
      if (ypayTitleCountProducts == null) {
        break missingId;
      }

      id = R.id.ypay_title_dot;
      TextView ypayTitleDot = ViewBindings.findChildViewById(rootView, id);
      if (ypayTitleDot == null) {
        break missingId;
      }

      id = R.id.ypay_title_merchant;
      TextView ypayTitleMerchant = ViewBindings.findChildViewById(rootView, id);
      if (ypayTitleMerchant == null) {
        break missingId;
      }

      id = R.id.ypay_total;
      TextView ypayTotal = ViewBindings.findChildViewById(rootView, id);
      if (ypayTotal == null) {
        break missingId;
      }

      return new YpayViewSummaryBinding(rootView, ypayCardItemAccessoryImage, ypayContainerLabel,
          ypayTitleCountProducts, ypayTitleDot, ypayTitleMerchant, ypayTotal);
    }
    // Only reached after a break; converts the failed id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
