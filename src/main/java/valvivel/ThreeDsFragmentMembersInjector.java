package valvivel;

import dagger.MembersInjector;

import app.textwatch.MainHandler;
import app.textwatch.StringUtils;

/**
 * Assigns the fields directly, so logger and mainHandler cannot be private in ThreeDsFragment.
 */
public abstract class ThreeDsFragmentMembersInjector implements MembersInjector<ThreeDsFragment> {
  public static void injectLogger(ThreeDsFragment instance, StringUtils logger) {
    instance.logger = logger;
  }

  public static void injectMainHandler(ThreeDsFragment instance, MainHandler mainHandler) {
    instance.mainHandler = mainHandler;
  }
}
