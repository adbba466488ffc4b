/*
 * Gives a BaseFragment2 subclass Hilt injection through
 * PasswordFragmentEntryPoint.injectPasswordFragment. The first onAttach builds and keeps a context
 * wrapper bound to this fragment, then inject runs once behind the injected flag. getContext
 * returns the kept wrapper, and onGetLayoutInflater clones the host inflater with a wrapper of its
 * own.
 */
package app.resetpassword;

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

abstract class HiltFragmentBaseOne extends BaseFragment2 {
    private boolean injected = false;
    private ContextWrapper componentContext;
    private boolean contextFixDisabled = false;

    private void createComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            // Casts itself to the component holder and passes itself, cast to the entry point's
            // parameter type, to the inject method.
            GeneratedComponentManagerHolder component = UnsafeCasts.unsafeCast(this);
            ((PasswordFragmentEntryPoint) component.generatedComponent()).injectPasswordFragment(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // While no wrapper has been built the flag is false, so a fragment without a host context
        // gets null.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        }
        createComponentContext();
        return this.componentContext;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        createComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater localInflater = super.onGetLayoutInflater(bundle);
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Reattachment is accepted only for the activity behind the stored wrapper.
        Preconditions.checkState(componentContext == null
                || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        createComponentContext();
        inject();
    }
}
