package profile.edit;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = AboutMeEditFragment.class)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface AboutMeEditFragmentInjector {
  // Hilt entry point called once from HiltAboutMeFragmentBase.inject to inject fields.
  void injectAboutMeFragment(AboutMeEditFragment aboutMeEditFragment);
}
