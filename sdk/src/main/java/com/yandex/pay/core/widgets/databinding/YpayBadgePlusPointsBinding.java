/*
 * Binds the views of the ypay_badge_plus_points layout to typed fields: inflate() creates the view
 * tree and bind() looks up each required child by ID, failing fast with NullPointerException if
 * one is missing. The root is a LinearLayout that also fills the main container field, so
 * ypayBadgeMainContainer and getRoot() return the same object.
 */
package com.yandex.pay.core.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.core.widgets.R;

public final class YpayBadgePlusPointsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ypayBadgeImage;

  /**
   * Same object as rootView; bind() fills it by casting the root rather than searching for a
   * child.
   */
  @NonNull
  public final LinearLayout ypayBadgeMainContainer;

  @NonNull
  public final TextView ypayBadgeText;

  private YpayBadgePlusPointsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ypayBadgeImage, @NonNull LinearLayout ypayBadgeMainContainer,
      @NonNull TextView ypayBadgeText) {
    this.rootView = rootView;
    this.ypayBadgeImage = ypayBadgeImage;
    this.ypayBadgeMainContainer = ypayBadgeMainContainer;
    this.ypayBadgeText = ypayBadgeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayBadgePlusPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayBadgePlusPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so parent only supplies layout params, and attaching is
    // done by addView below; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.ypay_badge_plus_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayBadgePlusPointsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it names the view that failed; if the text
    // view is absent, id holds ypay_badge_text and the message reports that name.
    missingId: {
      id = R.id.ypay_badge_image;
      ImageView ypayBadgeImage = ViewBindings.findChildViewById(rootView, id);
      if (ypayBadgeImage == null) {
        break missingId;
      }

      LinearLayout ypayBadgeMainContainer = (LinearLayout) rootView;

      id = R.id.ypay_badge_text;
      TextView ypayBadgeText = ViewBindings.findChildViewById(rootView, id);
      if (ypayBadgeText == null) {
        break missingId;
      }

      return new YpayBadgePlusPointsBinding((LinearLayout) rootView, ypayBadgeImage,
          ypayBadgeMainContainer, ypayBadgeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
