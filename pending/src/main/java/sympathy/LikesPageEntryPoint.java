/*
 * Hilt entry point, installed in the fragment component, that declares the method injecting
 * dependencies into a LikesPageFragment.
 */
package sympathy;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LikesPageFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LikesPageEntryPoint {
  void inject(LikesPageFragment arg);
}
