/*
 * Supplies TransferOperatorConverter objects to Dagger. Its constructor needs no arguments, so the
 * factory keeps no providers, and create() returns a single factory held in a nested class.
 */
package com.yandex.pay.base.network.converters;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TransferOperatorConverter_Factory implements Factory<TransferOperatorConverter> {
  @Override
  public TransferOperatorConverter get() {
    return newInstance();
  }

  public static TransferOperatorConverter_Factory create() {
    // The same factory object comes back from every call; get() still makes a new converter each
    // time.
    return InstanceHolder.INSTANCE;
  }

  public static TransferOperatorConverter newInstance() {
    return new TransferOperatorConverter();
  }

  private static final class InstanceHolder {
    private static final TransferOperatorConverter_Factory INSTANCE = new TransferOperatorConverter_Factory();
  }
}
