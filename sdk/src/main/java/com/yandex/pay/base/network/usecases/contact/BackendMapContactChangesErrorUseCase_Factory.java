/*
 * Supplies BackendMapContactChangesErrorUseCase objects, whose constructor takes no arguments, so
 * the factory holds no state. get() delegates to newInstance(), which calls that constructor, and
 * create() builds a factory.
 */
package com.yandex.pay.base.network.usecases.contact;


import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Builds BackendMapContactChangesErrorUseCase from its constructor dependencies; a new one on every get().
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BackendMapContactChangesErrorUseCase_Factory implements Factory<BackendMapContactChangesErrorUseCase> {
  public BackendMapContactChangesErrorUseCase_Factory() {
  }

  @Override
  public BackendMapContactChangesErrorUseCase get() {
    return newInstance();
  }

  // The factory is stateless, so any instance from create() behaves the same as any other.
  public static BackendMapContactChangesErrorUseCase_Factory create() {
    return new BackendMapContactChangesErrorUseCase_Factory();
  }

  public static BackendMapContactChangesErrorUseCase newInstance() {
    return new BackendMapContactChangesErrorUseCase();
  }
}
