/*
 * Asks the user to type a reason for cancelling, and unlocks the confirm button once the trimmed
 * text reaches five characters. On confirm it logs the text, then replaces itself with
 * CancelOfferFragment for a regular subscription, or disables its buttons and runs unsubscribeVip
 * on executor for VIP, opening SubscriptionCancelDoneFragment on success. Leaving without
 * confirming goes through handleBack, which schedules CancelSurveyFragment while showSurvey is
 * still true. isVipSubscription comes from the is_vip_subscription argument and picks both the
 * analytics event names and the flow branch.
 */
package subscription.cancel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import dagger.hilt.android.AndroidEntryPoint;

import app.api.ApiResult;

import app.navigation.FragmentTag;

import app.photo.BaseFragment2;

import app.binding.CancelReasonBinding;

import app.notify.DimensionUtils;

import app.textwatch.SingleShotTextWatcher;

/** Причина */
@AndroidEntryPoint
public class CancelReasonFragment extends CancelReasonHiltBase {
    /**
     * Stays true until the user confirms, so every exit before that (close, back button or
     * hardware back) opens the survey.
     */
    private boolean showSurvey = true;
    /**
     * Stays false unless the arguments carry is_vip_subscription.
     */
    private boolean isVipSubscription = false;

    /**
     * Sets the inherited screen flags in the constructor, before any lifecycle callback; enter and
     * exit animations are both 0.
     */
    public CancelReasonFragment() {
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
                (ConstraintLayout.LayoutParams) binding.backButton.getLayoutParams();
        // Keeps the back button 17dp above the navigation bar inset.
        params.bottomMargin = systemBars.bottom + DimensionUtils.dpToPx(17);

        params = (ConstraintLayout.LayoutParams) binding.closeButton.getLayoutParams();
        // Puts the close button 8dp below the status bar inset.
        params.topMargin = systemBars.top + DimensionUtils.dpToPx(8);

        // When the keyboard is hidden, the reason field gives up focus, so it does not stay
        // focused after the keyboard closes.
        if (!insets.isVisible(WindowInsetsCompat.Type.ime())) {
            binding.reasonInput.clearFocus();
        }
    }

    @Override
    public CancelReasonBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return CancelReasonBinding.inflate(inflater, container, false);
    }

    @Override
    public void onViewDestroyed() {

    }

    @Override
    public boolean handleBack() {
        if (showSurvey) {
            BaseFragment2 surveyFragment = new CancelSurveyFragment();
            Bundle bundle = new Bundle();

            // Copies the caller's arguments only when they include survey_selected; otherwise the
            // survey starts with an empty bundle.
            if (getArguments() != null && getArguments().containsKey("survey_selected")) {
                bundle.putAll(getArguments());
            }

            // Written after the copy, so it overrides any is_vip_subscription value the copied
            // arguments held.
            bundle.putBoolean("is_vip_subscription", isVipSubscription);
            surveyFragment.setArguments(bundle);

            // Opens the survey 100 ms later through mainHandler instead of inside the back
            // handling itself.
            mainHandler.handler.postDelayed(() -> {
                showSurveyDialog(surveyFragment);
            }, 100L);
        }

        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // ADJUST_PAN pans the window so the focused reason field stays visible above the keyboard;
        // the mode is set on the activity window, not just this fragment.
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        rootView.setOnClickListener(v -> {
            // nothing here
        });

        // Read before the screen event below, because that event's name depends on the flag.
        if (getArguments() != null && getArguments().containsKey("is_vip_subscription")) {
            isVipSubscription = getArguments().getBoolean("is_vip_subscription");
        }

        analytics.sendEventAsync(!isVipSubscription ? "scr_subscr_cancel_reason_manual" : "scr_vip_subscr_cancel_reason_manual", null);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.closeButton.setOnClickListener(this::onBackClick);
        binding.confirmButton.setOnClickListener(this::onConfirmClick);
        binding.backButton.setOnClickListener(this::onCloseClick);

        // Enables confirm at five or more characters after trimming: "  abc  " trims to 3 and
        // stays disabled, "hello" enables it.
        binding.reasonInput.addTextChangedListener(new SingleShotTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().trim().length() >= 5) {
                    binding.confirmButton.setEnabled(true);
                    binding.confirmButton.setAlpha(1.0f);
                } else {
                    binding.confirmButton.setEnabled(false);
                    binding.confirmButton.setAlpha(0.5f);
                }
            }
        });
    }

    private void startVipCancel() {
        // Disables confirm and back while the request runs, so neither can start another action.
        binding.confirmButton.setAlpha(0.5f);
        binding.confirmButton.setEnabled(false);
        binding.backButton.setAlpha(0.5f);
        binding.backButton.setEnabled(false);

        executor.execute(this::cancelVipSubscription);
    }

    private void cancelVipSubscription() {
        // A blocking call that runs on the executor thread queued by startVipCancel.
        ApiResult result = apiClient.unsubscribeVip();

        if (result.success) {
            apiClient.refreshProfile();
            analytics.sendEvent("vip_subscription_cancel_ok");

            // The request may outlive the fragment, so navigation happens only while an activity
            // is present.
            if (getActivity() != null) {
                getActivity().onBackPressed();

                SubscriptionCancelDoneFragment doneFragment = new SubscriptionCancelDoneFragment();
                Bundle bundle = new Bundle();
                // The confirmation screen is always told this was a VIP cancellation.
                bundle.putBoolean("is_vip_subscription", true);
                doneFragment.setArguments(bundle);

                navigator.showFragment(doneFragment, FragmentTag.SUBSCRIPTION_CANCEL_DONE_TAG);
            }
        } else {
            analytics.sendEventAsync("vip_subscription_cancel_error", analytics.buildErrorBundle(result));

            // After a failure only confirm is re-enabled, on the main thread; the back button
            // stays disabled.
            mainHandler.handler.post(this::setConfirmEnabled);
            toastHelper.showToastWithDuration(result.message, Toast.LENGTH_LONG);
        }
    }

    private void setConfirmEnabled() {
        binding.confirmButton.setAlpha(1.0f);
        binding.confirmButton.setEnabled(true);
        binding.backButton.setAlpha(0.5f);
        binding.backButton.setEnabled(false);
    }

    private void showSurveyDialog(BaseFragment2 surveyFragment) {
        navigator.showFragment(surveyFragment, FragmentTag.SUBSCRIPTION_CANCEL_SURVEY_TAG);
    }

    private void onBackClick(View source) {
        // Triggers handleBack, which opens the survey because showSurvey is still true at this
        // point.
        getActivity().onBackPressed();
    }

    private void onConfirmClick(View source) {
        if (!validate()) {
            return;
        }

        Bundle bundle = new Bundle();
        // Logs the raw, untrimmed text the user typed.
        bundle.putString("text", binding.reasonInput.getText().toString());
        analytics.sendEventAsync(isVipSubscription ? "vip_cancel_reason_confirm" : "cancel_reason_confirm", bundle);
        // Cleared before onBackPressed below, so the handleBack it triggers does not schedule the
        // survey.
        showSurvey = false;

        if (!isVipSubscription) {
            // For a regular subscription this screen is popped and the retention offer opened,
            // instead of cancelling here.
            getActivity().onBackPressed();
            navigator.showFragment(new CancelOfferFragment(), FragmentTag.SUBSCRIPTION_CANCEL_MANUAL_DISCOUNT_TAG);
        } else {
            startVipCancel();
        }
    }

    private void onCloseClick(View source) {
        // Behaves the same as the close button: it leaves through handleBack, which can open the
        // survey.
        getActivity().onBackPressed();
    }
}
