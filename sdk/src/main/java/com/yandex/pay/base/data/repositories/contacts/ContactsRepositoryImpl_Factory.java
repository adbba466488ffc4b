/*
 * Supplies ContactsRepositoryImpl objects to Dagger through one shared factory that takes no
 * arguments.
 */
package com.yandex.pay.base.data.repositories.contacts;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.yandex.pay.core.di.scopes.SessionScope")
@QualifierMetadata
@DaggerGenerated
public final class ContactsRepositoryImpl_Factory implements Factory<ContactsRepositoryImpl> {
  /**
   * Never caches: two calls give two distinct repositories, leaving session-wide sharing to a
   * wrapper.
   */
  @Override
  public ContactsRepositoryImpl get() {
    return newInstance();
  }

  public static ContactsRepositoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ContactsRepositoryImpl newInstance() {
    return new ContactsRepositoryImpl();
  }

  /**
   * The JVM builds this holder, and thus INSTANCE, the first time create() reads it, once even
   * under concurrent calls.
   */
  private static final class InstanceHolder {
    private static final ContactsRepositoryImpl_Factory INSTANCE = new ContactsRepositoryImpl_Factory();
  }
}
