/*
 * Declares the activity-scoped Dagger subcomponent, created from a TokenData instance. It combines
 * the activity, navigation, variant-properties and base data modules. It exposes the navigation
 * map, view model factories and factories for the splash and payment child components.
 */
package com.yandex.pay.token.di.activity

import com.yandex.pay.base.api.token.TokenData
import com.yandex.pay.base.data.di.BaseActivityDataModule
import com.yandex.pay.base.di.BaseActivityComponent
import com.yandex.pay.base.presentation.activity.snackbar.NetworkSnackBarViewModel
import com.yandex.pay.core.di.scopes.ActivityScope
import com.yandex.pay.core.navigation.FeaturesGraph
import com.yandex.pay.token.presentation.features.paymentflow.di.PaymentComponent
import com.yandex.pay.token.presentation.features.splash.di.SplashComponent
import com.yandex.pay.token.presentation.main.YPayTokenActivityViewModel
import dagger.BindsInstance
import dagger.Subcomponent

@ActivityScope
@Subcomponent(
    modules = [
        ActivityModule::class,
        NavigationModule::class,
        VariantPropertiesModule::class,
        BaseActivityDataModule::class
    ]
)
abstract class ActivityComponent : BaseActivityComponent() {

    abstract fun navigation(): Map<Class<out FeaturesGraph>, @JvmSuppressWildcards FeaturesGraph>

    abstract fun splashComponentFactory(): SplashComponent.Factory

    abstract val activityViewModelFactory: YPayTokenActivityViewModel.Factory

    abstract val networkSnackBarViewModelFactory: NetworkSnackBarViewModel.Factory

    abstract fun paymentComponentFactory(): PaymentComponent.Factory

    @Subcomponent.Factory
    interface Factory {
        /**
         * TokenData is bound as an instance, so any binding in this graph can inject it directly.
         */
        fun create(@BindsInstance tokenData: TokenData): ActivityComponent
    }
}
