/*
 * Binds activity-level interfaces to their implementations for the activity graph. It covers
 * experiments, internal config, auth screen setup and the token result store.
 */
package com.yandex.pay.token.di.activity

import com.yandex.pay.base.core.repositories.experiments.IExperimentsRepository
import com.yandex.pay.base.core.repositories.internalconfig.IInternalConfigRepository
import com.yandex.pay.base.presentation.features.auth.IAuthScreenSetup
import com.yandex.pay.token.data.repositories.experiments.ExperimentsRepositoryImpl
import com.yandex.pay.token.data.repositories.tokenresult.TokenResultRepositoryImpl
import com.yandex.pay.token.domain.repositories.tokenresult.ITokenResultRepository
import com.yandex.pay.token.presentation.features.auth.AuthScreenSetupImpl
import com.yandex.pay.token.repositories.experiments.InternalConfigRepositoryImpl
import dagger.Binds
import dagger.Module

@Module
internal interface ActivityModule {

    @Binds
    fun bindIExperimentsRepository(
        impl: ExperimentsRepositoryImpl
    ): IExperimentsRepository

    /**
     * ExperimentsRepositoryImpl depends on IInternalConfigRepository, so this binding is what
     * supplies its constructor argument.
     */
    @Binds
    fun bindInternalConfigRepository(
        impl: InternalConfigRepositoryImpl
    ): IInternalConfigRepository

    @Binds
    fun bindAuthScreenSetup(impl: AuthScreenSetupImpl): IAuthScreenSetup

    @Binds
    fun bindTokenResultRepository(
        impl: TokenResultRepositoryImpl
    ): ITokenResultRepository
}
