/*
 * Binds the activity_assign_password layout to typed view fields. The inflate overloads build the
 * view tree and pass its root to bind. bind looks up the one required child, the fragment
 * container, by ID and wraps the root. The root doubles as the coordinator field, so it must be a
 * CoordinatorLayout. A missing child makes bind throw a NullPointerException naming that ID's
 * resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zendavex.app.R;

public final class AssignPasswordBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FragmentContainerView assignPasswordContainer;

  @NonNull
  public final CoordinatorLayout coordinator;

  private AssignPasswordBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FragmentContainerView assignPasswordContainer,
      @NonNull CoordinatorLayout coordinator) {
    this.rootView = rootView;
    this.assignPasswordContainer = assignPasswordContainer;
    this.coordinator = coordinator;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssignPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssignPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout's own root, not the parent.
    // Attaching happens separately below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_assign_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssignPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID that was searched,
    // so the message below names that view.
    missingId: {
      id = R.id.assign_password_container;
      FragmentContainerView assignPasswordContainer = ViewBindings.findChildViewById(rootView, id);
      if (assignPasswordContainer == null) {
        break missingId;
      }

      // The root itself is the coordinator, with no lookup. A root of another type fails here with
      // ClassCastException rather than the missing-view error.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      return new AssignPasswordBinding((CoordinatorLayout) rootView, assignPasswordContainer,
          coordinator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
