/*
 * Static setters that fill the three public dependency fields of a ProfileOpener. Each must run
 * before any opener method that reads that field, because those methods dereference the fields
 * without null checks.
 */
package app.navigation;

import app.analytics.AnalyticsTracker;
import app.attrs.BackgroundExecutor;

import dagger.MembersInjector;

public abstract class ProfileOpenerMembersInjector implements MembersInjector<ProfileOpener> {

    public static void injectExecutor(ProfileOpener instance, BackgroundExecutor executor) {
        instance.executor = executor;
    }

    public static void injectAnalytics(ProfileOpener instance, AnalyticsTracker analytics) {
        instance.analytics = analytics;
    }

    public static void injectRouter(ProfileOpener instance, FragmentNavigator router) {
        instance.router = router;
    }
}
