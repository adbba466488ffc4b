/*
 * Binds a layout whose root view is itself a YPayButton, exposing it both through getRoot and as
 * buttonYandexpay. inflate creates the view and, when asked, adds it to the parent before
 * delegating to bind. bind performs no child lookup and only casts the given view.
 */
package ru.quasavia.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yandex.pay.token.YPayButton;

import ru.quasavia.sdk.R;

public final class LayoutYandexpayButtonBinding implements ViewBinding {
  @NonNull
  private final YPayButton rootView;

  /**
   * Same object as rootView, because the layout has no separate child to find.
   */
  @NonNull
  public final YPayButton buttonYandexpay;

  private LayoutYandexpayButtonBinding(@NonNull YPayButton rootView,
      @NonNull YPayButton buttonYandexpay) {
    this.rootView = rootView;
    this.buttonYandexpay = buttonYandexpay;
  }

  @Override
  @NonNull
  public YPayButton getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutYandexpayButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutYandexpayButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. Setting attachToParent to true with a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.layout_yandexpay_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutYandexpayButtonBinding bind(@NonNull View rootView) {
    // Without this check a null view would pass both casts, because casting null succeeds, and
    // would yield a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a YPayButton.
    YPayButton buttonYandexpay = (YPayButton) rootView;

    return new LayoutYandexpayButtonBinding((YPayButton) rootView, buttonYandexpay);
  }
}
