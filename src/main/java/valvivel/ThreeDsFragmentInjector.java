/*
 * Hilt entry point in the fragment component, whose injectFragment fills ThreeDsFragment's
 * injected fields.
 */
package valvivel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ThreeDsFragment.class
)
@GeneratedEntryPoint
public interface ThreeDsFragmentInjector {
  void injectFragment(ThreeDsFragment fragment);
}
