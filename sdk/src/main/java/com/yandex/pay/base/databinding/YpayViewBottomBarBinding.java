/*
 * Binds a bottom bar layout: a ConstraintLayout root holding a MainButton and a TextView. inflate
 * loads the layout without attaching, adds it to the parent only on request, and hands the root to
 * bind. bind looks up the button and then the text. It returns a binding only when both exist, and
 * otherwise throws a NullPointerException naming the first id not found.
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

public final class YpayViewBottomBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MainButton ypayButton;

  @NonNull
  public final TextView ypayProtectedText;

  private YpayViewBottomBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull MainButton ypayButton, @NonNull TextView ypayProtectedText) {
    this.rootView = rootView;
    this.ypayButton = ypayButton;
    this.ypayProtectedText = ypayProtectedText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayViewBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayViewBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. Attaching happens in the addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ypay_view_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayViewBottomBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before the lookup so that a break leaves the failing id in place.
      id = R.id.ypay_button;
      MainButton ypayButton = ViewBindings.findChildViewById(rootView, id);
      if (ypayButton == null) {
        break missingId;
      }

      // Checked only after the button was found; if both views are missing, the message names
      // ypay_button.
      id = R.id.ypay_protected_text;
      TextView ypayProtectedText = ViewBindings.findChildViewById(rootView, id);
      if (ypayProtectedText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new YpayViewBottomBarBinding((ConstraintLayout) rootView, ypayButton,
          ypayProtectedText);
    }
    // Resolves the failing int id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
