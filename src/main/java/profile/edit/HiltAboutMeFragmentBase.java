/*
 * Connects the about-me editor to Hilt. On attach, it builds one context wrapper tied to the
 * fragment's component and injects fields exactly once through AboutMeEditFragmentInjector.
 * getContext returns that wrapper, and the layout inflater is cloned so that views inflate with a
 * component-aware context.
 */
package profile.edit;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class HiltAboutMeFragmentBase extends BaseEditTextFragment {
  private ContextWrapper contextWrapper;

  private boolean fixDisabled = false;

  private boolean injected = false;

  /**
   * Built only once, from the first non-null base context; the context-fix flag is read at the
   * same moment.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper =FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void inject() {
    // Both onAttach overloads call inject, and the platform's onAttach(Context) also calls
    // onAttach(Activity), so this flag makes injection run once.
    if (!injected) {
      injected = true;
      ((AboutMeEditFragmentInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectAboutMeFragment(UnsafeCasts.<AboutMeEditFragment>unsafeCast(this));

    }
  }

  @Override
  public Context getContext() {
    // Returns null while detached unless the fix flag disables that; otherwise it returns the
    // wrapper built at first attach.
    if (super.getContext() == null && !fixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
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
    ContextWrapper wrapper = contextWrapper;
    // A later attach must be to the same activity as the cached wrapper; a different activity
    // throws IllegalStateException.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }
}
