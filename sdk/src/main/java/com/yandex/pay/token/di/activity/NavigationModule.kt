/*
 * Builds one bottom-sheet router and one fullscreen router per activity scope, each from the
 * component's coroutine scopes and a map of feature graphs keyed by graph class. Each router
 * implementation is then exposed under two interfaces, a router and a navigator holder. Because
 * those four providers take the scoped implementation rather than building one, the navigator
 * attached through a holder and the router that sends commands are the same instance. Bindings
 * from the included feature modules are merged into the same graph.
 */
package com.yandex.pay.token.di.activity

import com.yandex.pay.base.presentation.navigation.di.AddCardNavigationModule
import com.yandex.pay.base.presentation.navigation.di.BillingContactsNavigationModule
import com.yandex.pay.base.presentation.navigation.di.BottomSheetNavNavigationModule
import com.yandex.pay.base.presentation.navigation.di.CardBindingContinuousNavigationModule
import com.yandex.pay.base.presentation.navigation.di.CardBindingReturnNavigationModule
import com.yandex.pay.base.presentation.navigation.di.CardListNavigationModule
import com.yandex.pay.base.presentation.navigation.di.CartNavigationModule
import com.yandex.pay.base.presentation.navigation.di.CashbackNavigationModule
import com.yandex.pay.base.presentation.navigation.di.ChangeAuthorizedUserNavigationModule
import com.yandex.pay.base.presentation.navigation.di.ExternalLinkNavigationModule
import com.yandex.pay.base.presentation.navigation.di.NFCScannerNavigationModule
import com.yandex.pay.base.presentation.navigation.di.UserSettingsNavigationModule
import com.yandex.pay.core.di.scopes.ActivityScope
import com.yandex.pay.core.navigation.FeaturesGraph
import com.yandex.pay.core.navigation.NavigatorHolder
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetNavigator
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouterImpl
import com.yandex.pay.core.navigation.fullscreen.FullscreenNavigator
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl
import com.yandex.pay.core.utils.coroutines.CoroutineScopes
import com.yandex.pay.token.presentation.navigation.di.PaymentNavigationModule
import com.yandex.pay.token.presentation.navigation.di.SplashNavigationModule
import com.yandex.pay.token.presentation.navigation.di.TokenAuthorizedNavigationModule
import com.yandex.pay.token.presentation.navigation.di.TokenOneButtonPaymentNavigationModule
import dagger.Module
import dagger.Provides

/**
 * The modules listed here supply the navigation bindings of this component.
 */
@Module(
    includes = [
        CashbackNavigationModule::class,
        PaymentNavigationModule::class,
        CartNavigationModule::class,
        CardListNavigationModule::class,
        ChangeAuthorizedUserNavigationModule::class,
        AddCardNavigationModule::class,
        BillingContactsNavigationModule::class,
        ExternalLinkNavigationModule::class,
        CardBindingReturnNavigationModule::class,
        CardBindingContinuousNavigationModule::class,
        NFCScannerNavigationModule::class,
        TokenAuthorizedNavigationModule::class,
        TokenOneButtonPaymentNavigationModule::class,
        BottomSheetNavNavigationModule::class,
        UserSettingsNavigationModule::class,
        SplashNavigationModule::class
    ]
)
/**
 * Provider methods here are instance methods, so Dagger needs an instance of this module, which it
 * can create itself because the class has a no-argument constructor.
 */
internal class NavigationModule {

    @Provides
    @ActivityScope
    fun provideBottomSheetRouterImpl(
        coroutineScopes: CoroutineScopes,
        destination: Map<Class<out FeaturesGraph>, @JvmSuppressWildcards FeaturesGraph>
    ): BottomSheetRouterImpl = BottomSheetRouterImpl(
        coroutineScopes = coroutineScopes,
        destination = destination
    )

    /**
     * Built like the bottom-sheet router, from the same coroutine scopes and the same destination
     * map, and likewise scoped so one instance serves both fullscreen interfaces.
     */
    @Provides
    @ActivityScope
    fun provideFullscreenRouterImpl(
        coroutineScopes: CoroutineScopes,
        destination: Map<Class<out FeaturesGraph>, @JvmSuppressWildcards FeaturesGraph>
    ): FullscreenRouterImpl = FullscreenRouterImpl(
        coroutineScopes = coroutineScopes,
        destination = destination
    )

    /**
     * Exposes the already-scoped router under its holder interface. Building a new router here
     * would detach the navigator from the router that issues commands.
     */
    @Provides
    @ActivityScope
    fun provideBottomSheetNavigatorHolder(
        impl: BottomSheetRouterImpl
    ): NavigatorHolder<BottomSheetNavigator> = impl

    /**
     * Returns the scoped BottomSheetRouterImpl that provideBottomSheetNavigatorHolder also
     * returns, so commands sent through BottomSheetRouter go to whatever navigator was set on that
     * holder.
     */
    @Provides
    @ActivityScope
    fun provideBottomSheetRouter(
        impl: BottomSheetRouterImpl
    ): BottomSheetRouter = impl

    /**
     * Same as above, for the fullscreen router. Holder and router must stay one object.
     */
    @Provides
    @ActivityScope
    fun provideFullscreenNavigatorHolder(
        impl: FullscreenRouterImpl
    ): NavigatorHolder<FullscreenNavigator> = impl

    /**
     * Returns the scoped FullscreenRouterImpl that provideFullscreenNavigatorHolder also returns,
     * so fullscreen commands go to the navigator set on that holder.
     */
    @Provides
    @ActivityScope
    fun provideFullscreenRouter(
        impl: FullscreenRouterImpl
    ): FullscreenRouter = impl
}
