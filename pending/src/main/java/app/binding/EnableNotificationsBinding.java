/*
 * Binds the notification-prompt layout: inflate builds the view tree and passes its root to bind,
 * which finds the two required child views by id and stores them with the root in an immutable
 * holder, throwing if one is absent. The root view must be a CoordinatorLayout and is exposed
 * twice, as getRoot() and as coordinatorLayout.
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

public final class EnableNotificationsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView closeButton;

  /**
   * Refers to the same object as rootView; bind fills both from one cast of the root.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final BaseButton enableNotificationsButton;

  private EnableNotificationsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView closeButton, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull BaseButton enableNotificationsButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.coordinatorLayout = coordinatorLayout;
    this.enableNotificationsButton = enableNotificationsButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnableNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnableNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false returns the inflated root instead of parent, while a non-null
    // parent still supplies its layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_enable_notifications, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnableNotificationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_btn;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The cast runs after the close button is found, so a missing close button is reported
      // before a non-CoordinatorLayout root could throw ClassCastException.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.enable_notifications_btn;
      BaseButton enableNotificationsButton = ViewBindings.findChildViewById(rootView, id);
      if (enableNotificationsButton == null) {
        break missingId;
      }

      return new EnableNotificationsBinding((CoordinatorLayout) rootView, closeButton,
          coordinatorLayout, enableNotificationsButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
