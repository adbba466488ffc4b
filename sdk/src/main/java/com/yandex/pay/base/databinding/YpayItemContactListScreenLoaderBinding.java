/*
 * Binds the loading placeholder for a contact row: a FrameLayout root with a shimmer container, a
 * ConstraintLayout Flow helper and four placeholder views for the radio, name, email and phone
 * slots. The placeholders are typed only as View, so callers can resize, show or hide them but
 * cannot set content. inflate inflates the layout and delegates to bind. bind resolves all six
 * children in a fixed order and builds the instance only when every one is present; otherwise it
 * throws, naming the first missing id.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.yandex.pay.base.R;

public final class YpayItemContactListScreenLoaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Flow is a virtual ConstraintLayout helper that arranges the views it references and draws
   * nothing itself; it is still required here like any other child.
   */
  @NonNull
  public final Flow textFlow;

  @NonNull
  public final View ypayContactItemRadio;

  @NonNull
  public final View ypayContactName;

  @NonNull
  public final View ypayEmail;

  @NonNull
  public final View ypayPhone;

  @NonNull
  public final ShimmerFrameLayout ypayShimmer;

  private YpayItemContactListScreenLoaderBinding(@NonNull FrameLayout rootView,
      @NonNull Flow textFlow, @NonNull View ypayContactItemRadio, @NonNull View ypayContactName,
      @NonNull View ypayEmail, @NonNull View ypayPhone, @NonNull ShimmerFrameLayout ypayShimmer) {
    this.rootView = rootView;
    this.textFlow = textFlow;
    this.ypayContactItemRadio = ypayContactItemRadio;
    this.ypayContactName = ypayContactName;
    this.ypayEmail = ypayEmail;
    this.ypayPhone = ypayPhone;
    this.ypayShimmer = ypayShimmer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayItemContactListScreenLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayItemContactListScreenLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root layout params without attaching it; the attach step follows only when
    // asked, so bind receives the loader root.
    View root = inflater.inflate(R.layout.ypay_item_contact_list_screen_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayItemContactListScreenLoaderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Checked first, so a layout missing every child reports textFlow. The unprefixed id appears
      // in the message as its own resource name.
      id = R.id.textFlow;
      Flow textFlow = ViewBindings.findChildViewById(rootView, id);
      if (textFlow == null) {
        break missingId;
      }

      id = R.id.ypay_contact_item_radio;
      View ypayContactItemRadio = ViewBindings.findChildViewById(rootView, id);
      if (ypayContactItemRadio == null) {
        break missingId;
      }

      id = R.id.ypay_contact_name;
      View ypayContactName = ViewBindings.findChildViewById(rootView, id);
      if (ypayContactName == null) {
        break missingId;
      }

      id = R.id.ypay_email;
      View ypayEmail = ViewBindings.findChildViewById(rootView, id);
      if (ypayEmail == null) {
        break missingId;
      }

      id = R.id.ypay_phone;
      View ypayPhone = ViewBindings.findChildViewById(rootView, id);
      if (ypayPhone == null) {
        break missingId;
      }

      // Checked last: a missing shimmer is reported only when all five earlier children were
      // found.
      id = R.id.ypay_shimmer;
      ShimmerFrameLayout ypayShimmer = ViewBindings.findChildViewById(rootView, id);
      if (ypayShimmer == null) {
        break missingId;
      }

      // Requires a FrameLayout root; the cast fails for any other root type even though every
      // child was found.
      return new YpayItemContactListScreenLoaderBinding((FrameLayout) rootView, textFlow,
          ypayContactItemRadio, ypayContactName, ypayEmail, ypayPhone, ypayShimmer);
    }
    // Example: if ypay_email is absent, the lookups for textFlow, the radio and the name succeed,
    // then the break leaves id at ypay_email and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
