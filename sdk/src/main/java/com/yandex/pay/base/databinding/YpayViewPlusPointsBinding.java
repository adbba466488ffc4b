/*
 * Binds the plus points layout, which needs one text view and is inflated directly into a caller's
 * parent. The parent serves as the root, and bind either returns the binding or throws, naming the
 * missing id.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.base.R;

public final class YpayViewPlusPointsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView plusText;

  private YpayViewPlusPointsBinding(@NonNull View rootView, @NonNull TextView plusText) {
    this.rootView = rootView;
    this.plusText = plusText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayViewPlusPointsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", since the layout is added to the parent
    // and bind is then run on it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.ypay_view_plus_points, parent);
    return bind(parent);
  }

  @NonNull
  public static YpayViewPlusPointsBinding bind(@NonNull View rootView) {
    int id = R.id.plus_text;
    TextView plusText = ViewBindings.findChildViewById(rootView, id);
    if (plusText == null) {
      // Reports the missing view by its resource name rather than its raw number.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new YpayViewPlusPointsBinding((View) rootView, plusText);
  }
}
