/*
 * Static setters that each write one dependency into a public field of SearchAdapter. The
 * adapter's bind and click code reads imageLoader, urlBuilder, profileLoader, navigator, presenter
 * and tracker. Every setter must therefore run on an instance, such as one from
 * SearchAdapterFactory.create, before it binds any row.
 */
package search.grid;

import dagger.MembersInjector;

import app.navigation.FragmentNavigator;
import app.navigation.ProfileOpener;

import ru.zendavex.backend.image.ImageLoaderHelper;

import app.analytics.AnalyticsTracker;

import app.textwatch.StringUtils;

import app.net.ApiClient;

public abstract class SearchAdapterInjector implements MembersInjector<SearchAdapter> {

    public static void injectProfileLoader(SearchAdapter instance, ApiClient profileLoader) {
        instance.profileLoader = profileLoader;
    }
    public static void injectTracker(SearchAdapter instance, AnalyticsTracker tracker) {
        instance.tracker = tracker;
    }
    public static void injectUrlBuilder(SearchAdapter instance, StringUtils urlBuilder) {
        instance.urlBuilder = urlBuilder;
    }
    public static void injectImageLoader(SearchAdapter instance, ImageLoaderHelper imageLoader) {
        instance.imageLoader = imageLoader;
    }
    public static void injectNavigator(SearchAdapter instance, FragmentNavigator navigator) {
        instance.navigator = navigator;
    }
    public static void injectPresenter(SearchAdapter instance, ProfileOpener presenter) {
        instance.presenter = presenter;
    }
}
