/*
 * Second VIP paywall, opened from VipPaywallFragment, that shows a total price and a rounded price
 * per period unit. setupItems loads items from the config, makes the first one the "1month"
 * default, and wires the buy button. Analytics events use the "second" variant and carry the
 * from_section stored in onCreateView. A successful payment for this service hides the loading
 * overlay and asks the home view model to refresh.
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
import binding.VipPromoBinding;
import app.data.PaymentService;

import ru.zendavex.app.R;
import ru.zendavex.data.payments.services.ServiceItem;
import ru.zendavex.viewmodels.EventWrapper;

@AndroidEntryPoint
public class VipPromoFragment extends BaseVipPromoFragment {

    public VipPromoFragment() {
        serviceType = PaymentService.PAYMENT_SERVICE_VIP;
        fullScreenPaywall = true;
    }

    /**
     * Ignored until ready; logs the cancel, goes back and clears loading, with no paymentCancelled
     * state here.
     */
    private void onPayCancelClicked(View view) {
        if (!isReadyForAction()) {
            return;
        }

        analytics.sendPayWallEventAsync("paywall_try_pay_cancel", "vip", "nottrial", "second",
                paySystem.paySystemCode(), PaymentService.PAYMENT_SERVICE_VIP, eventParams);
        getActivity().onBackPressed();
        setLoading(false);
    }

    private void onBuyClicked(View view) {
        if (!isReadyForAction()) {
            return;
        }

        // Clears loading before the split callback and payment start.
        setLoading(false);

        analytics.postSplitCallback(2, executor, apiClient);
        startPayment();
    }

    @Override
    protected void setupItems() {
        // Failures, including an empty item list or an error while formatting the price, are
        // printed and recorded; the container then stays hidden.
        try {
            List<ServiceItem> serviceItems = servicesConfig.getVipStatusItems();
            for (ServiceItem item : serviceItems) {
                items.add(item);
                // The price text comes from the first item only: amount 900 over period 3 gives
                // 300, and 1000 over 3 gives 333.33, rounded to 333.
                if (selectedItem == null) {
                    selectedItem = item;

                    // Total price and the rounded price per period unit.
                    ((VipPromoBinding) paywallBinding).priceText.setText(getString(R.string.str_buy_vip_promo_2_price, item.getAmount(),
                            Math.round((float) item.getAmount() / (float) item.getPeriod())));
                }
            }

            // Selection is forced back to the first item and tagged "1month".
            ServiceItem defaultServiceItem = items.get(0);
            defaultServiceItem.buyType = "1month";
            selectedItem = defaultServiceItem;
            analytics.setBuyType("1month");

            analytics.sendPayWallEventAsync("paywall_buy_type_click", "vip",
                    "nottrial", "second", paySystem.paySystemCode(), PaymentService.PAYMENT_SERVICE_VIP, eventParams);

            ((VipPromoBinding) paywallBinding).btnBuy.setOnClickListener(v -> onBuyClicked(v));

            showItems();

            ((VipPromoBinding) paywallBinding).paywallContainer.setVisibility(View.VISIBLE);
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
                                ((VipPromoBinding) paywallBinding).loadingOverlay.setVisibility(View.GONE);
                                ((VipPromoBinding) paywallBinding).paywallContainer.setBackgroundResource(0);

                                // Flags the home screen to reload data after the purchase.
                                homeViewModel.setNeedUpdate(true);
                            }
                        }
                    }
                });
    }

    @Override
    public VipPromoBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // Not attached here; the fragment manager adds the returned root to the container.
        return VipPromoBinding.inflate(inflater, container, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Falls back to BUY_VIP_STATUS_FROM_MY_PROFILE_PROMO when the analytics has no pay source.
        // The "from" argument from VipPaywallFragment overrides it.
        PaySource paySource = analytics.getPaySource() != null ? analytics.getPaySource() : PaySource.BUY_VIP_STATUS_FROM_MY_PROFILE_PROMO;
        // Example: pay source absent and no argument gives the fallback value; argument "from" of
        // 3 gives from_section 3.
        int from = paySource.getValue();

        if (getArguments() != null && getArguments().containsKey("from")) {
            from = getArguments().getInt("from");
        }
        // Must be set before onViewCreated sends scr_paywall_shown with eventParams.
        eventParams.putInt("from_section", from);
        return ((VipPromoBinding) paywallBinding).getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((VipPromoBinding) paywallBinding).btnLater.setOnClickListener(v -> onPayCancelClicked(v));

        // Sent after the later button is wired, with from_section already present.
        analytics.sendPayWallEventAsync("scr_paywall_shown", "vip", "nottrial", "second",
                paySystem.paySystemCode(), PaymentService.PAYMENT_SERVICE_VIP, eventParams);
    }
}
