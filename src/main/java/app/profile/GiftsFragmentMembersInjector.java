/*
 * Abstract helper with only static methods, each assigning one injected object straight into a
 * public field of a MyGiftsFragment instance, so those fields must stay public.
 */
package app.profile;

import dagger.MembersInjector;

import app.events.EventLogger;
import app.factory.ViewModelFactory;

public abstract class GiftsFragmentMembersInjector implements MembersInjector<MyGiftsFragment> {
  public static void injectViewModelFactory(MyGiftsFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectEventLogger(MyGiftsFragment instance, EventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }
}
