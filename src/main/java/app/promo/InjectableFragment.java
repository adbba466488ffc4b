/*
 * Hilt plumbing for a fragment: lazily wraps the host context in a component context, serves it
 * from getContext, and injects fields once on attach through the Navigator component interface.
 */
package app.promo;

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

import app.photo.BaseFragment2;

/**
 * Base that wires a MeetingsListFragment into its Hilt component. The concrete subclass
 * must be that type, because injection casts this to it unchecked.
 */
abstract class InjectableFragment extends BaseFragment2 {
  /**
   * Built once on first need and then reused.
   */
  private ContextWrapper componentContext;

  private boolean contextFixDisabled = false;

  private boolean injected = false;

  /**
   * Reads the context-fix flag at the same moment the wrapper is built.
   */
  private void initComponentContext() {
    if (componentContext == null) {
      componentContext =
          FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled =
          FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Without a host context this returns null, unless the fix is disabled.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    inject();
  }

  @Override
  protected void inject() {
    // Both onAttach overloads end here, so the flag keeps injection to one time.
    if (!injected) {
      injected = true;
      ((Navigator)
              ((GeneratedComponentManagerHolder) UnsafeCasts.<InjectableFragment>unsafeCast(this))
                  .generatedComponent())
          .injectMeetingsListFragment(UnsafeCasts.<MeetingsListFragment>unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context tied to this fragment's component.
    return layoutInflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Rejects reattachment to a different activity than the one the wrapper was built from.
    Preconditions.checkState(
        componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initComponentContext();
    inject();
  }
}
