/*
 * Wraps one inflated cashback info layout, whose root is a ConstraintLayout, and holds typed
 * references to its seven required children so callers reach them without repeated lookups. A
 * caller either calls inflate, which inflates the layout resource and passes its root to bind, or
 * calls bind directly on a view it already has. bind resolves every child by id in a fixed order
 * and builds an instance only when all of them are present; otherwise it throws, naming the first
 * id it could not find. The references are final and set once, so an instance always mirrors the
 * view tree it was bound to.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.base.R;
import com.yandex.pay.core.widgets.view.YandexPlusPointsProgressView;

public final class YpayItemCashbackInfoContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ypayAccruedPointsTitle;

  @NonNull
  public final TextView ypayCashbackExceptionsTextView;

  @NonNull
  public final LinearLayout ypayCashbackLinearLayoutHeader;

  @NonNull
  public final LinearLayout ypayCashbackLinearLayoutSubtitle;

  @NonNull
  public final TextView ypayCashbackPlusPointsPerMonthTextView;

  /**
   * Typed as the custom points progress view, so its own API is available without a cast; bind
   * finds it with the same id lookup as the plain views.
   */
  @NonNull
  public final YandexPlusPointsProgressView ypayCashbackPlusPointsProgressView;

  @NonNull
  public final TextView ypayCashbackSubtitleText;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already passed
   * bind's null checks.
   */
  private YpayItemCashbackInfoContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ypayAccruedPointsTitle, @NonNull TextView ypayCashbackExceptionsTextView,
      @NonNull LinearLayout ypayCashbackLinearLayoutHeader,
      @NonNull LinearLayout ypayCashbackLinearLayoutSubtitle,
      @NonNull TextView ypayCashbackPlusPointsPerMonthTextView,
      @NonNull YandexPlusPointsProgressView ypayCashbackPlusPointsProgressView,
      @NonNull TextView ypayCashbackSubtitleText) {
    this.rootView = rootView;
    this.ypayAccruedPointsTitle = ypayAccruedPointsTitle;
    this.ypayCashbackExceptionsTextView = ypayCashbackExceptionsTextView;
    this.ypayCashbackLinearLayoutHeader = ypayCashbackLinearLayoutHeader;
    this.ypayCashbackLinearLayoutSubtitle = ypayCashbackLinearLayoutSubtitle;
    this.ypayCashbackPlusPointsPerMonthTextView = ypayCashbackPlusPointsPerMonthTextView;
    this.ypayCashbackPlusPointsProgressView = ypayCashbackPlusPointsProgressView;
    this.ypayCashbackSubtitleText = ypayCashbackSubtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must add it to a hierarchy.
   */
  @NonNull
  public static YpayItemCashbackInfoContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayItemCashbackInfoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent without adding it. Attaching is done separately so that bind always receives the
    // layout's own root rather than the parent. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.ypay_item_cashback_info_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayItemCashbackInfoContentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The order of these checks decides which id is reported: if both the title and the subtitle
      // text are absent, the message names the title.
      id = R.id.ypay_accrued_points_title;
      TextView ypayAccruedPointsTitle = ViewBindings.findChildViewById(rootView, id);
      if (ypayAccruedPointsTitle == null) {
        break missingId;
      }

      id = R.id.ypay_cashback_exceptions_text_view;
      TextView ypayCashbackExceptionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (ypayCashbackExceptionsTextView == null) {
        break missingId;
      }

      id = R.id.ypay_cashback_linear_layout_header;
      LinearLayout ypayCashbackLinearLayoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (ypayCashbackLinearLayoutHeader == null) {
        break missingId;
      }

      id = R.id.ypay_cashback_linear_layout_subtitle;
      LinearLayout ypayCashbackLinearLayoutSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (ypayCashbackLinearLayoutSubtitle == null) {
        break missingId;
      }

      id = R.id.ypay_cashback_plus_points_per_month_text_view;
      TextView ypayCashbackPlusPointsPerMonthTextView = ViewBindings.findChildViewById(rootView, id);
      if (ypayCashbackPlusPointsPerMonthTextView == null) {
        break missingId;
      }

      id = R.id.ypay_cashback_plus_points_progress_view;
      YandexPlusPointsProgressView ypayCashbackPlusPointsProgressView = ViewBindings.findChildViewById(rootView, id);
      if (ypayCashbackPlusPointsProgressView == null) {
        break missingId;
      }

      id = R.id.ypay_cashback_subtitle_text;
      TextView ypayCashbackSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (ypayCashbackSubtitleText == null) {
        break missingId;
      }

      // The cast assumes the bound view is a ConstraintLayout; a root of another type throws
      // ClassCastException here, even after every child was found.
      return new YpayItemCashbackInfoContentBinding((ConstraintLayout) rootView,
          ypayAccruedPointsTitle, ypayCashbackExceptionsTextView, ypayCashbackLinearLayoutHeader,
          ypayCashbackLinearLayoutSubtitle, ypayCashbackPlusPointsPerMonthTextView,
          ypayCashbackPlusPointsProgressView, ypayCashbackSubtitleText);
    }
    // Reached only through break, with id still holding the lookup that failed. For example, if
    // the header layout is missing, the two views found before it are dropped and getResourceName
    // turns that id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
