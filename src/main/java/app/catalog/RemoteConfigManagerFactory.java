/*
 * Creates a RemoteConfigManager with nothing injected; its members are set afterwards.
 */
package app.catalog;

import dagger.internal.Factory;

public abstract class RemoteConfigManagerFactory implements Factory
{

    public static RemoteConfigManager create() {
        return new RemoteConfigManager();
    }
}
