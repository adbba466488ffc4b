/*
 * Injects dependencies into the enter-login activity: each static method writes one dependency
 * into a field of the given activity, the AuthManager into authManager and the StringUtils into
 * stringUtils.
 */
package app.di;

import app.session.AuthManager;

import dagger.MembersInjector;

import ru.zendavex.ui.activity.login.google.RestoreGooglePasswordEnterLoginActivity;

import app.textwatch.StringUtils;

public abstract class RestoreLoginInjections implements MembersInjector<RestoreGooglePasswordEnterLoginActivity> {

  public static void injectProfile(
      RestoreGooglePasswordEnterLoginActivity instance,
      AuthManager profile
  ) {
    instance.authManager = profile;
  }

  public static void injectUser(
      RestoreGooglePasswordEnterLoginActivity instance,
      StringUtils user
  ) {
    instance.stringUtils = user;
  }
}
