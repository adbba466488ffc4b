/*
 * Declares a Hilt entry point in the fragment component whose single method injects dependencies
 * into StreamersListFragment.
 */
package app.livestream;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = StreamersListFragment.class
)
@GeneratedEntryPoint
public interface StreamersListFragmentInjector {

  void injectStreamersFragment(StreamersListFragment streamersFragment);
}
