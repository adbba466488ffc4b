/*
 * A Hilt entry point installed in the fragment component. HiltContextFragmentAlt casts that
 * component to this interface to inject an AlbumsFragment.
 */
package app.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(
    topLevelClass = AlbumsFragment.class
)
@GeneratedEntryPoint
public interface AlbumsFragmentInjector {
  void inject(AlbumsFragment fragment);
}
