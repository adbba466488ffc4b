/*
 * Static setters that each write one dependency into one field of a SubFragment. The method name
 * decides the target field: injectUtils sets profileOpener, injectPhotoFile sets prefs, injectUser
 * takes a TextHelper and injectFileStore takes a LogManager. The class is abstract and holds no
 * state, so callers use only the static methods.
 */
package app.photo;

import dagger.MembersInjector;

import app.net.ApiClient;
import app.attrs.BackgroundExecutor;
import app.catalog.AppPreferences;
import app.navigation.ProfileOpener;
import app.textwatch.TextHelper;
import logging.LogManager;

public abstract class SubFragmentMembersInjector implements MembersInjector<SubFragment> {
  public static void injectUploader(SubFragment instance, ApiClient uploader) {
    instance.uploader = uploader;
  }

  public static void injectUser(SubFragment instance, TextHelper user) {
    instance.user = user;
  }

  public static void injectExecutor(SubFragment instance, BackgroundExecutor executor) {
    instance.executor = executor;
  }

  public static void injectFileStore(SubFragment instance, LogManager fileStore) {
    instance.fileStore = fileStore;
  }

  public static void injectUtils(SubFragment instance, ProfileOpener utils) {
    instance.profileOpener = utils;
  }

  public static void injectPhotoFile(SubFragment instance, AppPreferences prefs) {
    instance.prefs = prefs;
  }
}
