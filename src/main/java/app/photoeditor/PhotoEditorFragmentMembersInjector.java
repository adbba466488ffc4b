/*
 * Static setters that Dagger member injection uses to write the ApiClient into helper and the
 * AnalyticsTracker into analytics on a PhotoEditorFragment.
 */
package app.photoeditor;

import dagger.MembersInjector;

import app.analytics.AnalyticsTracker;
import app.net.ApiClient;

public abstract class PhotoEditorFragmentMembersInjector implements MembersInjector<PhotoEditorFragment> {
  public static void setHelper(PhotoEditorFragment instance, ApiClient helper) {
    instance.helper = helper;
  }

  public static void setAnalytics(PhotoEditorFragment instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }
}
