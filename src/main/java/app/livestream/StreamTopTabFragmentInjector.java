/*
 * Hilt entry point for StreamTopTabFragment, installed in the fragment component; its one method
 * fills that fragment's injected fields from the component.
 */
package app.livestream;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = StreamTopTabFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface StreamTopTabFragmentInjector {
  void injectStreamTopTabFragment(StreamTopTabFragment fragment);
}
