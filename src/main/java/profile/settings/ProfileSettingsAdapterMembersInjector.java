package profile.settings;

import app.catalog.AppPreferences;

/**
 * Sets the settings adapter's stored settings, which its package keeps to itself.
 */
public final class ProfileSettingsAdapterMembersInjector {
    private ProfileSettingsAdapterMembersInjector() {
    }

    public static void injectProfileService(ProfileSettingsAdapter instance, AppPreferences profileService) {
        instance.profileService = profileService;
    }
}
