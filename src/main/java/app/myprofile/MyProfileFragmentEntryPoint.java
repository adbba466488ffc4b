/*
 * Hilt entry-point interface, installed in the fragment component, whose inject method fills
 * MyProfileFragment's @Inject fields.
 */
package app.myprofile;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MyProfileFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MyProfileFragmentEntryPoint {
  void inject(MyProfileFragment myProfileFragment);
}
