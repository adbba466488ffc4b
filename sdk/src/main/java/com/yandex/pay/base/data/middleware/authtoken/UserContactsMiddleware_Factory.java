/*
 * Builds UserContactsMiddleware instances from three providers: the auth facade, the contacts
 * repository and the contacts-refresh use case. create() stores the providers, and get() pulls one
 * value from each and hands them to newInstance(), which calls the constructor. Nothing is cached,
 * so every get() returns a new middleware.
 */
package com.yandex.pay.base.data.middleware.authtoken;

import com.yandex.pay.base.core.repositories.contacts.ContactsRepository;
import com.yandex.pay.base.core.usecases.contacts.RefreshContactsUseCase;
import com.yandex.pay.core.network.auth.repositories.IAuthFacade;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The session scope is only recorded here; get() below keeps no instance.
 */
@ScopeMetadata("com.yandex.pay.core.di.scopes.SessionScope")
@QualifierMetadata
@DaggerGenerated
public final class UserContactsMiddleware_Factory implements Factory<UserContactsMiddleware> {
  private final Provider<IAuthFacade> authFacadeProvider;

  private final Provider<ContactsRepository> contactsRepositoryProvider;

  private final Provider<RefreshContactsUseCase> refreshContactsUseCaseProvider;

  public UserContactsMiddleware_Factory(Provider<IAuthFacade> authFacadeProvider,
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<RefreshContactsUseCase> refreshContactsUseCaseProvider) {
    this.authFacadeProvider = authFacadeProvider;
    this.contactsRepositoryProvider = contactsRepositoryProvider;
    this.refreshContactsUseCaseProvider = refreshContactsUseCaseProvider;
  }

  @Override
  public UserContactsMiddleware get() {
    // Arguments are evaluated left to right, so the providers are queried in parameter order. Two
    // get() calls make six provider lookups and two distinct objects.
    return newInstance(authFacadeProvider.get(), contactsRepositoryProvider.get(), refreshContactsUseCaseProvider.get());
  }

  public static UserContactsMiddleware_Factory create(
      Provider<IAuthFacade> authFacadeProvider,
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<RefreshContactsUseCase> refreshContactsUseCaseProvider) {
    return new UserContactsMiddleware_Factory(authFacadeProvider, contactsRepositoryProvider, refreshContactsUseCaseProvider);
  }

  /**
   * Lets callers that already hold the dependencies skip the providers; the argument order must
   * match the constructor's.
   */
  public static UserContactsMiddleware newInstance(IAuthFacade authFacade,
      ContactsRepository contactsRepository, RefreshContactsUseCase refreshContactsUseCase) {
    return new UserContactsMiddleware(authFacade, contactsRepository, refreshContactsUseCase);
  }
}
