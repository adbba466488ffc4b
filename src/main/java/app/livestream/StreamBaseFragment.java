/*
 * Wraps the host context for Hilt and injects stream screens once on attach, in the same way
 * BaseFragment does for the live room. It differs in inject, which picks the entry point by the
 * runtime type of this fragment. Both onAttach overloads call super, then build the wrapper, then
 * inject. getContext and the layout inflater hand out the wrapped context. refreshView and
 * startLoading do nothing here; subclasses override them.
 */
package app.livestream;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.attrs.BackgroundExecutor;
import app.navigation.ProfileOpener;
import app.net.ApiClient;
import app.photo.BaseFragment2;
import app.textwatch.MainHandler;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import ru.zendavex.backend.image.ImageLoaderHelper;

/**
 * Hilt base for the stream screens shown inside the live room and the stream sections
 * (StreamersListFragment, StreamStatsFragment, StreamListFragment, StreamTopTabFragment,
 * TopStreamersFragment, LiveGiftFragment): wraps the context and injects the screen once on
 * attach through its own entry point, with the refresh hook the lists override.
 */
abstract class StreamBaseFragment extends BaseFragment2 {

    /**
     * Built once from the first host context and then kept.
     */
    private ContextWrapper contextWrapper;

    /**
     * When false, getContext returns null whenever the fragment has no host.
     */
    private boolean fragmentGetContextFixDisabled = false;

    /**
     * Set before dispatch, so later attaches do not inject again.
     */
    private boolean injectionDone = false;

    public ApiClient apiClient;

    public BackgroundExecutor executor;

    public MainHandler mainThread;

    public ImageLoaderHelper imageLoader;

    /**
     * Used by the statistics rows to open a tapped user's profile.
     */
    public ProfileOpener profileOpener;

    /** A page that loads its list only once it is shown, through startLoading. */
    protected boolean lazyLoad;

    /**
     * Builds the wrapper only once; the fix flag is read from the same context at the same moment.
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
            Object component = ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent();
            // The first matching instanceof wins. A subclass that matches none of these types is
            // still marked as injected, yet its fields stay null.
            if (this instanceof StreamersListFragment) {
                ((StreamersListFragmentInjector) component).injectStreamersFragment((StreamersListFragment) UnsafeCasts.unsafeCast(this));
            } else if (this instanceof StreamStatsFragment) {
                ((StreamStatsFragmentInjector) component).injectStreamStatsFragment((StreamStatsFragment) UnsafeCasts.unsafeCast(this));
            } else if (this instanceof StreamListFragment) {
                ((StreamListFragmentInjector) component).injectStreamListFragment((StreamListFragment) UnsafeCasts.unsafeCast(this));
            } else if (this instanceof LiveGiftFragment) {
                ((LiveGiftFragmentInjector) component).injectLiveGiftFragment((LiveGiftFragment) UnsafeCasts.unsafeCast(this));
            } else if (this instanceof TopStreamersFragment) {
                ((TopStreamersFragmentInjector) component).injectTopStreamersFragment((TopStreamersFragment) UnsafeCasts.unsafeCast(this));
            } else if (this instanceof StreamTopTabFragment) {
                ((StreamTopTabFragmentInjector) component).injectStreamTopTabFragment((StreamTopTabFragment) UnsafeCasts.unsafeCast(this));
            }
        }
    }

    @Override
    public Context getContext() {
        // With the fix flag on, a detached fragment reports a null context instead of the held
        // wrapper.
        if (super.getContext() == null && !fragmentGetContextFixDisabled) return null;
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public void onAttach(Context context) {
        // super runs first so that the wrapper is built over the host context.
        super.onAttach(context);
        ensureContextWrapper();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by these screens get the Hilt-wrapped context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The first attach passes because there is no wrapper yet. A re-attach to a different
        // activity makes checkState throw.
        boolean sameActivity = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        this.inject();
    }

    /** Redraws the screen from its current data. */
    public void refreshView() {
    }

    /** Loads the first page of a lazily loaded list. */
    public void startLoading() {
    }
}
