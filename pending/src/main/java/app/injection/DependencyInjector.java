/*
 * Static methods, one per field, each write their argument straight into the matching field of a
 * ComplainCallbacks instance, so an injector can fill that object field by field. The methods hold
 * no state and do not depend on each other, so call order does not matter. Any argument, null
 * included, is stored as given, and the target instance must not be null.
 */
package app.injection;

import dagger.MembersInjector;

import app.navigation.FragmentNavigator;

import app.catalog.AppPreferences;

import app.notify.LogFileSaver;

import app.net.ApiClient;

import app.textwatch.MainHandler;

import app.catalog.RemoteConfigManager;

public abstract class DependencyInjector implements MembersInjector {

  public static void injectSession(ComplainCallbacks instance, ApiClient session) {
    instance.apiClient = session;
  }

  public static void injectRepository(ComplainCallbacks instance,
      RemoteConfigManager repository) {
    instance.remoteConfigManager = repository;
  }

  public static void injectSettings(ComplainCallbacks instance,
      MainHandler settings) {
    instance.mainHandler = settings;
  }

  public static void injectResource(ComplainCallbacks instance,
      FragmentNavigator resource) {
    instance.fragmentNavigator = resource;
  }

  public static void injectProfile(ComplainCallbacks instance,
      AppPreferences profile) {
    instance.appPreferences = profile;
  }

  public static void injectNavigator(ComplainCallbacks instance,
      LogFileSaver navigator) {
    instance.logFileSaver = navigator;
  }
}
