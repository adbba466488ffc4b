/*
 * Base of the sticker grid screen that sets up Hilt injection in the same way as the list screen's
 * base. First attach builds one component context wrapper, injects the fields once and applies the
 * subclass's options-menu flag. getContext and the inflater hand out that wrapper, and
 * onDestroyView calls releaseResources for the subclass's teardown.
 */
package app.stickers.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import javax.inject.Inject;

import ru.zendavex.backend.image.ImageLoaderHelper;
import app.photo.BaseFragment2;

abstract class StickersFragmentHiltBase extends BaseFragment2 {
    /** The sticker pictures' loader. */
    @Inject
    public ImageLoaderHelper imageLoader;
    /** Set by the screen: it adds items to the options menu. */
    protected boolean hasOptionsMenu;
    /**
     * Keeps injection to once per instance, because both onAttach overloads call inject.
     */
    private boolean injected = false;

    /** The action bar's title while this screen is on top. */
    public String getTitle() {
        return null;
    }

    /** Lets go of what the screen holds once its view is gone. */
    public void releaseResources() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releaseResources();
    }
    private ContextWrapper componentContext;
    private boolean contextFixDisabled = false;

    /**
     * Created once from the first host context and reused on every later attach.
     */
    private void ensureContextWrapper() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((StickersFragmentInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectStickersFragment(((StickersFragment) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public Context getContext() {
        // After detach this returns null, unless the flag read at first attach disables the fix,
        // in which case the first wrapper is returned.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return componentContext;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
        // Applied after injection, using the flag the subclass set in its constructor.
        setHasOptionsMenu(hasOptionsMenu);
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Attaching again to a different activity fails this check instead of reusing a wrapper
        // built for the old activity.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureContextWrapper();
        inject();
    }
}
