package app.myprofile;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * The edit-profile screen's switches, from the remote config: the step-by-step filling of the
 * profile (the new fill-profile mode) and the paywall before a photo upload. Both are off unless
 * the config sets them to 1.
 */
class AppConfig {

    static boolean isStepByStepEnabled() {
        return FirebaseRemoteConfig.getInstance().getLong("new_fill_profile") == 1;
    }

    static boolean shouldShowPaywall() {
        return FirebaseRemoteConfig.getInstance().getLong("upload_photo_paywall") == 1;
    }
}
