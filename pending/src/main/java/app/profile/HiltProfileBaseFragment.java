/*
 * Sets up Hilt for MyProfileFragment: on attach it wraps the host context through
 * FragmentComponentManager and then runs the generated injector. getContext and
 * onGetLayoutInflater hand out wrapped contexts, so code and inflated views reach the fragment's
 * component. The wrapper is created on the first attach and reused after that, and
 * onAttach(Activity) refuses a re-attach to a different activity.
 */
package app.profile;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.photo.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for MyProfileFragment. inject casts this to MyProfileFragment, so another subclass
 * fails with ClassCastException.
 */
abstract class HiltProfileBaseFragment extends BaseFragment {
  /**
   * Cached by ensureContextWrapper and kept after detach, so onAttach(Activity) can compare it
   * with the new host.
   */
  private ContextWrapper contextWrapper;
  /**
   * Read by getContext; it stays false until the first ensureContextWrapper, so before any attach
   * getContext returns null.
   */
  private boolean fragmentGetContextFixDisabled = false;
  private boolean injectionDone = false;
  
  private void ensureContextWrapper() {
    if (this.contextWrapper == null) {
      this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
  
 @Override
  protected void inject() {
    if (!this.injectionDone) {
      // The flag is set before the injector runs, so a second onAttach overload in the same attach
      // does nothing, and a failed injection is not retried.
      this.injectionDone = true;
      ((MyProfileFragmentInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectMyProfileFragment((MyProfileFragment) UnsafeCasts.unsafeCast(this));
    }
  }
  
 @Override
  public Context getContext() {
    // After detach super.getContext() is null, so null is returned unless the fix flag is
    // disabled, in which case the cached wrapper comes back.
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return this.contextWrapper;
  }
  
 @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }
 @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }
  
 @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    boolean sameActivity = true;
    // On the first attach there is no wrapper and the check passes; a retained instance attached
    // to another activity makes checkState throw.
    if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
      sameActivity = false;
    }
    Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }
}
