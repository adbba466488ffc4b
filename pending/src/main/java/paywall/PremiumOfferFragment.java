/*
 * Shows a one-item premium discount offer on top of BasePaywallFragment's shared state (rootView,
 * user, selectedService, analytics, view models). onCreateView inflates the layout and starts a
 * subscription refresh if none is running; onViewCreated loads the avatar, fills the badge, wires
 * the close button, logs the shown event and starts the timer. setupOffer keeps the catalog's
 * group-2 items, shows the first one's price and wires the buttons. observeViewModel reacts to
 * close requests, countdown text, purchase results and countdown completion, ignoring payment
 * events for any service other than selectedService. The get-discount button swaps the offer panel
 * for the card form.
 */
package paywall;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.analytics.PaySource;
import app.data.PaymentService;
import app.notify.DimensionUtils;
import app.textwatch.StringUtils;

import dagger.hilt.android.AndroidEntryPoint;

import ru.zendavex.app.R;
import ru.zendavex.data.payments.services.ServiceItem;
import ru.zendavex.viewmodels.EventWrapper;

@AndroidEntryPoint
public class PremiumOfferFragment extends BasePaywallFragment {

    /**
     * Sets the inherited colour and bar-style fields for this screen's appearance.
     */
    public PremiumOfferFragment() {
        backgroundColor = 0xffffff;
        statusBarColor = 0;
        lightStatusBar = false;
        lightNavigationBar = false;
    }

