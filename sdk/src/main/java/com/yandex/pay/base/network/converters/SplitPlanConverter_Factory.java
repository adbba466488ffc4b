/*
 * Supplies SplitPlanConverter objects to Dagger. The converter takes no constructor arguments, so
 * a single field-less factory is kept in a holder class and handed out by create().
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
public final class SplitPlanConverter_Factory implements Factory<SplitPlanConverter> {
  @Override
  public SplitPlanConverter get() {
    // Each call makes its own SplitPlanConverter.
    return newInstance();
  }

  public static SplitPlanConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SplitPlanConverter newInstance() {
    return new SplitPlanConverter();
  }

  private static final class InstanceHolder {
    private static final SplitPlanConverter_Factory INSTANCE = new SplitPlanConverter_Factory();
  }
}
