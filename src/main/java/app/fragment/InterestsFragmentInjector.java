/*
 * A Hilt entry point in the fragment component. HiltContextFragmentThird casts its component to
 * this interface to inject an InterestsFragment.
 */
package app.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(
    topLevelClass = InterestsFragment.class
)
@GeneratedEntryPoint
public interface InterestsFragmentInjector {
  void inject(InterestsFragment fragment);
}
