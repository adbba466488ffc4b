/*
 * Declares the fragment-component injection hook that UnsubscribeOfferHiltBase.inject calls to
 * fill UnsubscribeOfferFragment's fields.
 */
package subscription.cancel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
        topLevelClass = UnsubscribeOfferFragment.class
)
public interface UnsubscribeOfferEntryPoint {
    void injectUnsubscribeOfferFragment(UnsubscribeOfferFragment unsubscribeOfferFragment);
}
