/*
 * Hilt base class for VipPromoFragment, a cloud payment screen bound through VipPromoBinding. On
 * attach it injects the subclass's members through the VipPromoInjector entry point of the
 * generated component.
 */
package app.vipstatus;

import android.content.Context;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import app.premium.CloudPaymentFragment;
import binding.VipPromoBinding;

/**
 * Hilt base for VipPromoFragment: its members are injected once, when it attaches.
 */
abstract class BaseVipPromoFragment extends CloudPaymentFragment<VipPromoBinding> {
    private boolean injected = false;

    @Override
    protected void inject() {
        // The flag is set before injecting, so any later call returns without touching the
        // component.
        if (!injected) {
            injected = true;
            ((VipPromoInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .inject(UnsafeCasts.<VipPromoFragment>unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Comes after super.onAttach, so injection happens only once the fragment is attached.
        inject();
    }
}
