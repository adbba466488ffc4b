/*
 * Holds the label, EditText and hint of the ypay_view_expiration_date_input layout. inflate adds
 * the layout's views into the supplied parent and binds that parent, so the caller's container
 * becomes the root. bind resolves the three ids in order and throws for the first one that is
 * missing. The structure matches the CVN input binding, with different ids.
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

public final class YpayViewExpirationDateInputBinding implements ViewBinding {
  /**
   * Typed only as View, so bind accepts any container that holds the three ids.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView ypayExpirationDateInputLabel;

  @NonNull
  public final EditText ypayExpirationDateInputText;

  @NonNull
  public final TextView ypayExpirationDateInputTextHint;

  private YpayViewExpirationDateInputBinding(@NonNull View rootView,
      @NonNull TextView ypayExpirationDateInputLabel,
      @NonNull EditText ypayExpirationDateInputText,
      @NonNull TextView ypayExpirationDateInputTextHint) {
    this.rootView = rootView;
    this.ypayExpirationDateInputLabel = ypayExpirationDateInputLabel;
    this.ypayExpirationDateInputText = ypayExpirationDateInputText;
    this.ypayExpirationDateInputTextHint = ypayExpirationDateInputTextHint;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent cannot be null: it receives the inflated views and becomes the root.
   */
  @NonNull
  public static YpayViewExpirationDateInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the inflater attaches the views and returns parent itself, so the
    // result is not kept and parent is bound next.
    inflater.inflate(R.layout.ypay_view_expiration_date_input, parent);
    return bind(parent);
  }

  @NonNull
  public static YpayViewExpirationDateInputBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // Checks run label, then text, then hint; a layout lacking the label reports only the label.
      id = R.id.ypay_expiration_date_input_label;
      TextView ypayExpirationDateInputLabel = ViewBindings.findChildViewById(rootView, id);
      if (ypayExpirationDateInputLabel == null) {
        break missingId;
      }

      id = R.id.ypay_expiration_date_input_text;
      EditText ypayExpirationDateInputText = ViewBindings.findChildViewById(rootView, id);
      if (ypayExpirationDateInputText == null) {
        break missingId;
      }

      id = R.id.ypay_expiration_date_input_text_hint;
      TextView ypayExpirationDateInputTextHint = ViewBindings.findChildViewById(rootView, id);
      if (ypayExpirationDateInputTextHint == null) {
        break missingId;
      }

      return new YpayViewExpirationDateInputBinding(rootView, ypayExpirationDateInputLabel,
          ypayExpirationDateInputText, ypayExpirationDateInputTextHint);
    }
    // getResourceName gives a name like <package>:id/ypay_expiration_date_input_text, which reads
    // more clearly in the message than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
