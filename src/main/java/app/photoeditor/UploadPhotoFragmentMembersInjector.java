/*
 * Static setters that assign UploadPhotoFragment's three injected fields, each writing its
 * argument straight into the field. Being in the same package lets injectAnalytics reach the
 * package-private analytics field.
 */
package app.photoeditor;

import dagger.MembersInjector;

import app.rating.ProfileRepository;

import app.analytics.AnalyticsTracker;

import app.net.ApiClient;

public abstract class UploadPhotoFragmentMembersInjector implements MembersInjector<UploadPhotoFragment> {
  public static void injectUserProfile(UploadPhotoFragment instance, ApiClient userProfile) {
    instance.userProfile = userProfile;
  }

  public static void injectAnalytics(UploadPhotoFragment instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectAvatarUploader(UploadPhotoFragment instance,
      ProfileRepository avatarUploader) {
    instance.avatarUploader = avatarUploader;
  }
}
