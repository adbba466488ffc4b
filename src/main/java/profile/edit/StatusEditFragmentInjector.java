package profile.edit;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = StatusEditFragment.class)
@InstallIn({ FragmentComponent.class})
@GeneratedEntryPoint
public interface StatusEditFragmentInjector {
  // Hilt entry point called once from HiltStatusFragmentBase.inject to inject fields.
  void injectStatusFragment(StatusEditFragment statusEditFragment);
}
