package subscription.cancel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
        topLevelClass = CancelOfferFragment.class
)
public interface CancelOfferEntryPoint {
    /**
     * Fills injected fields of a CancelOfferFragment; called once per instance on attach.
     */
    void injectCancelOfferFragment(CancelOfferFragment fragment);
}
