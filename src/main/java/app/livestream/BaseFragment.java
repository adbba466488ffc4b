/*
 * Wraps the fragment's host context in a Hilt context wrapper and fills the live room's injected
 * fields once it attaches. Both onAttach overloads call super first, build the wrapper if there is
 * none yet, and then call inject. The injectionDone flag makes any attach after the first skip
 * injection. getContext and the layout inflater hand out the wrapped context. The remaining fields
 * and empty hooks hold the window settings and callbacks that LiveRoomFragment reads or overrides.
 */
package app.livestream;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;

import androidx.core.view.WindowInsetsCompat;

import app.attrs.BackgroundExecutor;
import app.catalog.AppPreferences;
import app.navigation.Analytics;
import app.navigation.FragmentNavigator;
import app.net.ApiClient;
import app.notify.ToastHelper;
import app.photo.BaseFragment2;
import app.textwatch.MainHandler;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import ru.zendavex.backend.image.ImageLoaderHelper;

/**
 * Hilt base for LiveRoomFragment: wraps its context and injects it once on attach (inject casts
 * this to LiveRoomFragment). It also holds what the live room reads from its base: the injected
 * helpers, the window settings it asks for, the bottom inset and the hooks it overrides.
 */
abstract class BaseFragment extends BaseFragment2 {

    /**
     * Created on first need and then kept; it stays null until the fragment first has a host
     * context.
     */
    private ContextWrapper contextWrapper;

    /**
     * Read at the same moment the wrapper is built. While it is false, getContext returns null
     * whenever the fragment has no host.
     */
    private boolean fragmentGetContextFixDisabled = false;

    /**
     * Set before the injection call, so a second attach skips injection.
     */
    private boolean injectionDone = false;

    public Analytics analytics;

    public ApiClient apiClient;

    public BackgroundExecutor backgroundExecutor;

    public FragmentNavigator navigator;

    public MainHandler uiHandler;

    public ToastHelper toastHelper;

    public ImageLoaderHelper imageLoader;

    public AppPreferences appSettings;

    public final WindowUtils windowUtils = new WindowUtils();

    protected boolean showToolbar = true;

    protected boolean hideBottomBar;

    protected boolean lightStatusBar;

    protected int softInputMode;

    protected int windowFlags;

    protected boolean applyTopInset = true;

    protected boolean applyBottomInset = true;

    protected int bottomInset;

    /**
     * Builds the wrapper only once, so a later host context does not replace it. The flag is read
     * from the same context at the same time.
     */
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
            // The generated component is cast to the live room's entry point. The checked cast to
            // LiveRoomFragment on the next line throws ClassCastException for any other subclass.
            LiveRoomFragmentInjector injector = ((LiveRoomFragmentInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent());
            injector.injectLiveRoomFragment((LiveRoomFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // With the fix flag on, a detached fragment reports no context. With it off, the method
        // goes on and returns the wrapper it already holds.
        if (super.getContext() == null && !fragmentGetContextFixDisabled) return null;
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public void onAttach(Context context) {
        // super runs first so that super.getContext() already has the host when the wrapper is
        // built from it.
        super.onAttach(context);
        ensureContextWrapper();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get the Hilt-wrapped context rather than the plain
        // inflater's context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The first attach passes because there is no wrapper yet. A later attach must be to the
        // same activity the wrapper was built over, or checkState throws.
        boolean sameActivity = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        this.inject();
    }

    /** The window insets changed; bottomInset already holds the new bottom inset. */
    public void onFragmentApplyWindowInsets(WindowInsetsCompat insets) {
    }

    /** The screen leaves for good. */
    public void onRelease() {
    }

    /**
     * Returning true lets the menu show; the live room can override this.
     */
    public boolean onPrepareMenu(Menu menu) {
        return true;
    }

    /** Shows or hides the screen's dimming overlay. */
    public void setOverlayVisible(boolean visible) {
    }
}
