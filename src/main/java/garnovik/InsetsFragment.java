/*
 * Gives a screen its Hilt component context and its injected fields, and copies the screen's own
 * settings into the base fragment's fields. On attach, initComponentContext builds the wrapper
 * once and inject fills the @Inject fields; getContext and onGetLayoutInflater then hand that
 * wrapper out. onCreate copies the bar settings, onViewCreated adds the insets listener when
 * handleInsets is set, and onDestroyView calls releaseViews before clearing the busy state.
 * Subclasses must set their settings before onCreate, and handleInsets before onViewCreated.
 */
package garnovik;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import javax.inject.Inject;

import app.analytics.AnalyticsTracker;
import app.navigation.FragmentNavigator;
import app.photo.BaseFragment2;
import app.attrs.BackgroundExecutor;
import app.catalog.AppPreferences;
import app.net.ApiClient;
import app.notify.ToastHelper;
import app.textwatch.MainHandler;
import ru.zendavex.backend.image.ImageLoaderHelper;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of GarnoVikFragment: wraps its context and injects it once on attach (inject casts this to
 * GarnoVikFragment). It holds what the screen reads from its base: the injected helpers, its window settings, the insets hook and the click hold.
 */
abstract class InsetsFragment extends BaseFragment2 {

    /**
     * Built from the first attached context and kept for the fragment's life; a later attach
     * reuses it instead of building a new one.
     */
    private ContextWrapper componentContext;
    private boolean contextFixDisabled = false;
    /**
     * The androidx onAttach(Context) also calls onAttach(Activity) when the host is an activity,
     * so both overloads run; this flag keeps injection to one pass.
     */
    private boolean injected = false;

    /**
     * Null until inject runs in onAttach, so a constructor or field initialiser must not read
     * these.
     */
    @Inject
    public ApiClient subscriptionService;
    @Inject
    public BackgroundExecutor backgroundExecutor;
    @Inject
    public MainHandler mainThread;
    @Inject
    public ImageLoaderHelper imageLoader;
    @Inject
    public ToastHelper toastHelper;
    @Inject
    public AppPreferences settings;

    @Inject
    public AnalyticsTracker analytics;
    @Inject
    public FragmentNavigator navigator;

    /** Screen settings the shell reads: its own bar instead of the toolbar, no bottom menu. */
    protected boolean showToolbar = true;
    protected boolean hideBottomBar;
    protected boolean showBackButton;
    protected boolean fullScreen;
    protected boolean dimBackground;
    protected boolean lightStatusBar;
    protected int contentGravity;
    protected int contentHeight;
    /** The screen places its views by the system bars' insets (applyWindowInsets). */
    protected boolean handleInsets;

    /** Called when the view is destroyed: the screen lets go of its views. */
    public abstract void releaseViews();

    public void setProgressVisible(boolean visible) {
        setBusy(visible);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Example: showToolbar false and hideBottomBar true give hasOwnToolbar true and showMenu
        // false; the defaults keep the toolbar and the menu.
        showMenu = !hideBottomBar;
        hasOwnToolbar = !showToolbar;
        showsBackArrow = showBackButton;
    }

    /**
     * Empty by default; with handleInsets set, it runs on each insets dispatch to the root view.
     */
    public void applyWindowInsets(WindowInsetsCompat insets) {
    }

    /** The screen is shown (again) on top. */
    public void onScreenShown() {
    }

    @Override
    public void onShown() {
        super.onShown();
        onScreenShown();
    }

    public boolean isOnScreen() {
        return isVisible();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (handleInsets) {
            ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
                applyWindowInsets(insets);
                // Returned unconsumed, so the view's children still receive the same insets.
                return insets;
            });
        }
    }

    @Override
    public void onDestroyView() {
        // Views are released before super.onDestroyView, and the busy state is dropped so it does
        // not outlast the view.
        releaseViews();
        setBusy(false);
        super.onDestroyView();
    }

    private void initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((GarnoVikFragmentEntryPoint) ((GeneratedComponentManagerHolder) UnsafeCasts.<InsetsFragment>unsafeCast(this)).generatedComponent())
                    .inject(UnsafeCasts.<GarnoVikFragment>unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Before the first attach contextFixDisabled is still false, so a detached fragment
        // returns null; once the flag has been read as true, the wrapper built on attach is
        // returned.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The wrapper stays tied to the first activity, so attaching to a different activity fails
        // here.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone's context wraps the fragment's component, so views inflated for this screen
        // resolve against it.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
