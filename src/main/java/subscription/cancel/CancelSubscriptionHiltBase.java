/*
 * Supplies the Hilt context wrapper and layout inflater for a fragment built on the raw
 * BindingFragment type, and injects it as SubscriptionCancelDoneFragment through
 * CancelSubscriptionEntryPoint. Both onAttach overloads build the wrapper once with
 * initContextWrapper and then call inject, which componentInjected limits to one run per instance.
 * After attach, getContext hands back that shared wrapper.
 */
package subscription.cancel;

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

/**
 * Extends BindingFragment without a type argument, unlike the other cancellation bases.
 */
abstract class CancelSubscriptionHiltBase extends BindingFragment {
    /**
     * Built on the first attach and kept for the fragment's lifetime.
     */
    private ContextWrapper contextWrapper;

    /**
     * Taken from the host context when the wrapper is built.
     */
    private boolean contextFixDisabled = false;

    /**
     * Keeps the double onAttach path from injecting twice.
     */
    private boolean componentInjected = false;

    private void initContextWrapper() {
        // Guarded so the wrapper and the flag are created once only.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    protected void inject() {
        if (!componentInjected) {
            // Marked before the lookup so a repeated call skips it.
            componentInjected = true;
            ((CancelSubscriptionEntryPoint) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectCancelSubscriptionFragment(UnsafeCasts.<SubscriptionCancelDoneFragment>unsafeCast(this));
        }
    }

    // Returns null while detached unless the context fix is disabled.
    @Override
    public Context getContext() {
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        initContextWrapper();
        // After attach, every call returns the same wrapper object.
        return contextWrapper;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Gives views inflated for this fragment the component-wrapped context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Throws when a reattach targets a different activity than the one the stored wrapper was
        // built from.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        initContextWrapper();
        inject();
    }
}
