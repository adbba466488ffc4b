package com.yandex.pay.base.data.di

import dagger.Module

/**
 * The data bindings of one payment screen's activity.
 */
@Module(includes = [ActivityRepositoryModule::class])
class BaseActivityDataModule
