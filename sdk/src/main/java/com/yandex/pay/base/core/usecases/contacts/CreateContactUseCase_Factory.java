/*
 * Builds the contacts-package CreateContactUseCase for Dagger from four providers: dispatchers,
 * the contacts repository, the network-package use case with the same simple name, and the
 * contact-change error mapper. get resolves each provider once per call. It passes the values to
 * newInstance in constructor order.
 */
package com.yandex.pay.base.core.usecases.contacts;

import com.yandex.pay.base.core.repositories.contacts.ContactsRepository;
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
public final class CreateContactUseCase_Factory implements Factory<CreateContactUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<ContactsRepository> contactsRepositoryProvider;

  // Fully qualified because the network use case shares the simple name CreateContactUseCase with
  // the type this factory builds, so importing it would clash.
  private final Provider<com.yandex.pay.base.core.usecases.network.contacts.CreateContactUseCase> apiCreateContactsUseCaseProvider;

  // Provides the error mapper, which newInstance passes as the fourth constructor argument,
  // mapContactChangesError.
  private final Provider<MapContactChangesErrorUseCase> contactChangesErrorMapperProvider;

  public CreateContactUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<com.yandex.pay.base.core.usecases.network.contacts.CreateContactUseCase> apiCreateContactsUseCaseProvider, Provider<MapContactChangesErrorUseCase> contactChangesErrorMapperProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.contactsRepositoryProvider = contactsRepositoryProvider;
    this.apiCreateContactsUseCaseProvider = apiCreateContactsUseCaseProvider;
    this.contactChangesErrorMapperProvider = contactChangesErrorMapperProvider;
  }

  @Override
  public CreateContactUseCase get() {
    // Resolution order is dispatchers, repository, network use case, then mapper. Every call
    // builds a new CreateContactUseCase.
    return newInstance(dispatchersProvider.get(), contactsRepositoryProvider.get(), apiCreateContactsUseCaseProvider.get(), contactChangesErrorMapperProvider.get());
  }

  public static CreateContactUseCase_Factory create(
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<com.yandex.pay.base.core.usecases.network.contacts.CreateContactUseCase> apiCreateContactsUseCaseProvider, Provider<MapContactChangesErrorUseCase> contactChangesErrorMapperProvider) {
    return new CreateContactUseCase_Factory(dispatchersProvider, contactsRepositoryProvider, apiCreateContactsUseCaseProvider, contactChangesErrorMapperProvider);
  }

  public static CreateContactUseCase newInstance(CoroutineDispatchers dispatchers,
      ContactsRepository contactsRepository,
      com.yandex.pay.base.core.usecases.network.contacts.CreateContactUseCase apiCreateContactsUseCase,
      MapContactChangesErrorUseCase mapContactChangesError) {
    // The unqualified CreateContactUseCase here is the contacts-package class, while the third
    // argument is the network one; their types differ, so mixing them up fails to compile.
    return new CreateContactUseCase(dispatchers, contactsRepository, apiCreateContactsUseCase, mapContactChangesError);
  }
}
