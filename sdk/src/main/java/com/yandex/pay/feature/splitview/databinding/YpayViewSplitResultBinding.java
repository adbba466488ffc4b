/*
 * Gives typed access to the progress view and title of the ypay_view_split_result layout; bind
 * takes the given parent after inflate attaches the layout's views to it, and throws with the
 * first missing id otherwise.
 */
package com.yandex.pay.feature.splitview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.feature.splitview.R;
import com.yandex.pay.feature.splitview.parts.progress.SplitProgressView;

import java.util.Objects;

public final class YpayViewSplitResultBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SplitProgressView ypayProgressView;

  @NonNull
  public final TextView ypaySplitTitle;

  private YpayViewSplitResultBinding(@NonNull View rootView,
      @NonNull SplitProgressView ypayProgressView, @NonNull TextView ypaySplitTitle) {
    this.rootView = rootView;
    this.ypayProgressView = ypayProgressView;
    this.ypaySplitTitle = ypaySplitTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayViewSplitResultBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent must be non-null; the views are attached into it and bind then searches it, so it
    // also becomes the root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.ypay_view_split_result, parent);
    return bind(parent);
  }

  @NonNull
  public static YpayViewSplitResultBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id so the error can name it.
    int id;
    missingId: {
      // The lookup searches only under rootView, so ids also used by other layouts, such as
      // ypay_split_title, match within the tree given here.
      id = R.id.ypay_progress_view;
      SplitProgressView ypayProgressView = ViewBindings.findChildViewById(rootView, id);
      if (ypayProgressView == null) {
        break missingId;
      }

      id = R.id.ypay_split_title;
      TextView ypaySplitTitle = ViewBindings.findChildViewById(rootView, id);
      if (ypaySplitTitle == null) {
        break missingId;
      }

      return new YpayViewSplitResultBinding((View) rootView, ypayProgressView, ypaySplitTitle);
    }
    // If neither view exists only ypay_progress_view is named, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
