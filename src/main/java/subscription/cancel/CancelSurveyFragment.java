/*
 * Shows the cancellation survey as a radio group and routes the user on by the chosen reason. The
 * arguments say whether the subscription is VIP and may carry the reason checked before; the VIP
 * flag picks the analytics event names. Confirm logs the reason's resource entry name and closes
 * this screen through the activity's back press. It then opens the free-text reason screen or, for
 * non-VIP, the discount offer; for VIP it cancels off the main thread and shows the done screen on
 * success or the server's message on failure.
 */
package subscription.cancel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import dagger.hilt.android.AndroidEntryPoint;

import app.api.ApiResult;
import app.navigation.FragmentTag;

import ru.zendavex.app.R;

/**
 * Why the user cancels: one reason from a list. "Other" asks for the reason in words
 * (CancelReasonFragment); any other reason goes on to the discount offer for premium, or cancels
 * a VIP subscription at once (a-plcard) and shows the done screen.
 */
@AndroidEntryPoint
public class CancelSurveyFragment extends CancelSurveyHiltBase {
    /**
     * Read from the arguments in onCreateView; stays false when there are no arguments.
     */
    private boolean isVipSubscription = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_cancel_survey, container, false);
        // The empty click listener makes the root take taps, so they do not reach views beneath
        // this screen.
        rootView.setOnClickListener(v -> {
        });
        if (getArguments() != null) {
            isVipSubscription = getArguments().getBoolean("is_vip_subscription");
        }
        analytics.sendEventAsync(isVipSubscription ? "scr_vip_subscr_cancel_survey" : "scr_subscr_cancel_survey", null);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RadioGroup reasons = view.findViewById(R.id.survey_reasons);
        // survey_selected holds a radio button view id, the same value this screen puts into
        // CancelReasonFragment's arguments.
        if (getArguments() != null && getArguments().containsKey("survey_selected")) {
            reasons.check(getArguments().getInt("survey_selected"));
        }
        view.findViewById(R.id.close_button).setOnClickListener(v -> getActivity().onBackPressed());
        view.findViewById(R.id.confirm_button).setOnClickListener(v -> onConfirmClick(reasons.getCheckedRadioButtonId()));
    }

    @Override
    public boolean handleBack() {
        return true;
    }

    private void onConfirmClick(int reasonId) {
        // NO_ID means no reason is checked; validate, from the base class, can also stop
        // confirmation.
        if (reasonId == View.NO_ID || !validate()) {
            return;
        }
        Bundle event = new Bundle();
        event.putString("reason", getResources().getResourceEntryName(reasonId));
        analytics.sendEventAsync(isVipSubscription ? "vip_cancel_survey_confirm" : "cancel_survey_confirm", event);
        // This screen is closed first, and the next screen is opened after it.
        getActivity().onBackPressed();

        if (reasonId == R.id.survey_reason_other) {
            CancelReasonFragment reasonFragment = new CancelReasonFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_vip_subscription", isVipSubscription);
            bundle.putInt("survey_selected", reasonId);
            reasonFragment.setArguments(bundle);
            navigator.showFragment(reasonFragment, FragmentTag.SUBSCRIPTION_CANCEL_MANUAL_SURVEY_TAG);
        } else if (!isVipSubscription) {
            navigator.showFragment(new CancelOfferFragment(), FragmentTag.SUBSCRIPTION_CANCEL_MANUAL_DISCOUNT_TAG);
        } else {
            // unsubscribeVip returns its result directly, so the call is made on the injected
            // executor rather than the main thread.
            executor.execute(this::cancelVipSubscription);
        }
    }

    /** Runs on the background executor. */
    private void cancelVipSubscription() {
        ApiResult result = apiClient.unsubscribeVip();
        // The outcome is handled on the main thread through mainHandler, where navigation and
        // toasts happen.
        mainHandler.post(() -> {
            if (result.success) {
                apiClient.refreshProfile();
                SubscriptionCancelDoneFragment doneFragment = new SubscriptionCancelDoneFragment();
                Bundle bundle = new Bundle();
                // The done screen reads this flag to pick the VIP title and analytics event.
                bundle.putBoolean("is_vip_subscription", true);
                doneFragment.setArguments(bundle);
                navigator.showFragment(doneFragment, FragmentTag.SUBSCRIPTION_CANCEL_DONE_TAG);
            } else {
                toastHelper.showToastText(result.message);
            }
        });
    }
}
