/*
 * Shows the first cancellation screen: the title names the premium or VIP expiry date, and
 * preferences record that the offer was shown. Close and skip mark actionTaken and pop the screen,
 * so handleBack logs a close event. Confirm logs its own event, pops the screen and opens
 * CancelSurveyFragment with the same is_vip_subscription flag. The flag comes from the arguments
 * and picks both the expiry date and every analytics event name.
 */
package subscription.cancel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import dagger.hilt.android.AndroidEntryPoint;

import app.navigation.FragmentTag;

import app.binding.UnsubscribeOfferBinding;

import app.notify.DimensionUtils;

import ru.zendavex.app.R;

@AndroidEntryPoint
public class UnsubscribeOfferFragment extends UnsubscribeOfferHiltBase {
    /**
     * Stays false unless the arguments carry is_vip_subscription.
     */
    private boolean isVipSubscription = false;

    /**
     * Sets the inherited screen flags in the constructor, before any lifecycle callback; both
     * animation values are 0.
     */
    public UnsubscribeOfferFragment() {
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
        super.applyWindowInsets(insets);

        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());

        ConstraintLayout.LayoutParams params =
                (ConstraintLayout.LayoutParams) binding.confirmButton.getLayoutParams();
        // Keeps the confirm button 17dp above the navigation bar inset.
        params.bottomMargin = systemBars.bottom + DimensionUtils.dpToPx(17);

        params = (ConstraintLayout.LayoutParams) binding.closeButton.getLayoutParams();
        // Puts the close button 8dp below the status bar inset.
        params.topMargin = systemBars.top + DimensionUtils.dpToPx(8);
    }

    @Override
    public UnsubscribeOfferBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return UnsubscribeOfferBinding.inflate(inflater, container, false);
    }

    @Override
    public void onViewDestroyed() {

    }

    @Override
    public boolean handleBack() {
        // Logs a close only after close or skip set actionTaken; the confirm path never sets it,
        // so leaving by confirm logs no close event.
        if (actionTaken) {
            analytics.sendEvent(isVipSubscription ? "close_vip_subcr_cancel" : "close_subcr_cancel");
        }

        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView.setOnClickListener(v -> {
            // nothing here
        });

        // Read here so that both the screen event below and the title in onViewCreated use the
        // same value.
        if (getArguments() != null && getArguments().containsKey("is_vip_subscription")) {
            isVipSubscription = getArguments().getBoolean("is_vip_subscription");
        }

        analytics.sendEventAsync(isVipSubscription ? "scr_vip_subcr_cancel" : "scr_subcr_cancel", null);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Fills the title with the premium expiry date, or with the VIP date when the flag is set.
        binding.titleText.setText(getString(R.string.str_unsubscribe_offer_title,
                !isVipSubscription ? apiClient.getUser().getPremiumExpireDate(context, true) :
                        apiClient.getUser().getVipExpireDate(context, true)));

        // Marked as shown when the view is created, before the user taps anything.
        preferences.setUnsubscribeOfferShown();
        binding.closeButton.setOnClickListener(this::onCloseButtonClick);
        binding.skipButton.setOnClickListener(this::onSkipClick);
        binding.confirmButton.setOnClickListener(this::onConfirmCancelClick);
    }

    private void onCloseButtonClick(View source) {
        if (!validate()) {
            return;
        }

        actionTaken = true;
        setLoading(false);

        getActivity().onBackPressed();
    }

    private void onSkipClick(View source) {
        if (!validate()) {
            return;
        }

        // Skip does the same as close: it marks actionTaken, so handleBack logs the close event.
        setLoading(false);
        actionTaken = true;
        getActivity().onBackPressed();
    }

    private void onConfirmCancelClick(View source) {
        if (!validate()) {
            return;
        }

        setLoading(false);
        analytics.sendEventAsync(isVipSubscription ? "vip_subcr_cancel_confirm" : "subcr_cancel_confirm", null);
        // Pops this screen before opening the survey, so the survey takes its place.
        getActivity().onBackPressed();

        CancelSurveyFragment surveyFragment = new CancelSurveyFragment();

        Bundle bundle = new Bundle();
        // Passes the VIP flag on, so the survey follows the same subscription type.
        bundle.putBoolean("is_vip_subscription", isVipSubscription);
        surveyFragment.setArguments(bundle);

        navigator.showFragment(surveyFragment, FragmentTag.SUBSCRIPTION_CANCEL_SURVEY_TAG);
    }
}
