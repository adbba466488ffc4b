/*
 * Binds the empty contact field input, whose root is a ConstraintLayout, and exposes an inner
 * content container, a hint, the editable text, an error text and a clear indicator image. Unlike
 * the bindings that add views into a parent, inflate here creates a standalone root and attaches
 * it only when asked. bind resolves the five children in a fixed order and throws naming the first
 * ID it cannot find.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.yandex.pay.base.R;

public final class YpayViewContactFieldInputEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final TextView ypayInputHint;

  @NonNull
  public final EditText ypayInputText;

  @NonNull
  public final TextView ypayInputError;

  @NonNull
  public final ImageView ypayClearIndicator;

  private YpayViewContactFieldInputEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentRoot, @NonNull TextView ypayInputHint, @NonNull EditText ypayInputText, @NonNull TextView ypayInputError, @NonNull ImageView ypayClearIndicator) {
    this.rootView = rootView;
    this.contentRoot = contentRoot;
    this.ypayInputHint = ypayInputHint;
    this.ypayInputText = ypayInputText;
    this.ypayInputError = ypayInputError;
    this.ypayClearIndicator = ypayClearIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayViewContactFieldInputEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent and no attachment, so the caller must add getRoot() to a layout
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayViewContactFieldInputEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a non-null parent only supplies layout
    // parameters. When attachToParent is true, the add happens on the next step through addView.
    View root = inflater.inflate(R.layout.ypay_view_contact_field_input_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayViewContactFieldInputEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // content_root is found through findChildViewById, which searches below rootView, so it is a
      // different view from the root that getRoot() returns.
      id = R.id.content_root;
      ConstraintLayout contentRoot = ViewBindings.findChildViewById(rootView, id);
      if (contentRoot == null) {
        break missingId;
      }

      id = R.id.ypay_input_hint;
      TextView ypayInputHint = ViewBindings.findChildViewById(rootView, id);
      if (ypayInputHint == null) {
        break missingId;
      }

      id = R.id.ypay_input_text;
      EditText ypayInputText = ViewBindings.findChildViewById(rootView, id);
      if (ypayInputText == null) {
        break missingId;
      }

      id = R.id.ypay_input_error;
      TextView ypayInputError = ViewBindings.findChildViewById(rootView, id);
      if (ypayInputError == null) {
        break missingId;
      }

      id = R.id.ypay_clear_indicator;
      ImageView ypayClearIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ypayClearIndicator == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout. Any other view type throws
      // ClassCastException here, even after all five lookups have succeeded.
      return new YpayViewContactFieldInputEmptyBinding((ConstraintLayout) rootView, contentRoot, ypayInputHint, ypayInputText, ypayInputError, ypayClearIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
