/*
 * Holds an icon, a LinearLayout container and title and subtitle texts from the
 * ypay_view_main_button layout. inflate places the layout's views into the given parent and binds
 * that parent, so the result's root is the caller's view. bind fails with a NullPointerException
 * naming the first of the four ids it cannot find.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.base.R;

public final class YpayViewMainButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Found by R.id.icon under the root; since the root is the parent after inflate, any view there
   * with this id can match.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout ypayContainerMainbutton;

  @NonNull
  public final TextView ypayTitleSubtext;

  @NonNull
  public final TextView ypayTitleText;

  private YpayViewMainButtonBinding(@NonNull View rootView, @NonNull ImageView icon,
      @NonNull LinearLayout ypayContainerMainbutton, @NonNull TextView ypayTitleSubtext,
      @NonNull TextView ypayTitleText) {
    this.rootView = rootView;
    this.icon = icon;
    this.ypayContainerMainbutton = ypayContainerMainbutton;
    this.ypayTitleSubtext = ypayTitleSubtext;
    this.ypayTitleText = ypayTitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayViewMainButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked by hand so that a null parent fails here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.ypay_view_main_button, parent);
    return bind(parent);
  }

  @NonNull
  public static YpayViewMainButtonBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups stop at the first null, and later ids are never resolved in that case.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ypay_container_mainbutton;
      LinearLayout ypayContainerMainbutton = ViewBindings.findChildViewById(rootView, id);
      if (ypayContainerMainbutton == null) {
        break missingId;
      }

      id = R.id.ypay_title_subtext;
      TextView ypayTitleSubtext = ViewBindings.findChildViewById(rootView, id);
      if (ypayTitleSubtext == null) {
        break missingId;
      }

      id = R.id.ypay_title_text;
      TextView ypayTitleText = ViewBindings.findChildViewById(rootView, id);
      if (ypayTitleText == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded.
      return new YpayViewMainButtonBinding(rootView, icon, ypayContainerMainbutton,
          ypayTitleSubtext, ypayTitleText);
    }
    // Example: a layout without ypay_title_subtext passes the first two checks, breaks at the
    // third, and the message names ypay_title_subtext.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
