/*
 * Hilt entry point installed in the fragment component; calling injectPromoFragment fills a
 * PromoFragment's injected fields.
 */
package app.promo;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = PromoFragment.class)
@GeneratedEntryPoint
public interface PromoFragmentInjector {
  void injectPromoFragment(PromoFragment promoFragment);
}
