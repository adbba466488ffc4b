/*
 * Binds the three child views of the ypay_view_cvn_input layout, a label, an EditText and a hint
 * text, into one holder. inflate adds the layout's views into the given parent and binds that
 * parent, so getRoot returns the caller's own container. bind works the same way on any view tree
 * that already holds the three ids.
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

public final class YpayViewCvnInputBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView ypayCvnInputLabel;

  @NonNull
  public final EditText ypayCvnInputText;

  @NonNull
  public final TextView ypayCvnInputTextHint;

  private YpayViewCvnInputBinding(@NonNull View rootView, @NonNull TextView ypayCvnInputLabel,
      @NonNull EditText ypayCvnInputText, @NonNull TextView ypayCvnInputTextHint) {
    this.rootView = rootView;
    this.ypayCvnInputLabel = ypayCvnInputLabel;
    this.ypayCvnInputText = ypayCvnInputText;
    this.ypayCvnInputTextHint = ypayCvnInputTextHint;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required because the layout's views are added directly into it.
   */
  @NonNull
  public static YpayViewCvnInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.ypay_view_cvn_input, parent);
    // The binding root is parent, so getRoot() returns the caller's container rather than a view
    // owned by this layout.
    return bind(parent);
  }

  @NonNull
  public static YpayViewCvnInputBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // Missing ids are reported in this order: label, then text, then hint.
      id = R.id.ypay_cvn_input_label;
      TextView ypayCvnInputLabel = ViewBindings.findChildViewById(rootView, id);
      if (ypayCvnInputLabel == null) {
        break missingId;
      }

      id = R.id.ypay_cvn_input_text;
      EditText ypayCvnInputText = ViewBindings.findChildViewById(rootView, id);
      if (ypayCvnInputText == null) {
        break missingId;
      }

      id = R.id.ypay_cvn_input_text_hint;
      TextView ypayCvnInputTextHint = ViewBindings.findChildViewById(rootView, id);
      if (ypayCvnInputTextHint == null) {
        break missingId;
      }

      return new YpayViewCvnInputBinding(rootView, ypayCvnInputLabel, ypayCvnInputText,
          ypayCvnInputTextHint);
    }
    // Reached only via break, so id names the first lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
