/*
 * Binds the add-card backend feedback screen: a ConstraintLayout root with a MainButton, a close
 * ImageView, a header spacer View and an included block exposed as its own
 * YpayItemPaymentResultUnknownErrorBinding. bind() resolves the four ids in order and wraps the
 * included view before constructing this binding, so the nested binding exists whenever this one
 * does. A missing id ends in a NullPointerException carrying the resource name.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.base.R;
import com.yandex.pay.base.presentation.views.buttons.MainButton;

public final class YpayFragmentAddcardBackendFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MainButton ypayButton;

  @NonNull
  public final ImageView ypayClose;

  @NonNull
  public final View ypayHeaderSpace;

  @NonNull
  public final YpayItemPaymentResultUnknownErrorBinding ypayUnknownErrorInfo;

  private YpayFragmentAddcardBackendFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull MainButton ypayButton, @NonNull ImageView ypayClose, @NonNull View ypayHeaderSpace,
      @NonNull YpayItemPaymentResultUnknownErrorBinding ypayUnknownErrorInfo) {
    this.rootView = rootView;
    this.ypayButton = ypayButton;
    this.ypayClose = ypayClose;
    this.ypayHeaderSpace = ypayHeaderSpace;
    this.ypayUnknownErrorInfo = ypayUnknownErrorInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayFragmentAddcardBackendFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayFragmentAddcardBackendFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind() gets the layout root; the optional attach follows and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.ypay_fragment_addcard_backend_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayFragmentAddcardBackendFeedbackBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ypay_button;
      MainButton ypayButton = ViewBindings.findChildViewById(rootView, id);
      if (ypayButton == null) {
        break missingId;
      }

      id = R.id.ypay_close;
      ImageView ypayClose = ViewBindings.findChildViewById(rootView, id);
      if (ypayClose == null) {
        break missingId;
      }

      // The header spacer is kept as a plain View, so only its presence is checked, not its class.
      id = R.id.ypay_header_space;
      View ypayHeaderSpace = ViewBindings.findChildViewById(rootView, id);
      if (ypayHeaderSpace == null) {
        break missingId;
      }

      id = R.id.ypay_unknown_error_info;
      // The included block is first found as a plain View so that its own binding can be built
      // from it below.
      View ypayUnknownErrorInfo = ViewBindings.findChildViewById(rootView, id);
      if (ypayUnknownErrorInfo == null) {
        break missingId;
      }
      // Wraps the found view with the nested binding class's bind(); whatever that call does
      // happens before this binding is constructed.
      YpayItemPaymentResultUnknownErrorBinding binding_ypayUnknownErrorInfo = YpayItemPaymentResultUnknownErrorBinding.bind(ypayUnknownErrorInfo);

      return new YpayFragmentAddcardBackendFeedbackBinding((ConstraintLayout) rootView, ypayButton,
          ypayClose, ypayHeaderSpace, binding_ypayUnknownErrorInfo);
    }
    // Only the four ids tried above can be named here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
