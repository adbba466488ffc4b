/*
 * Binds the activity_blocked_user layout to typed view fields: an error icon, title and
 * description, a user data text, a close image and a support button. inflate builds the tree from
 * the layout and hands the root to bind. bind finds each child by ID in a fixed order and stops at
 * the first one not found, throwing a NullPointerException with that ID's resource name. The root
 * serves as both getRoot() and the coordinator field, so it must be a CoordinatorLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zendavex.app.R;
import ru.zendavex.view.BaseButton;
import ru.zendavex.view.BaseTextView;

public final class BlockedUserBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BaseTextView blockedErrorDescription;

  @NonNull
  public final AppCompatImageView blockedErrorIcon;

  @NonNull
  public final BaseTextView blockedErrorTitle;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final BaseTextView userDataView;

  @NonNull
  public final BaseButton writeSupportButton;

  private BlockedUserBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseTextView blockedErrorDescription, @NonNull AppCompatImageView blockedErrorIcon,
      @NonNull BaseTextView blockedErrorTitle, @NonNull CoordinatorLayout coordinator,
      @NonNull AppCompatImageView closeButton, @NonNull BaseTextView userDataView,
      @NonNull BaseButton writeSupportButton) {
    this.rootView = rootView;
    this.blockedErrorDescription = blockedErrorDescription;
    this.blockedErrorIcon = blockedErrorIcon;
    this.blockedErrorTitle = blockedErrorTitle;
    this.coordinator = coordinator;
    this.closeButton = closeButton;
    this.userDataView = userDataView;
    this.writeSupportButton = writeSupportButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockedUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockedUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the returned view the layout root. When attachToParent is true the root
    // is added to parent by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_blocked_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockedUserBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and each reassigns id before searching. For example, if the title
    // is found but close_btn is not, id holds R.id.close_btn when the block is left, and only that
    // view is reported.
    missingId: {
      id = R.id.blocked_error_description;
      BaseTextView blockedErrorDescription = ViewBindings.findChildViewById(rootView, id);
      if (blockedErrorDescription == null) {
        break missingId;
      }

      id = R.id.blocked_error_icon;
      AppCompatImageView blockedErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (blockedErrorIcon == null) {
        break missingId;
      }

      id = R.id.blocked_error_title;
      BaseTextView blockedErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (blockedErrorTitle == null) {
        break missingId;
      }

      // The coordinator is the root cast, with no lookup and no id. A root that is not a
      // CoordinatorLayout fails with ClassCastException here.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.close_btn;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.user_data;
      BaseTextView userDataView = ViewBindings.findChildViewById(rootView, id);
      if (userDataView == null) {
        break missingId;
      }

      id = R.id.write_support_btn;
      BaseButton writeSupportButton = ViewBindings.findChildViewById(rootView, id);
      if (writeSupportButton == null) {
        break missingId;
      }

      return new BlockedUserBinding((CoordinatorLayout) rootView, blockedErrorDescription,
          blockedErrorIcon, blockedErrorTitle, coordinator, closeButton, userDataView,
          writeSupportButton);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. It throws
    // Resources.NotFoundException if the ID has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
