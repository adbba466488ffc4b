package subscription.cancel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dagger.hilt.android.AndroidEntryPoint;

import ru.zendavex.app.R;

/**
 * The end of a cancellation: the subscription (premium, or VIP when "is_vip_subscription" is set)
 * runs to the end of its paid period and is not renewed.
 */
@AndroidEntryPoint
public class SubscriptionCancelDoneFragment extends CancelSubscriptionHiltBase {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_subscription_cancel_done, container, false);
        rootView.setOnClickListener(v -> {
        });
        boolean isVip = getArguments() != null && getArguments().getBoolean("is_vip_subscription");
        ((TextView) rootView.findViewById(R.id.title_text)).setText(isVip ? R.string.str_vip_subscription_cancelled : R.string.str_subscription_cancelled);
        analytics.sendEventAsync(isVip ? "scr_vip_subscr_cancel_done" : "scr_subscr_cancel_done", null);
        rootView.findViewById(R.id.confirm_button).setOnClickListener(v -> getActivity().onBackPressed());
        return rootView;
    }

    @Override
    public boolean handleBack() {
        return true;
    }
}
