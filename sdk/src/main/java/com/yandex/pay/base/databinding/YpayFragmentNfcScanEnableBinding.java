/*
 * Binds a ConstraintLayout sub-layout with a progress image, title and subtitle texts and a scan
 * image. It is reachable as a standalone layout through inflate or as a nested binding from
 * YpayFragmentNfcScanBinding. bind resolves the four children in a fixed order and throws a
 * NullPointerException naming the first missing id, so a returned binding has no null fields.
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

public final class YpayFragmentNfcScanEnableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This layout's only id not shared with the disabled sub-layout; the other three ids appear in
   * both.
   */
  @NonNull
  public final ImageView ypayProgressImage;

  @NonNull
  public final TextView ypayProgressSubtitle;

  @NonNull
  public final TextView ypayProgressTitle;

  @NonNull
  public final ImageView ypayScanImage;

  /**
   * Reached only from bind, with views it has already checked.
   */
  private YpayFragmentNfcScanEnableBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ypayProgressImage, @NonNull TextView ypayProgressSubtitle,
      @NonNull TextView ypayProgressTitle, @NonNull ImageView ypayScanImage) {
    this.rootView = rootView;
    this.ypayProgressImage = ypayProgressImage;
    this.ypayProgressSubtitle = ypayProgressSubtitle;
    this.ypayProgressTitle = ypayProgressTitle;
    this.ypayScanImage = ypayScanImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayFragmentNfcScanEnableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayFragmentNfcScanEnableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; parent, if given, only supplies layout params, and a true attachToParent
    // needs it non-null.
    View root = inflater.inflate(R.layout.ypay_fragment_nfc_scan_enable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayFragmentNfcScanEnableBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // The order progress image, subtitle, title, scan image decides which id is reported when more
    // than one is missing.
    missingId: {
      id = R.id.ypay_progress_image;
      ImageView ypayProgressImage = ViewBindings.findChildViewById(rootView, id);
      if (ypayProgressImage == null) {
        break missingId;
      }

      id = R.id.ypay_progress_subtitle;
      TextView ypayProgressSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (ypayProgressSubtitle == null) {
        break missingId;
      }

      id = R.id.ypay_progress_title;
      TextView ypayProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (ypayProgressTitle == null) {
        break missingId;
      }

      id = R.id.ypay_scan_image;
      ImageView ypayScanImage = ViewBindings.findChildViewById(rootView, id);
      if (ypayScanImage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new YpayFragmentNfcScanEnableBinding((ConstraintLayout) rootView, ypayProgressImage,
          ypayProgressSubtitle, ypayProgressTitle, ypayScanImage);
    }
    // Only reached through a break; the id becomes a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
