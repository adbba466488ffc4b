/*
 * Hilt entry point installed in the fragment component, with one inject method that supplies
 * PremiumOfferFragment with its dependencies.
 */
package paywall;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = PremiumOfferFragment.class
)
public interface PremiumOfferComponent {
  void inject(PremiumOfferFragment fragment);

}
