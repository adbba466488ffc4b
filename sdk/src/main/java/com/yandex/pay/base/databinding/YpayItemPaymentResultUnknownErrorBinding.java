/*
 * Binds the unknown-error item, a ConstraintLayout root with five required children: one image and
 * four text views. The inflate overloads inflate the layout and pass the root to bind. bind looks
 * each child up in a fixed order, throws a NullPointerException naming the first missing id, and
 * otherwise stores the root and all children in final fields. The binding only holds these views
 * and sets no text on them.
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

public final class YpayItemPaymentResultUnknownErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A separate TextView from ypayUnknownErrorTextviewSessionId; each has its own id, and both must
   * be present for bind to succeed.
   */
  @NonNull
  public final TextView ypayUnknownErrorCodeForSupport;

  @NonNull
  public final ImageView ypayUnknownErrorImageview;

  @NonNull
  public final TextView ypayUnknownErrorSubtitle;

  @NonNull
  public final TextView ypayUnknownErrorTextviewSessionId;

  @NonNull
  public final TextView ypayUnknownErrorTitle;

  private YpayItemPaymentResultUnknownErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ypayUnknownErrorCodeForSupport,
      @NonNull ImageView ypayUnknownErrorImageview,
      @NonNull TextView ypayUnknownErrorSubtitle,
      @NonNull TextView ypayUnknownErrorTextviewSessionId,
      @NonNull TextView ypayUnknownErrorTitle) {
    this.rootView = rootView;
    this.ypayUnknownErrorCodeForSupport = ypayUnknownErrorCodeForSupport;
    this.ypayUnknownErrorImageview = ypayUnknownErrorImageview;
    this.ypayUnknownErrorSubtitle = ypayUnknownErrorSubtitle;
    this.ypayUnknownErrorTextviewSessionId = ypayUnknownErrorTextviewSessionId;
    this.ypayUnknownErrorTitle = ypayUnknownErrorTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayItemPaymentResultUnknownErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayItemPaymentResultUnknownErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the parent's layout params without attaching it, so attachToParent true requires
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.ypay_item_payment_result_unknown_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayItemPaymentResultUnknownErrorBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id, so a missing view is reported by its resource name.
    int id;
    missingId: {
      // First in order: with both this id and ypay_unknown_error_title missing, the exception
      // names ypay_unknown_error_code_for_support.
      id = R.id.ypay_unknown_error_code_for_support;
      TextView ypayUnknownErrorCodeForSupport = ViewBindings.findChildViewById(rootView, id);
      if (ypayUnknownErrorCodeForSupport == null) {
        break missingId;
      }

      id = R.id.ypay_unknown_error_imageview;
      ImageView ypayUnknownErrorImageview = ViewBindings.findChildViewById(rootView, id);
      if (ypayUnknownErrorImageview == null) {
        break missingId;
      }

      id = R.id.ypay_unknown_error_subtitle;
      TextView ypayUnknownErrorSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (ypayUnknownErrorSubtitle == null) {
        break missingId;
      }

      id = R.id.ypay_unknown_error_textview_session_id;
      TextView ypayUnknownErrorTextviewSessionId = ViewBindings.findChildViewById(rootView, id);
      if (ypayUnknownErrorTextviewSessionId == null) {
        break missingId;
      }

      id = R.id.ypay_unknown_error_title;
      TextView ypayUnknownErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (ypayUnknownErrorTitle == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout.
      return new YpayItemPaymentResultUnknownErrorBinding((ConstraintLayout) rootView,
          ypayUnknownErrorCodeForSupport, ypayUnknownErrorImageview, ypayUnknownErrorSubtitle,
          ypayUnknownErrorTextviewSessionId, ypayUnknownErrorTitle);
    }
    // id still holds the lookup that failed, because each step assigns it before searching; the
    // resource name then reads "package:id/entry".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
