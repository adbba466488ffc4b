/*
 * Builds RefreshContactsUseCase for Dagger from three providers: coroutine dispatchers, the
 * contacts repository and the network GetContactsUseCase. The constructor and create only keep the
 * providers. get resolves all three in order and passes them to newInstance, which calls the use
 * case constructor with the same argument order.
 */
package com.yandex.pay.base.core.usecases.contacts;

import com.yandex.pay.base.core.repositories.contacts.ContactsRepository;
import com.yandex.pay.base.core.usecases.network.contacts.GetContactsUseCase;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class RefreshContactsUseCase_Factory implements Factory<RefreshContactsUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<ContactsRepository> contactsRepositoryProvider;

  private final Provider<GetContactsUseCase> apiGetContactsUseCaseProvider;

  public RefreshContactsUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<GetContactsUseCase> apiGetContactsUseCaseProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.contactsRepositoryProvider = contactsRepositoryProvider;
    this.apiGetContactsUseCaseProvider = apiGetContactsUseCaseProvider;
  }

  @Override
  public RefreshContactsUseCase get() {
    // Resolution order is dispatchers, repository, then network use case. A provider that throws
    // stops get before any use case is constructed, and every successful call returns a new
    // instance.
    return newInstance(dispatchersProvider.get(), contactsRepositoryProvider.get(), apiGetContactsUseCaseProvider.get());
  }

  public static RefreshContactsUseCase_Factory create(
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<GetContactsUseCase> apiGetContactsUseCaseProvider) {
    return new RefreshContactsUseCase_Factory(dispatchersProvider, contactsRepositoryProvider, apiGetContactsUseCaseProvider);
  }

  // Parameter order must match the RefreshContactsUseCase constructor. get and outside callers
  // both build through this single construction point, so a constructor change needs updating only
  // here and in get.
  public static RefreshContactsUseCase newInstance(CoroutineDispatchers dispatchers,
      ContactsRepository contactsRepository, GetContactsUseCase apiGetContactsUseCase) {
    return new RefreshContactsUseCase(dispatchers, contactsRepository, apiGetContactsUseCase);
  }
}
