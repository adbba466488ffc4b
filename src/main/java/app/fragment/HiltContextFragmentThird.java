/*
 * Serves as the base for the interests screen: Hilt injection and context wrapping over
 * BaseFragment2, plus an action bar setup that subclasses call while creating their view.
 * initViews shows the host's action bar with the back arrow and the text returned by getTitle,
 * which subclasses override. Attaching builds the context wrapper once and fills apiClient,
 * analytics and the subclass fields through InterestsFragmentInjector. onViewCreated then always
 * calls onNoInsets.
 */
package app.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import javax.inject.Inject;

import app.navigation.Analytics;
import app.net.ApiClient;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.photo.BaseFragment2;

abstract class HiltContextFragmentThird extends BaseFragment2 {

    /** What the interests screen reads from its base: the API client, analytics, title and hooks. */
    @Inject
    public ApiClient apiClient;
    @Inject
    public Analytics analytics;

    /** The action bar's title while this screen is on top. */
    public String getTitle() {
        return null;
    }

    /** Shows the shell's action bar with this screen's title and the back arrow. */
    public void initViews() {
        if (getActivity() instanceof AppCompatActivity) {
            ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if (actionBar != null) {
                actionBar.show();
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowCustomEnabled(false);
                actionBar.setDisplayShowTitleEnabled(true);
                actionBar.setTitle(getTitle());
            }
        }
    }

    /** Loads the screen's content again. */
    public void refreshContent() {
    }

    /** Runs when the view is created; the interests screen leaves window insets alone. */
    public abstract void onNoInsets();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on each view creation, after the superclass has handled the view.
        onNoInsets();
    }

    /**
     * Created on first attach and reused. injected makes inject() run once, even though both
     * onAttach overloads call it.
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
            // The component must implement InterestsFragmentInjector for this cast to hold.
            InterestsFragmentInjector component = ((InterestsFragmentInjector)
                    ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent());
            component.inject(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // No context is returned before attach unless the context fix is disabled.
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
        // Views inflated with this inflater see the Hilt-wrapped context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // checkState fails when the fragment is attached again to a different activity than the
        // one its wrapper holds.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained."
        );
        initContextWrapper();
        inject();
    }
}
