package com.yandex.pay.core.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.yandex.pay.core.widgets.R;

public final class YpayViewPlusCardSmallBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View ypayPlusCardSmallData;

  @NonNull
  public final View ypayPlusCardSmallBackground;

  @NonNull
  public final ImageView ypayPlusCardSmallLogo;

  @NonNull
  public final TextView ypayPlusCardSmallBadge;

  @NonNull
  public final LinearLayout ypayPlusCardSmallContainerSubtitle;

  @NonNull
  public final TextView ypayPlusCardSmallSubtitle;

  @NonNull
  public final ImageView ypayPlusCardSmallSubtitleIco;

  private YpayViewPlusCardSmallBinding(@NonNull FrameLayout rootView, @NonNull View ypayPlusCardSmallData, @NonNull View ypayPlusCardSmallBackground, @NonNull ImageView ypayPlusCardSmallLogo, @NonNull TextView ypayPlusCardSmallBadge, @NonNull LinearLayout ypayPlusCardSmallContainerSubtitle, @NonNull TextView ypayPlusCardSmallSubtitle, @NonNull ImageView ypayPlusCardSmallSubtitleIco) {
    this.rootView = rootView;
    this.ypayPlusCardSmallData = ypayPlusCardSmallData;
    this.ypayPlusCardSmallBackground = ypayPlusCardSmallBackground;
    this.ypayPlusCardSmallLogo = ypayPlusCardSmallLogo;
    this.ypayPlusCardSmallBadge = ypayPlusCardSmallBadge;
    this.ypayPlusCardSmallContainerSubtitle = ypayPlusCardSmallContainerSubtitle;
    this.ypayPlusCardSmallSubtitle = ypayPlusCardSmallSubtitle;
    this.ypayPlusCardSmallSubtitleIco = ypayPlusCardSmallSubtitleIco;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayViewPlusCardSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayViewPlusCardSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ypay_view_plus_card_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayViewPlusCardSmallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ypay_plus_card_small_data;
      View ypayPlusCardSmallData = ViewBindings.findChildViewById(rootView, id);
      if (ypayPlusCardSmallData == null) {
        break missingId;
      }

      id = R.id.ypay_plus_card_small_background;
      View ypayPlusCardSmallBackground = ViewBindings.findChildViewById(rootView, id);
      if (ypayPlusCardSmallBackground == null) {
        break missingId;
      }

      id = R.id.ypay_plus_card_small_logo;
      ImageView ypayPlusCardSmallLogo = ViewBindings.findChildViewById(rootView, id);
      if (ypayPlusCardSmallLogo == null) {
        break missingId;
      }

      id = R.id.ypay_plus_card_small_badge;
      TextView ypayPlusCardSmallBadge = ViewBindings.findChildViewById(rootView, id);
      if (ypayPlusCardSmallBadge == null) {
        break missingId;
      }

      id = R.id.ypay_plus_card_small_container_subtitle;
      LinearLayout ypayPlusCardSmallContainerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (ypayPlusCardSmallContainerSubtitle == null) {
        break missingId;
      }

      id = R.id.ypay_plus_card_small_subtitle;
      TextView ypayPlusCardSmallSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (ypayPlusCardSmallSubtitle == null) {
        break missingId;
      }

      id = R.id.ypay_plus_card_small_subtitle_ico;
      ImageView ypayPlusCardSmallSubtitleIco = ViewBindings.findChildViewById(rootView, id);
      if (ypayPlusCardSmallSubtitleIco == null) {
        break missingId;
      }

      return new YpayViewPlusCardSmallBinding((FrameLayout) rootView, ypayPlusCardSmallData, ypayPlusCardSmallBackground, ypayPlusCardSmallLogo, ypayPlusCardSmallBadge, ypayPlusCardSmallContainerSubtitle, ypayPlusCardSmallSubtitle, ypayPlusCardSmallSubtitleIco);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
