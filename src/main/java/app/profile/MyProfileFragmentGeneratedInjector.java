/*
 * Hilt entry point installed in the fragment component; its single method lets the component
 * inject the fields MyProfileFragment2 declares with @Inject.
 */
package app.profile;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MyProfileFragment2.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MyProfileFragmentGeneratedInjector {
  void injectMyProfileFragment(MyProfileFragment2 fragment);
}
