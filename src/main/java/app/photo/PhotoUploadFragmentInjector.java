/*
 * Declares one entry point, installed in Hilt's FragmentComponent, used by
 * HiltPhotoUploadBase.inject() to run member injection on a PhotoUploadFragment.
 */
package app.photo;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = PhotoUploadFragment.class
)
public interface PhotoUploadFragmentInjector {
  void injectPhotoUploadFragment(PhotoUploadFragment photoUploadFragment);
}
