/*
 * Binds the ypay_logo layout to typed fields. inflate turns the layout into views, and bind checks
 * that the Lottie loader child exists and casts the root to ConstraintLayout. The root also serves
 * as ypayFramelayout, so getRoot() and that field refer to the same view.
 */
package com.yandex.pay.core.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.yandex.pay.core.design.R;

public final class YpayLogoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ypayFramelayout;

  @NonNull
  public final LottieAnimationView ypayLogoLoader;

  private YpayLogoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ypayFramelayout, @NonNull LottieAnimationView ypayLogoLoader) {
    this.rootView = rootView;
    this.ypayFramelayout = ypayFramelayout;
    this.ypayLogoLoader = ypayLogoLoader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayLogoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from any container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view below lets the inflater apply the parent's layout params
    // while this method controls attachment; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.ypay_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayLogoBinding bind(@NonNull View rootView) {
    // Breaks out of the block to report the missing view when a required child is absent.
    int id;
    missingId: {
      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout ypayFramelayout = (ConstraintLayout) rootView;

      id = R.id.ypay_logo_loader;
      LottieAnimationView ypayLogoLoader = ViewBindings.findChildViewById(rootView, id);
      if (ypayLogoLoader == null) {
        break missingId;
      }

      return new YpayLogoBinding((ConstraintLayout) rootView, ypayFramelayout, ypayLogoLoader);
    }
    // Turns the numeric id into its resource name so the exception message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
