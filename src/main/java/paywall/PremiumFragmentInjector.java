/*
 * Hilt entry point in the fragment component; PremiumFragment.inject casts its generated component
 * to this interface to fill its fields.
 */
package paywall;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = PremiumFragment.class
)
@GeneratedEntryPoint
public interface PremiumFragmentInjector {
  void inject(PremiumFragment fragment);
}
