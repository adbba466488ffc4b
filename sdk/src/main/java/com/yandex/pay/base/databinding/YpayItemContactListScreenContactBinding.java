/*
 * Binds the contact list row whose root is itself a ContactListItemView. There are no child
 * references, so the binding only types that root and hands it back. inflate inflates the row and
 * delegates to bind.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yandex.pay.base.R;
import com.yandex.pay.base.presentation.views.contact.ContactListItemView;

public final class YpayItemContactListScreenContactBinding implements ViewBinding {
  @NonNull
  private final ContactListItemView rootView;

  private YpayItemContactListScreenContactBinding(@NonNull ContactListItemView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ContactListItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayItemContactListScreenContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayItemContactListScreenContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ypay_item_contact_list_screen_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayItemContactListScreenContactBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast below, since casting null succeeds, and
    // produce a binding whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    return new YpayItemContactListScreenContactBinding((ContactListItemView) rootView);
  }
}
