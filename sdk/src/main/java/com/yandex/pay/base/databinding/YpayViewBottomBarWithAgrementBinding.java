/*
 * Binds the bottom bar variant with the main button, a license agreement text, and a PlusView
 * inside a FrameLayout container. inflate loads the layout, optionally attaches it, and passes the
 * root to bind. bind looks up the button, agreement text, PlusView and its container in that
 * order, throwing with the name of the first one missing. The root ConstraintLayout is exposed
 * twice: through getRoot and through the public ypayRootContainer field, which refer to the same
 * object.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.base.R;
import com.yandex.pay.base.presentation.views.buttons.MainButton;
import com.yandex.pay.core.widgets.view.PlusView;

public final class YpayViewBottomBarWithAgrementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MainButton ypayButton;

  @NonNull
  public final TextView ypayLicenseAgreementText;

  @NonNull
  public final PlusView ypayPlusView;

  @NonNull
  public final FrameLayout ypayPlusViewContainer;

  /**
   * This is the same object as rootView; bind takes it from the root instead of looking it up by
   * id.
   */
  @NonNull
  public final ConstraintLayout ypayRootContainer;

  private YpayViewBottomBarWithAgrementBinding(@NonNull ConstraintLayout rootView,
      @NonNull MainButton ypayButton, @NonNull TextView ypayLicenseAgreementText,
      @NonNull PlusView ypayPlusView, @NonNull FrameLayout ypayPlusViewContainer,
      @NonNull ConstraintLayout ypayRootContainer) {
    this.rootView = rootView;
    this.ypayButton = ypayButton;
    this.ypayLicenseAgreementText = ypayLicenseAgreementText;
    this.ypayPlusView = ypayPlusView;
    this.ypayPlusViewContainer = ypayPlusViewContainer;
    this.ypayRootContainer = ypayRootContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayViewBottomBarWithAgrementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayViewBottomBarWithAgrementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate methods, attaching is left to addView, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.ypay_view_bottom_bar_with_agrement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayViewBottomBarWithAgrementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so the error path can name whichever child failed first.
      // Example: if ypay_plus_view_container is absent but the other three exist, id holds that
      // container id at the break and the message names it.
      id = R.id.ypay_button;
      MainButton ypayButton = ViewBindings.findChildViewById(rootView, id);
      if (ypayButton == null) {
        break missingId;
      }

      id = R.id.ypay_license_agreement_text;
      TextView ypayLicenseAgreementText = ViewBindings.findChildViewById(rootView, id);
      if (ypayLicenseAgreementText == null) {
        break missingId;
      }

      id = R.id.ypay_plus_view;
      PlusView ypayPlusView = ViewBindings.findChildViewById(rootView, id);
      if (ypayPlusView == null) {
        break missingId;
      }

      id = R.id.ypay_plus_view_container;
      FrameLayout ypayPlusViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (ypayPlusViewContainer == null) {
        break missingId;
      }

      // This view comes from the root by cast, not by id lookup, so it cannot trigger the
      // missing-id path. A root that is not a ConstraintLayout fails here with a
      // ClassCastException.
      ConstraintLayout ypayRootContainer = (ConstraintLayout) rootView;

      // rootView and ypayRootContainer are passed as the same reference.
      return new YpayViewBottomBarWithAgrementBinding((ConstraintLayout) rootView, ypayButton,
          ypayLicenseAgreementText, ypayPlusView, ypayPlusViewContainer, ypayRootContainer);
    }
    // Only reached through a break from one of the four lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