    @Override
    protected void setupOffer() {
        // Any exception here, such as a missing view or null user, is printed and sent to
        // Crashlytics instead of crashing, which can leave the screen partly filled.
        try {
            int regularPrice = 0;

            // trial items and group 1 items only provide the regular monthly price
            for (ServiceItem item : serviceCatalog.getEliteItems()) {
                // A trial item is routed to the group-1 branch whatever its group, so it is never
                // offered; e.g. trial=1, group=2 gives k=1. Items of other groups are skipped.
                int k = item.trial == 1 ? 1 : item.group;
                switch (k) {
                    case 2 -> this.eliteItems.add(item);
                    case 1 -> {
                        // Only a 30-day item sets regularPrice, and the last match wins; with no
                        // match it stays 0 and the rebill is used below.
                        if (item.getPeriod() == 30) {
                            regularPrice = item.getAmount();
                        }
                    }
                }
            }

            // The close is posted rather than run here, so the back press happens after this
            // method has returned.
            if (this.eliteItems.isEmpty()) {
                uiHandler.UiHandler.postDelayed(this::closeFragment, 50L);
                return;
            }

            // Only the first collected item, in catalog order, is offered.
            selectedItem = this.eliteItems.get(0);

            // Both description views get the same text; applyWindowInsets sets the bottom margin
            // of both.
            TextView contentDescription = rootView.findViewById(R.id.premium_selected_lot_desc);
            TextView contentDescription2 = rootView.findViewById(R.id.premium_selected_lot_desc_2);
            contentDescription.setText(selectedItem.getDesc());
            contentDescription2.setText(selectedItem.getDesc());

            ((TextView) rootView.findViewById(R.id.premium_title))
                    .setText(getString(R.string.str_premium_cp_offer_title, StringUtils.capitalize(user.name)));

            ((TextView) rootView.findViewById(R.id.premium_offer_title))
                    .setText(getString(R.string.str_premium_cp_offer_title, StringUtils.capitalize(user.name)));

            // This is a section on a promo page where you can see prices and discounts
            int dayRegular = 0;
            long dailyDiscount = 0;

            // For sexId 2 the item's own amount is shown against the monthly regular price,
            // falling back to the item's rebill when no 30-day group-1 item was found; e.g.
            // regularPrice 0, rebill 990 gives 990.
            if (user.sexId == 2) {
                dayRegular = (regularPrice == 0) ? selectedItem.getRebill() : regularPrice;
                ((TextView) rootView.findViewById(R.id.offer_discount_price))
                        .setText(getString(R.string.str_premium_cp_offer_price, selectedItem.getAmount()));

                ((TextView) rootView.findViewById(R.id.offer_regular_price))
                        .setText(getString(R.string.str_premium_cp_regular_price, dayRegular));

            } else {
                // Other users see a weekly price, e.g. period 30, cut 7, amount 1499 gives 1499 /
                // 4.2857 ≈ 349.77, rounded to 350, against a fixed regular 750, each with the week
                // suffix appended.
                dailyDiscount = calculateWeeklyPrice(
                        selectedItem.getPeriod(),
                        selectedItem.getCut(),
                        selectedItem.getAmount()
                );

                dayRegular = 750;

                ((TextView) rootView.findViewById(R.id.offer_discount_price))
                        .setText(getString(R.string.str_premium_cp_offer_price, dailyDiscount)+"/"+getString(R.string.str_premium_cp_week));

                ((TextView) rootView.findViewById(R.id.offer_regular_price))
                        .setText(getString(R.string.str_premium_cp_regular_price, dayRegular)+"/"+getString(R.string.str_premium_cp_week));
            }

            // Buttons get listeners only when an offer item exists; the early return above leaves
            // them unwired.
            rootView.findViewById(R.id.get_discount_btn)
                    .setOnClickListener(this::onGetDiscountClick);

            // Stored here so later analytics calls that read getBuyType report this item's buy
            // type.
            analytics.setBuyType(selectedItem.buyType);

            rootView.findViewById(R.id.btn_continue)
                    .setOnClickListener(this::onContinueClick);

            showFooter();
            footer.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    @Override
    protected void observeViewModel() {
        super.observeViewModel();
        timerViewModel.closeRequest.observe(getViewLifecycleOwner(), new Observer<>() {
            // Delayed path: backs out only if the fragment is still attached to an activity and
            // isOfferDismissed() returns true.
            private void closeIfVisible() {
                if (getActivity() != null && isOfferDismissed())
                    getActivity().onBackPressed();
            }

            public void handleEvent(EventWrapper wrapped) {
                Boolean state = (Boolean) wrapped.getContentFor(this);
                // getContentFor(this) is given the observer itself; null content, or a view
                // already gone, means nothing to handle.
                if (state == null || rootView == null) return;

                // A false state closes the screen only while the offer panel is visible, i.e.
                // before onGetDiscountClick hides it; when not resumed it retries once after 200
                // ms.
                if (!state && rootView.findViewById(R.id.premium_offer_container).getVisibility() == View.VISIBLE) {
                    if (PremiumOfferFragment.this.isResumed())
                        getActivity().onBackPressed();
                    else
                        uiHandler.UiHandler.postDelayed(this::closeIfVisible, 200L);
                }
            }

            @Override
            public void onChanged(EventWrapper o) {
                handleEvent(o);
            }
        });

        timerViewModel.countdownText.observe(getViewLifecycleOwner(), new Observer<>() {
            public void handleCountdown(EventWrapper wrapped) {
                // The string must have at least three characters, since setCountdownDigits reads
                // indices 0 to 2.
                String countdown = (String) wrapped.getContentFor(this);
                if (countdown != null)
                    showCountdown(PremiumOfferFragment.this, countdown);
            }

            @Override
            public void onChanged(EventWrapper o) {
                handleCountdown(o);
            }
        });

        offerViewModel.purchaseResult.observe(getViewLifecycleOwner(), new Observer<>() {
            public void handlePurchase(EventWrapper wrapped) {
                // The payload is a pair of item and payment service; the cast is unchecked, so a
                // different payload type fails when its fields are used.
                Pair<ServiceItem, PaymentService> buyData = (Pair<ServiceItem, PaymentService>) wrapped.getContentFor(this);
                if (buyData == null)
                    return;

                ServiceItem item = buyData.first;
                PaymentService service = buyData.second;
                // Reference comparison: only the service currently selected here triggers the
                // pay-source and pay-click events.
                if (selectedService == service) {

                    analytics.sendPaySourceEventAsync(
                            "scr_premium",
                            analytics.getScrType(),
                            analytics.getBuyType(),
                            analyticsParams
                            );

                    analytics.sendPayWallEventAsync(
                            "paywall_to_pay_click",
                            "subscription",
                            "nottrial",
                            "pay_method",
                            paymentSystem.paySystemCode(),
                            selectedService,
                            analyticsParams
                    );
                }
            }

            @Override
            public void onChanged(EventWrapper wrapped) {
                handlePurchase(wrapped);
            }
        });

        // The view is the lifecycle owner here, so this observer stays active only while this
        // view exists.
        offerViewModel.countdownFinished.observe(getViewLifecycleOwner(), new Observer<>() {

            private void refresh() {
                subscriptionService.refreshSubscription();
            }

            private void scheduleRefresh() {
                backgroundExecutor.execute(this::refresh);
            }

            public void handleFinished(EventWrapper wrapped) {
                Pair<Boolean, PaymentService> data = (Pair<Boolean, PaymentService>) wrapped.getContentFor(this);
                if (data == null)
                    return;

                boolean finished = data.first;
                PaymentService service = data.second;
                // Only a finished countdown for the selected service acts: the timer stops at
                // once, and after 1 s the main thread hands refreshSubscription to
                // backgroundExecutor so it runs off the UI thread.
                if (selectedService == service && finished) {
                    uiHandler.UiHandler.postDelayed(this::scheduleRefresh, 1000L);
                    timerViewModel.setRunning(false);
                }
            }

            @Override
            public void onChanged(EventWrapper o) {
                handleFinished(o);
            }
        });

    }

    /**
     * Does nothing unless shouldDismissOffer() returns true; the close event and setRunning(false)
     * follow the back press.
     */
    private void onCloseClick(View v) {
        if (shouldDismissOffer()) {
            getActivity().onBackPressed();
            analytics.sendPayWallEventAsync(
                    "paywall_close",
                    "subscription",
                    "nottrial",
                    "pay_way",
                    paymentSystem.paySystemCode(),
                    selectedService,
                    analyticsParams
            );
            setRunning(false);
        }

    }

    private void closeFragment() {
        if (getActivity() != null)
            getActivity().onBackPressed();
    }

    /**
     * The early return keeps a click after the view is gone from touching views.
     */
    private void onGetDiscountClick(View v) {
        if (rootView == null) return;

        // Hiding the offer panel also makes later false close requests be ignored, since that
        // handler checks this panel's visibility.
        rootView.findViewById(R.id.premium_offer_container).setVisibility(View.GONE);
        rootView.findViewById(R.id.select_premium_item).setVisibility(View.GONE);
        rootView.findViewById(R.id.cc_container).setVisibility(View.VISIBLE);
        analytics.postSplitCallback(0, backgroundExecutor, subscriptionService);
        // The close button stops working once the card form is shown; onViewCreated wired it.
        rootView.findViewById(R.id.close_premium).setOnClickListener(null);

        analytics.sendPayWallEventAsync(
                "paywall_to_continue_click",
                "subscription",
                "nottrial",
                "enter_card_data",
                paymentSystem.paySystemCode(),
                selectedService,
                analyticsParams
        );


        ((TextView) v).setText(R.string.str_need_star_status_yes);
        ((TextView) rootView.findViewById(R.id.buy_premium_done_desc))
                .setText(getString(R.string.str_premium_cp_buy_done_desc, getString(R.string.str_premium_cp_one_month)));

        showCardForm();
    }


    private void onContinueClick(View v) {
        proceedToPayment();
    }

    /**
     * First character goes to the minute digit, the next two to the seconds; a shorter string
     * throws StringIndexOutOfBoundsException.
     */
    private void setCountdownDigits(String digits) {
        ((TextView) rootView.findViewById(R.id.counter_minute_1)).setText(String.valueOf(digits.charAt(0)));
        ((TextView) rootView.findViewById(R.id.counter_second_0)).setText(String.valueOf(digits.charAt(1)));
        ((TextView) rootView.findViewById(R.id.counter_second_1)).setText(String.valueOf(digits.charAt(2)));
    }

    /**
     * Static bridge used by the countdown observer to reach the private setter.
     */
    static void showCountdown(PremiumOfferFragment fragment, String digits) {
        fragment.setCountdownDigits(digits);
    }

    @Override
    public void applyWindowInsets(WindowInsetsCompat insets) {
        // systemBars insets cover both status and navigation bars: the top inset pushes down the
        // title, close button and offer title (plus 56 dp), the bottom inset lifts both
        // descriptions.
        Insets navigationBar = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        ((ConstraintLayout.LayoutParams) this.getView().findViewById(R.id.premium_title).getLayoutParams()).topMargin = navigationBar.top;
        ((ConstraintLayout.LayoutParams) this.getView().findViewById(R.id.premium_selected_lot_desc).getLayoutParams()).bottomMargin = navigationBar.bottom;
        ((ConstraintLayout.LayoutParams) this.getView().findViewById(R.id.premium_selected_lot_desc_2).getLayoutParams()).bottomMargin = navigationBar.bottom;
        ((ConstraintLayout.LayoutParams) this.getView().findViewById(R.id.close_premium).getLayoutParams()).topMargin = navigationBar.top;
        ((ConstraintLayout.LayoutParams) this.getView().findViewById(R.id.premium_offer_title).getLayoutParams()).topMargin = navigationBar.top + DimensionUtils.dp(56);
    }

    /**
     * Divides the price by the number of cut-day spans in the period, in floating point. Edge
     * cases: cut 0 gives price / Infinity = 0; periodDays 0 with nonzero cut gives Infinity,
     * rounded to Long.MAX_VALUE; both 0 give NaN, rounded to 0.
     */
    public long calculateWeeklyPrice(int periodDays, int cut, long price) {
        double initialPrice = (double) price / ((double) periodDays / cut);
        return Math.round(initialPrice);
    }

    @Override
    public boolean handleBackPressed() {
        // Always returns true, whether or not dismissal is requested.
        if (dismissOnBack)
            offerViewModel.dismissOffer(true, selectedService);
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated with a null parent, so the layout root's layout_* attributes are not applied
        // against the container.
        rootView = inflater.inflate(R.layout.fragment_cloud_payment_premium_with_offer, null);

        // A refresh already in progress is left alone; otherwise the pay source is set per sexId
        // before the refresh starts.
        if (!subscriptionRefresher.isRefreshing()) {
            subscriptionService.setPaySource(user.sexId == 2
                    ? PaySource.PREMIUM_WOMEN_OFFER
                    : PaySource.PREMIUM_MEN_OFFER);
            subscriptionRefresher.startRefresh();
        }

        // Added before onViewCreated sends the shown event, so that event and later ones carry
        // type=offer.
        analyticsParams.putString("type","offer");

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Glide.with(this)
                .load(user.getBigAvatar())
                .placeholder(user.sexId == 2
                        ? R.drawable.ic_cloud_offer_woman_avatar_stub
                        : R.drawable.ic_cloud_offer_man_avatar_stub)
                .into(((ImageView) rootView.findViewById(R.id.premium_offer_avatar)));
        // The badge percentage is fixed per sexId, not computed from the displayed prices.
        String discount = user.sexId == 2 ? "60" : "66";
        ((TextView) rootView.findViewById(R.id.premium_offer_badge_percent)).setText("-" + discount + "%");
        rootView.findViewById(R.id.close_premium).setOnClickListener(this::onCloseClick);
        analytics.sendPayWallEventAsync(
                "scr_paywall_shown",
                "subscription",
                "nottrial",
                "pay_way",
                paymentSystem.paySystemCode(),
                selectedService,
                analyticsParams
        );
        // The timer starts only after the views, badge and close listener are set up.
        timerViewModel.start();

    }

}
