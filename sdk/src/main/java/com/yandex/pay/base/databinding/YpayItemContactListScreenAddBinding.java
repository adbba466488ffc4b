/*
 * Binds the "add" row of the contact list: a ConstraintLayout root with two image views and a
 * label, all of them required. inflate inflates the row and hands its root to bind. bind finds the
 * three children in order and throws on the first one that is absent. The fields are final
 * references into that one view tree, and getRoot returns the row itself.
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

public final class YpayItemContactListScreenAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ypayAccessoryImage;

  @NonNull
  public final ImageView ypayAddIcon;

  @NonNull
  public final TextView ypayAddLabel;

  private YpayItemContactListScreenAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ypayAccessoryImage, @NonNull ImageView ypayAddIcon,
      @NonNull TextView ypayAddLabel) {
    this.rootView = rootView;
    this.ypayAccessoryImage = ypayAccessoryImage;
    this.ypayAddIcon = ypayAddIcon;
    this.ypayAddLabel = ypayAddLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayItemContactListScreenAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayItemContactListScreenAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params; it is not attached yet, so bind receives the row root. A
    // null parent is fine unless attachToParent is true.
    View root = inflater.inflate(R.layout.ypay_item_contact_list_screen_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayItemContactListScreenAddBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Checked first, so when every child is missing the error names the accessory image rather
      // than the icon or the label.
      id = R.id.ypay_accessory_image;
      ImageView ypayAccessoryImage = ViewBindings.findChildViewById(rootView, id);
      if (ypayAccessoryImage == null) {
        break missingId;
      }

      id = R.id.ypay_add_icon;
      ImageView ypayAddIcon = ViewBindings.findChildViewById(rootView, id);
      if (ypayAddIcon == null) {
        break missingId;
      }

      id = R.id.ypay_add_label;
      TextView ypayAddLabel = ViewBindings.findChildViewById(rootView, id);
      if (ypayAddLabel == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other view type fails this cast after all three
      // lookups have succeeded.
      return new YpayItemContactListScreenAddBinding((ConstraintLayout) rootView,
          ypayAccessoryImage, ypayAddIcon, ypayAddLabel);
    }
    // id holds whichever lookup broke out. If only the label is missing, the message ends with the
    // resource name of ypay_add_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
