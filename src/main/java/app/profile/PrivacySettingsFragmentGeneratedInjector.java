/*
 * Hilt entry point installed in the fragment component; its single method lets the component
 * inject the fields that PrivacySettingsFragment declares with @Inject.
 */
package app.profile;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PrivacySettingsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PrivacySettingsFragmentGeneratedInjector {
  void injectPrivacySettingsFragment(PrivacySettingsFragment fragment);
}
