/*
 * Binds the price and title text views of the ypay_view_main_button_with_price layout. inflate
 * adds the layout into a required parent and binds that parent. bind checks price first and
 * throws, naming price or title, if either is absent.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.base.R;

public final class YpayViewMainButtonWithPriceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Both fields use short id names, so a lookup under a shared parent can match any view with
   * R.id.price or R.id.title.
   */
  @NonNull
  public final TextView price;

  @NonNull
  public final TextView title;

  private YpayViewMainButtonWithPriceBinding(@NonNull View rootView, @NonNull TextView price,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.price = price;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayViewMainButtonWithPriceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches to parent immediately; the returned view is not kept because bind uses parent.
    inflater.inflate(R.layout.ypay_view_main_button_with_price, parent);
    return bind(parent);
  }

  @NonNull
  public static YpayViewMainButtonWithPriceBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new YpayViewMainButtonWithPriceBinding(rootView, price, title);
    }
    // If both views are missing, only price is named, since its check comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
