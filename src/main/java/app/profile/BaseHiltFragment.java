/*
 * Base for MyGiftsFragment: it takes the title from getScreenName, calls onLayoutReady after the
 * view is created, and carries the Hilt attach steps. Both onAttach overloads create the context
 * wrapper if needed and then inject, and the guards make repeated calls harmless. A wrapper around
 * the inflater is used to clone the layout inflater, so views inflated through it reach the
 * fragment's component.
 */
package app.profile;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import app.photo.BaseFragment2;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for MyGiftsFragment. It wraps the host context and runs field injection once per
 * instance. inject casts this to MyGiftsFragment, so any other subclass fails with
 * ClassCastException.
 */
abstract class BaseHiltFragment extends BaseFragment2 {
  /** The screen's name, shown as its title. */
  public abstract String getScreenName();

  /** Runs once the view is created. */
  public abstract void onLayoutReady();

  /**
   * The title is read from the subclass's getScreenName each time it is asked for.
   */
  @Override
  public String getTitle() {
    return getScreenName();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    // super runs first, so the base's own onViewCreated work is done before onLayoutReady runs.
    super.onViewCreated(view, savedInstanceState);
    onLayoutReady();
  }

  /**
   * Built on the first attach and kept afterwards, after detach as well.
   */
  private ContextWrapper contextWrapper;
  private boolean fragmentGetContextFixDisabled = false;
  private boolean injectionDone = false;

  private void ensureContextWrapper() {
    if (this.contextWrapper == null) {
      this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The fix flag is read once, from the context present when the wrapper is made.
      this.fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

 @Override
  protected void inject() {
    if (!this.injectionDone) {
      // Set before the injector runs, so injection happens at most once per instance, even across
      // re-attaches.
      this.injectionDone = true;
      ((GiftsFragmentGeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectGiftsFragment((MyGiftsFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // When detached this returns null, unless the fix flag is disabled, in which case the cached
    // wrapper is returned.
    if (super.getContext() == null && !this.fragmentGetContextFixDisabled) {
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
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    boolean sameActivity = true;
    // A wrapper from an earlier attach must resolve to this same activity; otherwise checkState
    // throws.
    if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
      sameActivity = false;
    }
    Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }
}
