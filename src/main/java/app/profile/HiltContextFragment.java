/*
 * Base for PrivacySettingsFragment: it inflates the subclass's getLayoutId layout, binds it as
 * PrivacySettingsBinding, calls onLayoutReady once the view exists, and carries the Hilt attach
 * steps. During attach the generated injector fills the subclass, and with it this class's @Inject
 * toastHelper. The context wrapper is created before injection, and both happen on the first
 * attach.
 */
package app.profile;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

import app.binding.PrivacySettingsBinding;
import app.notify.ToastHelper;

import app.photo.BaseFragment2;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for PrivacySettingsFragment. inject casts this to that class, so any other
 * subclass throws ClassCastException when attached.
 */
abstract class HiltContextFragment extends BaseFragment2 {

    /** What the privacy screen reads from its base: its toasts, layout and hooks. */
    @Inject
    public ToastHelper toastHelper;

    /**
     * Must name a layout that PrivacySettingsBinding.bind accepts, since onCreateView binds
     * whatever it inflates.
     */
    public abstract int getLayoutId();

    public abstract String getScreenName();

    /** Runs once the view is created and bound. */
    public abstract void onLayoutReady();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated against the container for its layout params but not attached; the
        // FragmentManager adds the returned view. binding and rootView are inherited fields set
        // here.
        binding = PrivacySettingsBinding.bind(inflater.inflate(getLayoutId(), container, false));
        rootView = binding.getRoot();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super, when binding has already been set by onCreateView.
        onLayoutReady();
    }

    private ContextWrapper contextWrapper;

    private boolean fragmentGetContextFixDisabled = false;

    /**
     * Set before the injector runs, so the second onAttach overload in the same attach, and any
     * later attach, skips injection.
     */
    private boolean injectionDone = false;

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    protected void inject() {
        if (!injectionDone) {
            injectionDone = true;
            PrivacySettingsFragmentGeneratedInjector injector = ((PrivacySettingsFragmentGeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent());
            injector.injectPrivacySettingsFragment((PrivacySettingsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Before the first attach the fix flag is still false, so this returns null; after detach
        // it returns null unless the flag is disabled.
        if (super.getContext() == null && !fragmentGetContextFixDisabled) return null;
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the given inflater afresh instead of reusing contextWrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // True on the first attach, when there is no wrapper yet, or when the earlier wrapper's
        // activity is this one.
        boolean sameActivity = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        this.inject();
    }
}
