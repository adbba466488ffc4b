/*
 * Hilt entry point on the fragment component through which the generated code injects
 * VipPromoFragment.
 */
package app.vipstatus;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = VipPromoFragment.class
)
@GeneratedEntryPoint
public interface VipPromoInjector {
  void inject(VipPromoFragment fragment);
}
