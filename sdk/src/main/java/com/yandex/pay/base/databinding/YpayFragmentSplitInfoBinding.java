/*
 * Binds the split-info fragment layout: a ConstraintLayout root holding a MainButton and a link
 * TextView. inflate() inflates R.layout.ypay_fragment_split_info and hands the root to bind().
 * bind() looks up each child by id and builds the binding, or throws NullPointerException naming
 * the first missing id.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.yandex.pay.base.R;
import com.yandex.pay.base.presentation.views.buttons.MainButton;

public final class YpayFragmentSplitInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MainButton ypayMainButton;

  @NonNull
  public final TextView ypayTextviewLink;

  private YpayFragmentSplitInfoBinding(@NonNull ConstraintLayout rootView, @NonNull MainButton ypayMainButton, @NonNull TextView ypayTextviewLink) {
    this.rootView = rootView;
    this.ypayMainButton = ypayMainButton;
    this.ypayTextviewLink = ypayTextviewLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayFragmentSplitInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayFragmentSplitInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater call always passes false, so it returns the layout's root rather than the
    // parent. The parent still supplies layout params, and attaching is done below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.ypay_fragment_split_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayFragmentSplitInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so when a lookup breaks out of this block, id
    // names the view that was missing.
    missingId: {
      id = R.id.ypay_main_button;
      MainButton ypayMainButton = ViewBindings.findChildViewById(rootView, id);
      if (ypayMainButton == null) {
        break missingId;
      }

      id = R.id.ypay_textview_link;
      TextView ypayTextviewLink = ViewBindings.findChildViewById(rootView, id);
      if (ypayTextviewLink == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new YpayFragmentSplitInfoBinding((ConstraintLayout) rootView, ypayMainButton, ypayTextviewLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
