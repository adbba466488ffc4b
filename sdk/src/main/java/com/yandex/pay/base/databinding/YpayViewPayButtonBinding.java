/*
 * Holds the child views of the ypay_view_pay_button layout: avatar, card number, error text,
 * loader, logo, plus-points view and main text. Three of them have specific widget types, a
 * ShapeableImageView, a BoxLoaderView and a YandexPlusPointsView, and each lookup assigns its
 * result to that type. inflate adds the layout into the given parent and binds that parent. bind
 * checks the seven ids in field order and throws for the first one that is missing.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.yandex.pay.base.R;
import com.yandex.pay.base.presentation.ypaybutton.plus.YandexPlusPointsView;
import com.yandex.pay.core.widgets.view.BoxLoaderView;

public final class YpayViewPayButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ShapeableImageView ypayAvatar;

  @NonNull
  public final TextView ypayCardNumber;

  @NonNull
  public final TextView ypayErrorText;

  /**
   * The loader and the plus-points view are typed as SDK widget classes, so the views found under
   * these ids must be of those classes.
   */
  @NonNull
  public final BoxLoaderView ypayLoader;

  @NonNull
  public final ImageView ypayLogo;

  @NonNull
  public final YandexPlusPointsView ypayPlusText;

  @NonNull
  public final TextView ypayText;

  private YpayViewPayButtonBinding(@NonNull View rootView, @NonNull ShapeableImageView ypayAvatar,
      @NonNull TextView ypayCardNumber, @NonNull TextView ypayErrorText,
      @NonNull BoxLoaderView ypayLoader, @NonNull ImageView ypayLogo,
      @NonNull YandexPlusPointsView ypayPlusText, @NonNull TextView ypayText) {
    this.rootView = rootView;
    this.ypayAvatar = ypayAvatar;
    this.ypayCardNumber = ypayCardNumber;
    this.ypayErrorText = ypayErrorText;
    this.ypayLoader = ypayLoader;
    this.ypayLogo = ypayLogo;
    this.ypayPlusText = ypayPlusText;
    this.ypayText = ypayText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayViewPayButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views go straight into parent, and parent then serves as the root for every lookup.
    inflater.inflate(R.layout.ypay_view_pay_button, parent);
    return bind(parent);
  }

  @NonNull
  public static YpayViewPayButtonBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.ypay_avatar;
      // findChildViewById is generic, so its result is cast to ShapeableImageView on assignment; a
      // view with this id but of another type throws ClassCastException rather than the missing-id
      // error.
      ShapeableImageView ypayAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ypayAvatar == null) {
        break missingId;
      }

      id = R.id.ypay_card_number;
      TextView ypayCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (ypayCardNumber == null) {
        break missingId;
      }

      id = R.id.ypay_error_text;
      TextView ypayErrorText = ViewBindings.findChildViewById(rootView, id);
      if (ypayErrorText == null) {
        break missingId;
      }

      id = R.id.ypay_loader;
      BoxLoaderView ypayLoader = ViewBindings.findChildViewById(rootView, id);
      if (ypayLoader == null) {
        break missingId;
      }

      id = R.id.ypay_logo;
      ImageView ypayLogo = ViewBindings.findChildViewById(rootView, id);
      if (ypayLogo == null) {
        break missingId;
      }

      id = R.id.ypay_plus_text;
      YandexPlusPointsView ypayPlusText = ViewBindings.findChildViewById(rootView, id);
      if (ypayPlusText == null) {
        break missingId;
      }

      id = R.id.ypay_text;
      TextView ypayText = ViewBindings.findChildViewById(rootView, id);
      if (ypayText == null) {
        break missingId;
      }

      // Reached only with all seven views found, so every field of the binding is non-null.
      return new YpayViewPayButtonBinding(rootView, ypayAvatar, ypayCardNumber, ypayErrorText,
          ypayLoader, ypayLogo, ypayPlusText, ypayText);
    }
    // Example: with ypay_loader absent, the first three checks pass, the fourth breaks, and the
    // message names ypay_loader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
