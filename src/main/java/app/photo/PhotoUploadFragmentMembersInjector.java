/*
 * Static setters that each assign one injected dependency to the matching field of a
 * PhotoUploadFragment. The class is abstract and holds no state; fields declared in
 * HiltPhotoUploadBase are not set here.
 */
package app.photo;

import dagger.MembersInjector;

import app.net.ApiClient;
import app.attrs.BackgroundExecutor;
import app.rating.ProfileRepository;
import app.textwatch.StringUtils;

public abstract class PhotoUploadFragmentMembersInjector implements MembersInjector<PhotoUploadFragment> {
  public static void injectUploader(PhotoUploadFragment instance, ApiClient uploader) {
    instance.uploader = uploader;
  }

  public static void injectUtils(PhotoUploadFragment instance, StringUtils utils) {
    instance.utils = utils;
  }

  public static void injectExecutor(PhotoUploadFragment instance, BackgroundExecutor executor) {
    instance.executor = executor;
  }

  public static void injectLoadingController(PhotoUploadFragment instance,
      ProfileRepository loadingController) {
    instance.loadingController = loadingController;
  }
}
