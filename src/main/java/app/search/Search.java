/*
 * Holds the three services given to the constructor. Each create call builds a fresh loader
 * through SearchLoaderFactory and then hands it those services through
 * SearchLoader_MembersInjector.
 */
package app.search;

import app.catalog.AppPreferences;
import app.catalog.RemoteConfigManager;
import app.location.LocationProvider;
import app.net.ApiClient;
import app.search.filter.DefaultFilterProvider;
import app.search.request.SearchLoader;
import app.search.request.SearchLoaderFactory;
import app.search.request.SearchLoader_MembersInjector;

/**
 * Makes a screen's search page loader (SearchLoader) with the services its fetch uses.
 */
public class Search {
    private final ApiClient apiClient;
    private final RemoteConfigManager remoteConfig;
    private final LocationProvider locationProvider;

    public Search(ApiClient apiClient, RemoteConfigManager remoteConfig, LocationProvider locationProvider) {
        this.apiClient = apiClient;
        this.remoteConfig = remoteConfig;
        this.locationProvider = locationProvider;
    }

    public SearchLoader create(String screen, int requestType, AppPreferences storage, DefaultFilterProvider defaultFilter) {
        // The screen, request type, storage and default filter go to the factory. The three inject
        // calls below add the services, and every loader gets the same instances.
        SearchLoader loader = SearchLoaderFactory.create(screen, requestType, storage, defaultFilter);
        // The ApiClient is what the loader receives as its user store.
        SearchLoader_MembersInjector.injectUserStore(loader, apiClient);
        SearchLoader_MembersInjector.injectSettings(loader, remoteConfig);
        SearchLoader_MembersInjector.injectLocation(loader, locationProvider);
        return loader;
    }
}
