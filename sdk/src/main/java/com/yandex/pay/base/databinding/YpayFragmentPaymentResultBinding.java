/*
 * Gives typed access to the six required views of the ypay_fragment_payment_result layout under
 * its ConstraintLayout root. Both inflate overloads inflate detached, optionally attach the root
 * to a parent, and pass it to bind. bind looks the views up in a fixed order and throws on the
 * first one missing.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.base.R;
import com.yandex.pay.base.presentation.views.buttons.MainButton;
import com.yandex.pay.core.widgets.AvatarView;

public final class YpayFragmentPaymentResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MainButton ypayBackToShopButton;

  @NonNull
  public final ImageView ypayClose;

  @NonNull
  public final AvatarView ypayHeaderAvatar;

  /**
   * ypay_header_space is bound as a plain View, so only View methods are available on it without a
   * cast.
   */
  @NonNull
  public final View ypayHeaderSpace;

  @NonNull
  public final ImageView ypayLogo;

  @NonNull
  public final RecyclerView ypayPaymentResultRecycler;

  /**
   * Private: instances only come out of bind, with every argument already null-checked.
   */
  private YpayFragmentPaymentResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull MainButton ypayBackToShopButton, @NonNull ImageView ypayClose,
      @NonNull AvatarView ypayHeaderAvatar, @NonNull View ypayHeaderSpace,
      @NonNull ImageView ypayLogo, @NonNull RecyclerView ypayPaymentResultRecycler) {
    this.rootView = rootView;
    this.ypayBackToShopButton = ypayBackToShopButton;
    this.ypayClose = ypayClose;
    this.ypayHeaderAvatar = ypayHeaderAvatar;
    this.ypayHeaderSpace = ypayHeaderSpace;
    this.ypayLogo = ypayLogo;
    this.ypayPaymentResultRecycler = ypayPaymentResultRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayFragmentPaymentResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayFragmentPaymentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the layout root that bind expects.
    // Attaching, if asked, happens on the next lines and requires a non-null parent.
    View root = inflater.inflate(R.layout.ypay_fragment_payment_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayFragmentPaymentResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so a break leaves it naming the view that was not
    // found. Later views are not checked after a miss.
    missingId: {
      id = R.id.ypay_back_to_shop_button;
      MainButton ypayBackToShopButton = ViewBindings.findChildViewById(rootView, id);
      if (ypayBackToShopButton == null) {
        break missingId;
      }

      id = R.id.ypay_close;
      ImageView ypayClose = ViewBindings.findChildViewById(rootView, id);
      if (ypayClose == null) {
        break missingId;
      }

      id = R.id.ypay_header_avatar;
      AvatarView ypayHeaderAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ypayHeaderAvatar == null) {
        break missingId;
      }

      id = R.id.ypay_header_space;
      View ypayHeaderSpace = ViewBindings.findChildViewById(rootView, id);
      if (ypayHeaderSpace == null) {
        break missingId;
      }

      id = R.id.ypay_logo;
      ImageView ypayLogo = ViewBindings.findChildViewById(rootView, id);
      if (ypayLogo == null) {
        break missingId;
      }

      id = R.id.ypay_payment_result_recycler;
      RecyclerView ypayPaymentResultRecycler = ViewBindings.findChildViewById(rootView, id);
      if (ypayPaymentResultRecycler == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast to ConstraintLayout throws
      // ClassCastException if the root is of another class.
      return new YpayFragmentPaymentResultBinding((ConstraintLayout) rootView,
          ypayBackToShopButton, ypayClose, ypayHeaderAvatar, ypayHeaderSpace, ypayLogo,
          ypayPaymentResultRecycler);
    }
    // The id is converted to its resource name for the message; for example, a missing close view
    // yields a name ending in id/ypay_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
