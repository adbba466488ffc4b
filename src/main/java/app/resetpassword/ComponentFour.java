package app.resetpassword;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in FragmentComponent, used by HiltFragmentBaseFour to inject SettingsFragment.
 */
@OriginatingElement(
    topLevelClass = SettingsFragment.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface ComponentFour {
    void injectSettingsFragment(SettingsFragment settingsFragment);
}
