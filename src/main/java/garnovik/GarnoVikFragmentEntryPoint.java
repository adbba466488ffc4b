package garnovik;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Interface between hilt and a fragment, telling what object should be injected to field of the fragment.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = GarnoVikFragment.class
)
@GeneratedEntryPoint
public interface GarnoVikFragmentEntryPoint {
  /** Injects the dependencies into the corresponding field. */
  void inject(GarnoVikFragment fragment);
}
