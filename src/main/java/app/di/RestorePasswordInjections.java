/*
 * Injects dependencies into the new-password activity: each static method assigns one dependency
 * to a field of the given activity, with AuthManager going to authManager, FcmTokenManager to
 * tokenManager and BillingHelper to billingHelper.
 */
package app.di;

import app.session.AuthManager;

import app.data.BillingHelper;

import dagger.MembersInjector;

import app.navigation.FcmTokenManager;

import ru.zendavex.ui.activity.login.google.RestoreGooglePasswordEnterNewPasswordActivity;

public abstract class RestorePasswordInjections implements MembersInjector<RestoreGooglePasswordEnterNewPasswordActivity> {

  public static void injectProfile(
      RestoreGooglePasswordEnterNewPasswordActivity instance,
      AuthManager profile
  ) {
    instance.authManager = profile;
  }

  /**
   * The method and parameter are named session, but the value stored is the FcmTokenManager, in
   * tokenManager.
   */
  public static void injectSession(
      RestoreGooglePasswordEnterNewPasswordActivity instance,
      FcmTokenManager session
  ) {
    instance.tokenManager = session;
  }

  public static void injectSettings(
      RestoreGooglePasswordEnterNewPasswordActivity instance,
      BillingHelper settings
  ) {
    instance.billingHelper = settings;
  }
}
