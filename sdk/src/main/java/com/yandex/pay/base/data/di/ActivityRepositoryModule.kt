/*
 * Tells Dagger which class to supply for two activity-level contracts: the payment sheet
 * repository and the NFC hardware contract. Each @Binds method maps an injected interface onto its
 * concrete class and creates no instance itself.
 */
package com.yandex.pay.base.data.di

import com.yandex.pay.base.core.contracts.INfcHardWareContract
import com.yandex.pay.base.core.repositories.paymentsheet.IPaymentSheetRepository
import com.yandex.pay.base.data.contracts.nfc.NfcHardWareContract
import com.yandex.pay.base.data.repositories.paymentsheet.PaymentSheetRepositoryImpl

import dagger.Binds
import dagger.Module

@Module
internal interface ActivityRepositoryModule {

    @Binds
    fun bindsPaymentSheetRepository(impl: PaymentSheetRepositoryImpl): IPaymentSheetRepository

    @Binds
    fun bindsINfcHardWareContract(impl: NfcHardWareContract): INfcHardWareContract

}
