/*
 * Hilt entry point in the fragment component; HiltFragmentBase casts the generated component to it
 * to inject TrialPaywallFragment on attach.
 */
package app.ui.trial;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TrialPaywallFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TrialPaywallComponent {
  void inject(TrialPaywallFragment trialPaywallFragment);
}
