/*
 * Binds a payment snippet layout that is inflated straight into a given parent, and holds typed
 * references to its nine required child views: a flow, two images, two text views, a shimmer
 * layout and three plain shimmer placeholder views. The static inflate adds the layout's views to
 * the parent, then runs bind on that same parent, so the parent becomes the binding's root. bind
 * looks up each id in a fixed order. It either returns a fully populated binding or throws, naming
 * the first id it could not find.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.yandex.pay.base.R;

public final class YpayViewPaymentSnippetBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Flow textFlow;

  @NonNull
  public final ImageView ypayAccessoryImage;

  @NonNull
  public final ImageView ypayIcon;

  @NonNull
  public final TextView ypayLabel;

  @NonNull
  public final ShimmerFrameLayout ypayShimmer;

  @NonNull
  public final View ypayShimmerIcon;

  @NonNull
  public final View ypayShimmerLabel;

  @NonNull
  public final View ypayShimmerText;

  @NonNull
  public final TextView ypayText;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field of a constructed
   * binding is ever null.
   */
  private YpayViewPaymentSnippetBinding(@NonNull View rootView, @NonNull Flow textFlow,
      @NonNull ImageView ypayAccessoryImage, @NonNull ImageView ypayIcon,
      @NonNull TextView ypayLabel, @NonNull ShimmerFrameLayout ypayShimmer,
      @NonNull View ypayShimmerIcon, @NonNull View ypayShimmerLabel, @NonNull View ypayShimmerText,
      @NonNull TextView ypayText) {
    this.rootView = rootView;
    this.textFlow = textFlow;
    this.ypayAccessoryImage = ypayAccessoryImage;
    this.ypayIcon = ypayIcon;
    this.ypayLabel = ypayLabel;
    this.ypayShimmer = ypayShimmer;
    this.ypayShimmerIcon = ypayShimmerIcon;
    this.ypayShimmerLabel = ypayShimmerLabel;
    this.ypayShimmerText = ypayShimmerText;
    this.ypayText = ypayText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayViewPaymentSnippetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent is rejected here before any inflation,
    // with an exception whose message is just "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. Its return value is dropped
    // because bind works on parent itself, and the views are looked up among the parent's
    // children.
    inflater.inflate(R.layout.ypay_view_payment_snippet, parent);
    return bind(parent);
  }

  @NonNull
  public static YpayViewPaymentSnippetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // Each break leaves id set to the lookup that failed. The success path returns from inside the
    // block, so the lines after it run only on a miss. For example, if ypay_icon is absent,
    // textFlow and ypay_accessory_image are found first and id ends as R.id.ypay_icon, even if
    // later views are also absent.
    missingId: {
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

      id = R.id.ypay_shimmer;
      ShimmerFrameLayout ypayShimmer = ViewBindings.findChildViewById(rootView, id);
      if (ypayShimmer == null) {
        break missingId;
      }

      id = R.id.ypay_shimmer_icon;
      View ypayShimmerIcon = ViewBindings.findChildViewById(rootView, id);
      if (ypayShimmerIcon == null) {
        break missingId;
      }

      id = R.id.ypay_shimmer_label;
      View ypayShimmerLabel = ViewBindings.findChildViewById(rootView, id);
      if (ypayShimmerLabel == null) {
        break missingId;
      }

      id = R.id.ypay_shimmer_text;
      View ypayShimmerText = ViewBindings.findChildViewById(rootView, id);
      if (ypayShimmerText == null) {
        break missingId;
      }

      id = R.id.ypay_text;
      TextView ypayText = ViewBindings.findChildViewById(rootView, id);
      if (ypayText == null) {
        break missingId;
      }

      return new YpayViewPaymentSnippetBinding(rootView, textFlow, ypayAccessoryImage, ypayIcon,
          ypayLabel, ypayShimmer, ypayShimmerIcon, ypayShimmerLabel, ypayShimmerText, ypayText);
    }
    // Turns the numeric id into its package-qualified resource name so the message says which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
