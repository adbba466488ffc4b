/*
 * Hilt entry point in the fragment component; calling inject fills the @Inject fields of the given
 * ComplainFragment.
 */
package app.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ComplainFragment.class
)
@GeneratedEntryPoint
public interface ComplainFragmentComponent {
  void inject(ComplainFragment instance);
}
