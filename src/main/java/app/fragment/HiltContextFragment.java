/*
 * Lets a Hilt-injected fragment work on top of BaseFragment2. It wraps the fragment's context and
 * layout inflater with Hilt's fragment context and injects the fields the first time the fragment
 * attaches. onAttach sets up the wrapper before inject(), so getContext() already returns the
 * wrapper during injection. Subclasses implement onNoInsets, which onViewCreated calls when
 * handleInsets is false.
 */
package app.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import javax.inject.Inject;

import app.notify.ToastHelper;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.photo.BaseFragment2;

abstract class HiltContextFragment extends BaseFragment2 {

    /** How the complaint screen asks to be shown, and its toasts. */
    protected boolean needToolbar, handleInsets;
    protected int statusBarColor;
    @Inject
    public ToastHelper toastHelper;

    /** Runs when the screen does not handle window insets. */
    public abstract void onNoInsets();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!handleInsets) {
            onNoInsets();
        }
    }

    /**
     * Built once per instance from the first base context and then reused. The injected flag below
     * likewise keeps inject() to a single pass, although both onAttach overloads call it.
     */
    private ContextWrapper contextWrapper;
    private boolean contextFixDisabled = false;
    private boolean injected = false;

    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            // Injects through the component Hilt attaches to this fragment. That component must
            // implement ComplainFragmentComponent, or the cast fails.
            ComplainFragmentComponent component = ((ComplainFragmentComponent) ((GeneratedComponentManagerHolder)
                    UnsafeCasts.unsafeCast(this)).generatedComponent());
            component.inject(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Before attach, with the context fix enabled, there is no base context to wrap, so null
        // is returned.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        initContextWrapper();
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
        // Views inflated by this fragment get a context that carries the Hilt wrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A second attach to a different activity makes checkState fail, because the wrapper
        // already points at the first activity.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained."
        );
        initContextWrapper();
        inject();
    }
}
