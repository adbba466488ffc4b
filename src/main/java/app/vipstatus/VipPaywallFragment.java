/*
 * Full-screen VIP paywall built on a binding: setupItems loads items from the config, makes the
 * first one the "1month" default, and wires the buy button. "Later" logs a cancel, sets
 * paymentCancelled and goes back; onBackPressed3 then posts opening VipPromoFragment if the upsale
 * flag is on. onCreateView stores the source section in eventParams, which every analytics event
 * here carries. A successful payment for this service hides the loading overlay and asks the home
 * view model to refresh.
 */
package app.vipstatus;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.List;

import app.analytics.PaySource;
import binding.VipPaywallBinding;
import app.data.PaymentService;
import app.navigation.FragmentTag;

import ru.zendavex.data.payments.services.ServiceItem;
import ru.zendavex.viewmodels.EventWrapper;

@AndroidEntryPoint
public class VipPaywallFragment extends BaseVipPaywallFragment {

    public VipPaywallFragment() {
        serviceType = PaymentService.PAYMENT_SERVICE_VIP;
        fullScreenPaywall = true;
    }

    /**
     * Runs from the runnable posted in onBackPressed3.
     */
    private void retryShowBuyDialog() {
        showBuyVipFragment();
    }

    private void onPayCancelClicked(View view) {
        if (!isReadyForAction()) {
            return;
        }

        analytics.sendPayWallEventAsync("paywall_try_pay_cancel", "vip", "nottrial", "pay_way", paySystem.paySystemCode(), PaymentService.PAYMENT_SERVICE_VIP, eventParams);
        // Recorded so onBackPressed3 can offer the promo screen.
        paymentCancelled = true;
        getActivity().onBackPressed();
        setLoading(false);
    }

    private void onBuyClicked(View view) {
        if (!isReadyForAction()) {
            return;
        }

        setLoading(false);
        // Reset so a back press after a buy attempt does not offer the promo screen.
        paymentCancelled = false;

        analytics.postSplitCallback(2, executor, apiClient);
        startPayment();
    }

    /**
     * Opens VipPromoFragment, forwarding the pay source value as "from"; with no pay source the
     * argument is left out and the promo screen uses its own fallback.
     */
    private void showBuyVipFragment() {
        VipPromoFragment fragment = new VipPromoFragment();
        Bundle args = new Bundle();
        PaySource paySource = analytics.getPaySource();
        if (paySource != null) {
            args.putInt("from", paySource.getValue());
        }
        fragment.setArguments(args);

        navigator.showFragment(fragment, FragmentTag.BUY_VIP_STATUS_TAG);
    }

    @Override
    protected void setupItems() {
        // Failures, including an empty item list at items.get(0), are printed and recorded; the
        // container then stays hidden.
        try {
            List<ServiceItem> serviceItems = servicesConfig.getVipStatusItems();
            for (ServiceItem item : serviceItems) {
                items.add(item);
                // Only the first item sets the description, and only if nothing was selected
                // before.
                if (selectedItem == null) {
                    selectedItem = item;
                    ((VipPaywallBinding) paywallBinding).lotDesc.setText(item.getDesc());
                }
            }

            // The first item is always made the selected monthly default, replacing any earlier
            // selection.
            ServiceItem defaultServiceItem = items.get(0);
            defaultServiceItem.buyType = "1month";
            selectedItem = defaultServiceItem;
            analytics.setBuyType("1month");

            analytics.sendPayWallEventAsync("paywall_buy_type_click", "vip",
                    "nottrial", "pay_way", paySystem.paySystemCode(), PaymentService.PAYMENT_SERVICE_VIP, eventParams);

            ((VipPaywallBinding) paywallBinding).btnBuy.setOnClickListener(v -> onBuyClicked(v));

            showItems();

            ((VipPaywallBinding) paywallBinding).paywallContainer.setVisibility(View.VISIBLE);
        } catch (Exception ex) {
            ex.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    @Override
    protected void observeResult() {
        super.observeResult();
        // Bound to the view lifecycle, so this observer is removed with the view. The binding null
        // check stays as a guard.
        paymentViewModel.resultLiveData.observe(
                getViewLifecycleOwner(), new Observer<EventWrapper<Pair<Boolean, PaymentService>>>() {
                    @Override
                    public void onChanged(EventWrapper<Pair<Boolean, PaymentService>> event) {
                        Pair<Boolean, PaymentService> pair = event.getContentIfNotHandled(this);
                        if (pair != null) {
                            boolean success = pair.first;
                            PaymentService paymentService = pair.second;

                            // Acts only on successful results for this service, and only while the
                            // binding exists.
                            if (serviceType == paymentService && success && paywallBinding != null) {
                                ((VipPaywallBinding) paywallBinding).loadingOverlay.setVisibility(View.GONE);
                                ((VipPaywallBinding) paywallBinding).paywallContainer.setBackgroundResource(0);

                                // Flags the home screen to reload data after the purchase.
                                homeViewModel.setNeedUpdate(true);
                            }
                        }
                    }
                });
    }

    @Override
    public boolean onBackPressed3() {
        // After a cancelled payment, offer the second paywall once this screen is closed.
        if (paymentCancelled && remoteConfig.isVipStatusUpsaleEnabled()) {
            // Posted to the main handler with a 5 ms delay, so the promo screen opens after this
            // back press completes.
            mainHandler.handler.postDelayed(new Runnable() {
                public void run() {
                    retryShowBuyDialog();
                }
            }, 5L);
        }
        // Returns true in every case, whether or not the promo was scheduled.
        return true;
    }

    @Override
    public VipPaywallBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return VipPaywallBinding.inflate(inflater, container, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Falls back to BUY_VIP_STATUS_FROM_MY_PROFILE_PROMO when the analytics has no pay source. A
        // "from" argument overrides both.
        PaySource paySource = analytics.getPaySource() != null ? analytics.getPaySource() : PaySource.BUY_VIP_STATUS_FROM_MY_PROFILE_PROMO;
        // With no pay source and no "from" argument, the fallback value is used; a "from" argument
        // of 5 gives from_section 5.
        int from = paySource.getValue();

        if (getArguments() != null && getArguments().containsKey("from")) {
            from = getArguments().getInt("from");
        }
        // Filled here because onViewCreated sends scr_paywall_shown with these params right after.
        eventParams.putInt("from_section", from);
        return ((VipPaywallBinding) paywallBinding).getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((VipPaywallBinding) paywallBinding).btnLater.setOnClickListener(v -> onPayCancelClicked(v));

        // Sent after the listener is wired, with from_section already present in eventParams.
        analytics.sendPayWallEventAsync("scr_paywall_shown", "vip", "nottrial", "pay_way", paySystem.paySystemCode(), PaymentService.PAYMENT_SERVICE_VIP, eventParams);
    }
}
