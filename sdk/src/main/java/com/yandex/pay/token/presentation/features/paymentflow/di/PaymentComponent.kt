/*
 * Declares a fragment-scoped Dagger subcomponent for the payment flow that exposes one assisted
 * factory for each of its view models. Parent components build it through the nested Factory, then
 * read a factory property to create a view model.
 */
package com.yandex.pay.token.presentation.features.paymentflow.di

import com.yandex.pay.base.architecture.dagger.abstrations.IComponentFactory
import com.yandex.pay.core.di.scopes.FragmentScope
import com.yandex.pay.token.presentation.features.paymentflow.PaymentViewModel
import com.yandex.pay.token.presentation.features.paymentflow.PaymentViewModelGraph
import com.yandex.pay.token.presentation.features.paymentflow.onebuttonpayment.TokenOneButtonPaymentViewModel
import com.yandex.pay.token.presentation.features.paymentflow.onebuttonpayment.TokenOneButtonPaymentViewModelGraph
import com.yandex.pay.token.presentation.features.paymentflow.result.PaymentResultErrorViewModel
import dagger.Subcomponent

/**
 * FragmentScope means a scoped binding is created once per instance of this subcomponent.
 */
@Subcomponent
@FragmentScope
interface PaymentComponent {

    val paymentViewModelFactory: PaymentViewModel.Factory

    val paymentResultErrorViewModelFactory: PaymentResultErrorViewModel.Factory

    val tokenOneButtonPaymentViewModelFactory: TokenOneButtonPaymentViewModel.Factory

    val tokenOneButtonPaymentGraphViewModelFactory: TokenOneButtonPaymentViewModelGraph.Factory

    val paymentViewModelGraphFactory: PaymentViewModelGraph.Factory

    /**
     * Parent graphs create this subcomponent through the shared IComponentFactory contract.
     */
    @Subcomponent.Factory
    interface Factory : IComponentFactory<PaymentComponent>
}
