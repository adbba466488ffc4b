/*
 * Binds a layout whose root is itself a WebView, so the root and ypayWebview refer to the same
 * object.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yandex.pay.base.R;

public final class YpayViewWebviewBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  @NonNull
  public final WebView ypayWebview;

  private YpayViewWebviewBinding(@NonNull WebView rootView, @NonNull WebView ypayWebview) {
    this.rootView = rootView;
    this.ypayWebview = ypayWebview;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayViewWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayViewWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params. The
    // view is added by hand only when attachToParent is true, and that path needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.ypay_view_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayViewWebviewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done. The root is cast directly, which throws ClassCastException if the
    // view passed in is not a WebView.
    WebView ypayWebview = (WebView) rootView;

    return new YpayViewWebviewBinding((WebView) rootView, ypayWebview);
  }
}
