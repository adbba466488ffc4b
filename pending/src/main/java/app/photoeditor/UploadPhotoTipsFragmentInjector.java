/*
 * Hilt entry point, installed in the fragment component, that injects an UploadPhotoTipsFragment's
 * @Inject fields.
 */
package app.photoeditor;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UploadPhotoTipsFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface UploadPhotoTipsFragmentInjector {
  void injectUploadPhotoTipsFragment(UploadPhotoTipsFragment fragment);
}
