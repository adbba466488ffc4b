/*
 * Gives typed access to the unavailable-split item layout: a ConstraintLayout root holding an
 * image and two text views. inflate builds the tree and passes it to bind, which resolves the
 * children in a fixed order and treats the root itself as the main container. bind throws naming
 * the first missing child.
 */
package com.yandex.pay.base.databinding;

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

import com.yandex.pay.base.R;

public final class YpayItemPaymentDefaultUnavailableSplitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ypayUnavailableSplitImageWatermelon;

  /**
   * Same instance as rootView, because bind casts the root rather than finding a child with this
   * name.
   */
  @NonNull
  public final ConstraintLayout ypayUnavailableSplitMainContainer;

  @NonNull
  public final TextView ypayUnavailableSplitTextSubtitle;

  @NonNull
  public final TextView ypayUnavailableSplitTextTitle;

  private YpayItemPaymentDefaultUnavailableSplitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ypayUnavailableSplitImageWatermelon,
      @NonNull ConstraintLayout ypayUnavailableSplitMainContainer,
      @NonNull TextView ypayUnavailableSplitTextSubtitle,
      @NonNull TextView ypayUnavailableSplitTextTitle) {
    this.rootView = rootView;
    this.ypayUnavailableSplitImageWatermelon = ypayUnavailableSplitImageWatermelon;
    this.ypayUnavailableSplitMainContainer = ypayUnavailableSplitMainContainer;
    this.ypayUnavailableSplitTextSubtitle = ypayUnavailableSplitTextSubtitle;
    this.ypayUnavailableSplitTextTitle = ypayUnavailableSplitTextTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayItemPaymentDefaultUnavailableSplitBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayItemPaymentDefaultUnavailableSplitBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is left to addView, so the call returns
    // the layout root whatever attachToParent is.
    View root = inflater.inflate(R.layout.ypay_item_payment_default_unavailable_split, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayItemPaymentDefaultUnavailableSplitBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // Lookups run image, then subtitle, then title. If the image and the title are both absent,
      // the message names ypay_unavailable_split_image_watermelon.
      id = R.id.ypay_unavailable_split_image_watermelon;
      ImageView ypayUnavailableSplitImageWatermelon = ViewBindings.findChildViewById(rootView, id);
      if (ypayUnavailableSplitImageWatermelon == null) {
        break missingId;
      }

      // This cast sits between lookups: if the image was found but the root is not a
      // ConstraintLayout, it throws ClassCastException before the text views are checked.
      ConstraintLayout ypayUnavailableSplitMainContainer = (ConstraintLayout) rootView;

      id = R.id.ypay_unavailable_split_text_subtitle;
      TextView ypayUnavailableSplitTextSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (ypayUnavailableSplitTextSubtitle == null) {
        break missingId;
      }

      id = R.id.ypay_unavailable_split_text_title;
      TextView ypayUnavailableSplitTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (ypayUnavailableSplitTextTitle == null) {
        break missingId;
      }

      // The same root is passed twice, as rootView and as the main container, so getRoot and
      // ypayUnavailableSplitMainContainer reach one view.
      return new YpayItemPaymentDefaultUnavailableSplitBinding((ConstraintLayout) rootView,
          ypayUnavailableSplitImageWatermelon, ypayUnavailableSplitMainContainer,
          ypayUnavailableSplitTextSubtitle, ypayUnavailableSplitTextTitle);
    }
    // id holds whichever lookup failed, since each lookup reassigns it just before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
