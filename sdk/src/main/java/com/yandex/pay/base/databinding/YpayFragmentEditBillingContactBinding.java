/*
 * Binds the ypay_fragment_edit_billing_contact layout to typed fields. These are four
 * ContactEditText inputs for email, name, phone and surname, a NestedScrollView, back and main
 * buttons, a remove icon, a shadow divider view and a title. inflate produces the root and passes
 * it to bind. bind looks up all ten views by id in alphabetical field order and hands them to the
 * private constructor. The first absent id ends the lookup with a NullPointerException carrying
 * its resource name, so a returned binding has every field non-null.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.base.R;
import com.yandex.pay.base.presentation.views.buttons.BackButtonView;
import com.yandex.pay.base.presentation.views.buttons.MainButton;
import com.yandex.pay.base.presentation.views.contact.ContactEditText;

public final class YpayFragmentEditBillingContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Shares the ids email, phone, ypay_back_button, ypay_main_button and ypay_title with the create
   * billing contact binding. Each binding searches only under its own root, so the two layouts
   * keep separate views.
   */
  @NonNull
  public final ContactEditText email;

  @NonNull
  public final ContactEditText name;

  @NonNull
  public final ContactEditText phone;

  @NonNull
  public final NestedScrollView scrollArea;

  @NonNull
  public final ContactEditText surname;

  @NonNull
  public final BackButtonView ypayBackButton;

  @NonNull
  public final MainButton ypayMainButton;

  @NonNull
  public final ImageView ypayRemoveIcon;

  /**
   * Typed only as View, so ypay_shadow_divider exposes just the base View API.
   */
  @NonNull
  public final View ypayShadowDivider;

  @NonNull
  public final TextView ypayTitle;

  private YpayFragmentEditBillingContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContactEditText email, @NonNull ContactEditText name,
      @NonNull ContactEditText phone, @NonNull NestedScrollView scrollArea,
      @NonNull ContactEditText surname, @NonNull BackButtonView ypayBackButton,
      @NonNull MainButton ypayMainButton, @NonNull ImageView ypayRemoveIcon,
      @NonNull View ypayShadowDivider, @NonNull TextView ypayTitle) {
    this.rootView = rootView;
    this.email = email;
    this.name = name;
    this.phone = phone;
    this.scrollArea = scrollArea;
    this.surname = surname;
    this.ypayBackButton = ypayBackButton;
    this.ypayMainButton = ypayMainButton;
    this.ypayRemoveIcon = ypayRemoveIcon;
    this.ypayShadowDivider = ypayShadowDivider;
    this.ypayTitle = ypayTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayFragmentEditBillingContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because addView is called on it after
   * inflation. Inflating with attachToRoot false keeps the return value the layout root that bind
   * expects.
   */
  @NonNull
  public static YpayFragmentEditBillingContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ypay_fragment_edit_billing_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayFragmentEditBillingContactBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's id.
    int id;
    // With ten lookups in sequence, a layout missing both surname and ypay_title reports only
    // surname. Surname is checked fifth, and the block exits there.
    missingId: {
      id = R.id.email;
      ContactEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.name;
      ContactEditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      ContactEditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.scroll_area;
      NestedScrollView scrollArea = ViewBindings.findChildViewById(rootView, id);
      if (scrollArea == null) {
        break missingId;
      }

      id = R.id.surname;
      ContactEditText surname = ViewBindings.findChildViewById(rootView, id);
      if (surname == null) {
        break missingId;
      }

      id = R.id.ypay_back_button;
      BackButtonView ypayBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ypayBackButton == null) {
        break missingId;
      }

      id = R.id.ypay_main_button;
      MainButton ypayMainButton = ViewBindings.findChildViewById(rootView, id);
      if (ypayMainButton == null) {
        break missingId;
      }

      id = R.id.ypay_remove_icon;
      ImageView ypayRemoveIcon = ViewBindings.findChildViewById(rootView, id);
      if (ypayRemoveIcon == null) {
        break missingId;
      }

      id = R.id.ypay_shadow_divider;
      View ypayShadowDivider = ViewBindings.findChildViewById(rootView, id);
      if (ypayShadowDivider == null) {
        break missingId;
      }

      id = R.id.ypay_title;
      TextView ypayTitle = ViewBindings.findChildViewById(rootView, id);
      if (ypayTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after every lookup succeeds. A wrong root type
      // therefore shows up as ClassCastException rather than the missing-view message.
      return new YpayFragmentEditBillingContactBinding((ConstraintLayout) rootView, email, name,
          phone, scrollArea, surname, ypayBackButton, ypayMainButton, ypayRemoveIcon,
          ypayShadowDivider, ypayTitle);
    }
    // id still holds the constant set just before the failed lookup, and getResourceName converts
    // it to a full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
