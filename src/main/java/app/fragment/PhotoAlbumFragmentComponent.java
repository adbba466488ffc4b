/*
 * Hilt entry point in the fragment component; injectPhotoAlbum fills the @Inject fields of the
 * given PhotoAlbumFragment.
 */
package app.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = PhotoAlbumFragment.class
)
@GeneratedEntryPoint
public interface PhotoAlbumFragmentComponent {
  void injectPhotoAlbum(PhotoAlbumFragment instance);
}
