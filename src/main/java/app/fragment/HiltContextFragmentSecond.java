/*
 * Serves as the base for the album pager screen, adding Hilt injection, context wrapping and
 * window inset handling to BaseFragment2. When handleInsets is true, onViewCreated installs a
 * listener and asks for an inset dispatch. The listener records the system bars' top inset in
 * topInset and forwards each insets object to onWindowInsets. Otherwise onViewCreated calls
 * onNoInsets once. Attaching builds the context wrapper and injects through
 * PhotoAlbumFragmentComponent a single time.
 */
package app.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.photo.BaseFragment2;

abstract class HiltContextFragmentSecond extends BaseFragment2 {

    /** How the album pager asks to be shown: bars, colours, background and insets. */
    protected boolean showBottomBar, hideStatusBar, hideNavigationBar, fullscreen, handleInsets, darkBackground,
            lightStatusBar, lightNavigationBar;
    protected int statusBarColor, navigationBarColor;
    /** The system bars' top inset, as last applied. */
    protected int topInset;

    /** Runs with each window insets, when the screen handles them. */
    public abstract void onWindowInsets(WindowInsetsCompat insets);

    /** Runs instead when the screen does not handle insets. */
    public abstract void onNoInsets();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each view uses exactly one of the two hooks: onNoInsets now, or onWindowInsets on each
        // dispatch.
        if (!handleInsets) {
            onNoInsets();
            return;
        }
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            // topInset is updated before the hook runs, so onWindowInsets can read the new value.
            // For example, a 24px status bar gives topInset 24.
            topInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top;
            onWindowInsets(insets);
            // The insets are returned unconsumed, so child views still receive them.
            return insets;
        });
        // Requests a first dispatch so the listener runs even if insets were applied before it was
        // set.
        ViewCompat.requestApplyInsets(view);
    }

    /**
     * Built once from the first base context. The injected flag keeps inject() to one pass across
     * both onAttach overloads.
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
            ((PhotoAlbumFragmentComponent)
                    ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectPhotoAlbum(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns null before attach unless the context fix is disabled.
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
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // checkState fails if the fragment is attached to a different activity than the one the
        // wrapper was built for.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained."
        );
        initContextWrapper();
        inject();
    }
}
