/*
 * Hilt base class for ThreeDsFragment. It creates a FragmentComponentManager on first use and
 * builds the fragment's component through it. On attach it casts that component to
 * ThreeDsFragmentInjector to fill the fragment's fields.
 */
package valvivel;

import android.content.Context;

import androidx.fragment.app.DialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for ThreeDsFragment, a dialog: its component comes from the host activity's, and its
 * members are injected once, when it attaches.
 */
abstract class BaseDialogFragment extends DialogFragment implements GeneratedComponentManagerHolder {
    private FragmentComponentManager componentManager;
    private boolean injected = false;

    @Override
    public final FragmentComponentManager componentManager() {
        // Built on first call, so the manager exists only once something asks for it or for the
        // component.
        if (componentManager == null) {
            componentManager = new FragmentComponentManager(this);
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onAttach(Context context) {
        // super.onAttach runs first so the fragment has its host before the component is built
        // from it.
        super.onAttach(context);
        // onAttach can run again if the same instance is detached and reattached; the flag keeps
        // injection to the first attach.
        if (!injected) {
            injected = true;
            ((ThreeDsFragmentInjector) generatedComponent()).injectFragment(UnsafeCasts.<ThreeDsFragment>unsafeCast(this));
        }
    }
}
