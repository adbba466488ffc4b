package j3;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * The remote configuration the login entry screen reads: whether the tech-advice link shows (a
 * positive state shows it).
 */
public class AppConfig {

    public static int getAdviseTechState() {
        return (int) FirebaseRemoteConfig.getInstance().getLong("lp_advise_tech_state");
    }
}
