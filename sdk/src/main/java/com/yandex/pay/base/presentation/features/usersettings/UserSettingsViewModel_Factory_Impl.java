/*
 * Implements UserSettingsViewModel.Factory by delegating to a UserSettingsViewModel_Factory, so
 * each create() call returns a newly built view model.
 */
package com.yandex.pay.base.presentation.features.usersettings;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserSettingsViewModel_Factory_Impl implements UserSettingsViewModel.Factory {
  private final UserSettingsViewModel_Factory delegateFactory;

  UserSettingsViewModel_Factory_Impl(UserSettingsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public UserSettingsViewModel create() {
    return delegateFactory.get();
  }

  // The constructor is package-private; this method is the outside route, and its Provider returns
  // the same Impl every time.
  public static Provider<UserSettingsViewModel.Factory> create(
      UserSettingsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new UserSettingsViewModel_Factory_Impl(delegateFactory));
  }
}
