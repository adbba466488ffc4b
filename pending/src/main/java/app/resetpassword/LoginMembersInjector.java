package app.resetpassword;

import dagger.MembersInjector;
import navigation.Analytics;

public abstract class LoginMembersInjector implements MembersInjector<ResetPasswordFragment> {
  /**
   * Assigns the field directly, so presenter must not be private.
   */
  public static void injectPresenter(ResetPasswordFragment instance, Analytics presenter) {
    instance.presenter = presenter;
  }
}
