/*
 * Injects dependencies into the enter-code activity: the static method assigns the given
 * AuthManager to the activity's authManager field.
 */
package app.di;

import app.session.AuthManager;

import dagger.MembersInjector;

import ru.zendavex.ui.activity.login.google.RestoreGooglePasswordEnterCodeActivity;

public abstract class RestoreCodeInjections implements MembersInjector<RestoreGooglePasswordEnterCodeActivity> {

  public static void injectProfile(
      RestoreGooglePasswordEnterCodeActivity instance,
      AuthManager profile
  ) {
    instance.authManager = profile;
  }
}
