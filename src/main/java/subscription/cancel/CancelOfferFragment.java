/*
 * Shows the retention offer in the cancellation flow and lets the user take a discount or go on
 * with cancelling. Each action button greys out both buttons, logs an analytics event and passes
 * the network call to executor. cancelSubscription and activateCancelOffer then call apiClient. On
 * success they pop this screen with onBackPressed, and cancellation also opens
 * SubscriptionCancelDoneFragment. On failure they post a button-state update through mainHandler
 * and show the server message as a toast. actionTaken is set only by the close icon, and
 * handleBack reads it to decide whether to log a close event.
 */
package subscription.cancel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import dagger.hilt.android.AndroidEntryPoint;

import app.api.ApiResult;

import app.navigation.FragmentTag;

import ru.zendavex.app.R;
import ru.zendavex.data.user.AbstractUser;

import app.textwatch.StringUtils;

import app.binding.SubscriptionCancelDiscountBinding;

import app.notify.DimensionUtils;

/** Предложение сохранения подписки */
@AndroidEntryPoint
public class CancelOfferFragment extends CancelOfferHiltBase {
    /**
     * Sets the inherited screen flags in the constructor, so they are in place before any
     * lifecycle callback runs; both the enter and exit animation values are 0.
     */
    public CancelOfferFragment() {
        hasDefaultBackground = false;
        keepOnRotate = true;
        useMainLayout = true;
        shouldAnimate = true;
        isReady = true;
        enterAnim = 0;
        exitAnim = 0;
        enableFocus = true;
        enableSwipe = true;
    }

    @Override
    public void applyWindowInsets(WindowInsetsCompat insets) {
        // The base inset handling runs first, and only the two margins below are then overridden.
        super.applyWindowInsets(insets);

        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());

        ConstraintLayout.LayoutParams params =
                (ConstraintLayout.LayoutParams) binding.cancelButton.getLayoutParams();
        // Keeps the cancel button 17dp above the navigation bar: if dpToPx(17) gives 34px and the
        // bottom inset is 48px, the margin becomes 82px.
        params.bottomMargin = systemBars.bottom + DimensionUtils.dpToPx(17);

