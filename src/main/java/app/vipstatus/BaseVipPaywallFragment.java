/*
 * Hilt base class for VipPaywallFragment, a cloud payment screen bound through VipPaywallBinding.
 * On attach it injects the subclass's members through the VipPaywallInjector entry point of the
 * generated component.
 */
package app.vipstatus;

import android.content.Context;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import app.premium.CloudPaymentFragment;
import binding.VipPaywallBinding;

/**
 * Hilt base for VipPaywallFragment: its members are injected once, when it attaches.
 */
abstract class BaseVipPaywallFragment extends CloudPaymentFragment<VipPaywallBinding> {
    private boolean injected = false;

    @Override
    protected void inject() {
        // Guarded by the flag, so a second attach does not inject the same fragment again.
        if (!injected) {
            injected = true;
            ((VipPaywallInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .inject(UnsafeCasts.<VipPaywallFragment>unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs after super.onAttach, so the fragment is attached before its component is
        // requested.
        inject();
    }
}
