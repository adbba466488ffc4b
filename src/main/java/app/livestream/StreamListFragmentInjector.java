/*
 * Hilt entry point installed in the fragment component, through which the stream list fragment
 * gets its injected fields filled.
 */
package app.livestream;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = StreamListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface StreamListFragmentInjector {
  /**
   * Takes the fragment whose injected fields are to be filled.
   */
  void injectStreamListFragment(StreamListFragment fragment);
}
