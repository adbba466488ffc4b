/*
 * Binds the card number input layout, exposing an editable field and a second text view for the
 * masked form. inflate adds the layout into a required parent and binds that parent as the root.
 * bind finds the editable field first, then the masked view, and throws naming whichever ID is
 * missing first.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.yandex.pay.base.R;

public final class YpayViewCardNumberInputBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText ypayPanInputText;

  @NonNull
  public final TextView ypayPanInputTextMasked;

  private YpayViewCardNumberInputBinding(@NonNull View rootView, @NonNull EditText ypayPanInputText, @NonNull TextView ypayPanInputTextMasked) {
    this.rootView = rootView;
    this.ypayPanInputText = ypayPanInputText;
    this.ypayPanInputTextMasked = ypayPanInputTextMasked;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayViewCardNumberInputBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // This explicit check makes a null parent fail fast with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.ypay_view_card_number_input, parent);
    return bind(parent);
  }

  @NonNull
  public static YpayViewCardNumberInputBinding bind(@NonNull View rootView) {
    int id;
    // If both views are absent, the error names only the editable field's ID, because that lookup
    // runs first and ends the block.
    missingId: {
      id = R.id.ypay_pan_input_text;
      EditText ypayPanInputText = ViewBindings.findChildViewById(rootView, id);
      if (ypayPanInputText == null) {
        break missingId;
      }

      id = R.id.ypay_pan_input_text_masked;
      TextView ypayPanInputTextMasked = ViewBindings.findChildViewById(rootView, id);
      if (ypayPanInputTextMasked == null) {
        break missingId;
      }

      return new YpayViewCardNumberInputBinding((View) rootView, ypayPanInputText, ypayPanInputTextMasked);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
