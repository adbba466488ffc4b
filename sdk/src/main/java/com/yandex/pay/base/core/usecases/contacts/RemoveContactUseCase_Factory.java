/*
 * Builds RemoveContactUseCase for Dagger from four providers: coroutine dispatchers, the network
 * DeleteContactUseCase, the contacts repository and the contact-change error mapper. Unlike in the
 * create factory, the network use case comes second and the repository third, matching this use
 * case's constructor. get reads all four providers per call and passes them to newInstance in that
 * order.
 */
package com.yandex.pay.base.core.usecases.contacts;

import com.yandex.pay.base.core.repositories.contacts.ContactsRepository;
import com.yandex.pay.base.core.usecases.network.contacts.DeleteContactUseCase;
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
public final class RemoveContactUseCase_Factory implements Factory<RemoveContactUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<DeleteContactUseCase> apiDeleteContactsUseCaseProvider;

  private final Provider<ContactsRepository> contactsRepositoryProvider;

  // Uses the same MapContactChangesErrorUseCase type as the create and update factories, so all
  // three receive their error mapper the same way.
  private final Provider<MapContactChangesErrorUseCase> contactChangesErrorMapperProvider;

  public RemoveContactUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<DeleteContactUseCase> apiDeleteContactsUseCaseProvider,
      Provider<ContactsRepository> contactsRepositoryProvider, Provider<MapContactChangesErrorUseCase> contactChangesErrorMapperProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.apiDeleteContactsUseCaseProvider = apiDeleteContactsUseCaseProvider;
    this.contactsRepositoryProvider = contactsRepositoryProvider;
    this.contactChangesErrorMapperProvider = contactChangesErrorMapperProvider;
  }

  @Override
  public RemoveContactUseCase get() {
    // Reading order follows the argument list: dispatchers, delete use case, repository, mapper.
    // Nothing is cached, so each call builds a new RemoveContactUseCase.
    return newInstance(dispatchersProvider.get(), apiDeleteContactsUseCaseProvider.get(), contactsRepositoryProvider.get(), contactChangesErrorMapperProvider.get());
  }

  public static RemoveContactUseCase_Factory create(
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<DeleteContactUseCase> apiDeleteContactsUseCaseProvider,
      Provider<ContactsRepository> contactsRepositoryProvider, Provider<MapContactChangesErrorUseCase> contactChangesErrorMapperProvider) {
    return new RemoveContactUseCase_Factory(dispatchersProvider, apiDeleteContactsUseCaseProvider, contactsRepositoryProvider, contactChangesErrorMapperProvider);
  }

  // Each parameter has a distinct type, so reordering the constructor without updating this method
  // fails to compile rather than wiring the wrong objects.
  public static RemoveContactUseCase newInstance(CoroutineDispatchers dispatchers,
      DeleteContactUseCase apiDeleteContactsUseCase, ContactsRepository contactsRepository,
      MapContactChangesErrorUseCase mapContactChangesError) {
    return new RemoveContactUseCase(dispatchers, apiDeleteContactsUseCase, contactsRepository, mapContactChangesError);
  }
}
