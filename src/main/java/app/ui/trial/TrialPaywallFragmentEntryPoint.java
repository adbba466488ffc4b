/*
 * Hilt entry point in FragmentComponent through which the component injects the @Inject fields of
 * TrialPaywallFragment2.
 */
package app.ui.trial;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TrialPaywallFragment2.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TrialPaywallFragmentEntryPoint {
  void inject(TrialPaywallFragment2 fragment);
}
