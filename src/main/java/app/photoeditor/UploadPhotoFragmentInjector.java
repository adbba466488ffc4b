/*
 * Hilt entry point, installed in the fragment component, that injects an UploadPhotoFragment's
 * @Inject fields.
 */
package app.photoeditor;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UploadPhotoFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface UploadPhotoFragmentInjector {
  void injectUploadPhotoFragment(UploadPhotoFragment fragment);
}
