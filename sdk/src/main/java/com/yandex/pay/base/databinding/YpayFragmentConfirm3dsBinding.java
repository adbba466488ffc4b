/*
 * Binds the ypay_fragment_confirm_3ds layout to typed fields: a back button stored as ypayClose,
 * title and subtitle text views, a header view and a Space named ypayWebviewStub. Callers get an
 * instance from inflate or by handing an already inflated root to bind. bind looks up the five
 * views by id in field order and stops at the first absent one. It then throws a
 * NullPointerException with that view's resource name, so no partial binding is returned.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.base.R;
import com.yandex.pay.base.presentation.views.buttons.BackButtonView;

public final class YpayFragmentConfirm3dsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackButtonView ypayClose;

  @NonNull
  public final TextView ypayConfirm3dsSubtitle;

  @NonNull
  public final TextView ypayConfirm3dsTitle;

  /**
   * Typed only as View, so callers get the base View API for ypay_view_header and no subclass
   * methods.
   */
  @NonNull
  public final View ypayViewHeader;

  /**
   * Typed as Space, which takes up layout room without drawing anything.
   */
  @NonNull
  public final Space ypayWebviewStub;

  private YpayFragmentConfirm3dsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackButtonView ypayClose, @NonNull TextView ypayConfirm3dsSubtitle,
      @NonNull TextView ypayConfirm3dsTitle, @NonNull View ypayViewHeader,
      @NonNull Space ypayWebviewStub) {
    this.rootView = rootView;
    this.ypayClose = ypayClose;
    this.ypayConfirm3dsSubtitle = ypayConfirm3dsSubtitle;
    this.ypayConfirm3dsTitle = ypayConfirm3dsTitle;
    this.ypayViewHeader = ypayViewHeader;
    this.ypayWebviewStub = ypayWebviewStub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayFragmentConfirm3dsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns the inflated layout root even when attachToParent is true. Attaching is done by
   * addView after inflate, not by inflate itself, which would return parent instead.
   */
  @NonNull
  public static YpayFragmentConfirm3dsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ypay_fragment_confirm_3ds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayFragmentConfirm3dsBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's id.
    int id;
    // Example: if ypay_confirm_3ds_title is missing, execution leaves the block with id set to
    // R.id.ypay_confirm_3ds_title. The later header and stub lookups never run.
    missingId: {
      id = R.id.ypay_close;
      BackButtonView ypayClose = ViewBindings.findChildViewById(rootView, id);
      if (ypayClose == null) {
        break missingId;
      }

      id = R.id.ypay_confirm_3ds_subtitle;
      TextView ypayConfirm3dsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (ypayConfirm3dsSubtitle == null) {
        break missingId;
      }

      id = R.id.ypay_confirm_3ds_title;
      TextView ypayConfirm3dsTitle = ViewBindings.findChildViewById(rootView, id);
      if (ypayConfirm3dsTitle == null) {
        break missingId;
      }

      id = R.id.ypay_view_header;
      View ypayViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (ypayViewHeader == null) {
        break missingId;
      }

      id = R.id.ypay_webview_stub;
      Space ypayWebviewStub = ViewBindings.findChildViewById(rootView, id);
      if (ypayWebviewStub == null) {
        break missingId;
      }

      return new YpayFragmentConfirm3dsBinding((ConstraintLayout) rootView, ypayClose,
          ypayConfirm3dsSubtitle, ypayConfirm3dsTitle, ypayViewHeader, ypayWebviewStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
