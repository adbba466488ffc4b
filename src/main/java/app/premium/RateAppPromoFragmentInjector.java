/*
 * Hilt entry point that RateAppPromoFragment's inject() casts its generatedComponent() to in order
 * to fill reviewHelper.
 */
package app.premium;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = RateAppPromoFragment.class
)
@GeneratedEntryPoint
public interface RateAppPromoFragmentInjector {
  void inject(RateAppPromoFragment fragment);
}
