/*
 * Maps the public API environment choice onto the network layer's Environment: PROD to PROD and
 * SANDBOX to SANDBOX.
 */
package com.yandex.pay.token.data.config

import com.yandex.pay.base.architecture.usecases.converter.OneWayConverter
import com.yandex.pay.core.di.scopes.SdkScope
import com.yandex.pay.core.network.models.environment.Environment
import com.yandex.pay.token.YPayApiEnvironment
import javax.inject.Inject

@SdkScope
class EnvironmentConverter @Inject constructor() : OneWayConverter<YPayApiEnvironment, Environment> {
    override fun convert(from: YPayApiEnvironment): Environment {
        // This when is exhaustive, so a new YPayApiEnvironment value needs a branch here before
        // the code compiles.
        return when(from) {
            YPayApiEnvironment.PROD -> Environment.PROD
            YPayApiEnvironment.SANDBOX -> Environment.SANDBOX
        }
    }
}
