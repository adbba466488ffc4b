/*
 * Hilt base class for BuyVipStatusCloudFragment, a cloud payment screen with a plain ViewBinding.
 * On attach it asks the fragment's generated component for the BuyVipStatusCloudInjector entry
 * point and injects the subclass's members.
 */
package app.vipstatus;

import android.content.Context;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import androidx.viewbinding.ViewBinding;

import app.premium.CloudPaymentFragment;

/**
 * Hilt base for BuyVipStatusCloudFragment: its members are injected once, when it attaches.
 */
abstract class BaseVipCloudFragment extends CloudPaymentFragment<ViewBinding> {
    private boolean injected = false;

    @Override
    protected void inject() {
        // The flag keeps injection to a single run, even when the fragment is attached again.
        if (!injected) {
            injected = true;
            ((BuyVipStatusCloudInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .inject(UnsafeCasts.<BuyVipStatusCloudFragment>unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection follows super.onAttach, so the component is reached only after the fragment is
        // attached.
        inject();
    }
}
