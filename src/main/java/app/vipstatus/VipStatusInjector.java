/*
 * Hilt entry point on the fragment component through which the generated code injects
 * VipStatusFragment.
 */
package app.vipstatus;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = VipStatusFragment.class
)
@GeneratedEntryPoint
public interface VipStatusInjector {
  void inject(VipStatusFragment fragment);
}
