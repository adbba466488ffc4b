/*
 * Gives TrialPaywallFragment Hilt field injection while keeping BindingFragment as its base. The
 * first onAttach wraps the host context through FragmentComponentManager. It then casts the
 * generated component to TrialPaywallComponent and asks it to inject this fragment. getContext
 * returns that one wrapper, and layout inflaters are cloned with a wrapper as well, so inflated
 * views resolve against the fragment's component.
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

abstract class HiltFragmentBase extends BindingFragment {

    private ContextWrapper contextWrapper;

    private boolean fixDisabled = false;

    private boolean injected = false;

    HiltFragmentBase() {}

    /**
     * fixDisabled is read only here, so it stays false until the first wrapper exists.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            fixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    protected void inject() {
        // Returns at once on a second call, since either or both onAttach overloads can reach
        // here.
        if (injected) {
            return;
        }

        injected = true;
        ((TrialPaywallComponent)
                ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this))
                        .generatedComponent())
                .inject(UnsafeCasts.<TrialPaywallFragment>unsafeCast(this));
    }

    @Override
    public Context getContext() {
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
        // Fails if a wrapper from an earlier attach belongs to another activity, as happens with a
        // retained fragment.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        inject();
    }
}
