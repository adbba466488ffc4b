/*
 * Hilt entry point for TopStreamersFragment, installed in the fragment component; its one method
 * fills that fragment's injected fields from the component.
 */
package app.livestream;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TopStreamersFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TopStreamersFragmentInjector {
  void injectTopStreamersFragment(TopStreamersFragment fragment);
}
