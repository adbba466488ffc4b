/*
 * Cloud-payment VIP paywall in two steps: setupItems loads items from the services config, makes
 * the first one the "1month" default, and wires the buy button. The first buy tap hides the item
 * selector and shows the card form; the next tap starts payment. A service-event observer and the
 * show, cancel and buy actions report paywall analytics tagged with serviceType.
 */
package app.vipstatus;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.List;

import app.data.PaymentService;

import ru.zendavex.app.R;
import ru.zendavex.data.payments.services.ServiceItem;
import ru.zendavex.viewmodels.EventWrapper;

@AndroidEntryPoint
public class BuyVipStatusCloudFragment extends BaseVipCloudFragment {

    /**
     * Every analytics event here and the pay-click filter below use this value.
     */
    public BuyVipStatusCloudFragment() {
        serviceType = PaymentService.PAYMENT_SERVICE_VIP;
    }

    /**
     * Ignored until the base class reports it is ready; otherwise logs the cancel, navigates back
     * and clears the loading state.
     */
    private void onPayCancelClicked(View view) {
        if (!isReadyForAction()) {
            return;
        }

        analytics.sendPayWallEventAsync("paywall_try_pay_cancel", "vip", "nottrial", "pay_way", paySystem.paySystemCode(), serviceType, null);
        getActivity().onBackPressed();
        setLoading(false);
    }

    private void onBuyClicked(View view) {
        View selectItemContainer = rootView.findViewById(R.id.select_item_container);
        // The selector's visibility is the step marker: while it is visible the tap only reveals
        // the card form, and once it is gone the tap pays.
        if (selectItemContainer.getVisibility() == View.VISIBLE) {
            analytics.sendPayWallEventAsync("paywall_to_continue_click", "vip", "nottrial", "enter_card_data", paySystem.paySystemCode(), serviceType, null);

            selectItemContainer.setVisibility(View.GONE);
            rootView.findViewById(R.id.cc_container).setVisibility(View.VISIBLE);

            // Split callback receives 0 on the card-form step and 2 on the payment step.
            analytics.postSplitCallback(0, executor, apiClient);
            showCardForm();
        } else {
            analytics.postSplitCallback(2, executor, apiClient);
            startPayment();
        }
    }

    @Override
    protected void setupItems() {
        // Any failure, including an empty item list at items.get(0), is printed and sent to
        // Crashlytics, leaving no buy listener attached.
        try {
            TextView lotDesc = rootView.findViewById(R.id.vip_lot_desc);
            List<ServiceItem> serviceItems = servicesConfig.getVipStatusItems();
            for (ServiceItem item : serviceItems) {
                items.add(item);
                // Only the first item sets the description, and only if nothing was selected
                // before.
                if (selectedItem == null) {
                    selectedItem = item;
                    lotDesc.setText(item.getDesc());
                }
            }

            // The default is items[0], which overrides the selection above; for config items [A,
            // B], A becomes selected with buyType "1month".
            ServiceItem defaultServiceItem = items.get(0);
            defaultServiceItem.buyType = "1month";
            selectedItem = defaultServiceItem;
            analytics.setBuyType("1month");

            analytics.sendPayWallEventAsync("paywall_buy_type_click", "vip", "nottrial", "pay_way", paySystem.paySystemCode(), serviceType, null);

            TextView tvPrice = rootView.findViewById(R.id.vip_price);
            // Price string is the amount with a fixed currency suffix appended, e.g. amount 299
            // gives "299" plus that suffix.
            tvPrice.setText(getString(R.string.str_vip_status_price, selectedItem.getAmount() + "р."));

            rootView.findViewById(R.id.btn_buy_vip_status).setOnClickListener(v -> onBuyClicked(v));
            showItems();

        } catch (Exception ex) {
            ex.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    @Override
    protected void observeResult() {
        super.observeResult();
        // Tied to the view lifecycle; getContentIfNotHandled(this) delivers each event to this
        // observer at most once.
        paymentViewModel.serviceLiveData.observe(getViewLifecycleOwner(), new Observer<EventWrapper<Pair<ServiceItem, PaymentService>>>() {
            @Override
            public void onChanged(EventWrapper<Pair<ServiceItem, PaymentService>> event) {
                Pair<ServiceItem, PaymentService> pair = event.getContentIfNotHandled(this);
                if (pair != null) {
                    ServiceItem serviceItem = pair.first;
                    PaymentService paymentService = pair.second;

                    // Reports pay clicks only for events about this fragment's service type.
                    if (serviceType == paymentService) {
                        analytics.sendPaySourceEventAsync("scr_vip", analytics.getScrType(), analytics.getBuyType(), null);
                        analytics.sendPayWallEventAsync("paywall_to_pay_click", "vip", "nottrial", "pay_method", paySystem.paySystemCode(), serviceType, null);
                    }
                }
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated without a parent, so the container's layout params are not applied to the root.
        rootView = inflater.inflate(R.layout.fragment_buy_vip_status_cloud, null);

        analytics.sendPayWallEventAsync("scr_paywall_shown", "vip", "nottrial", "pay_way", paySystem.paySystemCode(), serviceType, null);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here because rootView exists only after onCreateView.
        rootView.findViewById(R.id.btn_buy_vip_status_later).setOnClickListener(v -> onPayCancelClicked(v));
    }
}
