/*
 * Hilt base class for VipStatusFragment, built on BindingFragment. On attach it injects the
 * subclass's members through the VipStatusInjector entry point of its generated component.
 */
package app.vipstatus;

import android.content.Context;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import photo.BindingFragment;

/**
 * Hilt base for VipStatusFragment: its members are injected once, when it attaches.
 */
abstract class BaseVipStatusFragment extends BindingFragment {
    private boolean injected = false;

    @Override
    protected void inject() {
        // Injection runs only on the first call; the flag stays set for the fragment's lifetime.
        if (!injected) {
            injected = true;
            ((VipStatusInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .inject(UnsafeCasts.<VipStatusFragment>unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Follows super.onAttach, so the generated component is requested from an attached
        // fragment.
        inject();
    }
}
