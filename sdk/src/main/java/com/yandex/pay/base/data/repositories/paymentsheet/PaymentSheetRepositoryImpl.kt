package com.yandex.pay.base.data.repositories.paymentsheet

import com.yandex.pay.base.api.bolt.PaymentData
import com.yandex.pay.base.core.models.paymentsheet.PaymentSheet
import com.yandex.pay.base.core.repositories.paymentsheet.IPaymentSheetRepository
import com.yandex.pay.base.core.usecases.paymentsheet.CreatePaymentSheetUseCase
import com.yandex.pay.core.di.scopes.ActivityScope
import dagger.Lazy
import javax.inject.Inject

@ActivityScope
internal class PaymentSheetRepositoryImpl @Inject constructor(
    private val paymentData: Lazy<PaymentData.CartFlowData>,
    private val createPaymentSheetUseCase: CreatePaymentSheetUseCase,
    private val paymentSheetMemoryCache: PaymentSheetMemoryCache,
) : IPaymentSheetRepository {
    /**
     * Two concurrent calls that both miss the cache each run the use case. The cache keeps only
     * the last result saved, yet each caller returns its own result.
     */
    override suspend fun getPaymentSheet(): PaymentSheet {
        val paymentSheet = paymentSheetMemoryCache.get()
        if (paymentSheet != null) {
            return paymentSheet
        }
        return createPaymentSheetUseCase.execute(paymentData.get()).also(paymentSheetMemoryCache::save)
    }
}
