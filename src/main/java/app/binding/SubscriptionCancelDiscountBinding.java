/*
 * Binds the subscription-cancel discount layout: inflate builds the view tree from
 * fragment_subscription_cancel_discount and passes its root to bind. bind looks up fourteen
 * required child views and wraps them with the ConstraintLayout root in an immutable holder. A
 * failed lookup exits the labelled block with id set to that view's id, so the exception names the
 * first missing one. The layout carries four numbered reason texts and four numbered reason icons
 * alongside a title, a description, an image and two buttons.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zendavex.app.R;
import ru.zendavex.view.BaseButton;
import ru.zendavex.view.BaseTextView;

public final class SubscriptionCancelDiscountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseButton cancelButton;

  @NonNull
  public final AppCompatImageView discountCloseImage;

  @NonNull
  public final BaseTextView discountDescText;

  @NonNull
  public final AppCompatImageView discountImage;

  @NonNull
  public final BaseTextView discountReason1Text;

  @NonNull
  public final BaseTextView discountReason2Text;

  @NonNull
  public final BaseTextView discountReason3Text;

  @NonNull
  public final BaseTextView discountReason4Text;

  @NonNull
  public final AppCompatImageView discountReasonIcon1;

  @NonNull
  public final AppCompatImageView discountReasonIcon2;

  @NonNull
  public final AppCompatImageView discountReasonIcon3;

  @NonNull
  public final AppCompatImageView discountReasonIcon4;

  /**
   * Declared before discountTitleText, but the constructor takes it last; position in the
   * constructor, not here, decides what bind must pass.
   */
  @NonNull
  public final BaseButton discountButton;

  @NonNull
  public final BaseTextView discountTitleText;

  /**
   * Parameters are assigned one-to-one. The order ends with discountTitleText and then
   * discountButton, and bind's return call follows that order. Many neighbouring parameters share
   * BaseTextView or AppCompatImageView, so a swapped argument would compile without complaint.
   */
  private SubscriptionCancelDiscountBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseButton cancelButton, @NonNull AppCompatImageView discountCloseImage,
      @NonNull BaseTextView discountDescText, @NonNull AppCompatImageView discountImage,
      @NonNull BaseTextView discountReason1Text, @NonNull BaseTextView discountReason2Text,
      @NonNull BaseTextView discountReason3Text, @NonNull BaseTextView discountReason4Text,
      @NonNull AppCompatImageView discountReasonIcon1,
      @NonNull AppCompatImageView discountReasonIcon2,
      @NonNull AppCompatImageView discountReasonIcon3,
      @NonNull AppCompatImageView discountReasonIcon4, @NonNull BaseTextView discountTitleText,
      @NonNull BaseButton discountButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.discountCloseImage = discountCloseImage;
    this.discountDescText = discountDescText;
    this.discountImage = discountImage;
    this.discountReason1Text = discountReason1Text;
    this.discountReason2Text = discountReason2Text;
    this.discountReason3Text = discountReason3Text;
    this.discountReason4Text = discountReason4Text;
    this.discountReasonIcon1 = discountReasonIcon1;
    this.discountReasonIcon2 = discountReasonIcon2;
    this.discountReasonIcon3 = discountReasonIcon3;
    this.discountReasonIcon4 = discountReasonIcon4;
    this.discountTitleText = discountTitleText;
    this.discountButton = discountButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Callers must supply a parent and the attach flag; this class has no overload without them,
   * though parent may be null when attachToParent is false.
   */
  @NonNull
  public static SubscriptionCancelDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the inflated root, while a non-null parent still
    // provides its layout params.
    View root = inflater.inflate(R.layout.fragment_subscription_cancel_discount, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which therefore needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionCancelDiscountBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up. It is assigned before each null check, so the message after
    // the block names the view that failed.
    int id;
    missingId: {
      id = R.id.subscription_cancel_btn;
      // The generic lookup casts its result to BaseButton, so a view of another class under this
      // id throws ClassCastException instead of returning null.
      BaseButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.subscription_cancel_discount_close;
      AppCompatImageView discountCloseImage = ViewBindings.findChildViewById(rootView, id);
      if (discountCloseImage == null) {
        break missingId;
      }

      id = R.id.subscription_cancel_discount_desc;
      BaseTextView discountDescText = ViewBindings.findChildViewById(rootView, id);
      if (discountDescText == null) {
        break missingId;
      }

      id = R.id.subscription_cancel_discount_image;
      AppCompatImageView discountImage = ViewBindings.findChildViewById(rootView, id);
      if (discountImage == null) {
        break missingId;
      }

      // Reason texts and icons are fetched in separate passes, texts 1 to 4 and then icons 1 to 4.
      // When several are absent, the first in that sequence is the one reported.
      id = R.id.subscription_cancel_discount_reason_1;
      BaseTextView discountReason1Text = ViewBindings.findChildViewById(rootView, id);
      if (discountReason1Text == null) {
        break missingId;
      }

      id = R.id.subscription_cancel_discount_reason_2;
      BaseTextView discountReason2Text = ViewBindings.findChildViewById(rootView, id);
      if (discountReason2Text == null) {
        break missingId;
      }

      id = R.id.subscription_cancel_discount_reason_3;
      BaseTextView discountReason3Text = ViewBindings.findChildViewById(rootView, id);
      if (discountReason3Text == null) {
        break missingId;
      }

      id = R.id.subscription_cancel_discount_reason_4;
      BaseTextView discountReason4Text = ViewBindings.findChildViewById(rootView, id);
      if (discountReason4Text == null) {
        break missingId;
      }

      id = R.id.subscription_cancel_discount_reason_icon_1;
      AppCompatImageView discountReasonIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (discountReasonIcon1 == null) {
        break missingId;
      }

      id = R.id.subscription_cancel_discount_reason_icon_2;
      AppCompatImageView discountReasonIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (discountReasonIcon2 == null) {
        break missingId;
      }

      id = R.id.subscription_cancel_discount_reason_icon_3;
      AppCompatImageView discountReasonIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (discountReasonIcon3 == null) {
        break missingId;
      }

      id = R.id.subscription_cancel_discount_reason_icon_4;
      AppCompatImageView discountReasonIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (discountReasonIcon4 == null) {
        break missingId;
      }

      id = R.id.subscription_cancel_discount_title;
      BaseTextView discountTitleText = ViewBindings.findChildViewById(rootView, id);
      if (discountTitleText == null) {
        break missingId;
      }

      // Final lookup; past it, all fourteen locals are non-null, matching the @NonNull contract of
      // the fields.
      id = R.id.subscription_cancel_get_discount_btn;
      BaseButton discountButton = ViewBindings.findChildViewById(rootView, id);
      if (discountButton == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a ConstraintLayout
      // throws ClassCastException only when nothing is missing.
      return new SubscriptionCancelDiscountBinding((ConstraintLayout) rootView, cancelButton,
          discountCloseImage, discountDescText, discountImage, discountReason1Text,
          discountReason2Text, discountReason3Text, discountReason4Text, discountReasonIcon1,
          discountReasonIcon2, discountReasonIcon3, discountReasonIcon4, discountTitleText,
          discountButton);
    }
    // getResourceName returns the package:type/entry form, e.g.
    // "ru.zendavex.app:id/subscription_cancel_btn".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break; an unchecked NullPointerException is thrown instead of
    // returning a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
