/*
 * Hilt entry point on the fragment component used by BaseHiltFragment.inject to inject
 * VipInfoFragment.
 */
package app.vipstatus;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = VipInfoFragment.class
)
@GeneratedEntryPoint
public interface VipInfoInjector {
  void inject(VipInfoFragment fragment);
}
