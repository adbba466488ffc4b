/*
 * Hilt base for VipInfoFragment that swaps the fragment's context and layout inflater for Hilt's
 * fragment-component wrappers and injects members once on attach. The wrapper is built lazily by
 * initContextWrapper, then reused by getContext and both onAttach overloads. inject casts the
 * generated component to VipInfoInjector and this to VipInfoFragment, so it depends on that
 * subclass.
 */
package app.vipstatus;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import photo.BindingFragment;

abstract class BaseHiltFragment extends BindingFragment {

    /**
     * Created once by initContextWrapper from the base context and reused for every later
     * getContext call.
     */
    private ContextWrapper contextWrapper;

    /**
     * Read from Hilt's flag at the same moment the wrapper is built; decides whether getContext
     * may return null after detach.
     */
    private boolean contextFixDisabled = false;
    /**
     * Guards injection so the two onAttach overloads, which can both run, inject only once.
     */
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
            ((VipInfoInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .inject(UnsafeCasts.<VipInfoFragment>unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // After detach the base context is null; unless the fix is disabled, null is returned
        // instead of the stale wrapper.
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
        // Cloned inflater carries the Hilt wrapper so views inflated through it resolve the
        // fragment component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before initContextWrapper so the check sees only a wrapper from an earlier attach.
        ContextWrapper wrapper = contextWrapper;

        // A retained fragment must not be re-attached to a different activity.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be "
                        + "retained.");
        initContextWrapper();
        inject();
    }
}
