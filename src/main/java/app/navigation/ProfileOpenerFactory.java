/*
 * Builds a bare ProfileOpener whose dependency fields stay null until injected.
 */
package app.navigation;

import dagger.internal.Factory;

public abstract class ProfileOpenerFactory implements Factory<ProfileOpener> {
    public static ProfileOpener create() {
        return new ProfileOpener();
    }
}
