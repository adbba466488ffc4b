/*
 * Declares one entry point, installed in Hilt's FragmentComponent, whose single method performs
 * member injection on a SubFragment.
 */
package app.photo;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SubFragment.class
)
public interface SubFragmentInjector {
  void injectSubFragment(SubFragment subFragment);
}
