package unnamed;

import app.catalog.DictionaryManager;
import app.catalog.RemoteConfigManager;

/**
 * RemoteConfigManager as the start-up code wires it: the settings, analytics and listener it is
 * started with, and the executors it starts on.
 */
public class RemoteConfigHelper extends RemoteConfigManager {
    public AppSettings settings;
    public AnalyticsTracker analytics;
    public ConfigListener listener;
    public AppExecutors executors;

    public void start() {
        start(settings, analytics, (DictionaryManager) listener);
    }
}
