/*
 * Shows a dimmed, cancelable popup that offers a paid trends placement, with the user's avatar,
 * the price and a buy button. onCreateView inflates rootView, closes the popup on any tap on the
 * root, and starts the price request through backgroundExecutor. The result is posted back through
 * mainThread.handler to showPrice, which either shows the price or closes the popup. onViewCreated
 * loads the avatar and wires the buy button, which opens GarnoVikFragment in mode 4 and closes the
 * popup.
 */
package garnovik;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.api.PaymentRequest;

import dagger.hilt.android.AndroidEntryPoint;

import app.data.PaymentService;
import app.navigation.FragmentTag;
import app.notify.DimensionUtils;

import java.util.ArrayList;

import ru.zendavex.app.R;
import ru.zendavex.ui.activity.UserHomeActivity;

@AndroidEntryPoint
public class TrendsPromoFragment extends PopupFragment {

    public static final String TAG = "h0";

    /**
     * Closes the popup by a back press, but only when canNavigate allows it.
     */
    private void onPromoClick(View v) {
        if (canNavigate()) {
            getActivity().onBackPressed();
        }
    }

    private void onBuyClick(View v) {
        if (canNavigate()) {
            if (UserHomeActivity.getInstance() != null) {
                GarnoVikFragment fragment = new GarnoVikFragment();
                // Mode 4 makes GarnoVikFragment use the "trends_promo_" analytics prefix and the
                // promo-popup pay source, and hide its greeting and option blocks.
                fragment.setMode(4);
                navigator.navigateTo(fragment, FragmentTag.GO_TREND_TAG);
                analytics.track("in_trend_post_photo");
                setProgressVisible(false);
            }
        }
        // Runs whether or not the navigation above happened, so the popup closes in every case.
        getActivity().onBackPressed();
    }

    private void hideProgress() {
        setProgressVisible(false);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // rootView must be set here because showPrice, onViewCreated and the click listeners all
        // read it.
        rootView = inflater.inflate(R.layout.fragment_trends_mini_promo, null);
        rootView.setOnClickListener(this::onPromoClick);
        loadPromoInBackground();
        return rootView;
    }

    /**
     * Loads the promo price in the background.
     */
    private void loadPromoInBackground() {
        backgroundExecutor.execute(this::loadPromoPrice);
    }

    private void showPrice(PaymentRequest r) {
        // showPrice runs later from the handler, so the fragment may be detached or its view gone
        // by then; in that case the result is dropped.
        if (getActivity() == null || !isAdded() || rootView == null) return;
        if (r.available) {
            Button buyButton = rootView.findViewById(R.id.buy_go_trends_btn);
            if (buyButton != null) {
                buyButton.setEnabled(true);
                buyButton.setAlpha(1f);
            }
            TextView priceText = rootView.findViewById(R.id.go_trends_price);
            // The price number is turned into a string and inserted into the formatted popup text.
            priceText.setText(getString(R.string.str_get_popular_popup_price, String.valueOf(r.price)));
        } else {
            if (getActivity() != null) {
                // When the service is not available, the popup is closed instead of showing a
                // price.
                getActivity().onBackPressed();
            }
        }
    }

    /**
     * Requests the price of the service and shows it on the main thread.
     */
    private void loadPromoPrice() {
        PaymentRequest r = subscriptionService.requestPayment(PaymentService.PAYMENT_SERVICE_UP, new ArrayList<>());
        mainThread.handler.post(() -> showPrice(r));
    }


    @Override
    public void releaseViews() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 100 dp is converted to pixels once and used for both the width and the height of the
        // avatar.
        int size = DimensionUtils.dpToPx(100);
        imageLoader.loadAvatar(
                subscriptionService.getCurrentUser(),
                (ImageView) rootView.findViewById(R.id.trends_promo_avatar),
                true,
                size,
                size,
                null,
                false,
                300,
                null,
                null
        );
        rootView.findViewById(R.id.buy_go_trends_btn).setOnClickListener(this::onBuyClick);
        setProgressVisible(false);
        // Progress is hidden at once and again after 200 ms.
        mainThread.handler.postDelayed(this::hideProgress, 200L);
    }

    /**
     * Makes the popup cancelable and dims the background behind it.
     */
    public TrendsPromoFragment() {
        super();
        cancelable = true;
        dimBackground = true;
        contentGravity = 0;
    }
}
