/*
 * Hilt entry point installed in the fragment component; its single method lets the component
 * inject the dependencies that MyGiftsFragment declares.
 */
package app.profile;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MyGiftsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface GiftsFragmentGeneratedInjector {
  void injectGiftsFragment(MyGiftsFragment fragment);
}
