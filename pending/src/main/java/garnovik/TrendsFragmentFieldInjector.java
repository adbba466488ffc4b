package garnovik;

import dagger.MembersInjector;

import app.media.PhotoSource;

public abstract class TrendsFragmentFieldInjector implements MembersInjector<TrendsFragment> {
  /** Injects dependencies into the fields in {@link TrendsFragment}. */
  public static void injectPhotoField(TrendsFragment instance, PhotoSource photo) {
    // Assigns the field directly, so photoSource must stay visible to this class.
    instance.photoSource = photo;
  }
}
