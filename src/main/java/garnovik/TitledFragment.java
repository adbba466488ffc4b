/*
 * Gives a screen its Hilt component context and its analytics and navigator, and copies the
 * screen's bar settings into the base fragment's fields. On attach, initComponentContext builds
 * the wrapper once and inject fills the fields; getContext and onGetLayoutInflater hand that
 * wrapper out afterwards. onDestroyView calls releaseViews and then clears the busy state.
 * Subclasses must set their settings before onCreate.
 */
package garnovik;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import javax.inject.Inject;

import app.analytics.AnalyticsTracker;
import app.navigation.FragmentNavigator;
import app.photo.BaseFragment2;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of GreetEnterFragment: wraps its context and injects it once on attach (inject casts this to
 * GreetEnterFragment). It holds what the screen reads from its base: the analytics, the navigator, its bar settings and the click hold.
 */
abstract class TitledFragment extends BaseFragment2 {

    private ContextWrapper componentContext;
    private boolean contextFixDisabled = false;
    /**
     * Both onAttach overloads run when the host is an activity, so this flag keeps injection to
     * one pass.
     */
    private boolean injected = false;


    @Inject
    public AnalyticsTracker analytics;
    @Inject
    public FragmentNavigator navigator;

    /** Screen settings the shell reads: its own bar instead of the toolbar, no bottom menu. */
    protected boolean showToolbar = true;
    protected boolean hideBottomBar;
    protected boolean showBackButton;
    protected boolean showKeyboard;

    /** Called when the view is destroyed: the screen lets go of its views. */
    public abstract void releaseViews();

    public void setProgressVisible(boolean visible) {
        setBusy(visible);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Example: hideBottomBar true and showToolbar false give showMenu false and hasOwnToolbar
        // true.
        showMenu = !hideBottomBar;
        hasOwnToolbar = !showToolbar;
        showsBackArrow = showBackButton;
    }

    @Override
    public void onDestroyView() {
        // Runs before super.onDestroyView, so the screen lets go of its views while they still
        // exist.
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
            ((GreetEnterFragmentEntryPoint) ((GeneratedComponentManagerHolder) UnsafeCasts.<TitledFragment>unsafeCast(this)).generatedComponent())
                    .inject(UnsafeCasts.<GreetEnterFragment>unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // A detached fragment returns null until contextFixDisabled has been read as true on
        // attach; after that, the kept wrapper is returned.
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
        // The wrapper stays tied to the first activity, so attaching to another activity fails
        // here.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this screen get a context that wraps the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
