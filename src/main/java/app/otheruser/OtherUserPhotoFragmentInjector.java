/*
 * Hilt's fragment component implements this entry point; BaseFragment casts its component to it
 * and calls the method once to fill the fragment's fields.
 */
package app.otheruser;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OtherUserPhotoFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface OtherUserPhotoFragmentInjector {
  void injectOtherUserPhotoFragment(OtherUserPhotoFragment fragment);
}
