/*
 * Base for the photo upload fragment that adds Hilt attach handling on top of BaseFragment2. It
 * wraps the host context, clones the layout inflater with a component-backed wrapper, and on
 * attach injects itself as a PhotoUploadFragment through PhotoUploadFragmentInjector. It has no
 * component manager of its own: it reaches generatedComponent() by casting itself to
 * GeneratedComponentManagerHolder, so the runtime instance must implement that interface. It also
 * holds the toast helper, feature flags and a MainHandler used by subclasses.
 */
package app.photo;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import javax.inject.Inject;

import app.catalog.RemoteConfigManager;
import app.notify.ToastHelper;
import app.textwatch.MainHandler;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class HiltPhotoUploadBase extends BaseFragment2 {

  /** What the upload screens read from their base: toasts, feature flags and the UI handler. */
  @Inject
  public ToastHelper toastHelper;
  @Inject
  public RemoteConfigManager featureFlags;
  /**
   * Created at construction rather than injected, so it is usable before attach; subclasses post
   * UI-thread work through its handler.
   */
  public final MainHandler uiHandler = new MainHandler();
  /**
   * Null until the first attach or getContext call, after which the first wrapper is kept;
   * onAttach(Activity) checks it against the new activity.
   */
  private ContextWrapper contextWrapper;

  private boolean contextFixDisabled = false;

  /**
   * Builds the wrapper and reads the fix flag only once, while the wrapper is still null.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Overrides BaseFragment2's inject hook. The flag is set first, so whichever onAttach overload
   * runs second skips injection.
   */
  @CallSuper
  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      // The component is cast to PhotoUploadFragmentInjector, and this instance to
      // PhotoUploadFragment, which the subclass in this package is.
      PhotoUploadFragmentInjector _injector =
          ((PhotoUploadFragmentInjector) (((GeneratedComponentManagerHolder) (UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this))).generatedComponent()));
      PhotoUploadFragment _field = UnsafeCasts.<PhotoUploadFragment>unsafeCast(this);
      _injector.injectPhotoUploadFragment(_field);
    }
  }

  private boolean injected = false;

  /**
   * Returns null while detached unless the fix flag is disabled; otherwise it returns the wrapper,
   * creating it if needed.
   */
  @CallSuper
  @Override
  @Nullable
  public Context getContext() {
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @CallSuper
  @Override
  public void onAttach(@NonNull Context context) {
    // The framework context must be set before the wrapper is built from super.getContext().
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @CallSuper
  @Override
  @NonNull
  public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    // Inflated views get the component-backed wrapper as their context instead of the raw activity
    // context.
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  /**
   * Subclasses that override this should add {@code @CallSuper} to ensure other hilt override
   * functionality is preserved.
   */
  @SuppressWarnings("deprecation")
  @CallSuper
  @Override
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // Fails when an existing wrapper belongs to a different activity than the one now attaching.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
            + "should not be retained.");
    ensureContextWrapper();
    inject();
  }
}
