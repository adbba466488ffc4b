/*
 * Binds the activity layout ypay_activity to typed fields: a CoordinatorLayout root, a FrameLayout
 * and a FragmentContainerView. Both inflate overloads inflate without attaching and pass the root
 * to bind(). bind() looks up each child by id in a fixed order and either returns a binding or
 * throws, naming the first id it could not find.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.base.R;

public final class YpayActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FragmentContainerView ypayContainer;

  private YpayActivityBinding(@NonNull CoordinatorLayout rootView, @NonNull FrameLayout container,
      @NonNull FragmentContainerView ypayContainer) {
    this.rootView = rootView;
    this.container = container;
    this.ypayContainer = ypayContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the inflated view itself rather than the
    // parent, which bind() needs. Attaching is done by hand afterwards, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.ypay_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // This id comes from the navigation module's resources, not this module's R.
      id = com.yandex.pay.core.navigation.R.id.ypay_container;
      FragmentContainerView ypayContainer = ViewBindings.findChildViewById(rootView, id);
      if (ypayContainer == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose top view is not a CoordinatorLayout
      // fails here with a ClassCastException.
      return new YpayActivityBinding((CoordinatorLayout) rootView, container, ypayContainer);
    }
    // Reached only via break, so id holds the id that was not found; getResourceName turns it into
    // a full name of the form package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
