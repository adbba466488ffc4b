/*
 * Sets each dependency of a DictionaryManager by plain field assignment, one static setter per
 * field. The setters for requestService, analytics, preferences and executor must run before the
 * manager is used, since its methods call these fields without null checks.
 */
package app.catalog;

import android.content.Context;

import dagger.MembersInjector;

import app.analytics.AnalyticsTracker;
import app.attrs.BackgroundExecutor;
import app.net.ApiClient;

public abstract class DictionaryManagerMembersInjector implements MembersInjector<DictionaryManager> {
  public static void setRequestService(DictionaryManager instance, ApiClient requestService) {
    instance.requestService = requestService;
  }

  public static void setAnalytics(DictionaryManager instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  public static void setAppContext(DictionaryManager instance, Context context) {
    instance.appContext = context;
  }

  public static void setExecutor(DictionaryManager instance, BackgroundExecutor executor) {
    instance.executor = executor;
  }

  public static void setPreferences(DictionaryManager instance, AppPreferences preferences) {
    instance.preferences = preferences;
  }
}
