package com.yandex.pay.core.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.yandex.pay.core.widgets.R;

public final class YpayViewBasementPlusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ypayPlusPointsReturn;

  @NonNull
  public final TextView ypayTitleReturn;

  @NonNull
  public final TextView ypayPlusPointReturnWhy;

  private YpayViewBasementPlusBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ypayPlusPointsReturn, @NonNull TextView ypayTitleReturn, @NonNull TextView ypayPlusPointReturnWhy) {
    this.rootView = rootView;
    this.ypayPlusPointsReturn = ypayPlusPointsReturn;
    this.ypayTitleReturn = ypayTitleReturn;
    this.ypayPlusPointReturnWhy = ypayPlusPointReturnWhy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayViewBasementPlusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayViewBasementPlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ypay_view_basement_plus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayViewBasementPlusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ypay_plus_points_return;
      TextView ypayPlusPointsReturn = ViewBindings.findChildViewById(rootView, id);
      if (ypayPlusPointsReturn == null) {
        break missingId;
      }

      id = R.id.ypay_title_return;
      TextView ypayTitleReturn = ViewBindings.findChildViewById(rootView, id);
      if (ypayTitleReturn == null) {
        break missingId;
      }

      id = R.id.ypay_plus_point_return_why;
      TextView ypayPlusPointReturnWhy = ViewBindings.findChildViewById(rootView, id);
      if (ypayPlusPointReturnWhy == null) {
        break missingId;
      }

      return new YpayViewBasementPlusBinding((ConstraintLayout) rootView, ypayPlusPointsReturn, ypayTitleReturn, ypayPlusPointReturnWhy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
