/*
 * Wraps an inflated error layout whose root is a ConstraintLayout, giving typed, non-null handles
 * to its back button, image, main button, title, subtitle and one plain View. Callers either
 * inflate the layout, which always ends in bind, or pass an existing view tree to bind directly.
 * bind looks up each child by id in a fixed order and fails fast with a NullPointerException
 * naming the first id it cannot find, so a constructed binding has all six views.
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
import com.yandex.pay.base.presentation.views.buttons.BackButtonView;
import com.yandex.pay.base.presentation.views.buttons.MainButton;

public final class YpayFragmentErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackButtonView ypayErrorBack;

  @NonNull
  public final ImageView ypayErrorImageview;

  @NonNull
  public final MainButton ypayErrorMainButton;

  @NonNull
  public final TextView ypayErrorSubtitle;

  @NonNull
  public final TextView ypayErrorTitle;

  @NonNull
  public final View ypayView2;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private YpayFragmentErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackButtonView ypayErrorBack, @NonNull ImageView ypayErrorImageview,
      @NonNull MainButton ypayErrorMainButton, @NonNull TextView ypayErrorSubtitle,
      @NonNull TextView ypayErrorTitle, @NonNull View ypayView2) {
    this.rootView = rootView;
    this.ypayErrorBack = ypayErrorBack;
    this.ypayErrorImageview = ypayErrorImageview;
    this.ypayErrorMainButton = ypayErrorMainButton;
    this.ypayErrorSubtitle = ypayErrorSubtitle;
    this.ypayErrorTitle = ypayErrorTitle;
    this.ypayView2 = ypayView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayFragmentErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayFragmentErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params for the root, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.ypay_fragment_error, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayFragmentErrorBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // The first null lookup breaks out of this block, so a tree missing several ids reports only
    // the earliest in this order: back, image, main button, subtitle, title, view2.
    missingId: {
      id = R.id.ypay_error_back;
      BackButtonView ypayErrorBack = ViewBindings.findChildViewById(rootView, id);
      if (ypayErrorBack == null) {
        break missingId;
      }

      id = R.id.ypay_error_imageview;
      ImageView ypayErrorImageview = ViewBindings.findChildViewById(rootView, id);
      if (ypayErrorImageview == null) {
        break missingId;
      }

      id = R.id.ypay_error_main_button;
      MainButton ypayErrorMainButton = ViewBindings.findChildViewById(rootView, id);
      if (ypayErrorMainButton == null) {
        break missingId;
      }

      id = R.id.ypay_error_subtitle;
      TextView ypayErrorSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (ypayErrorSubtitle == null) {
        break missingId;
      }

      id = R.id.ypay_error_title;
      TextView ypayErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (ypayErrorTitle == null) {
        break missingId;
      }

      id = R.id.ypay_view2;
      View ypayView2 = ViewBindings.findChildViewById(rootView, id);
      if (ypayView2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even when all children
      // were found.
      return new YpayFragmentErrorBinding((ConstraintLayout) rootView, ypayErrorBack,
          ypayErrorImageview, ypayErrorMainButton, ypayErrorSubtitle, ypayErrorTitle, ypayView2);
    }
    // Reached only after a break; getResourceName turns the failing id into its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
