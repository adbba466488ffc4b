/*
 * Binds the remove-contact dialog layout: a FrameLayout root holding an accept MainButton, a
 * cancel TextView and a title TextView. inflate() delegates to bind(), which checks the three
 * views in the order accept, cancel, title. It throws a NullPointerException naming the first one
 * absent, so a partially filled binding is never returned.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.base.R;
import com.yandex.pay.base.presentation.views.buttons.MainButton;

public final class YpayDialogRemoveContactBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MainButton ypayAcceptButton;

  @NonNull
  public final TextView ypayCancelButton;

  @NonNull
  public final TextView ypayDialogTitle;

  private YpayDialogRemoveContactBinding(@NonNull FrameLayout rootView,
      @NonNull MainButton ypayAcceptButton, @NonNull TextView ypayCancelButton,
      @NonNull TextView ypayDialogTitle) {
    this.rootView = rootView;
    this.ypayAcceptButton = ypayAcceptButton;
    this.ypayCancelButton = ypayCancelButton;
    this.ypayDialogTitle = ypayDialogTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayDialogRemoveContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayDialogRemoveContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached after inflation rather than by the inflater, so bind() always receives
    // the layout root. attachToParent true with a null parent would throw.
    View root = inflater.inflate(R.layout.ypay_dialog_remove_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayDialogRemoveContactBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each step overwrites id before its lookup. If accept and cancel were both missing, the
      // error would name only ypay_accept_button.
      id = R.id.ypay_accept_button;
      MainButton ypayAcceptButton = ViewBindings.findChildViewById(rootView, id);
      if (ypayAcceptButton == null) {
        break missingId;
      }

      id = R.id.ypay_cancel_button;
      TextView ypayCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (ypayCancelButton == null) {
        break missingId;
      }

      id = R.id.ypay_dialog_title;
      TextView ypayDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (ypayDialogTitle == null) {
        break missingId;
      }

      // The FrameLayout cast is unchecked; a different root type in the layout fails here with a
      // ClassCastException.
      return new YpayDialogRemoveContactBinding((FrameLayout) rootView, ypayAcceptButton,
          ypayCancelButton, ypayDialogTitle);
    }
    // At this point id holds the failing id, and the message reads "Missing required view with
    // ID:" followed by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
