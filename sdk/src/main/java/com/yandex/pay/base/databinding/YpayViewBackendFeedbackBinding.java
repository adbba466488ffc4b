/*
 * Binds a feedback view made of a progress image, a title and a subtitle, inflated into a parent
 * supplied by the caller. inflate adds the layout's contents directly to the parent and then binds
 * the parent itself, so getRoot returns that parent rather than a view created from the layout.
 * bind checks the image, then the subtitle, then the title, and throws naming the first one it
 * cannot find.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.base.R;

public final class YpayViewBackendFeedbackBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ypayProgressImage;

  @NonNull
  public final TextView ypayProgressSubtitle;

  @NonNull
  public final TextView ypayProgressTitle;

  private YpayViewBackendFeedbackBinding(@NonNull View rootView,
      @NonNull ImageView ypayProgressImage, @NonNull TextView ypayProgressSubtitle,
      @NonNull TextView ypayProgressTitle) {
    this.rootView = rootView;
    this.ypayProgressImage = ypayProgressImage;
    this.ypayProgressSubtitle = ypayProgressSubtitle;
    this.ypayProgressTitle = ypayProgressTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayViewBackendFeedbackBinding inflate(@NonNull LayoutInflater inflater, @NonNull
      ViewGroup parent) {
    // parent is required because the layout is inflated straight into it and the parent becomes
    // the binding root. Neither inflate nor bind works without it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. That is why bind is then
    // given parent rather than a separate root.
    inflater.inflate(R.layout.ypay_view_backend_feedback, parent);
    return bind(parent);
  }

  @NonNull
  public static YpayViewBackendFeedbackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before each lookup so a break leaves the failing id in place for the
      // message.
      id = R.id.ypay_progress_image;
      ImageView ypayProgressImage = ViewBindings.findChildViewById(rootView, id);
      if (ypayProgressImage == null) {
        break missingId;
      }

      id = R.id.ypay_progress_subtitle;
      TextView ypayProgressSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (ypayProgressSubtitle == null) {
        break missingId;
      }

      id = R.id.ypay_progress_title;
      TextView ypayProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (ypayProgressTitle == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so the root type here is whatever parent
      // was passed in.
      return new YpayViewBackendFeedbackBinding(rootView, ypayProgressImage, ypayProgressSubtitle,
          ypayProgressTitle);
    }
    // Resolves the id of the first child not found into a resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
