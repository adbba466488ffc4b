/*
 * Full-screen VIP information screen with a transparent status bar, built through a view binding
 * from createBinding. Window insets become top and bottom padding on the content, and the close
 * button logs an event and navigates back.
 */
package app.vipstatus;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.WindowInsetsCompat;

import dagger.hilt.android.AndroidEntryPoint;

import binding.VipInfoBinding;
import app.data.BillingHelper;
import app.data.PaymentController;

@AndroidEntryPoint
public class VipInfoFragment extends BaseHiltFragment {

    /**
     * Set by VipInfoMembersInjector.
     */
    public PaymentController billingManager;

    public BillingHelper paymentHelper;

    /**
     * Window flags and bar colors kept in inherited fields.
     */
    public VipInfoFragment() {
        transparentStatusBar = true;
        fullScreen = true;
        statusBarColor = Color.TRANSPARENT;
        navigationBarColor = Color.WHITE;
        lightNavigationBar = true;
    }

    private void onCloseClicked(View view) {
        analytics.sendEvent("vip_info_close");
        getActivity().onBackPressed();
    }

    @Override
    public void applyWindowInsets(WindowInsetsCompat windowInsets) {
        // Insets may arrive before the view exists; padding is applied only once rootView is set.
        if (rootView != null) {
            ((VipInfoBinding) binding).content.setPadding(0, insetTop, 0, insetBottom);
        }
    }

    @Override
    public void onInsetsApplied() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        analytics.sendEvent("scr_vip_info");
        // Returns the binding root, so the binding must already exist after super.onCreateView.
        return ((VipInfoBinding) binding).getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Swallow clicks so they don't reach views underneath.
        ((VipInfoBinding) binding).content.setOnClickListener(v -> {

        });

        ((VipInfoBinding) binding).btnClose.setOnClickListener(v -> onCloseClicked(v));
    }

    @Override
    public VipInfoBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // Not attached here; the fragment manager adds the returned root to the container.
        return VipInfoBinding.inflate(inflater, container, false);
    }
}
