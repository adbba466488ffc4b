package app.photo;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * The base of the app's screens: a Hilt fragment holder (its component comes from the host
 * activity's) that its Hilt subclasses inject through inject(), with the screen's root view or
 * binding, and a switch that holds back clicks while the screen is busy.
 */
public abstract class BaseFragment extends Fragment implements GeneratedComponentManagerHolder {
    private FragmentComponentManager componentManager;
    public View rootView;
    public ViewBinding binding;
    protected Context context;
    private boolean actionsEnabled = true;

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            componentManager = new FragmentComponentManager(this);
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /** Hilt view models come from the fragment component, the others from the default factory. */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /** Hilt subclasses inject the fragment's members here, once, when it attaches. */
    protected void inject() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        inject();
        this.context = context;
    }

    /** The root view goes with the view: a screen's late callbacks find it null. */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
    }

    /** The screen is attached to a live activity. */
    public boolean isActive() {
        return isAdded() && getActivity() != null && !getActivity().isFinishing();
    }

    /** The screen is live and has its view. */
    public boolean isReady() {
        return isActive() && getView() != null;
    }

    /** A click is handled only on a ready screen whose actions are not held back. */
    public boolean isActionAllowed() {
        return actionsEnabled && isReady();
    }

    public boolean canHandleClick() {
        return isActionAllowed();
    }

    public void setActionsEnabled(boolean enabled) {
        actionsEnabled = enabled;
    }

    /** While busy, clicks are held back. */
    public void setBusy(boolean busy) {
        setActionsEnabled(!busy);
    }
}
