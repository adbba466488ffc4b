/*
 * Holds typed references to the child views of the ypay_view_contact_item layout: a radio image,
 * the name, two subtitles, accessory and error images, an edit-handle view and two Flow helpers.
 * inflate adds the layout's views straight into a caller-supplied parent and then binds that
 * parent, so the parent itself becomes the root. bind can also be called on an existing view tree.
 * It resolves each id in a fixed order and throws on the first one it cannot find, so either every
 * field is set or no binding is returned.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.base.R;

public final class YpayViewContactItemBinding implements ViewBinding {
  /**
   * The view passed to bind; after inflate this is the caller's parent, not a view created from
   * the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Flow textFlow;

  @NonNull
  public final ImageView ypayAccessoryImage;

  @NonNull
  public final Flow ypayAccessoryImagesFlow;

  @NonNull
  public final ImageView ypayContactItemRadio;

  @NonNull
  public final TextView ypayContactName;

  @NonNull
  public final View ypayEditHandler;

  @NonNull
  public final ImageView ypayErrorIndicatorImage;

  @NonNull
  public final TextView ypayFirstSubtitle;

  @NonNull
  public final TextView ypaySecondSubtitle;

  private YpayViewContactItemBinding(@NonNull View rootView, @NonNull Flow textFlow,
      @NonNull ImageView ypayAccessoryImage, @NonNull Flow ypayAccessoryImagesFlow,
      @NonNull ImageView ypayContactItemRadio, @NonNull TextView ypayContactName,
      @NonNull View ypayEditHandler, @NonNull ImageView ypayErrorIndicatorImage,
      @NonNull TextView ypayFirstSubtitle, @NonNull TextView ypaySecondSubtitle) {
    this.rootView = rootView;
    this.textFlow = textFlow;
    this.ypayAccessoryImage = ypayAccessoryImage;
    this.ypayAccessoryImagesFlow = ypayAccessoryImagesFlow;
    this.ypayContactItemRadio = ypayContactItemRadio;
    this.ypayContactName = ypayContactName;
    this.ypayEditHandler = ypayEditHandler;
    this.ypayErrorIndicatorImage = ypayErrorIndicatorImage;
    this.ypayFirstSubtitle = ypayFirstSubtitle;
    this.ypaySecondSubtitle = ypaySecondSubtitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no variant without a parent, because the layout's views need a container to be added
   * into.
   */
  @NonNull
  public static YpayViewContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check fails with a NullPointerException naming parent before the inflater is
    // used, since the annotation alone does not stop a null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so no addView is needed and the
    // returned view is not kept.
    inflater.inflate(R.layout.ypay_view_contact_item, parent);
    // Binding the parent means lookups search all of parent's children, not only those just
    // inflated.
    return bind(parent);
  }

  @NonNull
  public static YpayViewContactItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // Nine lookups run in this order; the first miss ends the block, so at most one id is ever
      // reported.
      id = R.id.textFlow;
      Flow textFlow = ViewBindings.findChildViewById(rootView, id);
      if (textFlow == null) {
        break missingId;
      }

      id = R.id.ypay_accessory_image;
      ImageView ypayAccessoryImage = ViewBindings.findChildViewById(rootView, id);
      if (ypayAccessoryImage == null) {
        break missingId;
      }

      id = R.id.ypay_accessory_images_flow;
      Flow ypayAccessoryImagesFlow = ViewBindings.findChildViewById(rootView, id);
      if (ypayAccessoryImagesFlow == null) {
        break missingId;
      }

      id = R.id.ypay_contact_item_radio;
      ImageView ypayContactItemRadio = ViewBindings.findChildViewById(rootView, id);
      if (ypayContactItemRadio == null) {
        break missingId;
      }

      id = R.id.ypay_contact_name;
      TextView ypayContactName = ViewBindings.findChildViewById(rootView, id);
      if (ypayContactName == null) {
        break missingId;
      }

      id = R.id.ypay_edit_handler;
      View ypayEditHandler = ViewBindings.findChildViewById(rootView, id);
      if (ypayEditHandler == null) {
        break missingId;
      }

      id = R.id.ypay_error_indicator_image;
      ImageView ypayErrorIndicatorImage = ViewBindings.findChildViewById(rootView, id);
      if (ypayErrorIndicatorImage == null) {
        break missingId;
      }

      id = R.id.ypay_first_subtitle;
      TextView ypayFirstSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (ypayFirstSubtitle == null) {
        break missingId;
      }

      id = R.id.ypay_second_subtitle;
      TextView ypaySecondSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (ypaySecondSubtitle == null) {
        break missingId;
      }

      // rootView is stored uncast as a plain View, so any view type can serve as the root here.
      return new YpayViewContactItemBinding(rootView, textFlow, ypayAccessoryImage,
          ypayAccessoryImagesFlow, ypayContactItemRadio, ypayContactName, ypayEditHandler,
          ypayErrorIndicatorImage, ypayFirstSubtitle, ypaySecondSubtitle);
    }
    // For example, if ypay_edit_handler is absent, id is still R.id.ypay_edit_handler here and the
    // message names it by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
