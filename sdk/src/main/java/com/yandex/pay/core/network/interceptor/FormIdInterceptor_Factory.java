/*
 * Supplies FormIdInterceptor instances to Dagger: get() fetches a FormIdHolder from the stored
 * provider and passes it to newInstance, which invokes the constructor.
 */
package com.yandex.pay.core.network.interceptor;

import com.yandex.pay.core.network.session.FormIdHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FormIdInterceptor_Factory implements Factory<FormIdInterceptor> {
  private final Provider<FormIdHolder> formIdHolderProvider;

  public FormIdInterceptor_Factory(Provider<FormIdHolder> formIdHolderProvider) {
    this.formIdHolderProvider = formIdHolderProvider;
  }

  @Override
  public FormIdInterceptor get() {
    // The holder is looked up each time get() runs, and every call builds a new interceptor;
    // whether the holder itself is shared depends on how its provider is bound.
    return newInstance(formIdHolderProvider.get());
  }

  public static FormIdInterceptor_Factory create(Provider<FormIdHolder> formIdHolderProvider) {
    return new FormIdInterceptor_Factory(formIdHolderProvider);
  }

  public static FormIdInterceptor newInstance(FormIdHolder formIdHolder) {
    return new FormIdInterceptor(formIdHolder);
  }
}
