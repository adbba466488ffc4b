/*
 * Wraps the loading layout: a ConstraintLayout root holding an avatar image, a BoxLoaderView,
 * title and subtitle texts and a second logo image. Both inflate methods create the view tree
 * detached and then delegate to bind. bind resolves each child by id in order and throws, naming
 * the first missing id. On success every field is non-null and points into the tree returned by
 * getRoot.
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
import com.yandex.pay.core.widgets.view.BoxLoaderView;

public final class YpayFragmentLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ypayAvatar;

  @NonNull
  public final BoxLoaderView ypayLoadingProgress;

  @NonNull
  public final TextView ypayLoadingSubtitle;

  @NonNull
  public final TextView ypayLoadingTitle;

  @NonNull
  public final ImageView ypayLogo2;

  /**
   * Only bind calls this, and only with views it has already checked.
   */
  private YpayFragmentLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ypayAvatar, @NonNull BoxLoaderView ypayLoadingProgress,
      @NonNull TextView ypayLoadingSubtitle, @NonNull TextView ypayLoadingTitle,
      @NonNull ImageView ypayLogo2) {
    this.rootView = rootView;
    this.ypayAvatar = ypayAvatar;
    this.ypayLoadingProgress = ypayLoadingProgress;
    this.ypayLoadingSubtitle = ypayLoadingSubtitle;
    this.ypayLoadingTitle = ypayLoadingTitle;
    this.ypayLogo2 = ypayLogo2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayFragmentLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayFragmentLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent, when given, only shapes the root's
    // layout params.
    View root = inflater.inflate(R.layout.ypay_fragment_loading, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayFragmentLoadingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // The lookup order avatar, progress, subtitle, title, logo2 decides which id is named when
    // several are absent.
    missingId: {
      id = R.id.ypay_avatar;
      ImageView ypayAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ypayAvatar == null) {
        break missingId;
      }

      id = R.id.ypay_loading_progress;
      BoxLoaderView ypayLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (ypayLoadingProgress == null) {
        break missingId;
      }

      id = R.id.ypay_loading_subtitle;
      TextView ypayLoadingSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (ypayLoadingSubtitle == null) {
        break missingId;
      }

      id = R.id.ypay_loading_title;
      TextView ypayLoadingTitle = ViewBindings.findChildViewById(rootView, id);
      if (ypayLoadingTitle == null) {
        break missingId;
      }

      id = R.id.ypay_logo2;
      ImageView ypayLogo2 = ViewBindings.findChildViewById(rootView, id);
      if (ypayLogo2 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new YpayFragmentLoadingBinding((ConstraintLayout) rootView, ypayAvatar,
          ypayLoadingProgress, ypayLoadingSubtitle, ypayLoadingTitle, ypayLogo2);
    }
    // Only reached through a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
