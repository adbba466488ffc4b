/*
 * Supplies PollingOptions by calling the companion object of AppNetworkModule, which needs neither
 * a module instance nor any inputs. The factory holds no state, so create always returns one
 * shared instance. get simply calls the static provider method.
 */
package com.yandex.pay.core.network.di;

import com.yandex.pay.core.network.polling.PollingOptions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.yandex.pay.core.di.scopes.SdkScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AppNetworkModule_Companion_ProvidePollingOptions$core_network_releaseFactory implements Factory<PollingOptions> {
  @Override
  public PollingOptions get() {
    return providePollingOptions$core_network_release();
  }

  public static AppNetworkModule_Companion_ProvidePollingOptions$core_network_releaseFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static PollingOptions providePollingOptions$core_network_release() {
    // checkNotNullFromProvides throws a NullPointerException if the companion returns null, so a
    // null fails at this point rather than later.
    return Preconditions.checkNotNullFromProvides(AppNetworkModule.Companion.providePollingOptions$core_network_release());
  }

  // Holder-class idiom: the JVM initializes INSTANCE only on first access to InstanceHolder, which
  // gives thread-safe lazy creation without locking.
  private static final class InstanceHolder {
    private static final AppNetworkModule_Companion_ProvidePollingOptions$core_network_releaseFactory INSTANCE = new AppNetworkModule_Companion_ProvidePollingOptions$core_network_releaseFactory();
  }
}
