/*
 * Gives typed access to the amount and date text views and the indicator view of the
 * ypay_view_split_progress_item layout. inflate attaches the layout's views to the given parent
 * and binds that parent. bind either returns a binding with all three views found or throws naming
 * the first missing one.
 */
package com.yandex.pay.feature.splitview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.feature.splitview.R;

import java.util.Objects;

public final class YpayViewSplitProgressItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView ypayAmount;

  @NonNull
  public final TextView ypayProgressDate;

  @NonNull
  public final View ypayProgressIndicator;

  private YpayViewSplitProgressItemBinding(@NonNull View rootView, @NonNull TextView ypayAmount,
      @NonNull TextView ypayProgressDate, @NonNull View ypayProgressIndicator) {
    this.rootView = rootView;
    this.ypayAmount = ypayAmount;
    this.ypayProgressDate = ypayProgressDate;
    this.ypayProgressIndicator = ypayProgressIndicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayViewSplitProgressItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A non-null parent is needed because the inflated views are attached to it and then searched
    // under it; getRoot later returns this same parent.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.ypay_view_split_progress_item, parent);
    return bind(parent);
  }

  @NonNull
  public static YpayViewSplitProgressItemBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.ypay_amount;
      TextView ypayAmount = ViewBindings.findChildViewById(rootView, id);
      if (ypayAmount == null) {
        break missingId;
      }

      id = R.id.ypay_progress_date;
      TextView ypayProgressDate = ViewBindings.findChildViewById(rootView, id);
      if (ypayProgressDate == null) {
        break missingId;
      }

      id = R.id.ypay_progress_indicator;
      // Any view class is accepted for the indicator, since it is looked up as plain View.
      View ypayProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ypayProgressIndicator == null) {
        break missingId;
      }

      return new YpayViewSplitProgressItemBinding((View) rootView, ypayAmount, ypayProgressDate,
          ypayProgressIndicator);
    }
    // For example, if ypay_amount is present but ypay_progress_date is not, id still holds
    // ypay_progress_date's value and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
