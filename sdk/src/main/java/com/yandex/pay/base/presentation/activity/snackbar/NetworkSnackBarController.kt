/*
 * Shows a persistent no-network snackbar on the activity's root view while the view model reports
 * no connections, and hides it once connections return. As a lifecycle observer, it subscribes to
 * the view model's state in onCreate and forwards pause and resume events to the view model.
 */
package com.yandex.pay.base.presentation.activity.snackbar

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.yandex.pay.base.databinding.YpayActivityBinding
import com.yandex.pay.base.presentation.views.extentions.createErrorSnackbar
import com.yandex.pay.base.utils.lazyUnsafe
import com.yandex.pay.core.mvi.components.observe
import com.yandex.pay.core.design.R as CoreDesignR
import com.yandex.pay.strings.R as CoreStringsR

class NetworkSnackBarController(
    private val activity: Activity,
    private val binding: YpayActivityBinding,
    private val networkSnackBarViewModel: NetworkSnackBarViewModel

) : DefaultLifecycleObserver {

    /**
     * Built on first use and then reused, so every show and dismiss acts on one snackbar;
     * LENGTH_INDEFINITE keeps it visible until render dismisses it.
     */
    private val errorSnackBar: Snackbar by lazyUnsafe {
        activity.createErrorSnackbar(
            binding.root,
            activity.getString(CoreStringsR.string.ypay_payment_error_network),
            BaseTransientBottomBar.LENGTH_INDEFINITE,
            CoreDesignR.drawable.ypay_ic_no_signal,
        )
    }

    /**
     * No previous state is compared, so each emission calls show or dismiss even when visibility
     * is unchanged.
     */
    private fun render(networkSnackBarState: NetworkSnackBarState) {
        if (networkSnackBarState.hasConnections) {
            errorSnackBar.dismiss()
        } else {
            errorSnackBar.show()
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Render is the only consumer of the emitted states.
        networkSnackBarViewModel.observe(
            lifecycleOwner = owner,
            state = this::render,
        )
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        networkSnackBarViewModel.onPause()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        networkSnackBarViewModel.onResume()
    }
}
