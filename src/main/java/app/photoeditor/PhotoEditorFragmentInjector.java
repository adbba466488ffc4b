package app.photoeditor;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the fragment component. HiltFragmentBaseA.inject calls
 * injectPhotoEditorFragment on the first attach.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = PhotoEditorFragment.class)
@GeneratedEntryPoint
public interface PhotoEditorFragmentInjector {
  void injectPhotoEditorFragment(PhotoEditorFragment photoEditorFragment);
}
