/*
 * Hilt entry point on the fragment component through which the generated code injects
 * VipPaywallFragment.
 */
package app.vipstatus;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = VipPaywallFragment.class
)
@GeneratedEntryPoint
public interface VipPaywallInjector {
  void inject(VipPaywallFragment fragment);
}
