package app.resetpassword;

import dagger.MembersInjector;
import app.navigation.Analytics;

public abstract class LoginMembersInjector implements MembersInjector<ResetPasswordFragment> {
  /**
   * Assigns the field directly, so mapper must not be private.
   */
  public static void injectMapper(ResetPasswordFragment instance, Analytics mapper) {
    instance.mapper = mapper;
  }
}
