/*
 * Looks up the child views of the ypay_view_contact_field_input_not_empty layout by id and keeps
 * them as typed final fields, so callers reach the input text, hint, error text, clear icon and
 * background view without repeated lookups. Both inflate variants create the layout as a
 * standalone root and pass that root to bind. bind checks each required child in a fixed order and
 * builds the holder only when all are found. Otherwise it throws, naming the first id it could not
 * find.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.base.R;

public final class YpayViewContactFieldInputNotEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root: bind casts rootView itself rather than looking up a child, so
   * contentRoot and getRoot() return one view.
   */
  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final Space horizontalGuideline;

  @NonNull
  public final ImageView ypayClearIndicator;

  @NonNull
  public final View ypayEditTextBackground;

  @NonNull
  public final TextView ypayInputError;

  @NonNull
  public final TextView ypayInputHint;

  @NonNull
  public final EditText ypayInputText;

  private YpayViewContactFieldInputNotEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentRoot, @NonNull Space horizontalGuideline,
      @NonNull ImageView ypayClearIndicator, @NonNull View ypayEditTextBackground,
      @NonNull TextView ypayInputError, @NonNull TextView ypayInputHint,
      @NonNull EditText ypayInputText) {
    this.rootView = rootView;
    this.contentRoot = contentRoot;
    this.horizontalGuideline = horizontalGuideline;
    this.ypayClearIndicator = ypayClearIndicator;
    this.ypayEditTextBackground = ypayEditTextBackground;
    this.ypayInputError = ypayInputError;
    this.ypayInputHint = ypayInputHint;
    this.ypayInputText = ypayInputText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_ attributes on the inflated root are not turned into layout params,
   * so the caller must supply them when adding the root elsewhere.
   */
  @NonNull
  public static YpayViewContactFieldInputNotEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayViewContactFieldInputNotEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params for
    // the root from parent and return the new root itself, which bind needs; attaching is then
    // done by hand below.
    View root = inflater.inflate(R.layout.ypay_view_contact_field_input_not_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayViewContactFieldInputNotEmptyBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // This cast of rootView runs before any lookup, so a root of another type fails with
      // ClassCastException, not with the missing-id error.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

      // Lookups run in this order and stop at the first miss; for example, if both
      // ypay_clear_indicator and ypay_input_text are absent, only ypay_clear_indicator is
      // reported.
      id = R.id.horizontal_guideline;
      Space horizontalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideline == null) {
        break missingId;
      }

      id = R.id.ypay_clear_indicator;
      ImageView ypayClearIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ypayClearIndicator == null) {
        break missingId;
      }

      id = R.id.ypay_edit_text_background;
      View ypayEditTextBackground = ViewBindings.findChildViewById(rootView, id);
      if (ypayEditTextBackground == null) {
        break missingId;
      }

      id = R.id.ypay_input_error;
      TextView ypayInputError = ViewBindings.findChildViewById(rootView, id);
      if (ypayInputError == null) {
        break missingId;
      }

      id = R.id.ypay_input_hint;
      TextView ypayInputHint = ViewBindings.findChildViewById(rootView, id);
      if (ypayInputHint == null) {
        break missingId;
      }

      id = R.id.ypay_input_text;
      EditText ypayInputText = ViewBindings.findChildViewById(rootView, id);
      if (ypayInputText == null) {
        break missingId;
      }

      return new YpayViewContactFieldInputNotEmptyBinding((ConstraintLayout) rootView, contentRoot,
          horizontalGuideline, ypayClearIndicator, ypayEditTextBackground, ypayInputError,
          ypayInputHint, ypayInputText);
    }
    // id still holds the value from the failed lookup; getResourceName turns it into the
    // package:type/entry form, so the message reads like "Missing required view with ID:
    // <package>:id/ypay_input_hint".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