        params = (ConstraintLayout.LayoutParams) binding.discountCloseImage.getLayoutParams();
        // Pushes the close icon below the status bar, with 8dp of extra space.
        params.topMargin = systemBars.top + DimensionUtils.dpToPx(8);
    }

    @Override
    public SubscriptionCancelDiscountBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // Passes false for attach so the layout is inflated against container without being added
        // to it here.
        return SubscriptionCancelDiscountBinding.inflate(inflater, container, false);
    }

    @Override
    public void onViewDestroyed() {

    }

    @Override
    public boolean handleBack() {
        // Logs the close event only after the close icon has set actionTaken; a back press before
        // any action logs nothing.
        if (actionTaken) {
            analytics.sendEvent("close_cancel_offer");
        }

        // Returns true on both paths, whether or not an event was sent.
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // An empty listener makes the root view clickable, so taps on blank space are consumed
        // here instead of reaching views underneath.
        rootView.setOnClickListener(v -> {
            // nothing here
        });

        // Sends the screen-view event each time the view is created.
        analytics.sendEventAsync("scr_cancel_offer", null);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The close icon leaves the screen, the discount button accepts the offer and the cancel
        // button goes on with cancellation.
        binding.discountCloseImage.setOnClickListener(this::onCloseButtonClick);
        binding.discountButton.setOnClickListener(this::onKeepClick);
        binding.cancelButton.setOnClickListener(this::onBackButtonClick);
    }

    private void onCloseButtonClick(View source) {
        // The close and keep actions do nothing when the base validate() check fails.
        if (!validate()) {
            return;
        }

        // Set before onBackPressed so that the handleBack it triggers sends close_cancel_offer.
        actionTaken = true;
        setLoading(false);

        getActivity().onBackPressed();
    }

    private void onKeepClick(View source) {
        if (!validate()) {
            return;
        }

        // confirmCancelOffer only queues the request, so setLoading(false) runs at once and not
        // after the server replies.
        confirmCancelOffer();
        setLoading(false);
    }

    private void onBackButtonClick(View source) {
        // Unlike the other two buttons, this path skips validate() and starts cancellation
        // straight away.
        skipCancelOffer();
    }

    private void cancelSubscription() {
        // A blocking call that runs on the executor thread queued by skipCancelOffer.
        ApiResult result = apiClient.unsubscribeElite();

        if (result.success) {
            // Reloads the profile so the cached user state reflects the ended subscription.
            apiClient.refreshProfile();
            analytics.sendEvent("subscription_cancel_ok");

            // The request may finish after the fragment has detached, so navigation happens only
            // while an activity is still present.
            if (getActivity() != null) {
                getActivity().onBackPressed();
                // Pops the offer screen first, then opens the confirmation screen under its tag.
                navigator.showFragment(new SubscriptionCancelDoneFragment(), FragmentTag.SUBSCRIPTION_CANCEL_DONE_TAG);
            }
        } else {
            analytics.sendEventAsync("subscription_cancel_error", analytics.buildErrorBundle(result));

            // Button changes are posted to the main thread because this method runs on the
            // executor and Android views must be changed on the UI thread.
            mainHandler.handler.post(this::resetCancelOfferButtons);
            toastHelper.showToastWithDuration(result.message, Toast.LENGTH_LONG);
        }
    }

    private void skipCancelOffer() {
        // Disables both buttons before the request is queued, so a second tap cannot start a
        // parallel request; alpha 0.5 shows them as inactive.
        binding.cancelButton.setAlpha(0.5f);
        binding.cancelButton.setEnabled(false);
        binding.discountButton.setAlpha(0.5f);
        binding.discountButton.setEnabled(false);

        analytics.sendEvent("cancel_offer_skip");
        // The cancellation call runs on executor, not on the UI thread.
        executor.execute(this::cancelSubscription);
    }

    private void confirmCancelOffer() {
        binding.cancelButton.setAlpha(0.5f);
        binding.cancelButton.setEnabled(false);
        binding.discountButton.setAlpha(0.5f);
        binding.discountButton.setEnabled(false);

        analytics.sendEvent("cancel_offer_confirm");
        // The discount request runs on executor, not on the UI thread.
        executor.execute(this::activateCancelOffer);
    }

    /**
     * Used after a failed discount request: it re-enables only the cancel button and leaves the
     * discount button disabled at half alpha.
     */
    private void restoreCancelOfferButtons() {
        binding.cancelButton.setAlpha(1.0f);
        binding.cancelButton.setEnabled(true);
        binding.discountButton.setAlpha(0.5f);
        binding.discountButton.setEnabled(false);
    }

    /**
     * Used after a failed cancellation and leaves the same state: cancel is enabled, discount
     * stays disabled.
     */
    private void resetCancelOfferButtons() {
        binding.cancelButton.setAlpha(1.0f);
        binding.cancelButton.setEnabled(true);
        binding.discountButton.setAlpha(0.5f);
        binding.discountButton.setEnabled(false);
    }

    private void activateCancelOffer() {
        AbstractUser user = apiClient.getUser();
        // Joins the name and uid with no separator, so name "Ann" and uid "42" give "Ann42".
        String displayName = user.name + user.uid;

        // The encoded value is the only argument the discount request receives.
        String xOptionsCode = StringUtils.encode(displayName);
        ApiResult result = apiClient.discountSubscribe(xOptionsCode);

        if (result.success) {
            apiClient.refreshProfile();
            analytics.sendEvent("cancel_offer_ok");

            if (getActivity() != null) {
                // Pops the offer screen only if the fragment is still attached; the success toast
                // is shown either way.
                getActivity().onBackPressed();
            }

            toastHelper.showToastResourceWithDuration(R.string.str_unsubscribe_offer_activated, Toast.LENGTH_LONG);

            apiClient.refreshProfile();
        } else {
            analytics.sendEventAsync("cancel_offer_error", analytics.buildErrorBundle(result));

            // On failure the button restore is posted to the main thread, the screen is popped if
            // still attached, and the server message is shown.
            mainHandler.handler.post(this::restoreCancelOfferButtons);
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }

            toastHelper.showToastWithDuration(result.message, Toast.LENGTH_LONG);
        }
    }
}
