/*
 * Serves as the base for the albums screen, adding Hilt injection and context wrapping on top of
 * PhotoUploadFragment. It also supplies the title, refresh and inset hooks that the screen
 * overrides. On attach it builds a context wrapper once and injects imageLoader, navigator and the
 * subclass fields through AlbumsFragmentInjector. getContext and the layout inflater then hand out
 * that wrapper. Unlike HiltContextFragment, it calls onNoInsets on every view creation.
 */
package app.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import javax.inject.Inject;

import app.navigation.FragmentNavigator;
import ru.zendavex.backend.image.ImageLoaderHelper;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.photo.PhotoUploadFragment;

abstract class HiltContextFragmentAlt extends PhotoUploadFragment {

    /** What the albums screen reads from its base: its upload settings, state, loader and navigator. */
    protected boolean cropRequired, galleryEnabled, cameraEnabled;
    protected int minPhotoSize, maxPhotoSize, fragmentState;
    @Inject
    public ImageLoaderHelper imageLoader;
    @Inject
    public FragmentNavigator navigator;

    /** The action bar's title while this screen is on top. */
    public String getTitle() {
        return null;
    }

    /** Loads the screen's content again. */
    public void refreshContent() {
    }

    /** Runs when the view is created; the albums screen leaves window insets alone. */
    public abstract void onNoInsets();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called after the superclass has set up the view, every time, with no inset check.
        onNoInsets();
    }

    /**
     * Created on first attach and kept for the fragment's life; contextFixDisabled is read at the
     * same moment.
     */
    private ContextWrapper contextWrapper;
    private boolean contextFixDisabled = false;
    private boolean injected = false;

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            // The injected flag makes repeated attaches skip this step. The component must
            // implement AlbumsFragmentInjector.
            AlbumsFragmentInjector component =
                    ((AlbumsFragmentInjector)
                            ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent());

            component.inject(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns null while the fragment has no base context and the fix flag is not set.
        if (super.getContext() == null && !contextFixDisabled) {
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
        // Wrapping the inflater lets views inflated by the fragment reach the same Hilt context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        String message = "onAttach called multiple times with different Context! Hilt Fragments"
                + " should not be retained.";
        // Fails with the message above if the fragment is attached to an activity other than the
        // one its wrapper holds.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, message);
        ensureContextWrapper();
        inject();
    }
}
