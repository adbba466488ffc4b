/*
 * Gives typed access to the six children of the ypay_view_split layout. inflate adds the layout's
 * views directly into the given parent and passes that parent to bind. bind finds each child by id
 * in a fixed order, and either builds the binding or throws naming the first missing id. After
 * construction the binding only holds references and does no further lookups.
 */
package com.yandex.pay.feature.splitview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.core.widgets.SwitchToggle;
import com.yandex.pay.feature.splitview.R;
import com.yandex.pay.feature.splitview.parts.list.SplitPlansAnimatedList;

import java.util.Objects;

public final class YpayViewSplitBinding implements ViewBinding {
  /**
   * When created by inflate this is the caller's parent container itself, so getRoot returns that
   * ViewGroup rather than a view made from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ypaySplitInfo;

  @NonNull
  public final ImageView ypaySplitLogo;

  @NonNull
  public final SplitPlansAnimatedList ypaySplitPlans;

  @NonNull
  public final SwitchToggle ypaySplitSwitch;

  @NonNull
  public final TextView ypaySplitTitle;

  @NonNull
  public final TextView ypaySplitTitleSubtitle;

  private YpayViewSplitBinding(@NonNull View rootView, @NonNull ImageView ypaySplitInfo,
      @NonNull ImageView ypaySplitLogo, @NonNull SplitPlansAnimatedList ypaySplitPlans,
      @NonNull SwitchToggle ypaySplitSwitch, @NonNull TextView ypaySplitTitle,
      @NonNull TextView ypaySplitTitleSubtitle) {
    this.rootView = rootView;
    this.ypaySplitInfo = ypaySplitInfo;
    this.ypaySplitLogo = ypaySplitLogo;
    this.ypaySplitPlans = ypaySplitPlans;
    this.ypaySplitSwitch = ypaySplitSwitch;
    this.ypaySplitTitle = ypaySplitTitle;
    this.ypaySplitTitleSubtitle = ypaySplitTitleSubtitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayViewSplitBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // With a non-null parent the two-argument inflate attaches the new views to it, which is why
    // bind can then search parent for them; a null parent fails here with the message parent.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.ypay_view_split, parent);
    return bind(parent);
  }

  @NonNull
  public static YpayViewSplitBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id so the error can name it.
    int id;
    missingId: {
      // Because the checks run in this order, if both info and logo are missing only
      // ypay_split_info is reported.
      id = R.id.ypay_split_info;
      ImageView ypaySplitInfo = ViewBindings.findChildViewById(rootView, id);
      if (ypaySplitInfo == null) {
        break missingId;
      }

      id = R.id.ypay_split_logo;
      ImageView ypaySplitLogo = ViewBindings.findChildViewById(rootView, id);
      if (ypaySplitLogo == null) {
        break missingId;
      }

      id = R.id.ypay_split_plans;
      SplitPlansAnimatedList ypaySplitPlans = ViewBindings.findChildViewById(rootView, id);
      if (ypaySplitPlans == null) {
        break missingId;
      }

      id = R.id.ypay_split_switch;
      SwitchToggle ypaySplitSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ypaySplitSwitch == null) {
        break missingId;
      }

      id = R.id.ypay_split_title;
      TextView ypaySplitTitle = ViewBindings.findChildViewById(rootView, id);
      if (ypaySplitTitle == null) {
        break missingId;
      }

      id = R.id.ypay_split_title_subtitle;
      TextView ypaySplitTitleSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (ypaySplitTitleSubtitle == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null views.
      return new YpayViewSplitBinding((View) rootView, ypaySplitInfo, ypaySplitLogo, ypaySplitPlans,
          ypaySplitSwitch, ypaySplitTitle, ypaySplitTitleSubtitle);
    }
    // getResourceName yields a readable name in the package:id/entry form, such as one ending in
    // id/ypay_split_switch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
