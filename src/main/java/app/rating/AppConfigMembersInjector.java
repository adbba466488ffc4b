/*
 * Dagger's field-injection helper: injectNavigator writes the navigator into AppConfig's public
 * field after construction.
 */
package app.rating;

import app.navigation.FragmentNavigator;
import dagger.MembersInjector;

/**
 * Sets AppConfig's injected navigator.
 */
public abstract class AppConfigMembersInjector implements MembersInjector<AppConfig> {
    public static void injectNavigator(AppConfig instance, FragmentNavigator navigator) {
        instance.navigator = navigator;
    }
}
