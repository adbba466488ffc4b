/*
 * Adds Hilt field injection to a BindingFragment subclass. On attach it wraps the host context in
 * a component context wrapper, then injects through the generated component, casting this to
 * TrialPaywallFragment2. getContext returns that single wrapper, and inflated layouts are cloned
 * with one too, so views and dependencies resolve against the fragment's component. Both onAttach
 * overloads may run, so injection is guarded to happen once.
 */
package app.ui.trial;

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

import photo.BindingFragment;

abstract class HiltDialogFragmentBase extends BindingFragment {

    /**
     * Created on the first attach and kept from then on; reattaching to a different activity fails
     * the check in onAttach(Activity).
     */
    private ContextWrapper contextWrapper;

    private boolean fixDisabled = false;

    private boolean injected = false;

    HiltDialogFragmentBase() {}

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            fixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    protected void inject() {
        // Both onAttach overloads call inject, so this flag limits injection to one run.
        if (injected) {
            return;
        }

        injected = true;
        ((TrialPaywallFragmentEntryPoint)
                ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this))
                        .generatedComponent())
                .inject(UnsafeCasts.<TrialPaywallFragment2>unsafeCast(this));
    }

    @Override
    public Context getContext() {
        // Once the host context is gone this returns null, unless the flag disabled the fix, in
        // which case the cached wrapper is returned.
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
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        inject();
    }
}
