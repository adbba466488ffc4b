/*
 * Dagger subcomponent with fragment scope, built from AuthModule through its nested factory, that
 * exposes the factory used to create AuthViewModel instances.
 */
package com.yandex.pay.base.presentation.features.auth.di

import com.yandex.pay.base.architecture.dagger.abstrations.IComponentFactory
import com.yandex.pay.base.presentation.features.auth.AuthViewModel
import com.yandex.pay.core.di.scopes.FragmentScope
import dagger.Subcomponent

@FragmentScope
@Subcomponent(modules = [AuthModule::class])
interface AuthComponent {

    @Subcomponent.Factory
    interface Factory : IComponentFactory<AuthComponent>

    val authViewModelFactory: AuthViewModel.Factory
}
