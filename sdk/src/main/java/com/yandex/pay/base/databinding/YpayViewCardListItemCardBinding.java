/*
 * Holds typed references to the four views of a card list item: a card image, a title, an error
 * text and a radio image. inflate adds the layout's views directly into the given parent and then
 * binds that parent, so the parent becomes the root. bind can also run on its own, on any view
 * that already contains these children. It looks the children up in a fixed order and throws as
 * soon as one is missing.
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
import com.yandex.pay.base.R;

public final class YpayViewCardListItemCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ypayCardItemImage;

  @NonNull
  public final TextView ypayCardTitle;

  @NonNull
  public final TextView ypayCardError;

  @NonNull
  public final ImageView ypayCardItemRadio;

  private YpayViewCardListItemCardBinding(@NonNull View rootView, @NonNull ImageView ypayCardItemImage, @NonNull TextView ypayCardTitle, @NonNull TextView ypayCardError, @NonNull ImageView ypayCardItemRadio) {
    this.rootView = rootView;
    this.ypayCardItemImage = ypayCardItemImage;
    this.ypayCardTitle = ypayCardTitle;
    this.ypayCardError = ypayCardError;
    this.ypayCardItemRadio = ypayCardItemRadio;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayViewCardListItemCardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The check runs even though the parameter is annotated NonNull, so a null passed from Java
    // fails here with the message "parent" rather than inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's views are attached straight into parent, and the view the inflater returns is
    // ignored. bind then searches parent, so it must be the same container they were added to.
    inflater.inflate(R.layout.ypay_view_card_list_item_card, parent);
    return bind(parent);
  }

  @NonNull
  public static YpayViewCardListItemCardBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block while id still holds the ID just tried. For
    // example, if the image is found but the title is not, id equals the title ID and the
    // exception names that resource.
    missingId: {
      id = R.id.ypay_card_item_image;
      ImageView ypayCardItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ypayCardItemImage == null) {
        break missingId;
      }

      id = R.id.ypay_card_title;
      TextView ypayCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (ypayCardTitle == null) {
        break missingId;
      }

      id = R.id.ypay_card_error;
      TextView ypayCardError = ViewBindings.findChildViewById(rootView, id);
      if (ypayCardError == null) {
        break missingId;
      }

      id = R.id.ypay_card_item_radio;
      ImageView ypayCardItemRadio = ViewBindings.findChildViewById(rootView, id);
      if (ypayCardItemRadio == null) {
        break missingId;
      }

      return new YpayViewCardListItemCardBinding((View) rootView, ypayCardItemImage, ypayCardTitle, ypayCardError, ypayCardItemRadio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
