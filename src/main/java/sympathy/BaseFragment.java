/*
 * Hilt base class that SympathyFragment extends. It wraps the fragment's context in a component
 * context, injects the fields on first attach and builds the view from the subclass's binding.
 * onAttach(Context) sets up the context, injects, and takes the bottom menu controller when the
 * host is UserHomeActivity. getContext and onGetLayoutInflater hand out the Hilt wrapper.
 * Subclasses supply createBinding, and onCreateView stores both the binding and its root in the
 * base fields.
 */
package sympathy;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import javax.inject.Inject;

import app.attrs.BackgroundExecutor;
import app.catalog.RemoteConfigManager;
import app.navigation.Analytics;
import app.navigation.FragmentNavigator;
import app.net.ApiClient;
import app.photo.BaseFragment2;
import app.textwatch.MainHandler;
import app.viewmodel.SympathyViewModel;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import navigation.BottomMenuController;
import ru.zendavex.ui.activity.UserHomeActivity;

/**
 * Hilt base of SympathyFragment: wraps its context and injects it once on attach (inject casts
 * this to SympathyFragment). It holds what the likes screen reads from its base: the injected
 * helpers, the shell's bottom menu, the list's page state and the view binding it creates.
 */
abstract class BaseFragment extends BaseFragment2 {

    /**
     * Built lazily from the first base context and then reused for the fragment's life.
     */
    private ContextWrapper componentContext;
    /**
     * When true, getContext keeps returning the wrapper after the base context has become null,
     * instead of returning null.
     */
    private boolean contextFixDisabled = false;
    /**
     * Makes inject run once even though both onAttach overloads call it.
     */
    private boolean injected = false;

    /** The screen keeps its list while it is hidden behind another one. */
    protected boolean keepState;

    @Inject
    public BackgroundExecutor executor;
    @Inject
    public ApiClient subscriptions;
    @Inject
    public Analytics analytics;
    @Inject
    public FragmentNavigator navigator;
    @Inject
    public RemoteConfigManager userRights;
    @Inject
    public MainHandler uiHost;

    protected BottomMenuController bottomNavigation;
    /** Which part of the list an unpaid user may see. */
    protected SympathyViewModel pageState;

    /**
     * Called from onCreateView; its root becomes rootView, so it must not return null.
     */
    public abstract ViewBinding createBinding(LayoutInflater inflater, ViewGroup container);

    private void initComponentContext() {
        if (componentContext == null) {
            // The wrapper is built on super.getContext(), because this.getContext() would call
            // back into this method.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((SympathyFragmentInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<BaseFragment>unsafeCast(this)).generatedComponent())
                    .injectSympathyFragment(UnsafeCasts.<SympathyFragment>unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // With the fix enabled, a detached fragment reports a null context, as a plain fragment
        // does.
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
        // bottomNavigation stays null under any other host activity.
        if (getActivity() instanceof UserHomeActivity) {
            bottomNavigation = ((UserHomeActivity) getActivity()).bottomMenuController;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when a fragment already wrapped for one activity is
        // attached to another.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries the Hilt wrapper, so views inflated for this fragment see
        // its component context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding and rootView are base-class fields that the subclass reads after this returns.
        binding = createBinding(inflater, container);
        rootView = binding.getRoot();
        return rootView;
    }

    /** While the progress shows, clicks are held back. */
    public void setProgressVisible(boolean visible) {
        setBusy(visible);
    }
}
