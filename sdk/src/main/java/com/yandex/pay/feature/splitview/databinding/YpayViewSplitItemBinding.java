/*
 * Gives typed access to the nine children of the ypay_view_split_item layout. These include two
 * ConstraintLayout Barrier helpers and a plain View, which bind requires just like the visible
 * widgets. inflate attaches the layout's views to the given parent and binds that parent, so the
 * parent becomes the root. bind looks each id up in a fixed order and throws on the first that is
 * absent, so a binding that exists always has every field set.
 */
package com.yandex.pay.feature.splitview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.feature.splitview.R;
import com.yandex.pay.feature.splitview.parts.progress.SplitProgressView;

import java.util.Objects;

public final class YpayViewSplitItemBinding implements ViewBinding {
  /**
   * Holds the view whose descendants were searched; after inflate it is the parent passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView ypayAnnotation;

  @NonNull
  public final TextView ypayAnnotationTags;

  /**
   * Barriers are required too: if the layout drops either barrier id, bind throws even though
   * nothing visible changes.
   */
  @NonNull
  public final Barrier ypayBottomBarrier;

  @NonNull
  public final Barrier ypayControllersBarrier;

  @NonNull
  public final View ypayDelimiter;

  @NonNull
  public final TextView ypayExpandDescription;

  @NonNull
  public final TextView ypayItemTitleText;

  @NonNull
  public final SplitProgressView ypayProgressView;

  @NonNull
  public final ImageView ypaySplitItemRadio;

  private YpayViewSplitItemBinding(@NonNull View rootView, @NonNull TextView ypayAnnotation,
      @NonNull TextView ypayAnnotationTags, @NonNull Barrier ypayBottomBarrier,
      @NonNull Barrier ypayControllersBarrier, @NonNull View ypayDelimiter,
      @NonNull TextView ypayExpandDescription, @NonNull TextView ypayItemTitleText,
      @NonNull SplitProgressView ypayProgressView, @NonNull ImageView ypaySplitItemRadio) {
    this.rootView = rootView;
    this.ypayAnnotation = ypayAnnotation;
    this.ypayAnnotationTags = ypayAnnotationTags;
    this.ypayBottomBarrier = ypayBottomBarrier;
    this.ypayControllersBarrier = ypayControllersBarrier;
    this.ypayDelimiter = ypayDelimiter;
    this.ypayExpandDescription = ypayExpandDescription;
    this.ypayItemTitleText = ypayItemTitleText;
    this.ypayProgressView = ypayProgressView;
    this.ypaySplitItemRadio = ypaySplitItemRadio;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayViewSplitItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent must be non-null both for requireNonNull and because the views are attached into
    // it before bind searches it.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.ypay_view_split_item, parent);
    return bind(parent);
  }

  @NonNull
  public static YpayViewSplitItemBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.ypay_annotation;
      // findChildViewById returns its match cast to the declared type, so a view with this id of
      // another class fails with a ClassCastException here instead of the missing-view error.
      TextView ypayAnnotation = ViewBindings.findChildViewById(rootView, id);
      if (ypayAnnotation == null) {
        break missingId;
      }

      id = R.id.ypay_annotation_tags;
      TextView ypayAnnotationTags = ViewBindings.findChildViewById(rootView, id);
      if (ypayAnnotationTags == null) {
        break missingId;
      }

      id = R.id.ypay_bottom_barrier;
      Barrier ypayBottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (ypayBottomBarrier == null) {
        break missingId;
      }

      id = R.id.ypay_controllers_barrier;
      Barrier ypayControllersBarrier = ViewBindings.findChildViewById(rootView, id);
      if (ypayControllersBarrier == null) {
        break missingId;
      }

      id = R.id.ypay_delimiter;
      // Typed as plain View, so any view class carrying this id satisfies the lookup.
      View ypayDelimiter = ViewBindings.findChildViewById(rootView, id);
      if (ypayDelimiter == null) {
        break missingId;
      }

      id = R.id.ypay_expand_description;
      TextView ypayExpandDescription = ViewBindings.findChildViewById(rootView, id);
      if (ypayExpandDescription == null) {
        break missingId;
      }

      id = R.id.ypay_item_title_text;
      TextView ypayItemTitleText = ViewBindings.findChildViewById(rootView, id);
      if (ypayItemTitleText == null) {
        break missingId;
      }

      id = R.id.ypay_progress_view;
      SplitProgressView ypayProgressView = ViewBindings.findChildViewById(rootView, id);
      if (ypayProgressView == null) {
        break missingId;
      }

      id = R.id.ypay_split_item_radio;
      ImageView ypaySplitItemRadio = ViewBindings.findChildViewById(rootView, id);
      if (ypaySplitItemRadio == null) {
        break missingId;
      }

      // All nine views were found, so every field passed here is non-null.
      return new YpayViewSplitItemBinding((View) rootView, ypayAnnotation, ypayAnnotationTags,
          ypayBottomBarrier, ypayControllersBarrier, ypayDelimiter, ypayExpandDescription,
          ypayItemTitleText, ypayProgressView, ypaySplitItemRadio);
    }
    // Only the first missing id in lookup order is named; later children are never checked once
    // one is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
