/*
 * Binds two session contracts for Dagger: lifecycle observation goes to SessionLifecycleObserver
 * and performance logging goes to MetricaPerfomanceLogger, so consumers depend only on the
 * interfaces.
 */
package com.yandex.pay.base.data.di

import com.yandex.pay.base.core.contracts.IPerfomanceLogger
import com.yandex.pay.base.core.contracts.ISessionLifecycleObserver
import com.yandex.pay.base.data.contracts.perfomance.MetricaPerfomanceLogger
import com.yandex.pay.base.data.contracts.session.SessionLifecycleObserver

import dagger.Binds
import dagger.Module

@Module
internal interface SessionDataModule {

    @Binds
    fun sessionLifecycleObserver(impl: SessionLifecycleObserver): ISessionLifecycleObserver

    @Binds
    fun sessionIPerfomanceLogger(impl: MetricaPerfomanceLogger): IPerfomanceLogger

}
