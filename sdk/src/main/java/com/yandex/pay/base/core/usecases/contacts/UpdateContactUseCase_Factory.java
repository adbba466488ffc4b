/*
 * Builds the contacts-package UpdateContactUseCase for Dagger from four providers: coroutine
 * dispatchers, the network use case with the same simple name, the contacts repository and the
 * contact-change error mapper. create and the constructor store the providers. get resolves them
 * in that order, and newInstance passes them straight to the use case constructor.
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
public final class UpdateContactUseCase_Factory implements Factory<UpdateContactUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  // Written out in full because the network UpdateContactUseCase has the same simple name as the
  // class built here, so importing it would clash.
  private final Provider<com.yandex.pay.base.core.usecases.network.contacts.UpdateContactUseCase> apiUpdateContactsUseCaseProvider;

  private final Provider<ContactsRepository> contactsRepositoryProvider;

  private final Provider<MapContactChangesErrorUseCase> contactChangesErrorMapperProvider;

  public UpdateContactUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<com.yandex.pay.base.core.usecases.network.contacts.UpdateContactUseCase> apiUpdateContactsUseCaseProvider,
      Provider<ContactsRepository> contactsRepositoryProvider, Provider<MapContactChangesErrorUseCase> contactChangesErrorMapperProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.apiUpdateContactsUseCaseProvider = apiUpdateContactsUseCaseProvider;
    this.contactsRepositoryProvider = contactsRepositoryProvider;
    this.contactChangesErrorMapperProvider = contactChangesErrorMapperProvider;
  }

  @Override
  public UpdateContactUseCase get() {
    // Each call reads all four providers and yields a new UpdateContactUseCase. The argument order
    // matches the remove factory, not the create one.
    return newInstance(dispatchersProvider.get(), apiUpdateContactsUseCaseProvider.get(), contactsRepositoryProvider.get(), contactChangesErrorMapperProvider.get());
  }

  public static UpdateContactUseCase_Factory create(
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<com.yandex.pay.base.core.usecases.network.contacts.UpdateContactUseCase> apiUpdateContactsUseCaseProvider,
      Provider<ContactsRepository> contactsRepositoryProvider, Provider<MapContactChangesErrorUseCase> contactChangesErrorMapperProvider) {
    return new UpdateContactUseCase_Factory(dispatchersProvider, apiUpdateContactsUseCaseProvider, contactsRepositoryProvider, contactChangesErrorMapperProvider);
  }

  // The unqualified return type is the contacts use case, while the second parameter is the
  // network one. The two are distinct types, so passing one for the other fails to compile.
  public static UpdateContactUseCase newInstance(CoroutineDispatchers dispatchers,
      com.yandex.pay.base.core.usecases.network.contacts.UpdateContactUseCase apiUpdateContactsUseCase,
      ContactsRepository contactsRepository, MapContactChangesErrorUseCase mapContactChangesError) {
    return new UpdateContactUseCase(dispatchers, apiUpdateContactsUseCase, contactsRepository, mapContactChangesError);
  }
}
