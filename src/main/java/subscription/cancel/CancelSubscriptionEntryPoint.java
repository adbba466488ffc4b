package subscription.cancel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
        topLevelClass = SubscriptionCancelDoneFragment.class
)
public interface CancelSubscriptionEntryPoint {
    /**
     * Fills injected fields of a SubscriptionCancelDoneFragment; called once per instance on attach.
     */
    void injectCancelSubscriptionFragment(SubscriptionCancelDoneFragment fragment);
}
