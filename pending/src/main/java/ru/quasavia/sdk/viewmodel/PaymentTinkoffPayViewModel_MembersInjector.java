/*
 * Sets the api field of a PaymentTinkoffPayViewModel from a Provider of QuasaviaApi, following the
 * Dagger MembersInjector contract.
 */
package ru.quasavia.sdk.viewmodel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.quasavia.sdk.api.QuasaviaApi;

@QualifierMetadata
@DaggerGenerated
public final class PaymentTinkoffPayViewModel_MembersInjector implements MembersInjector<PaymentTinkoffPayViewModel> {
  /**
   * Queried on each injectMembers call, so each injection gets whatever instance the provider
   * returns at that moment.
   */
  private final Provider<QuasaviaApi> apiProvider;

  public PaymentTinkoffPayViewModel_MembersInjector(Provider<QuasaviaApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<PaymentTinkoffPayViewModel> create(
      Provider<QuasaviaApi> apiProvider) {
    return new PaymentTinkoffPayViewModel_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(PaymentTinkoffPayViewModel instance) {
    // The api is fetched at injection time, not at construction, and then passed to the static
    // setter.
    injectApi(instance, apiProvider.get());
  }

  @InjectedFieldSignature("ru.quasavia.sdk.viewmodel.PaymentTinkoffPayViewModel.api")
  public static void injectApi(PaymentTinkoffPayViewModel instance, QuasaviaApi api) {
    instance.api = api;
  }
}
