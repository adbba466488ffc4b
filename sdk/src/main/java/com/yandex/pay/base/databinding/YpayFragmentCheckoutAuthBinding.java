/*
 * Binds the ypay_fragment_checkout_auth layout, a FrameLayout root with one BoxLoaderView, to
 * typed fields. inflate builds the layout and passes its root to bind. bind returns a binding when
 * the ypay_boxloaderview id is found, and otherwise throws a NullPointerException carrying that
 * id's resource name.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.base.R;
import com.yandex.pay.core.widgets.view.BoxLoaderView;

public final class YpayFragmentCheckoutAuthBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BoxLoaderView ypayBoxloaderview;

  private YpayFragmentCheckoutAuthBinding(@NonNull FrameLayout rootView,
      @NonNull BoxLoaderView ypayBoxloaderview) {
    this.rootView = rootView;
    this.ypayBoxloaderview = ypayBoxloaderview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayFragmentCheckoutAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to inflate but attaching only afterwards keeps the layout params that parent
   * gives. It also lets bind receive the FrameLayout root rather than parent.
   */
  @NonNull
  public static YpayFragmentCheckoutAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ypay_fragment_checkout_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayFragmentCheckoutAuthBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's id.
    int id;
    missingId: {
      id = R.id.ypay_boxloaderview;
      BoxLoaderView ypayBoxloaderview = ViewBindings.findChildViewById(rootView, id);
      if (ypayBoxloaderview == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException at this cast.
      return new YpayFragmentCheckoutAuthBinding((FrameLayout) rootView, ypayBoxloaderview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
