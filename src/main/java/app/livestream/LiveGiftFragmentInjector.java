/*
 * Hilt entry point on the fragment component; StreamBaseFragment.inject casts the generated
 * component to it to fill a LiveGiftFragment.
 */
package app.livestream;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LiveGiftFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LiveGiftFragmentInjector {
  void injectLiveGiftFragment(LiveGiftFragment fragment);
}
