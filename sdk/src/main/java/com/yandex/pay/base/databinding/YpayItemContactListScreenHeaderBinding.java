/*
 * Binds the contact list header, a FrameLayout root holding one required text view, ypayTotal.
 * inflate inflates the header and passes its root to bind. bind looks up the text view and builds
 * the instance, or throws with that id's resource name when it is absent.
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

public final class YpayItemContactListScreenHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView ypayTotal;

  private YpayItemContactListScreenHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull TextView ypayTotal) {
    this.rootView = rootView;
    this.ypayTotal = ypayTotal;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayItemContactListScreenHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayItemContactListScreenHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is a separate step, so bind always gets the
    // header root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.ypay_item_contact_list_screen_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayItemContactListScreenHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The single lookup, so an exception from this bind always names ypay_total.
      id = R.id.ypay_total;
      TextView ypayTotal = ViewBindings.findChildViewById(rootView, id);
      if (ypayTotal == null) {
        break missingId;
      }

      // The bound view must be a FrameLayout; any other root throws ClassCastException here.
      return new YpayItemContactListScreenHeaderBinding((FrameLayout) rootView, ypayTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
