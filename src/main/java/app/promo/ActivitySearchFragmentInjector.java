package app.promo;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the fragment component: fills the meetings search's injected fields.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = ActivitySearchFragment.class)
@GeneratedEntryPoint
public interface ActivitySearchFragmentInjector {
  void injectActivitySearchFragment(ActivitySearchFragment fragment);
}
