package app.promo;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the fragment component, under the name its base (InjectableFragment) casts
 * to: fills the meetings list's injected fields.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = MeetingsListFragment.class)
@GeneratedEntryPoint
public interface Navigator {
  void injectMeetingsListFragment(MeetingsListFragment fragment);
}
