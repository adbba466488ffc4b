/*
 * Binds the bottom-sheet navigation layout: a LinearLayout root with a top handle ImageView and a
 * FragmentContainerView for nested screens. bind() checks the handle first, then the fragment
 * container, whose id belongs to the navigation module. The ypayBottomsheetContainer field is not
 * looked up at all; it is the root itself, so it and getRoot() return the same object.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.base.R;

public final class YpayFragmentBottomSheetNavBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView topHandle;

  @NonNull
  public final LinearLayout ypayBottomsheetContainer;

  @NonNull
  public final FragmentContainerView ypayBottomsheetFragmentContainer;

  private YpayFragmentBottomSheetNavBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView topHandle, @NonNull LinearLayout ypayBottomsheetContainer,
      @NonNull FragmentContainerView ypayBottomsheetFragmentContainer) {
    this.rootView = rootView;
    this.topHandle = topHandle;
    this.ypayBottomsheetContainer = ypayBottomsheetContainer;
    this.ypayBottomsheetFragmentContainer = ypayBottomsheetFragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayFragmentBottomSheetNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayFragmentBottomSheetNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ypay_fragment_bottom_sheet_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayFragmentBottomSheetNavBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.top_handle;
      ImageView topHandle = ViewBindings.findChildViewById(rootView, id);
      if (topHandle == null) {
        break missingId;
      }

      // No id check here: the container is the root view cast to LinearLayout, so it can never be
      // missing and is never named in the error.
      LinearLayout ypayBottomsheetContainer = (LinearLayout) rootView;

      // Taken from the navigation module's R. If the handle is present but this container is
      // absent, the message names ypay_bottomsheet_fragment_container.
      id = com.yandex.pay.core.navigation.R.id.ypay_bottomsheet_fragment_container;
      FragmentContainerView ypayBottomsheetFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (ypayBottomsheetFragmentContainer == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as the container field.
      return new YpayFragmentBottomSheetNavBinding((LinearLayout) rootView, topHandle,
          ypayBottomsheetContainer, ypayBottomsheetFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
