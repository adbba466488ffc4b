/*
 * Binds the placeholder version of the contact list "add" row: a FrameLayout root that holds a
 * ShimmerFrameLayout and three placeholder views reusing the accessory image, add icon and add
 * label ids of the real row. Because the placeholders are typed only as View, callers can size,
 * show or hide them but cannot set images or text. inflate delegates to bind. bind resolves the
 * four children in order and throws, naming the first one it could not find.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.yandex.pay.base.R;

public final class YpayItemContactListScreenAddLoaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View ypayAccessoryImage;

  @NonNull
  public final View ypayAddIcon;

  @NonNull
  public final View ypayAddLabel;

  /**
   * The only child with a specific type, so shimmer-specific calls go through this reference while
   * the placeholders stay plain views.
   */
  @NonNull
  public final ShimmerFrameLayout ypayShimmer;

  private YpayItemContactListScreenAddLoaderBinding(@NonNull FrameLayout rootView,
      @NonNull View ypayAccessoryImage, @NonNull View ypayAddIcon, @NonNull View ypayAddLabel,
      @NonNull ShimmerFrameLayout ypayShimmer) {
    this.rootView = rootView;
    this.ypayAccessoryImage = ypayAccessoryImage;
    this.ypayAddIcon = ypayAddIcon;
    this.ypayAddLabel = ypayAddLabel;
    this.ypayShimmer = ypayShimmer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayItemContactListScreenAddLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayItemContactListScreenAddLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ypay_item_contact_list_screen_add_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayItemContactListScreenAddLoaderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Same id as in the real add row binding; each layout's own tree decides which view is
      // found, so the two bindings never mix views.
      id = R.id.ypay_accessory_image;
      View ypayAccessoryImage = ViewBindings.findChildViewById(rootView, id);
      if (ypayAccessoryImage == null) {
        break missingId;
      }

      id = R.id.ypay_add_icon;
      View ypayAddIcon = ViewBindings.findChildViewById(rootView, id);
      if (ypayAddIcon == null) {
        break missingId;
      }

      id = R.id.ypay_add_label;
      View ypayAddLabel = ViewBindings.findChildViewById(rootView, id);
      if (ypayAddLabel == null) {
        break missingId;
      }

      // The lookup goes below the root's direct children, so the shimmer and the placeholders are
      // found wherever they sit under the root.
      id = R.id.ypay_shimmer;
      ShimmerFrameLayout ypayShimmer = ViewBindings.findChildViewById(rootView, id);
      if (ypayShimmer == null) {
        break missingId;
      }

      // Requires a FrameLayout root; the shimmer layout found above is a child, not the root, so
      // it cannot satisfy this cast.
      return new YpayItemContactListScreenAddLoaderBinding((FrameLayout) rootView, ypayAccessoryImage,
          ypayAddIcon, ypayAddLabel, ypayShimmer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
