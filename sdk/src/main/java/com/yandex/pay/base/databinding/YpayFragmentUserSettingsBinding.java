/*
 * Binds the user-settings fragment layout: a ConstraintLayout root with a back button and the
 * settings RecyclerView. inflate() inflates R.layout.ypay_fragment_user_settings and passes the
 * root to bind(), which finds both children by id. If either child is absent, bind() throws
 * NullPointerException with the missing id's resource name.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.yandex.pay.base.R;
import com.yandex.pay.base.presentation.views.buttons.BackButtonView;

public final class YpayFragmentUserSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackButtonView ypayBackButton;

  @NonNull
  public final RecyclerView ypaySettingsList;

  private YpayFragmentUserSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull BackButtonView ypayBackButton, @NonNull RecyclerView ypaySettingsList) {
    this.rootView = rootView;
    this.ypayBackButton = ypayBackButton;
    this.ypaySettingsList = ypaySettingsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayFragmentUserSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayFragmentUserSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself for bind(), while parent, if
    // given, shapes its layout params. Passing attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.ypay_fragment_user_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayFragmentUserSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, back button and then list; id holds the id being looked up, so the
    // exception reports the first absent view.
    missingId: {
      id = R.id.ypay_back_button;
      BackButtonView ypayBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ypayBackButton == null) {
        break missingId;
      }

      id = R.id.ypay_settings_list;
      RecyclerView ypaySettingsList = ViewBindings.findChildViewById(rootView, id);
      if (ypaySettingsList == null) {
        break missingId;
      }

      return new YpayFragmentUserSettingsBinding((ConstraintLayout) rootView, ypayBackButton, ypaySettingsList);
    }
    // getResourceName turns the int id into its resource name, for example a name ending in
    // id/ypay_settings_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
