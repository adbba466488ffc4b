/*
 * Gives typed access to a settings list item: a ConstraintLayout root with title, subtitle and
 * third-title TextViews and a Space. inflate loads the layout, optionally attaches it, and returns
 * bind's result. bind looks up the four children one by one and builds the binding only when every
 * lookup succeeds. The first missing child stops the checks and is the one named in the thrown
 * exception; once one fails, the later children are not checked.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.base.R;

public final class YpayItemUserSettingsListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ypayItemSubtitle;

  @NonNull
  public final TextView ypayItemThirdTitle;

  @NonNull
  public final TextView ypayItemTitle;

  @NonNull
  public final Space ypaySpacer;

  private YpayItemUserSettingsListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ypayItemSubtitle, @NonNull TextView ypayItemThirdTitle,
      @NonNull TextView ypayItemTitle, @NonNull Space ypaySpacer) {
    this.rootView = rootView;
    this.ypayItemSubtitle = ypayItemSubtitle;
    this.ypayItemThirdTitle = ypayItemThirdTitle;
    this.ypayItemTitle = ypayItemTitle;
    this.ypaySpacer = ypaySpacer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayItemUserSettingsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayItemUserSettingsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent without attaching. With attachToParent true, the parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.ypay_item_user_settings_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayItemUserSettingsListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order subtitle, third title, title, spacer, and each sets id first.
    // Example: if the subtitle exists but the third title is missing, id is ypay_item_third_title
    // at the break and the message names it. The title and spacer are never looked up.
    missingId: {
      id = R.id.ypay_item_subtitle;
      TextView ypayItemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (ypayItemSubtitle == null) {
        break missingId;
      }

      id = R.id.ypay_item_third_title;
      TextView ypayItemThirdTitle = ViewBindings.findChildViewById(rootView, id);
      if (ypayItemThirdTitle == null) {
        break missingId;
      }

      id = R.id.ypay_item_title;
      TextView ypayItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (ypayItemTitle == null) {
        break missingId;
      }

      id = R.id.ypay_spacer;
      Space ypaySpacer = ViewBindings.findChildViewById(rootView, id);
      if (ypaySpacer == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null views; the root must be a
      // ConstraintLayout for the cast.
      return new YpayItemUserSettingsListItemBinding((ConstraintLayout) rootView, ypayItemSubtitle,
          ypayItemThirdTitle, ypayItemTitle, ypaySpacer);
    }
    // The resource name of whichever id failed goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
